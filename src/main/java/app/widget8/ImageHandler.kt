/*
 * Draws and clears home-screen widgets that show a single image. On update, updateWidget passes
 * LoadWidgetImage to AsyncLoader. That step reads the widget record and loads its thumbnail. On
 * success BindWidgetView builds the RemoteViews and pushes them to AppWidgetManager, and on error
 * LogWidgetError logs the exception. On deletion the record is unbound and a toast naming the
 * widget id is posted through postToMainThread.
 */
package app.widget8

import android.appwidget.AppWidgetManager
import android.content.Context
import android.util.Log
import android.widget.RemoteViews
import app.action.applyImageStyle
import app.action.createPendingIntent
import app.action.parseAction
import app.action.showToast
import app.action.toFileUrl
import app.image.ImageLoader
import app.model2.ImageWidgetEntity
import app.widget.data.SingleWidgetRepository
import app.widget4.WidgetHandler
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.ui.common.fragments.AdjustWidgetFragment
import prefs.getBoolean
import app.util.AsyncLoader

open class ImageHandler : WidgetHandler() {
    companion object {
        const val TAG = "ImageWidget"

        fun updateWidget(
            context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int
        ) {
            AsyncLoader(context, LoadWidgetImage(appWidgetId, context)).onSuccess(
                BindWidgetView(
                    context, appWidgetId, appWidgetManager
                )
            ).onError(
                LogWidgetError
            )
        }

        /** Redraws the widget now, as the image editor does after saving. */
        fun forceUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) =
            updateWidget(context, appWidgetManager, appWidgetId)

        class LoadWidgetImage(private val appWidgetId: Int, private val context: Context) :
            Function0<ImageWidgetEntity?> {
            override fun invoke(): ImageWidgetEntity? {
                // Returns null when the repository has no widget for this id. The thumbnail is
                // only attached when the widget has an image.
                return SingleWidgetRepository().getWidgetWithImage(appWidgetId)?.apply {
                    image?.bitmap =
                        ImageLoader.fetchThumbnailFromPath(context, image?.path.toFileUrl())
                }
            }
        }

        class BindWidgetView(
            private val context: Context,
            private val appWidgetId: Int,
            private val manager: AppWidgetManager
        ) : (ImageWidgetEntity) -> Unit {
            override fun invoke(widget: ImageWidgetEntity) {
                val views = RemoteViews(context.packageName, R.layout.layout_single_image)
                // Any missing padding side falls back to 0.
                views.setViewPadding(
                    R.id.layout,
                    widget.paddingStart ?: 0,
                    widget.paddingTop ?: 0,
                    widget.paddingEnd ?: 0,
                    widget.paddingBottom ?: 0
                )
                // Without a loaded bitmap nothing below runs, so the widget keeps whatever views
                // it last showed.
                widget.image?.bitmap?.let {
                    // The image cannot be null here, since the bitmap was just read from it.
                    val image = widget.image!!
                    views.setImageViewBitmap(R.id.iv, it.applyImageStyle(image))
                    views.setInt(R.id.iv, "setAlpha", image.alpha)
                    val action = widget.action.parseAction()
                    // Only an action of type 0 gets data set, preferring originPath over path.
                    // Other types, or a null action, are left unchanged.
                    action?.takeIf { it.type == 0 }?.data =
                        widget.image?.originPath ?: widget.image?.path
                    // In adjust mode a tap opens the adjust screen for this widget instead of
                    // running its action.
                    if (getBoolean("adjust_mode", false)) {
                        views.setOnClickPendingIntent(
                            R.id.iv, AdjustWidgetFragment.createPendingIntent(
                                context, appWidgetId, "image"
                            )
                        )
                    } else {
                        // If no pending intent can be built, no click handler is set.
                        action.createPendingIntent(context)?.let { views.setOnClickPendingIntent(R.id.iv, it) }
                    }
                    manager.updateAppWidget(appWidgetId, views)
                }
            }
        }

        object LogWidgetError : (Exception) -> Unit {
            override fun invoke(e: Exception) {
                Log.e(TAG, e.message, e)
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        updateWidget(context, appWidgetManager, appWidgetId)
    }

    override fun onDeleted(context: Context, appWidgetId: Int) {
        // The widget's record is unbound before the notice is queued.
        SingleWidgetRepository().unbindWidget(appWidgetId)
        postToMainThread(
            context,
            DeleteWidgetNotice(
                context,
                appWidgetId
            )
        )
    }

    class DeleteWidgetNotice(private val context: Context, private val appWidgetId: Int) :
        Function0<Unit> {
        override fun invoke() {
            // The deleted widget's id is formatted into the message.
            showToast(
                context,
                context.getString(R.string.deleted_widget_message, appWidgetId)
            )
        }
    }

}
