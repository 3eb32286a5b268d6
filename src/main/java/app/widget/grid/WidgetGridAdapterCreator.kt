/*
 * Builds the RecyclerAdapter for a grid of widget choices and registers one binder per item kind,
 * so each kind handles taps in its own way. Six widget binders follow the same pattern. A tap
 * launches a coroutine on the activity's lifecycle scope. If an appWidgetId was given, the chosen
 * entity is written to that widget on the IO dispatcher through the repository for its kind;
 * otherwise the matching preview fragment is shown. In both cases the callback is then told of the
 * selection. Fake icon items open a configure activity with a shared-element transition, banner
 * buttons dismiss the banner, and section and add items get binders with no handlers.
 */
package app.widget.grid

import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.sysavan.base.BaseActivity
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.widgetx.ui.drawer.SettingsParentFragment
import me.sysavan.widgetx.widget.carousel.fragments.CarouselWidgetPreviewFragment
import me.sysavan.widgetx.widget.element.fragments.ElementWidgetPreviewFragment
import me.sysavan.widgetx.widget.fakeicon.FakeIconWidgetConfigureActivity
import me.sysavan.widgetx.widget.gif.fragments.GifWidgetPreviewFragment
import me.sysavan.widgetx.widget.image.fragments.ImageWidgetPreviewFragment
import me.sysavan.widgetx.widget.multiblock.fragments.MultiBlockWidgetPreviewFragment
import app.adapter.AddWidgetBinder
import app.adapter.AdvancedImageWidgetBinder
import app.adapter.BannerAdapter
import app.adapter.CarouselAdapter
import app.adapter.FakeIconAdapter
import app.adapter.ImageWidgetAdapter
import app.adapter.ImageWidgetAdapter2
import app.adapter.ImageWidgetDelegate
import app.adapter.LongPictureWidgetBinder
import app.adapter.WidgetSectionAdapter
import app.model.AddWidgetItem
import app.model.BannerItem
import app.widget.data.CarouselWidgetRepository
import app.widget.data.MultiWidgetRepository
import app.widget.data.SingleWidgetRepository
import app.widget.data.WidgetRepository
import app.widget.data.WidgetRepository2
import app.model.WidgetSection

/**
 * Holds no state; each createAdapter call builds a fresh adapter whose closures capture that
 * call's activity, callback and appWidgetId.
 */
object WidgetGridAdapterCreator {

    /**
     * Every call site uses a safe call, so passing a null callback simply skips these
     * notifications.
     */
    interface Callback {
        /**
         * 已经选择了一种Widget
         */
        fun onWidgetSelected(appWidgetId: Int?)

        /**
         * 横幅被点击后回调
         */
        fun onDismissed()
    }

    /**
     * appWidgetId sets the mode for every tap: non-null configures that one widget, and null means
     * browsing with previews. That same value, possibly null, is what onWidgetSelected receives.
     * Using lifecycleScope means the launched work is cancelled when the activity is destroyed.
     */
    fun createAdapter(activity: BaseActivity, callback: Callback? = null, appWidgetId: Int? = null): RecyclerAdapter {
        val coroutineScope = activity.lifecycleScope
        val adapter = RecyclerAdapter().apply {
            // Stable ids tell RecyclerView that each item's id stays fixed across data changes,
            // which it uses to reuse views and animate moves.
            setHasStableIds(true)
        }
        adapter.registerBinder(ImageWidgetDelegate(onClick = { item, _, _ ->
            coroutineScope.launch(Dispatchers.Main) {
                val singleWidget = item.entity
                if (appWidgetId != null) {
                    // 有appWidgetId时直接配置该widget
                    withContext(Dispatchers.IO) {
                        // withContext suspends the Main coroutine until the write finishes, so
                        // onWidgetSelected runs only after the widget is updated; if updateWidget
                        // throws, the callback is skipped.
                        SingleWidgetRepository().updateWidget(activity, singleWidget, appWidgetId)
                    }
                } else {
                    // 否则显示预览
                    ImageWidgetPreviewFragment.newInstance(singleWidget).show(activity.supportFragmentManager, null)
                }
                // This runs in both branches. In preview mode the fragment has only been shown,
                // not closed, when this fires, and the argument is null.
                callback?.onWidgetSelected(appWidgetId)
            }
        }))
        // Same flow as the delegate above, with the same repository call and preview fragment;
        // only the item kind differs.
        adapter.registerBinder(LongPictureWidgetBinder { item, _, _ ->
            coroutineScope.launch(Dispatchers.Main) {
                val singleWidget = item.entity
                if (appWidgetId != null) {
                    // 有appWidgetId时直接配置该widget
                    withContext(Dispatchers.IO) {
                        SingleWidgetRepository().updateWidget(activity, singleWidget, appWidgetId)
                    }
                } else {
                    // 否则显示预览
                    ImageWidgetPreviewFragment.newInstance(singleWidget).show(activity.supportFragmentManager, null)
                }
                callback?.onWidgetSelected(appWidgetId)
            }
        })
        // Same flow, but writes through WidgetRepository2.bindWidget and previews with
        // GifWidgetPreviewFragment.
        adapter.registerBinder(ImageWidgetAdapter2 { item, _, _ ->
            coroutineScope.launch(Dispatchers.Main) {
                val singleWidget = item.entity
                if (appWidgetId != null) {
                    // 有appWidgetId时直接配置该widget
                    withContext(Dispatchers.IO) {
                        WidgetRepository2().bindWidget(activity, singleWidget, appWidgetId)
                    }
                } else {
                    // 否则显示预览
                    GifWidgetPreviewFragment.newInstance(singleWidget).show(activity.supportFragmentManager, null)
                }
                callback?.onWidgetSelected(appWidgetId)
            }
        })
        // Same flow, but saves through CarouselWidgetRepository.saveCarousel and previews with
        // CarouselWidgetPreviewFragment.
        adapter.registerBinder(CarouselAdapter { item, _, _ ->
            coroutineScope.launch(Dispatchers.Main) {
                val singleWidget = item.entity
                if (appWidgetId != null) {
                    // 有appWidgetId时直接配置该widget
                    withContext(Dispatchers.IO) {
                        CarouselWidgetRepository().saveCarousel(activity, singleWidget, appWidgetId)
                    }
                } else {
                    // 否则显示预览
                    CarouselWidgetPreviewFragment.newInstance(singleWidget).show(activity.supportFragmentManager, null)
                }
                callback?.onWidgetSelected(appWidgetId)
            }
        })
        // Same flow, but writes through MultiWidgetRepository.updateMultiWidget and previews with
        // MultiBlockWidgetPreviewFragment.
        adapter.registerBinder(AdvancedImageWidgetBinder { item, _, _ ->
            coroutineScope.launch(Dispatchers.Main) {
                val singleWidget = item.entity
                if (appWidgetId != null) {
                    // 有appWidgetId时直接配置该widget
                    withContext(Dispatchers.IO) {
                        MultiWidgetRepository().updateMultiWidget(activity, singleWidget, appWidgetId)
                    }
                } else {
                    // 否则显示预览
                    MultiBlockWidgetPreviewFragment.newInstance(singleWidget).show(activity.supportFragmentManager, null)
                }
                callback?.onWidgetSelected(appWidgetId)
            }
        })
        // Same flow, but writes through WidgetRepository.bindWidget and previews with
        // ElementWidgetPreviewFragment.
        adapter.registerBinder(ImageWidgetAdapter { item, _, _ ->
            coroutineScope.launch(Dispatchers.Main) {
                val singleWidget = item.entity
                if (appWidgetId != null) {
                    // 有appWidgetId时直接配置该widget
                    withContext(Dispatchers.IO) {
                        WidgetRepository().bindWidget(activity, singleWidget, appWidgetId)
                    }
                } else {
                    // 否则显示预览
                    ElementWidgetPreviewFragment.newInstance(singleWidget).show(activity.supportFragmentManager, null)
                }
                callback?.onWidgetSelected(appWidgetId)
            }
        })
        // Unlike the binders above, this runs synchronously with no coroutine, and the launch does
        // not depend on the appWidgetId argument. The callback fires right after start returns.
        adapter.registerBinder(FakeIconAdapter { model, _, iv ->
            val transitionName = model.entity.appWidgetId.toString()
            val components = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, Pair.create(iv, transitionName)).toBundle()
            FakeIconWidgetConfigureActivity.start(model.entity, activity, components)
            callback?.onWidgetSelected(appWidgetId)
        })
        // Both buttons end by calling onDismissed; only the left one opens settings first.
        adapter.registerBinder(BannerAdapter(object : BannerAdapter.ActionListener {
            override fun onRightClicked(data: BannerItem) {
                callback?.onDismissed()
            }

            override fun onLeftClicked(data: BannerItem) {
                SettingsParentFragment.launchFromActivity(activity)
                callback?.onDismissed()
            }
        }))
        // Section headers and the add entry are registered by model class and get no tap handlers
        // from this function.
        adapter.registerBinder(WidgetSection::class.java, WidgetSectionAdapter())
        adapter.registerBinder(AddWidgetItem::class.java, AddWidgetBinder())
        // The adapter is returned with no items; the caller supplies the data.
        return adapter
    }
}
