/*
 * Refreshes home-screen widgets for a set of widget ids, switching between animated reloads
 * through GifWidget and static thumbnails rendered from each widget's image. handleWidgetAction
 * adds ids to the set or removes them, and reports once the set empties. Lifecycle callbacks
 * decide the rendering: onPause and onResume push thumbnails, while onStop and refresh reload
 * through GifWidget. That reload is gated by the shared flags hidden and enabled.
 */
package app.widget2

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import android.os.BaseBundle
import android.widget.RemoteViews
import app.action.toNonNull
import app.image.ImageLoader
import app.util.AsyncLoader
import app.widget.data.WidgetRepository2
import app.widget7.GifWidget
import me.sysavan.leafwidget.R

internal class AppWidgetUpdater(val context: Context) : WidgetCallbacks,
    LifecycleListener {
    /**
     * Ids are kept in a hash set, so adding an id twice stores it once.
     */
    private val widgetIds = hashSetOf<Int>()
    private var hidden = false
    private var enabled = true

    override fun onCreate() {
        // no-op
    }

    override fun onDestroy(context: Context) {

    }

    override fun handleWidgetAction(bundle: BaseBundle, onSuccess: () -> Unit) {
        // A missing widget id reads as 0, and a missing action reads as 1, meaning add.
        val widgetId = bundle.getInt("extra_widget_id", 0)
        when (bundle.getInt("extra_action", 1)) {
            1 -> widgetIds += widgetId
            else -> {
                val hasIds = widgetIds.isNotEmpty()
                widgetIds -= widgetId

                // onSuccess fires only when this removal empties a set that was non-empty; for
                // example, removing 5 from {5} fires it, while removing from an already empty set
                // does not.
                if (hasIds && widgetIds.isEmpty()) {
                    onSuccess()
                }
            }
        }
    }

    override fun onStart() {

    }

    /**
     * Clears hidden and reloads every widget, unless onResume has cleared enabled and refresh has
     * not yet set it again.
     */
    override fun onStop() {
        hidden = false
        if (enabled) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            widgetIds.forEach { appWidgetId ->
                GifWidget.loadAndUpdateWidget(context, appWidgetManager, appWidgetId)
            }
        }
    }

    override fun onResume() {
        enabled = false
        val appWidgetManager = AppWidgetManager.getInstance(context)
        widgetIds.forEach { appWidgetId ->
            updateWidget(appWidgetManager, appWidgetId)
        }
    }

    override fun onPause() {
        hidden = true
        val appWidgetManager = AppWidgetManager.getInstance(context)
        widgetIds.forEach { appWidgetId ->
            updateWidget(appWidgetManager, appWidgetId)
        }
    }

    fun updateWidget(
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        // AsyncLoader runs the loader and, on success, places the bitmap into R.id.iv of the
        // single-image layout for this widget.
        AsyncLoader(
            context,
            WidgetBitmapLoader(appWidgetId, this@AppWidgetUpdater)
        )
            .doOnSuccess { bitmap ->
                val remoteViews = RemoteViews(context.packageName, R.layout.layout_single_widget_image)
                remoteViews.setImageViewBitmap(R.id.iv, bitmap)
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            }
    }


    /**
     * Re-enables reloads, but does nothing further while onPause's hidden flag is still set.
     */
    override fun refresh() {
        enabled = true
        if (hidden) {
            return
        }
        AppWidgetManager.getInstance(context)
            .let { appWidgetManager ->
                widgetIds.forEach { appWidgetId ->
                    GifWidget.loadAndUpdateWidget(context, appWidgetManager, appWidgetId)
                }
            }
    }

    private class WidgetBitmapLoader(
        private val appWidgetId: Int,
        private val owner: AppWidgetUpdater
    ) : () -> Bitmap? {
        /**
         * Returns null when the repository finds no widget with an image for this id; otherwise it
         * loads a thumbnail from the widget's image path.
         */
        override fun invoke(): Bitmap? {
            return WidgetRepository2().findWidgetWithImage(appWidgetId)?.let { widget ->
                ImageLoader.fetchThumbnailFromPath(owner.context, widget.image?.path.toNonNull())
            }
        }
    }
}
