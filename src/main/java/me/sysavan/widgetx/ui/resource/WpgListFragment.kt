/*
 * Lists the entries of the widget files folder as resource packages and opens a preview when one
 * is tapped. The list is rebuilt by reloadFiles after init, on calls to reload, on successful
 * FileRecord events and on ListRefreshEvent. Events are received between onAttach and onDetach.
 * When the folder is empty, an empty-state item offers an import button handled by the parent
 * ResourceFragment.
 */
package me.sysavan.widgetx.ui.resource

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import app.action.MediaFiles
import app.adapter.EmptyItemBinder
import app.adapter.WpgFileAdapter
import app.util.createLayoutManager
import app.log.EventBusHelper
import app.log.FileRecord
import app.log.ListRefreshEvent
import app.model.EmptyModel as EmptyStateModel
import me.sysavan.base.BaseActivity
import me.sysavan.base.BaseFragment
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.base.databinding.FragmentListBinding
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.ui.resource.wpg.WpgPreviewFragment
import org.greenrobot.eventbus.Subscribe

class WpgListFragment : BaseFragment<BaseActivity, FragmentListBinding>() {

    /**
     * Built when the fragment is constructed, before any view exists; a tapped file opens
     * WpgPreviewFragment from this fragment.
     */
    private val adapter = RecyclerAdapter().apply {
        // 预览资源包
        registerBinder(WpgFileAdapter { wpgFile ->
            WpgPreviewFragment.launchInFragment(this@WpgListFragment, wpgFile)
        })
    }

    companion object {

        fun createInstance(): WpgListFragment {
            val args = Bundle()
            return WpgListFragment().apply {
                arguments = args
            }
        }

    }

    override fun getLayoutId(): Int = R.layout.fragment_list

    /**
     * The empty-state button reacts only when the parent is a ResourceFragment; under any other
     * parent the tap is ignored.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        binding.progress.hide()
        binding.list.layoutManager = requireContext().createLayoutManager()
        // 空状态的按钮点击事件
        val onEmptyActionClick = { view: View ->
            if (parentFragment is ResourceFragment) {
                (parentFragment as ResourceFragment).pickWpgFile()
            }
        }
        val emptyTips = SpannableStringBuilder(getString(R.string.wpg_empty_title))
        // 设置空状态绑定器
        adapter.setEmptyBinder(
            EmptyItemBinder(
            EmptyStateModel(
                icon = R.drawable.ic_svg_no_typeface,
                title = emptyTips,
                subtitle = null,
                buttonText = getString(R.string.goto_import_wpg),
                onClick = onEmptyActionClick,
            )
        ))
        binding.list.adapter = adapter
    }

    override fun onPostInit(savedInstanceState: Bundle?) {
        reloadFiles()
    }

    /**
     * 重新加载资源包文件
     */
    fun reload() = reloadFiles()

    /**
     * Skips work while the fragment is not added or is hidden, so events arriving then leave the
     * list stale until the next reload. listFiles returns null for a missing or unreadable folder,
     * which becomes an empty list. Every entry, subfolders included, becomes an item in listFiles
     * order.
     */
    private fun reloadFiles() {
        if (!isAdded() || isHidden) {
            return
        }
        val dir = MediaFiles.getWidgetFilesDir(requireContext())
        adapter.setItems(dir.listFiles()?.toList() ?: emptyList())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBusHelper.register(this)
    }

    override fun onDetach() {
        super.onDetach()
        EventBusHelper.unregister(this)
    }

    /**
     * 资源包文件下载完成
     */
    @Subscribe
    fun onEvent(record: FileRecord) {
        // Any successful FileRecord triggers a reload, whatever folder the file was saved to.
        if (record.success) {
            reloadFiles()
        }
    }


    /**
     * 列表刷新
     */
    @Subscribe
    fun onEvent(record: ListRefreshEvent) {
        reloadFiles()
    }
}
