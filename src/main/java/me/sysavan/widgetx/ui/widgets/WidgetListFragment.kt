/*
 * Shows the user's saved widgets as a grid, loading them from six repositories on an IO thread and
 * sorting them by a stored preference before adding an optional add item and top banner. Every
 * reload goes through refreshWidgets, which runs on init, on pull-to-refresh, on widget-change
 * callbacks, on dialog dismissal, on RefreshEvent and after deletion. When the adapter enters
 * selection mode it starts an action mode, and that mode is kept in actionMode so selection
 * changes can update its title. Deleting goes through up to two confirmation dialogs, and only
 * then do the chosen items visit a WidgetRefresher in an AsyncLoader.
 */
package me.sysavan.widgetx.ui.widgets

import app.adapter.EmptyItemBinder
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import org.greenrobot.eventbus.Subscribe
import app.widget4.WidgetChangeListener
import app.model.AddWidgetItem
import app.model.BannerItem
import app.log.LogHelper
import app.log.RefreshEvent
import app.widget.grid.WidgetGridAdapterCreator
import app.model.CarouselData
import app.model.ElementWidgetItem
import app.model.EmptyModel as EmptyState
import app.model.GifWidgetItem
import app.model.ImageWidgetItem
import app.model.MultiBlockWidgetItem
import app.model.LargeImageWidgetItem
import app.model.WidgetItem
import app.model.WidgetItemModel
import app.model.WidgetSection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.AsyncLoader
import me.sysavan.base.BaseFragment
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.base.common.CommonDialogFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.MainActivity
import me.sysavan.widgetx.databinding.FragmentWidgetListBinding
import me.sysavan.widgetx.widget.AppWidget
import me.sysavan.widgetx.widget.AppWidgetConfigureActivity
import prefs.getInt
import prefs.setBoolean
import app.widget.data.CarouselWidgetRepository
import app.widget.data.LegacyWidgetRepository
import app.widget.data.MultiWidgetRepository
import app.widget.data.SingleWidgetRepository
import app.widget.data.WidgetRepository
import app.widget.data.WidgetRepository2
import app.action.BooleanUtils
import app.action.ColorOsBanner
import app.util.setVisible
import app.widget3.WidgetRefresher
import app.widget3.WidgetUpdater
import garvibex.PinWidgetHelper

/**
 * 显示小部件列表
 */
class WidgetListFragment : BaseFragment<MainActivity, FragmentWidgetListBinding>(), WidgetGridAdapterCreator.Callback,
    WidgetChangeListener {
    //项目列表
    private val adapter: RecyclerAdapter by lazy {
        // Created on first access in onInit. Entering selection mode starts the action mode, whose
        // callback stores it in actionMode; until then actionMode is null, so the count update in
        // selectionListener does nothing.
        WidgetGridAdapterCreator.createAdapter(hostActivity, this).apply {
            selectionModeListener = { isSelectionMode ->
                //开启ActionBar模式
                if (isSelectionMode) {
                    hostActivity.startSupportActionMode(actionModeCallback)
                }
            }
            selectionListener = { items ->
                //更新已选数量
                actionMode?.title = getString(R.string.select_n_item, items.size)
            }
            //设置选择模式
            selectMode = 2
        }
    }

    /**
     * Set in onCreateActionMode and cleared in onDestroyActionMode, so every use must be
     * null-safe.
     */
    private var actionMode: ActionMode? = null

    //对应的布局GridLayoutManager
    private val layoutManager by lazy {
        // Starts with one column; refreshWidgets switches it to 2 once items exist.
        GridLayoutManager(requireContext(), 1)
    }

    /**
     * Must be assigned in onPreInit before refreshWidgets or addWidget call isPinSupported or
     * pinWidget on it.
     */
    private lateinit var appWidgetManagerCompat: PinWidgetHelper

    override fun onPreInit(savedInstanceState: Bundle?) {
        appWidgetManagerCompat = PinWidgetHelper.create(requireContext())
    }

    /**
     * The swipe listener clears the spinner right away, because refreshWidgets only launches a
     * coroutine and returns before the data arrives.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        //重置小部件更新状态
        setBoolean("widget_updated", false)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
        //初始化刷新控件
        binding.swipeRefresh.setOnRefreshListener {
            refreshWidgets()
            binding.swipeRefresh.isRefreshing = false
        }
        refreshWidgets()
    }

    /**
     * 刷新小部件列表
     */
    private fun refreshWidgets() {
        val activity = hostActivity
        // The empty binder is set before loading, so an empty result shows the prompt that has the
        // add button.
        adapter.setEmptyBinder(EmptyItemBinder(createEmptyState()))
        lifecycleScope.launch(Dispatchers.Main) {
            // Loading and sorting run on IO. The sorted result is copied into an ArrayList so the
            // add item can be appended on the main thread.
            val models = withContext(Dispatchers.IO) {
                //加载写入内存
                ArrayList<Any>(loadWidgetModels().run {
                    // Sort types: 0 is name descending, 1 is name ascending, 2 is type descending,
                    // 3 is type ascending, and any other value also sorts by name descending.
                    // sortedWith is stable, so items with equal keys keep the type order that
                    // loadWidgetModels produced.
                    when (getInt("resource_sort_type", 0)) {
                        0 -> sortedWith(WidgetByNameDescComparator())
                        1 -> sortedWith(WidgetByNameAscComparator())
                        2 -> sortedWith(WidgetByTypeDescComparator())
                        3 -> sortedWith(WidgetByTypeAscComparator())
                        else -> sortedWith(WidgetByNameDescComparator2())
                    }
                })
            }
            //调整显示配置
            if (models.isEmpty()) {
                // An empty list uses a single column so the empty prompt fills the row.
                layoutManager.spanCount = 1
            } else {
                layoutManager.spanCount = 2
            }
            //添加一个添加新条目
            if (models.isNotEmpty()) {
                // The add item is appended only when widgets exist and pinning is supported; an
                // empty list relies on the empty state's button instead.
                if (appWidgetManagerCompat.isPinSupported()) {
                    models.add(AddWidgetItem())
                }
            }
            //顶部有个横幅
            val banner = ColorOsBanner.createBanner(activity)
            //合并
            val mixList = if (banner != null && models.isNotEmpty()) {
                // The banner is prepended only to a non-empty list. For example, 3 widgets plus
                // the add item plus a banner gives 5 positions, with the banner at 0.
                listOf(banner) + models
            } else {
                models
            }
            //适配器数据集
            layoutManager.spanSizeLookup = createSpanSizeLookup(mixList)
            adapter.items = mixList
            binding.loadingBar.hide()
            binding.list.setVisible()
        }
    }

    //构造一个空数据，提示添加小部件之类
    private fun createEmptyState(): EmptyState {
        // The click action of this empty state starts the same pin flow as the add item.
        return EmptyState(
            R.drawable.ic_widgets_24dp,
            SpannableStringBuilder(getString(R.string.widegts_list_empty_message_2)),
            null,
            getString(R.string.add_widget)
        ) {
            addWidget()
        }
    }

    private fun addWidget() {
        val activity = requireActivity()
        // Once pinning yields an id, the configure activity is opened for that widget id.
        appWidgetManagerCompat.pinWidget(binding.root, activity) { appWidgetId ->
            val intent = Intent(activity, AppWidgetConfigureActivity::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            }
            startActivity(intent)
        }
    }

    /**
     * 创建SpanSizeLookup
     */
    private fun createSpanSizeLookup(models: List<Any>) = object : GridLayoutManager.SpanSizeLookup() {
        // getOrNull makes out-of-range positions take span 1 instead of throwing. BannerItem and
        // WidgetSection take the full spanCount, so with 2 columns a banner at position 0 fills
        // both.
        override fun getSpanSize(position: Int): Int {
            return when (models.getOrNull(position)) {
                is BannerItem, is WidgetSection -> layoutManager.spanCount
                else -> 1
            }
        }
    }

    private val actionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            requireActivity().menuInflater.inflate(R.menu.menu_widget_action_mode, menu)
            actionMode = mode
            actionMode?.title = getString(R.string.select_n_item, 0)
            // Returning true shows the mode; its title starts at a count of 0.
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return true
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            when (item?.itemId) {
                R.id.menu_item_delete -> {
                    // Only the delete item has an action, but every click is reported as handled.
                    deleteSelectedWidgets(mode)
                }
            }
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            // Leaving the mode turns off selection and redraws the whole list so selection marks
            // disappear.
            actionMode = null
            adapter.isSelectionMode = false
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 删除已选小部件
     */
    private fun deleteSelectedWidgets(mode: ActionMode?) {
        // Each selected WidgetItem visits a WidgetUpdater that fills widgetSet. If the set is
        // non-empty, a dialog is shown: positive keeps items whose key is in widgetSet, and
        // negative passes all of them on. For example, with 5 selected and 2 keys in the set,
        // positive passes 3. Either choice then goes through the confirmation in deleteWidgets.
        val selectedModels = adapter.getSelectedItems()
        if (selectedModels.isEmpty()) {
            return
        }
        val updater = WidgetUpdater(requireContext())
        for (model in selectedModels) {
            if (model is WidgetItem<*>) {
                model.accept(updater)
            }
        }
        //如果有安装的小部件
        if (updater.widgetSet.isNotEmpty()) {
            //显示一个对话框让用户保存小部件
            val message = getString(R.string.delete_exist_widget_warning_message, updater.widgetSet.size)
            CommonDialogFragment().apply {
                this.message = message
                negativeText = this@WidgetListFragment.getString(R.string.delete_all_widget)
                positiveText = this@WidgetListFragment.getString(R.string.delete_other_widget)
                positiveListener = DialogInterface.OnClickListener { dialog, _ ->
                    val models = selectedModels.filterIsInstance<WidgetItem<*>>().filter { model ->
                        !updater.widgetSet.contains(model.key)
                    }
                    deleteWidgets(models)
                    dialog.dismiss()
                }
                negativeListener = DialogInterface.OnClickListener { dialog, _ ->
                    deleteWidgets(selectedModels.filterIsInstance<WidgetItem<*>>())
                    dialog.dismiss()
                }
            }.show(requireFragmentManager(), null)
        } else {
            // When no keys were collected, the flow goes straight to the final confirmation.
            deleteWidgets(selectedModels.filterIsInstance<WidgetItem<*>>())
        }
    }

    private fun deleteWidgets(models: List<WidgetItem<*>>) {
        // Only the positive button has a listener. It starts deletion and finishes the action
        // mode, which clears selection through onDestroyActionMode.
        CommonDialogFragment().apply {
            message = this@WidgetListFragment.getString(R.string.delete_widgets_message, models.size)
            negativeText = this@WidgetListFragment.getString(R.string.cancel)
            positiveText = this@WidgetListFragment.getString(R.string.delete)
            positiveListener = DialogInterface.OnClickListener { dialog, _ ->
                deleteWidgetsInBackground(models)
                actionMode?.finish()
                dialog.dismiss()
            }
        }.show(requireFragmentManager(), null)
    }

    private fun deleteWidgetsInBackground(models: List<WidgetItem<*>>) {
        val context: Context = requireContext()
        // The progress dialog stays until the loader ends. On success, all widgets are updated and
        // the list is reloaded; on error, the progress is only dismissed and the list is left as
        // it was.
        showProgress(getString(R.string.deleting))
        AsyncLoader(context) {
            val refresher = WidgetRefresher(context)
            for (model in models) {
                model.accept(refresher)
            }
            refresher.saveIds()
        }.onSuccess {
            dismissProgress()
            AppWidget.updateAllWidgets(context)
            refreshWidgets()
        }.onError {
            dismissProgress()
        }
    }

    /**
     * Called through WidgetChangeListener; it reloads the whole list.
     */
    override fun onWidgetsChanged() {
        refreshWidgets()
    }

    override fun onWidgetSelected(appWidgetId: Int?) {
    }


    /**
     * Runs inside the IO context of refreshWidgets. Single widgets with imageType 2 become
     * LargeImageWidgetItem and the others become ImageWidgetItem.
     */
    private fun loadWidgetModels(): List<WidgetItem<*>> {
        val data = listOf<List<WidgetItem<*>>>(
            //单个图片
            SingleWidgetRepository().listWidgets(widgetFlags).map { widget ->
                if (widget.imageType == 2) {
                    LargeImageWidgetItem(widget)
                } else {
                    ImageWidgetItem(widget)
                }
            },
            //多个GIF图片
            WidgetRepository2().listWidgets(widgetFlags).map { GifWidgetItem(it) },
            //轮播图片
            CarouselWidgetRepository().getWidgets(widgetFlags).map { CarouselData(it) },
            //图片块
            MultiWidgetRepository().listMultiWidgets(widgetFlags).map { MultiBlockWidgetItem(it) },
            //元素库
            WidgetRepository().queryWidgets(widgetFlags).map {
                ElementWidgetItem(it)
            },
            //旧版小部件
            LegacyWidgetRepository().listWidgets(widgetFlags).map {
                WidgetItemModel(it)
            }
        )
        // The flattened list is ordered by type, and this order stays as the tie-breaker after the
        // stable sort in refreshWidgets.
        return data.flatten().sortedWith(WidgetNameComparator())
    }

    override fun getLayoutId(): Int = R.layout.fragment_widget_list

    /**
     * Sets the edit-mode flag before reloading the list.
     */
    override fun onDismissed() {
        setBoolean("color_picker_edit_mode", true)
        refreshWidgets()
    }

    /**
     * Reloads on RefreshEvent; registration with LogHelper happens in onResume and is undone in
     * onPause.
     */
    @Subscribe
    fun onEvent(refreshEvent: RefreshEvent) {
        refreshWidgets()
    }

    override fun onPause() {
        super.onPause()
        LogHelper.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        LogHelper.register(this)
    }

    /**
     * The same value is passed to every repository in loadWidgetModels.
     */
    private val widgetFlags = BooleanUtils.toInt(false)

    companion object {
        // Arguments are set to an empty Bundle.
        fun newInstance(): WidgetListFragment {
            val args = Bundle()
            val fragment = WidgetListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 小部件条目默认按类型排序
     */
    private class WidgetNameComparator : Comparator<WidgetItem<*>> {
        /**
         * Despite its name, this compares type only and is used for the initial ordering in
         * loadWidgetModels.
         */
        override fun compare(obj1: WidgetItem<*>, obj2: WidgetItem<*>): Int {
            return compareValues(obj1.type, obj2.type)
        }
    }
    private class WidgetByNameAscComparator : Comparator<WidgetItem<*>> {
        override fun compare(obj1: WidgetItem<*>, obj2: WidgetItem<*>): Int {
            return compareValues(obj1.name, obj2.name)
        }
    }
    private class WidgetByTypeAscComparator : Comparator<WidgetItem<*>> {
        override fun compare(obj1: WidgetItem<*>, obj2: WidgetItem<*>): Int {
            return compareValues(obj1.type, obj2.type)
        }
    }
    private class WidgetByNameDescComparator : Comparator<WidgetItem<*>> {
        override fun compare(obj1: WidgetItem<*>, obj2: WidgetItem<*>): Int {
            // Descending order comes from swapping the arguments. compareValues ranks null below
            // any value, so here null names sort last.
            return compareValues(obj2.name, obj1.name)
        }
    }

    private class WidgetByTypeDescComparator : Comparator<WidgetItem<*>> {
        override fun compare(obj1: WidgetItem<*>, obj2: WidgetItem<*>): Int {
            return compareValues(obj2.type, obj1.type)
        }
    }

    /**
     * Gives the same ordering as WidgetByNameDescComparator and serves as the fallback for unknown
     * sort types.
     */
    private class WidgetByNameDescComparator2 : Comparator<WidgetItem<*>> {
        override fun compare(obj1: WidgetItem<*>, obj2: WidgetItem<*>): Int {
            return compareValues(obj2.name, obj1.name)
        }
    }
}
