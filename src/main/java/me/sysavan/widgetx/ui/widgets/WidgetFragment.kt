/*
 * Hosts a two-tab pager holding the local widget list and the cloud templates, plus a toolbar menu
 * for refreshing all home-screen widgets and opening MyShareFragment. Child pages that implement
 * ImageEntity are reloaded after init, after a successful activity result with request code 3, on
 * resume when the "widget_updated" preference is set, and when refreshIfVisible is called while
 * the fragment is visible. The class and setupToolbar are open, so a subclass can supply a
 * different menu.
 */
package me.sysavan.widgetx.ui.widgets

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import me.sysavan.base.BaseActivity
import me.sysavan.base.BaseFragment
import me.sysavan.base.adapter.FragmentAdapter2
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.MainActivity
import me.sysavan.widgetx.databinding.FragmentWidgetBinding
import me.sysavan.widgetx.ui.MainFragment
import me.sysavan.widgetx.widget.AppWidget
import me.sysavan.widgetx.widget.template.CloudTemplateFragment
import me.sysavan.widgetx.ui.widgets.ImageEntity
import prefs.getBoolean
import prefs.setBoolean
import app.telemetry.AnalyticsWrapper

open class WidgetFragment : BaseFragment<BaseActivity, FragmentWidgetBinding>(), MainFragment.Marker {
    companion object {
        const val TAG = "WidgetFragment"

        @Suppress("unused")
        @JvmStatic
        fun newInstance(): WidgetFragment {
            return WidgetFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_widget

    override fun onInit(savedInstanceState: Bundle?) {
        setupToolbar(binding.toolbar)
        // List order fixes tab positions: the mediator labels position 0 as widget and any other
        // position as cloud resource.
        val fragmentList = arrayListOf<Fragment>(
            WidgetListFragment.newInstance(),
            CloudTemplateFragment.create())
        binding.viewPager.adapter = FragmentAdapter2(
            childFragmentManager,
            lifecycle,
            fragmentList
        )
        TabLayoutMediator(
            binding.tabsLayout,
            binding.viewPager
        ) { tab, position ->
            if (position == 0) {
                tab.text = getString(R.string.widget)
            } else {
                tab.text = getString(R.string.cloud_resource)
            }
        }.attach()
    }

    fun refreshIfVisible() {
        if (isVisible) {
            refreshChildFragments()
        }
    }

    override fun onPostInit(savedInstanceState: Bundle?) {
        // The result listener is registered only when the host is MainActivity; under any other
        // activity the safe cast gives null and nothing is added.
        refreshChildFragments()
        (activity as? MainActivity)
            ?.activityResultListeners
            ?.add { requestCode, resultCode, _ ->
                // 请求码为 3 且结果成功时刷新子页面
                if (resultCode == Activity.RESULT_OK && 3 == requestCode) {
                    refreshChildFragments()
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reading and then clearing the flag makes one write cause exactly one refresh, and post
        // delays that refresh until the view's queued work has run.
        if (getBoolean("widget_updated", false)) {
            setBoolean("widget_updated", false)
            binding.root.post {
                refreshChildFragments()
            }
        }
    }

    open fun setupToolbar(toolbar: Toolbar) {
        toolbar.inflateMenu(R.menu.menu_widget)
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_refresh_widget -> {
                    refreshAllWidgets()//处理批量刷新Widget的事件
                    AnalyticsWrapper.trackEventLabel(hostActivity, "widget_refresh_all_widgets", "label_widget_menu")
                }
                R.id.menu_my_cloud_resource -> {
                    MyShareFragment.launch(this)
                }
            }
            // Returns true for every item, including ids that match neither branch.
            true
        }
    }

    /**
     * Only children that are currently added and implement ImageEntity get refresh; any other
     * child fragment is skipped.
     */
    private fun refreshChildFragments() {
        childFragmentManager.fragments.forEach {
            if (it.isAdded) {
                if (it is ImageEntity) {
                    it.refresh()
                }
            }
        }
    }

    private fun refreshAllWidgets() {
        AppWidget.updateAllWidgets(requireContext())
        showToast(getString(R.string.refresh_all_widget_message))
    }
}
