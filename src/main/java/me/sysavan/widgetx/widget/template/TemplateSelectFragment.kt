/*
 * Hosts two template pages, cloud then local, in a pager and labels them through a tab layout
 * supplied by the host activity. onInit builds the page list and attaches a TabLayoutMediator only
 * when the activity implements TabLayoutProvider; configureTab names each tab by its position.
 * isEnabled serves as the exit hook: it tells the provider to exit and removes this fragment from
 * its host.
 */
package me.sysavan.widgetx.widget.template

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.flags.Toggleable
import me.sysavan.base.BaseFragment
import me.sysavan.base.adapter.FragmentAdapter2
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentTemplateSelectBinding
import me.sysavan.widgetx.widget.AppWidgetConfigureActivity

/**
 * Template select
 *
 * 模板选择，包含云模板和本地模板
 */
class TemplateSelectFragment : BaseFragment<AppWidgetConfigureActivity, FragmentTemplateSelectBinding>(), Toggleable {
    override fun getLayoutId() = R.layout.fragment_template_select

    companion object {
        fun newInstance(): TemplateSelectFragment {
            val args = Bundle()
            val fragment = TemplateSelectFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        val fragments = arrayListOf<Fragment>(
            CloudTemplateFragment.create(),
            LocalWidgetTemplateFragment.newInstance()
        )

        val pager = binding.viewPager
        // Pages are managed by childFragmentManager and this fragment's lifecycle, which ties them
        // to this fragment rather than to the activity.
        val adapter = FragmentAdapter2(childFragmentManager, lifecycle, fragments)
        pager.adapter = adapter

        // This is null when the activity does not implement TabLayoutProvider; the pager still
        // works, but no tabs are attached.
        val tabLayout = tabLayoutProvider?.getTabLayout()
        tabLayout?.let { TabLayoutMediator(it, pager) { tab, index -> configureTab(tab, index) }.attach() }
    }

    private fun configureTab(tab: TabLayout.Tab, index: Int) {
        // Index must match the order of fragments: 0 is the cloud page, and any other index, here
        // only 1, is the local page.
        tab.text = if (index == 0) getString(R.string.cloud_template) else getString(R.string.local_widgets)
    }

    /**
     * 获取顶部tab
     */
    val tabLayoutProvider: TabLayoutProvider?
        get() = activity as? TabLayoutProvider

    override fun isEnabled(): Boolean {
        // The provider is told to exit before the fragment removes itself, and the method returns
        // true on every call.
        tabLayoutProvider?.onExit()
        removeFromHost()
        return true
    }

    /**
     * The host activity implements this; getTabLayout is read once in onInit, and onExit runs on
     * each isEnabled call.
     */
    interface TabLayoutProvider {
        fun getTabLayout(): TabLayout
        fun onExit()
    }
}
