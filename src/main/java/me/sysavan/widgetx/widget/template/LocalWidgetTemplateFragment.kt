/*
 * Shows every locally stored widget template in a two-column grid inside the widget configure
 * activity, then returns the chosen widget id to the launcher. onInit builds the adapter and loads
 * items off the main thread. loadModels queries six repositories, wraps each record in a
 * type-specific item, joins the lists and sorts them by sortOrder. When the user picks a widget,
 * the adapter creator calls back onWidgetSelected. That method sets a preference flag, refreshes
 * all widgets and finishes the activity's task with the result.
 */
package me.sysavan.widgetx.widget.template

import app.action.BooleanUtils
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.widget.data.CarouselWidgetRepository
import app.widget.data.LegacyWidgetRepository
import app.widget.data.MultiWidgetRepository
import app.widget.data.SingleWidgetRepository
import app.widget.data.WidgetRepository
import app.widget.data.WidgetRepository2
import app.widget.grid.WidgetGridAdapterCreator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.LayoutFactory
import me.sysavan.base.BaseFragment
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentLocalWidgetTemplateBinding
import me.sysavan.widgetx.widget.AppWidget
import me.sysavan.widgetx.widget.AppWidgetConfigureActivity
import app.model.CarouselData
import app.model.ElementWidgetItem
import app.model.GifWidgetItem
import app.model.ImageWidgetItem
import app.model.LargeImageWidgetItem
import app.model.MultiBlockWidgetItem
import app.model.WidgetItem
import app.model.WidgetItemModel
import prefs.setBoolean

/**
 * 本地模板列表
 */
class LocalWidgetTemplateFragment : BaseFragment<AppWidgetConfigureActivity, FragmentLocalWidgetTemplateBinding>(),
    WidgetGridAdapterCreator.Callback {
    companion object {
        fun newInstance() = LocalWidgetTemplateFragment().apply { arguments = Bundle() }
    }

    override fun getLayoutId() = R.layout.fragment_local_widget_template

    override fun onDismissed() {
    }
    /**
     * 小部件列表
     */
    private lateinit var adapter: RecyclerAdapter

    /**
     * The adapter must be bound before the load starts, because the coroutine hands its result
     * straight to adapter.setItems; a missing appWidgetId extra becomes 0.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        val host = requireActivity()
        // 分组列表
        adapter = WidgetGridAdapterCreator.createAdapter(
            hostActivity,
            this,
            host.intent.getIntExtra("appWidgetId", 0)
        )
        binding.list.adapter = adapter
        binding.list.layoutManager = LayoutFactory.createLayoutManager(host, 2)
        // 加载模板
        lifecycleScope.launch(Dispatchers.Main) {
            // Repository queries run on the IO dispatcher, and the coroutine then resumes on Main,
            // so hiding the loading view and setting items happen on the UI thread.
            val models = withContext(Dispatchers.IO) {
                loadModels()
            }
            // The load can finish after the fragment has left its activity; skipping the update
            // then avoids touching binding views that may no longer be attached.
            if (isAdded) {
                binding.loading.hide()
                adapter.setItems(models)
            }
        }
    }

    /**
     * Reruns all six repository queries on every read, on the caller's thread, unlike onInit,
     * which moves them to IO.
     */
    val modelsAsObjects: List<Any>
        get() = loadModels()

    private fun loadModels(): List<WidgetItem<*>> {
        // The same flag value is passed to each repository's listing call below.
        val showHiddenWidgets = BooleanUtils.toInt(false)
        // The order of these lists matters: sortedWith is stable, so items with equal sortOrder
        // keep this repository order. For example, a single-image item and a GIF item that both
        // have sortOrder 3 stay single-image first.
        return arrayListOf(
            SingleWidgetRepository().listWidgets(showHiddenWidgets).map { model ->
                if (model.imageType == 2) {
                    // Only imageType 2 gets the large-image item; any other value falls through to
                    // ImageWidgetItem.
                    LargeImageWidgetItem(model)
                } else {
                    ImageWidgetItem(model)
                }
            },
            WidgetRepository2().listWidgets(showHiddenWidgets).map { model ->
                GifWidgetItem(model)
            },
            CarouselWidgetRepository().getWidgets(showHiddenWidgets).map { model ->
                CarouselData(model)
            },
            MultiWidgetRepository().listMultiWidgets(showHiddenWidgets).map { model ->
                MultiBlockWidgetItem(model)
            },
            WidgetRepository().queryWidgets(showHiddenWidgets).map { model ->
                ElementWidgetItem(model)
            },
            LegacyWidgetRepository().listWidgets(showHiddenWidgets).map { model ->
                WidgetItemModel(model)
            }
        ).flatten().sortedWith(ModelComparator())
    }

    override fun onWidgetSelected(appWidgetId: Int?) {
        // This flag is written even when the activity is null, in which case the widget refresh,
        // result and finish below are skipped.
        setBoolean("widget_updated", true)
        // 修改或添加了部件
        val appContext = activity
        if (appContext != null) {
            AppWidget.updateAllWidgets(appContext)
            // The launcher keeps the new widget only with RESULT_OK and its id.
            appContext.setResult(Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
            appContext.finishAndRemoveTask()
        }
    }

    private class ModelComparator : Comparator<WidgetItem<*>> {
        override fun compare(o1: WidgetItem<*>, o2: WidgetItem<*>): Int {
            // Sorts in ascending order of sortOrder, so an item with 1 comes before one with 5.
            return compareValues(o1.sortOrder, o2.sortOrder)
        }
    }
}
