/*
 * Shows a fixed list of preset actions built by ToolbarItems.createItems and opens the
 * confirmation dialog for a tapped action. Nothing is loaded asynchronously, so onInit hides the
 * progress indicator, attaches the adapter and fills it in one step.
 */
package me.sysavan.widgetx.ui.common.fragments.actionselector

import android.os.Bundle
import actionlauncher.DialogHelper
import app.adapter.ActionAdapter
import app.util.LayoutFactory
import app.progress.KeyChangeListener
import app.widget.constants.ToolbarItems
import me.sysavan.base.BaseActivity
import me.sysavan.base.BaseFragment
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.base.databinding.FragmentListBinding
import me.sysavan.leafwidget.R

/**
 * 预设动作列表
 */
class PresetActionFragment : BaseFragment<BaseActivity, FragmentListBinding>(),
    KeyChangeListener {

    private val adapter: me.sysavan.base.adapter.RecyclerAdapter by lazy {
        RecyclerAdapter().apply {
            // 动作点击事件
            registerBinder(ActionAdapter { action ->
                DialogHelper.showActionConfirm(
                    action, hostActivity
                )
            })
        }
    }


    override fun getLayoutId(): Int = R.layout.fragment_list


    override fun onInit(savedInstanceState: Bundle?) {
        binding.progress.hide()
        val context = requireContext()
        binding.list.layoutManager = LayoutFactory.createLayoutManager(context)
        binding.list.adapter = adapter
        // Items are set after the adapter is attached, and they are built only once per onInit
        // call.
        adapter.setItems(ToolbarItems.createItems(context))
    }

    /**
     * Left empty, so typing a search term never filters the preset list.
     */
    override fun onKeyChanged(key: String?) {

    }

    companion object {
        @JvmStatic
        fun newInstance() =
            PresetActionFragment()

    }
}
