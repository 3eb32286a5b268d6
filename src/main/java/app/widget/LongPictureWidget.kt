/*
 * Backs a home-screen widget whose list is filled by LongPictureService. onUpdate delegates to
 * updateWidget, which binds that service to one widget id's list and asks for a reload. onDeleted
 * unbinds the id in SingleWidgetRepository, then posts a message naming it on the main thread.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.action.showMessage
import app.widget.data.SingleWidgetRepository
import app.widget4.WidgetHandler
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.service.remote.LongPictureService

class LongPictureWidget : WidgetHandler() {
    override fun onDeleted(context: Context, appWidgetId: Int) {
        SingleWidgetRepository().unbindWidget(appWidgetId)
        postToMainThread(context) {
            val string = context.getString(R.string.deleted_widget_message, appWidgetId)
            showMessage(context, string)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        updateWidget(context, appWidgetManager, appWidgetId)
    }

    companion object {
        fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, id: Int) {
            val views = RemoteViews(
                context.packageName,
                R.layout.widget_long_picture
            )
            // Remote adapter
            val remoteViewService = Intent(context, LongPictureService::class.java)
            remoteViewService.putExtra("extra_widget_id", id)
            // Intents that differ only in extras compare as equal, so storing the intent's own URI
            // as its data gives each widget id a distinct adapter intent and its own list factory.
            remoteViewService.data = Uri.parse(remoteViewService.toUri(Intent.URI_INTENT_SCHEME))
            views.setRemoteAdapter(R.id.list, remoteViewService)
            appWidgetManager.updateAppWidget(id, views)
            // Forces the list's factory to reload its data even when the adapter intent is
            // unchanged.
            appWidgetManager.notifyAppWidgetViewDataChanged(id, R.id.list)
        }

        const val TAG = "LongPictureWidget"
    }
}
