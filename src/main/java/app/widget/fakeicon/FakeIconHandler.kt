package app.widget.fakeicon

import android.appwidget.AppWidgetManager
import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.widget.RemoteViews
import app.action.BooleanUtils
import app.action.applyImageStyle
import app.action.createPendingIntent
import app.action.parseAction
import app.action.showToast
import app.image.DimenUtils
import app.image.ImageLoader
import app.model2.FakeIconWidgetEntity
import app.util.AsyncLoader
import app.widget.data.LegacyWidgetRepository
import app.widget4.WidgetHandler
import me.sysavan.leafwidget.R

/**
 * Fake-icon widget: an icon of the stored size above its title, tapping runs the stored action.
 */
class FakeIconHandler : WidgetHandler() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        register(context, appWidgetManager, appWidgetId)
    }

    override fun onDeleted(context: Context, appWidgetId: Int) {
        // The row is kept with its id cleared, so the widget can be placed again from the list.
        LegacyWidgetRepository().unbindWidget(appWidgetId) ?: return
        // This is reached only when unbindWidget returned non-null. The toast is posted to the
        // main thread because onDeleted may not run there.
        postToMainThread(context) {
            showToast(context, context.getString(R.string.deleted_widget_message, appWidgetId))
        }
    }

    companion object {
        const val TAG = "FakeIconWidget"

        /**
         * Loads the stored widget and decodes its icon at the stored size (dp), then draws it.
         */
        fun register(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            // Loading the row and decoding the bitmap both happen inside the loader. update runs
            // only on success.
            AsyncLoader(context) {
                LegacyWidgetRepository().findWidgetWithImage(appWidgetId)?.also { widget ->
                    widget.image?.let { image ->
                        image.bitmap = ImageLoader.fetchPathResized(
                            context,
                            BooleanUtils.toFilePath(image.path),
                            DimenUtils.toPixels(widget.width, context.resources),
                            DimenUtils.toPixels(widget.height, context.resources)
                        )
                    }
                }
            }.onSuccess { widget ->
                update(widget, context, appWidgetManager, appWidgetId)
            }.onError {
                // Failures are only logged, so the widget keeps whatever views it showed before.
                Log.e(TAG, it.message, it)
            }
        }

        /**
         * Draws a widget whose icon bitmap is already decoded; paddings and sizes are in dp and sp.
         */
        fun update(
            widget: FakeIconWidgetEntity,
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int
        ) {
            val resources = context.resources
            val views = RemoteViews(context.packageName, R.layout.widget_fake_icon)
            // Only the top padding is set; passing 0 for the other sides clears any earlier left,
            // right or bottom padding.
            views.setViewPadding(R.id.iv, 0, DimenUtils.toPixels(widget.imagePaddingTop, resources), 0, 0)
            widget.image?.let { image ->
                views.setImageViewBitmap(R.id.iv, image.bitmap?.applyImageStyle(image))
                views.setInt(R.id.iv, "setAlpha", image.alpha)
            }
            views.setViewPadding(R.id.tv, 0, DimenUtils.toPixels(widget.textPaddingTop, resources), 0, 0)
            views.setTextViewText(R.id.tv, widget.title)
            // The font size is given in sp, so it scales with the user's text-size setting.
            views.setTextViewTextSize(R.id.tv, TypedValue.COMPLEX_UNIT_SP, widget.fontSize.toFloat())
            views.setTextColor(R.id.tv, widget.textColor)
            // Without a pending intent the layout gets no click handler on this update, so tapping
            // does nothing.
            widget.action.parseAction().createPendingIntent(context)?.let {
                views.setOnClickPendingIntent(R.id.layout, it)
            }
            // This replaces the widget's views with this RemoteViews, so every field has to be set
            // here on each update.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
