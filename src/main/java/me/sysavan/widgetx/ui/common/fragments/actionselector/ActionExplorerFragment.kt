/*
 * Lists the actions of one type and lets the user either pick one or manage them. In selector
 * mode, set only by newInstanceWithActions, the list comes from the arguments and a tap sends the
 * action to ActionSelector for confirmation. In manager mode, onPostInit reloads from ActionDao
 * and a tap opens a run, edit or delete menu. onInit needs onPreInit to have filled actionType,
 * actions and selectorMode first. Every load goes through filterActions, which drops internal
 * actions, sorts by the "resource_sort_type" preference and applies the search key. Save and
 * delete both reload the list on success.
 */
package me.sysavan.widgetx.ui.common.fragments.actionselector

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import app.adapter.ActionAdapter
import app.adapter.EmptyItemBinder
import app.widget.data.ActionDao
import app.model2.Action
import me.sysavan.base.BaseActivity
import me.sysavan.base.BaseFragment
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.base.databinding.FragmentListBinding
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.MainActivity
import me.sysavan.widgetx.ui.ActionDispatchActivity
import me.sysavan.widgetx.ui.resource.ResourceFragment
import app.model.EmptyModel as EmptyMessageModel
import prefs.getInt2
import app.util.createLayoutManager
import app.progress.KeyChangeListener
import actionlauncher.DialogHelper as ActionSelector
import app.util.AsyncLoader
import app.action.getActionTitle
import app.action.isLaunchAction
import app.action.isShowNextAction
import app.action.isViewImageAction
import app.action.isViewOriginAction
import app.action.logError
import java.util.Locale

/**
 * ActionExplorerFragment：展示动作（Action）的管理与选择界面
 */
class ActionExplorerFragment : BaseFragment<BaseActivity, FragmentListBinding>(), KeyChangeListener {
    /**
     * Decides two things: what a tap does, and whether onPostInit queries the database.
     */
    private var selectorMode = false
    /**
     * Set from outside; autoAddIfEmpty uses it once and then clears it.
     */
    var autoAddPending: Boolean = false

    // ───────── RecyclerView ─────────
    private val adapter = RecyclerAdapter().apply {
        setHasStableIds(true)
        registerBinder(
            ActionAdapter { action ->
                if (selectorMode) {
                    // A tap in selector mode skips the management menu and goes straight to
                    // confirmation.
                    ActionSelector.showActionConfirm(action, hostActivity)
                } else {
                    showActionMenu(action)
                }
            }
        )
    }

    // ───────── 数据缓存 ─────────
    private var actionType = -1
    /**
     * Holds the full sorted list; the search filter is applied only to the adapter, never to this
     * field.
     */
    private var actions: List<Action> = emptyList()

    // ────────────────────────────
    // 生命周期回调
    // ────────────────────────────
    override fun onPreInit(savedInstanceState: Bundle?) {
        arguments?.let {
            actionType = it.getInt(ACTION_TYPE_KEY, actionType)
            // A missing list becomes empty, so the empty state shows instead of crashing.
            actions = it.getParcelableArrayList(ACTIONS_KEY) ?: emptyList()
            // The flag defaults to false, so newInstance() always gives manager mode.
            selectorMode = it.getBoolean(IS_SELECTOR_KEY, false)
        }
    }

    override fun onPostInit(savedInstanceState: Bundle?) {
        if (!selectorMode) {
            // Selector mode keeps the list passed in the arguments and never re-queries.
            reloadActions()
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // RecyclerView 初始化
        adapter.apply {
            // Shows the argument list at once; in manager mode this is empty until reloadActions
            // finishes.
            setItems(actions)

            // 设置"空列表"态
            val emptyText = SpannableStringBuilder(getString(R.string.action_empty_message))
            val addAction = getString(R.string.add_event)
            // The empty-state button appears only when hosted by MainActivity.
            val btnText = if (hostActivity is MainActivity) addAction else null
            val listener = View.OnClickListener {
                val parent = parentFragment
                // A click does nothing unless the parent fragment is a ResourceFragment.
                if (parent is ResourceFragment) {
                    parent.showAddActionDialog()
                }
            }
            val clickListener = if (hostActivity is MainActivity) listener else null
            setEmptyBinder(
                EmptyItemBinder(
                    EmptyMessageModel(
                        icon = R.drawable.ic_svg_no_action,
                        title = emptyText,
                        subtitle = null,
                        buttonText = btnText,
                        onClick = clickListener
                    )
                )
            )
        }

        binding.list.adapter = adapter
        binding.list.layoutManager = createLayoutManager(hostActivity)

        // 第一次显示前，尝试自动添加
        binding.root.post { autoAddIfEmpty() }
    }

    // ────────────────────────────
    // 业务
    // ────────────────────────────
    fun isNotWidgetType(): Boolean {
        // Every type except 1 counts here, including the unset value -1.
        return actionType != 1
    }

    /** 拉取并渲染列表 */
    private fun filterActions(key: String? = null) {
        // Loads are skipped while detached or hidden, so a search key typed while hidden is
        // dropped.
        if (!isAdded || isHidden) return
        val ctx = context ?: return

        AsyncLoader(ctx) {
            ActionDao().getActionsByType(actionType)
                // 过滤掉内部动作
                .filterNot { it.isViewOriginAction || it.isShowNextAction }
                .sortedWith(
                    when (getInt2("resource_sort_type", 0)) {
                        // Preference mapping: 0 is created newest first, 1 is created oldest
                        // first, 2 is modified newest first and 3 is modified oldest first. Any
                        // other value falls to CreateTimeDescAltComparator.
                        0 -> CreateTimeDescComparator()
                        1 -> CreateTimeAscComparator()
                        2 -> ModifyTimeDescComparator()
                        3 -> ModifyTimeAscComparator()
                        else -> CreateTimeDescAltComparator()
                    }
                )
        }.onSuccess { actionList ->
            actions = actionList
            // A blank or null key keeps every item.
            adapter.setItems(actionList.filter { act ->
                if (key.isNullOrBlank()) return@filter true
                // Matching is case-insensitive on the title or the description. For example, key
                // "Cam" matches the title "Open camera". An action with a null description can
                // match only by its title.
                getActionTitle(act, ctx).lowercase(Locale.getDefault()).contains(key.lowercase(Locale.getDefault())) ||
                        act.description?.lowercase(Locale.getDefault())
                            ?.contains(key.lowercase(Locale.getDefault())) == true
            })
        }.onError { ex ->
            logError(this@ActionExplorerFragment, ex.message, ex)
        }
    }

    // ────────────────────────────
    // 交互与操作
    // ────────────────────────────
    private fun showActionMenu(action: Action) {
        // Launch and view-image actions get no edit entry, which shifts the indices handled below.
        val isInternalAction = action.isLaunchAction || action.isViewImageAction
        val titles = if (isInternalAction) {
            arrayOf(getString(R.string.try_exec_action), getString(R.string.delete_action))
        } else {
            arrayOf(
                getString(R.string.try_exec_action),
                getString(R.string.edit_action),
                getString(R.string.delete_action)
            )
        }

        AlertDialog.Builder(hostActivity)
            .setItems(titles) { d, w ->
                d.dismiss()
                // For an internal action the menu is [try, delete], so index 1 deletes. Otherwise
                // it is [try, edit, delete], so 1 edits and 2 deletes.
                when (w) {
                    0 -> launchDispatch(action)
                    1 -> {
                        if (isInternalAction) confirmDelete(action)
                        else editAction(action)
                    }

                    else -> confirmDelete(action)
                }
            }
            .show()
    }

    /** 启动动作执行 */
    private fun launchDispatch(action: Action) {
        // The action travels to ActionDispatchActivity under the extra key "action".
        startActivity(Intent(context, ActionDispatchActivity::class.java).apply {
            putExtra("action", action)
        })
    }

    /** 编辑已存在动作 */
    private fun editAction(action: Action) {
        // The edited result goes through saveAction, which ignores null.
        ActionEditFragment
            .newInstance(action) { updated -> saveAction(updated) }
            .addToManager(hostActivity.supportFragmentManager)
    }

    /** 删除前提示确认 */
    private fun confirmDelete(action: Action) {
        AlertDialog.Builder(hostActivity)
            .setMessage(getString(R.string.delete_action_message))
            .setPositiveButton(R.string.confirm) { d, _ ->
                d.dismiss()
                // The action is deleted only after the user confirms.
                deleteAction(action)
            }
            .setNegativeButton(R.string.cancel) { d, _ -> d.dismiss() }
            .show()
    }

    // ────────────────────────────
    // 小组件相关辅助
    // ────────────────────────────
    /** 若当前列表为空且需要自动添加 */
    private fun autoAddIfEmpty() {
        // Four conditions must all hold: a type was given, the type is not 1, the flag is set and
        // the list is empty. Because this runs from a post, actions holds the argument list unless
        // a load has already finished.
        if (actionType != -1 && isNotWidgetType() && autoAddPending && actions.isEmpty()) {
            ActionEditFragment.newInstanceForType(actionType) { action ->
                action?.let { ActionSelector.showActionConfirm(it, hostActivity) }
            }.addToManager(hostActivity.supportFragmentManager)
            // Clearing the flag stops later calls from reopening the editor.
            autoAddPending = false
        }
    }

    // ────────────────────────────
    // 数据持久化
    // ────────────────────────────
    private fun deleteAction(action: Action) {
        // On success the list reloads to drop the deleted item. Errors without a message fall back
        // to unknown_error.
        AsyncLoader(hostActivity, DeleteActionTask(action))
            .onSuccess { reloadActions() }
            .onError { e -> showError(e.message ?: getString(R.string.unknown_error)) }
    }

    private fun saveAction(action: Action?) {
        // A null result from the editor is ignored.
        if (action == null) return
        AsyncLoader(hostActivity, SaveActionTask(action))
            .onSuccess { reloadActions() }
            .onError { e -> showError(e.message ?: getString(R.string.unknown_error)) }
    }

    // ────────────────────────────
    // 其他回调
    // ────────────────────────────
    override fun getLayoutId(): Int = R.layout.fragment_list

    /**
     * Public alias used by callers that refresh the list.
     */
    fun reload() = reloadActions()

    fun reloadActions() {
        filterActions(null)
    }

    /**
     * Each key change re-queries ActionDao rather than filtering the cached actions.
     */
    override fun onKeyChanged(key: String?) {
        filterActions(key)
    }

    // ────────────────────────────
    // 静态工厂
    // ────────────────────────────
    companion object {
        /**
         * These keys are shared by newInstanceWithActions and onPreInit; changing one breaks the
         * other.
         */
        const val ACTION_TYPE_KEY = "WidgetActionType"
        const val ACTIONS_KEY = "widget_actions"
        const val IS_SELECTOR_KEY = "is_selector"

        @JvmStatic
        fun newInstance() = ActionExplorerFragment()

        /** 带动作列表的实例 */
        @JvmStatic
        fun newInstanceWithActions(
            actionType: Int = -1,
            actions: Map<Int, ArrayList<Action>>
        ) = ActionExplorerFragment().apply {
            arguments = Bundle().apply {
                putInt(ACTION_TYPE_KEY, actionType)
                // Picks the list for actionType from the map. A missing entry, such as -1 with no
                // -1 key, gives an empty list.
                putParcelableArrayList(ACTIONS_KEY, actions[actionType] ?: arrayListOf())
                // Instances built with actions are always selectors.
                putBoolean(IS_SELECTOR_KEY, true)
            }
        }
    }
}
