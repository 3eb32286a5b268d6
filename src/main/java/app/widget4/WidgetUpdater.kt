/*
 * Routes widget refreshes to a handler chosen by the widget's type string. When there is no widget
 * info, it instead shows an init layout whose tap opens the configuration activity for that widget
 * id. getHandler and refreshWidget only delegate to createHandler and updateWidget. A new handler
 * instance is built on every lookup, so none is reused between calls.
 */
package app.widget4

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.action.PendingIntents
import app.model2.WidgetInfo
import app.widget.LongPictureWidget
import app.widget.carousel.CarouselWidgetProvider
import app.widget.element.ElementWidgetProvider
import app.widget.fakeicon.FakeIconHandler
import app.widget8.ImageHandler
import app.widget.multiblock.MultiBlockHandler
import app.widget7.GifWidget
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.widget.AppWidgetConfigureActivity

object WidgetUpdater {
    fun getHandler(type: String?): WidgetHandler? {
        return createHandler(type)
    }

    fun refreshWidget(
        context: Context,
        appWidgetId: Int,
        widgetInfo: WidgetInfo?,
        appWidgetManager: AppWidgetManager
    ) {
        updateWidget(context, appWidgetId, widgetInfo, appWidgetManager)
    }

    fun createHandler(type: String?): WidgetHandler? {
        // Matching is exact and case-sensitive, so a null or unlisted type yields null.
        return when (type) {
            "element" -> ElementWidgetProvider()
            "long_pic" -> LongPictureWidget()
            "gif" -> GifWidget()
            "image" -> ImageHandler()
            "multi_block" -> MultiBlockHandler()
            "carousel" -> CarouselWidgetProvider()
            "fake_icon" -> FakeIconHandler()
            else -> null
        }
    }

    fun updateWidget(
        context: Context,
        appWidgetId: Int,
        widgetInfo: WidgetInfo?,
        appWidgetManager: AppWidgetManager
    ) {
        if (widgetInfo == null) {
            // With no info, the widget gets the init layout instead of any handler's view.
            showInitView(context, appWidgetId, appWidgetManager)
            return
        }

        // For an unknown type, this returns without calling updateAppWidget, so the widget keeps
        // whatever it last displayed.
        val handler = createHandler(widgetInfo.type) ?: return
        handler.onUpdate(context, appWidgetManager, appWidgetId)
    }

    fun showInitView(
        context: Context,
        appWidgetId: Int,
        appWidgetManager: AppWidgetManager
    ) {
        val remoteViews = RemoteViews(
            context.packageName,
            R.layout.app_widget_init
        )

        val intent = Intent(context, AppWidgetConfigureActivity::class.java)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // Intent equality ignores extras but compares data. The per-id URI keeps each widget's
        // intent distinct even though every widget passes request code 0 and FLAG_UPDATE_CURRENT.
        intent.data = Uri.parse("editwidget://appwidget/id/$appWidgetId")
        remoteViews.setOnClickPendingIntent(
            R.id.layout_init,
            PendingIntents.instance.getActivityIntent(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        // This replaces the widget's whole view with the init layout and its single click target.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }
}
