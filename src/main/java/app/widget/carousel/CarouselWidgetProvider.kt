/*
 * Drives a carousel app widget whose view flipper R.id.avf gets its items from
 * CarouseFlipperService. refreshWidget loads the widget's stored record through AsyncLoader and
 * picks a layout from the record's interval. It then builds the views, wires the previous and next
 * buttons to actions, and pushes a full update. flipToNext and flipToPrevious load the same record
 * only to choose that layout again, then send a partial update that moves the flipper. Deleting a
 * widget removes its record and shows a toast.
 */
package app.widget.carousel

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.action.PendingIntents
import app.action.createPendingIntent
import app.action.logError
import app.action.showToast
import app.util.AsyncLoader
import app.model2.Action
import app.model2.CarouselWidget
import app.widget.data.CarouselWidgetRepository
import app.widget4.WidgetHandler
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.service.remote.CarouseFlipperService
import me.sysavan.widgetx.ui.ActionDispatchActivity

open class CarouselWidgetProvider : WidgetHandler() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        refreshWidget(context, appWidgetManager, appWidgetId)
    }

    override fun onDeleted(context: Context, appWidgetId: Int) {
        // The toast is shown only when removeWidget returns a non-null result; a null result ends
        // the method quietly.
        CarouselWidgetRepository().removeWidget(appWidgetId) ?: return

        postToMainThread(context) {
            showToast(context, context.getString(R.string.deleted_widget_message, appWidgetId))
        }
    }

    companion object {
        /**
         * Maps the interval in milliseconds to a layout. For example, 5 * 60_000 = 300_000 selects
         * the 5mins layout. Any interval not listed, such as 45_000, falls back to the 30s layout,
         * the same as 30_000.
         */
        fun layoutForInterval(widget: CarouselWidget): Int {
            return when (widget.interval) {
                10_000L -> R.layout.widget_carousel_adapter_slide_10s
                60_000L -> R.layout.widget_carousel_adapter_slide_60s
                5 * 60_000L -> R.layout.widget_carousel_adapter_slide_5mins
                10 * 60_000L -> R.layout.widget_carousel_adapter_slide_10mins
                30 * 60_000L -> R.layout.widget_carousel_adapter_slide_30mins
                30_000L -> R.layout.widget_carousel_adapter_slide_30s
                else -> R.layout.widget_carousel_adapter_slide_30s
            }
        }

        /**
         * Only the 10s and 30s intervals have "_left" variants here. The other listed intervals
         * map to the same layouts as layoutForInterval, and unlisted values get the plain 30s
         * layout.
         */
        fun flipLayoutForInterval(widget: CarouselWidget): Int {
            return when (widget.interval) {
                10_000L -> R.layout.widget_carousel_adapter_slide_10s_left
                30_000L -> R.layout.widget_carousel_adapter_slide_30s_left
                60_000L -> R.layout.widget_carousel_adapter_slide_60s
                5 * 60_000L -> R.layout.widget_carousel_adapter_slide_5mins
                10 * 60_000L -> R.layout.widget_carousel_adapter_slide_10mins
                30 * 60_000L -> R.layout.widget_carousel_adapter_slide_30mins
                else -> R.layout.widget_carousel_adapter_slide_30s
            }
        }

        /**
         * When appWidgetId is null, the views come back with no remote adapter and no click
         * template.
         */
        private fun buildViews(
            context: Context,
            widget: CarouselWidget,
            layout: Int,
        ): RemoteViews {
            val views = RemoteViews(context.packageName, layout)

            val serviceIntent = Intent(context, CarouseFlipperService::class.java)
            widget.appWidgetId?.let {
                serviceIntent.apply {
                    putExtra(EXTRA_WIDGET_ID, it)
                    // Intent comparison ignores extras. Storing the intent's own URI form, which
                    // encodes the widget id extra, in data therefore keeps each widget's service
                    // intent distinct.
                    data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
                }
                views.setRemoteAdapter(R.id.avf, serviceIntent)
                val intentDispatchAction = Intent(context, ActionDispatchActivity::class.java)
                // Taps on items of R.id.avf go through this template, which opens
                // ActionDispatchActivity with request code 0.
                views.setPendingIntentTemplate(
                    R.id.avf,
                    PendingIntents.instance.getActivityIntent(
                        context,
                        0,
                        intentDispatchAction,
                        PendingIntent.FLAG_UPDATE_CURRENT,
                    )
                )
            }

            return views
        }

        fun refreshWidget(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int,
        ) {
            AsyncLoader(context) {
                CarouselWidgetRepository().getWidgetWithDetails(appWidgetId)
            }.onSuccess { widget ->
                val layout = layoutForInterval(widget)

                val views = buildViews(context, widget, layout)

                // Both button actions carry the widget id as text in data.
                val imageButtonPrevAction = Action(
                    type = 10,
                    data = appWidgetId.toString()
                )
                val imageButtonNextAction = Action(
                    type = 7,
                    data = appWidgetId.toString()
                )

                val imageButtonPrevPendingIntent =
                    createPendingIntent(imageButtonPrevAction, context)
                views.setOnClickPendingIntent(R.id.iv_prev, imageButtonPrevPendingIntent)

                val imageButtonNextPendingIntent =
                    createPendingIntent(imageButtonNextAction, context)
                views.setOnClickPendingIntent(R.id.iv_next, imageButtonNextPendingIntent)

                // The full update comes first, and then the collection is told its data changed.
                // This makes the service's items reload for the flipper.
                appWidgetManager.updateAppWidget(appWidgetId, views)
                appWidgetManager.notifyAppWidgetViewDataChanged(
                    appWidgetId,
                    R.id.avf
                )
            }.onError { e ->
                logError(message = e.message, e)
            }
        }

        fun flipToNext(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int,
        ) {
            AsyncLoader(context) {
                // If no widget is stored for the id, the block yields null instead of a layout.
                CarouselWidgetRepository().getWidgetWithDetails(appWidgetId)?.let {
                    layoutForInterval(it)
                }
            }.onSuccess { layout ->
                val views = RemoteViews(context.packageName, layout)
                views.showNext(R.id.avf)

                appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views)
            }.onError { e ->
                logError(message = e.message, e)
            }
        }

        fun flipToPrevious(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int,
        ) {
            AsyncLoader(context) {
                CarouselWidgetRepository().getWidgetWithDetails(appWidgetId)?.let {
                    layoutForInterval(it)
                }
            }.onSuccess { layout ->
                val views = RemoteViews(context.packageName, layout)
                // Same as flipToNext, except the flipper steps back one child.
                views.showPrevious(R.id.avf)

                appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views)
            }.onError { e ->
                logError(message = e.message, e)
            }
        }

        /**
         * Key under which buildViews puts the widget id in the service intent.
         */
        private const val EXTRA_WIDGET_ID = "extra_widget_id"
    }
}
