/*
 * Hosts a tabbed pager of action sources and passes search keys and chosen actions between the
 * tabs and the host activity. onPreInit loads saved actions grouped by type off the main thread.
 * On success, buildTabs pairs each type key with a child fragment and setupTabs installs the
 * pager, titles, start page and button state; until then tabs stays null and every tab-dependent
 * method does nothing. The floating button opens an editor for the current tab's type and passes
 * its result to the confirm dialog. Callers read the chosen action back from an Intent through
 * getActionResult under EXTRA_ACTION_RESULT.
 */
package me.sysavan.widgetx.ui.common.fragments.actionselector

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import actionlauncher.DialogHelper
import app.util.AsyncLoader
import app.model2.Action
import app.progress.KeyChangeListener
import app.widget.data.ActionDao
import me.sysavan.base.BaseActivity
import me.sysavan.base.BaseFragment
import me.sysavan.base.adapter.FragmentAdapter
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentSelectActionBinding

class SelectActionFragment : BaseFragment<BaseActivity, FragmentSelectActionBinding>(), KeyChangeListener {

    companion object {
        @JvmStatic
        fun newInstance(): SelectActionFragment {
            return SelectActionFragment()
        }

        const val EXTRA_ACTION_TYPE = "WidgetActionType"
        const val EXTRA_ACTION_RESULT = "action_result"

        // 自定义的操作类型
        const val ACTION_TYPE_APPLICATION = -0x1
        const val ACTION_TYPE_PRESET = -0x2

        /**
         * 从Intent中提取结果
         */
        @JvmStatic
        fun getActionResult(intent: Intent) = intent.getParcelableExtra<Action>(EXTRA_ACTION_RESULT)
    }

    private fun onAddActionClicked(v: View) {
        // Does nothing before tabs exist; the current pager position is mapped back to its type
        // key, which selects the editor's type.
        val currentItem = tabs?.get(binding.viewPager.currentItem)?.first ?: return
        ActionEditFragment.newInstanceForType(currentItem) {
            it?.let { action ->
                DialogHelper.showActionConfirm(action, hostActivity)
            }
        }.addToManager(hostActivity.supportFragmentManager)
    }

    override fun onPreInit(savedInstanceState: Bundle?) {
        AsyncLoader(hostActivity, ActionMapSupplier)
            .onSuccess { map ->
                if (fragmentManager == null) return@onSuccess
                tabs = buildTabs(map)
                setupTabs()
            }
    }

    /**
     * tabs
     */
    private var tabs: List<Pair<Int, Fragment>>? = null

    override fun getLayoutId() = R.layout.fragment_select_action

    override fun onInit(savedInstanceState: Bundle?) {
        binding.fab.setOnClickListener(::onAddActionClicked)
        binding.tabs.setupWithViewPager(binding.viewPager)
    }

    /**
     * 初始化ViewPager
     */
    private fun setupTabs() {
        // The adapter receives the fragments in buildTabs order, so pager position i always
        // matches tabs[i].
        tabs ?: return
        val adapter = FragmentAdapter(
            childFragmentManager,
            tabs!!.map { it.second }.toMutableList()
        )
        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(onPageChangeListener)
        // 设置标题
        setTabTitle(ACTION_TYPE_APPLICATION, R.string.application)
        setTabTitle(ACTION_TYPE_PRESET, R.string.preset_actions)
        setTabTitle(10007, R.string.quickly_app)
        setTabTitle(2, R.string.open_link)
        setTabTitle(3, R.string.qq_conversation)
        setTabTitle(4, R.string.wechat_conversation)
        setTabTitle(5, R.string.sms)
        setTabTitle(6, R.string.call)
        // 初始化默认页卡
        val index = tabs?.indexOfFirst { it.first == hostActivity.intent.getIntExtra(EXTRA_ACTION_TYPE, ACTION_TYPE_APPLICATION) }
            ?: -1
        binding.viewPager.currentItem = index
        updateActionButton(binding.viewPager.currentItem)
        tabs?.getOrNull(index)?.second?.let {
            if (it is ActionExplorerFragment) {
                it.autoAddPending = true
            }
        }
    }

    override fun onKeyChanged(key: String?) {
        // Every child that implements KeyChangeListener gets the same key, so tabs that are not
        // showing are filtered too.
        tabs?.forEach {
            val fragment = it.second
            if (fragment is KeyChangeListener) {
                fragment.onKeyChanged(key)
            }
        }
    }

    private fun updateActionButton(position: Int) {
        val fragment = tabs?.get(position)?.second
        // The button is shown only for ActionExplorerFragment pages whose isNotWidgetType returns
        // true; every other page hides it.
        if (fragment is ActionExplorerFragment && fragment.isNotWidgetType()) {
            binding.fab.show()
        } else {
            binding.fab.hide()
        }
    }

    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            /* ignore */
        }

        override fun onPageSelected(position: Int) {
            updateActionButton(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            /* ignore */
        }
    }

    /**
     * Seven tabs; the four ActionExplorerFragment tabs each receive the whole grouped map together
     * with their own type key.
     */
    private fun buildTabs(map: Map<Int, ArrayList<Action>>): MutableList<Pair<Int, Fragment>> {
        val tabs = mutableListOf<Pair<Int, Fragment>>(
            // IntentAction
            Pair(ACTION_TYPE_APPLICATION, IntentExplorerFragment.newInstanceFor(true)),
            // 预设
            Pair(ACTION_TYPE_PRESET, PresetActionFragment()),
            // Quickly（10007）
            Pair(10007, QuicklyExplorerFragment()),
            // 其他网页（2）
            Pair(2, ActionExplorerFragment.newInstanceWithActions(2, map)),
            // QQ联系人（3）
            Pair(3, ActionExplorerFragment.newInstanceWithActions(3, map)),
            // 短信（5）
            Pair(5, ActionExplorerFragment.newInstanceWithActions(5, map)),
            // 电话（6）
            Pair(6, ActionExplorerFragment.newInstanceWithActions(6, map)),
        )
        return tabs
    }

    private object ActionMapSupplier : () -> Map<Int, ArrayList<Action>> {
        override fun invoke(): Map<Int, ArrayList<Action>> {
            return ActionDao().getActionsGroupedByType()
        }
    }

    private fun setTabTitle(actionType: Int, @StringRes titleId: Int) {
        val index = tabs?.indexOfFirst { it.first == actionType }
            ?: 0
        if (index >= 0) {
            binding.tabs.getTabAt(index)?.setText(titleId)
        }
    }
}
