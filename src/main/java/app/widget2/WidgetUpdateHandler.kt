/*
 * Serves widget actions and refresh requests for widgets of type 5, loaded through
 * WidgetRepository2. An action whose "extra_action" is 0 loads those widgets and reports success
 * only if at least one exists. refresh() is throttled by lastUpdateTime and starts one
 * SingleImageWidgetTask thread per widget.
 */
package app.widget2

import android.content.Context
import android.os.BaseBundle
import app.action.Logger
import app.util.AsyncLoader
import app.model2.GifWidgetEntity
import app.widget.data.WidgetRepository2
import widget.SingleImageWidgetTask

/**
 * 加载指定类型的 Widget 并在后台刷新
 */
class WidgetUpdateHandler(val context: Context) : WidgetCallbacks, LifecycleListener {
    /**
     * Set inside the loader work and only when widgets were found, so an empty load lets the next
     * refresh try again at once.
     */
    private var lastUpdateTime: Long = 0

    override fun onCreate() {
    }

    override fun onDestroy(context: Context) {
    }

    override fun handleWidgetAction(bundle: BaseBundle, onSuccess: () -> Unit) {
        // getInt returns 0 for a missing key, so a bundle without "extra_action" also takes this
        // branch. Any other value does nothing and never calls onSuccess.
        if (bundle.getInt("extra_action") == 0) {
            // 加载类型为 5 的 Widget
            val loadWidgetsFunction: () -> List<GifWidgetEntity> = {
                val widgetRepository = WidgetRepository2()
                widgetRepository.listWidgetsByTypes(
                    listOf(
                        5
                    )
                )
            }

            // 有 Widget 时才回调 onSuccess
            val widgetsLoadedCallback = { widgets: List<GifWidgetEntity> ->
                if (widgets.isNotEmpty()) {
                    onSuccess()
                }
            }

            AsyncLoader(context, loadWidgetsFunction)
                .doOnSuccess(widgetsLoadedCallback)
                .doOnError {
                    // Errors are only logged; onSuccess is not called.
                    Logger.error(javaClass, it.message, it)
                }
        }
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun refresh() {
        refreshWidgets()
    }

    /**
     * 刷新 Widget，距上次刷新不足间隔时跳过
     */
    private fun refreshWidgets() {
        val currentTime = System.currentTimeMillis()
        // With the last update at 100000 ms, a refresh at 150000 is skipped (50000 < 60000) and
        // one at 160000 runs. The initial 0 lets the first refresh through.
        if (currentTime - lastUpdateTime >= WIDGET_UPDATE_INTERVAL_MS) {
            val refreshWidgetsFunction: () -> Unit = {
                val widgetRepository = WidgetRepository2()
                val widgets = widgetRepository.listWidgetsByTypes(
                    listOf(
                        5
                    )
                )
                val applicationContext = context.getApplicationContext()
                if (widgets.isNotEmpty()) {
                    // This stores the time captured when refresh was requested, not when the load
                    // finished.
                    lastUpdateTime = currentTime
                }
                for (widget in widgets) {
                    // Each widget gets its own thread, started without waiting, so this work ends
                    // before the images are done.
                    val task = SingleImageWidgetTask(applicationContext, widget)
                    val thread = Thread(task)
                    thread.start()
                }
            }

            AsyncLoader(context, refreshWidgetsFunction)
                .start()
        }
    }

    companion object {
        // 1分钟的间隔
        private const val WIDGET_UPDATE_INTERVAL_MS = 60000L
    }
}
