/*
 * Renders element-based home-screen widgets. Each refresh loads the widget's stored entity and its
 * elements from WidgetRepository, preloads picture and background images, and pushes RemoteViews
 * built by ElementWidgetRemoteViews through AppWidgetManager. The update and options-change
 * callbacks both lead into loadWidgetAndUpdate, which does its loading inside AsyncLoader and
 * falls back to an init view with a configure button on error. When the entity has non-blank
 * variables, they are sent to DaemonService with action 1 on refresh and 0 on deletion. A resize
 * stores the new option size and resets the measured size to -1.
 */
package app.widget.element

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.TextPaint
import android.widget.RemoteViews
import app.action.PendingIntents
import app.action.TextOriginLoader
import app.action.getActionName
import app.action.isReady
import app.action.showToast
import app.image.VersionUtils
import app.model2.ElementWidgetEntity
import app.model2.PictureElement
import app.widget.data.WidgetRepository
import app.widget4.WidgetHandler
import app.image.BackgroundImageHelper
import app.image.BitmapLoader
import app.util.AsyncLoader
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.service.foreground.DaemonService
import me.sysavan.widgetx.widget.element.ElementWidgetConfigureActivity
import app.environment.Environment as BaseRenderEnvironment

/**
 * Open so that the variant provider classes inherit all of this behaviour unchanged.
 */
open class ElementWidgetProvider : WidgetHandler() {

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        // AsyncLoader and the options lookup need both, so a null context or manager ends the
        // callback.
        if (context == null || appWidgetManager == null) {
            return
        }
        AsyncLoader(context, {
            val repository = WidgetRepository()
            val widgetEntity = repository.getWidgetWithElements(appWidgetId)
            if (widgetEntity != null) {
                // Reads the current options from the manager rather than from newOptions.
                val bundle = appWidgetManager.getAppWidgetOptions(appWidgetId)
                val widthPixel: Int
                val heightPixel: Int
                // A min width above zero means both sizes come from the options bundle; otherwise
                // both come from the provider info, or 0 when that info is null.
                if (bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH) > 0) {
                    widthPixel = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
                    heightPixel = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
                } else {// fall back to the provider's minimum size when the options hold no width
                    val info = appWidgetManager.getAppWidgetInfo(appWidgetId)
                    widthPixel = info?.minWidth ?: 0
                    heightPixel = info?.minHeight ?: 0
                }
                val nullableWidth = widgetEntity.optionWidth
                val nullableHeight = widgetEntity.optionHeight
                // A size never stored, or any change, resets the measured size. For example,
                // stored 180x110 and new 250x110 differ in width, so widgetWidth and widgetHeight
                // become -1 and 250x110 is stored. An unchanged size skips the database write.
                if (nullableWidth == null || nullableWidth != widthPixel ||
                    nullableHeight == null || nullableHeight != heightPixel
                ) {
                    widgetEntity.widgetWidth = -1
                    widgetEntity.widgetHeight = -1
                    widgetEntity.optionWidth = widthPixel
                    widgetEntity.optionHeight = heightPixel

                    repository.updateWidget(widgetEntity)
                }
            }
            // Runs even when no entity was found. loadWidgetAndUpdate starts its own AsyncLoader,
            // and that loader's error path draws the init view.
            loadWidgetAndUpdate(context, appWidgetManager, appWidgetId)

        }).onSuccess {
        }.onError {
        }
    }

    override fun onDeleted(context: Context, appWidgetId: Int) {
        WidgetRepository().let {
            // unbindAppWidget returns the removed entity; on null the method ends with no service
            // call and no toast.
            val entity = it.unbindAppWidget(appWidgetId) ?: return
            postToMainThread(context) {
                entity.run {
                    if (variables != null && !variables!!.isBlank()) {
                        // Deletion sends action 0, while loadWidgetAndUpdate sends the default 1.
                        startDaemonService(
                            context, appWidgetId,
                            variables, 0
                        )
                    }
                }
                val message = context.getString(R.string.deleted_widget_message, appWidgetId)
                showToast(context, message)
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        loadWidgetAndUpdate(context, appWidgetManager, appWidgetId)
    }


    companion object {

        // send the widget's variables to the daemon service
        fun startDaemonService(
            context: Context,
            appWidgetId: Int,
            variables: String?,
            action: Int = 1
        ) {
            val intent = Intent(context, DaemonService::class.java)
            intent.action = getActionName("action_variable", context)
            intent.putExtra("extra_widget_id", appWidgetId)
            intent.putExtra("extra_action", action)
            intent.putExtra("extra_variables", variables)
            // From Android 8.0, background apps must use startForegroundService, and the service
            // must then call startForeground promptly. Older releases use startService.
            if (VersionUtils.isAtLeastO()) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        /**
         * 创建`elementBackgrounds`的`bitmap`
         */
        fun createBackgroundBitmap(
            context: Context,
            elementWidget: ElementWidgetEntity,
            env: BaseRenderEnvironment? = null
        ): Bitmap? {
            val list = elementWidget.elementBackgrounds
            // With no backgrounds it returns null, so createViews sets no bitmap content for
            // iv_background.
            if (list.isEmpty()) {
                return null
            }
            // Uses the background size rather than the width and height used for the elements
            // bitmap.
            val bitmap = Bitmap.createBitmap(
                elementWidget.getBackgroundWidth(),
                elementWidget.getBackgroundHeight(),
                Bitmap.Config.ARGB_8888
            )
            val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
            val paintBorder = Paint(Paint.ANTI_ALIAS_FLAG)
            Canvas(bitmap).apply {
                // Draws a sorted copy in ascending index() order, so higher indices paint over
                // lower ones and the entity's list keeps its order. Entries whose resolve(env) is
                // null are skipped, and backgrounds draw at offset 0,0.
                list.sortedWith { o1, o2 -> compareValues(o1.index(), o2.index()) }.forEach {
                    it.elementManager.resolve(env)?.drawContent(
                        context, this,
                        paint, paintBorder, 0f, 0f, true
                    )
                }
            }
            return bitmap
        }

        /**
         * 创建`Elements`的`bitmap`
         */
        fun createElementsBitmap(
            context: Context,
            elementWidget: ElementWidgetEntity,
            env: BaseRenderEnvironment? = null
        ): Bitmap {
            // There is no empty check here, so an empty list still yields a blank width x height
            // bitmap. Bitmap.createBitmap throws if either size is not positive.
            val list = elementWidget.elements
            val bitmap = Bitmap.createBitmap(
                elementWidget.width,
                elementWidget.height,
                Bitmap.Config.ARGB_8888
            )
            val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
            val paintBorder = Paint(Paint.ANTI_ALIAS_FLAG)
            Canvas(bitmap).apply {
                // Uses the same index() ordering as the backgrounds, but each element is shifted
                // by offsetX and offsetY.
                list.sortedWith { o1, o2 ->
                    compareValues(o1.index(), o2.index())
                }
                    .forEach {
                        it.elementManager.resolve(env)?.drawContent(
                            context, this,
                            paint, paintBorder,
                            elementWidget.offsetX, elementWidget.offsetY, true
                        )
                    }
            }
            return bitmap
        }

        /**
         * Passing startService as false refreshes the views without calling DaemonService.
         */
        fun loadWidgetAndUpdate(
            context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int,
            startService: Boolean = true
        ) {
            AsyncLoader(context, {
                val repository = WidgetRepository()
                var widgetEntity = repository.getWidgetWithElements(appWidgetId)
                val ready = widgetEntity?.ready
                // A null ready value counts as ready. Only a present value that isReady rejects
                // turns the entity into null.
                if (ready != null && !isReady(ready)) {
                    // skip widgets that are not ready
                    widgetEntity = null
                }
                if (widgetEntity != null) {
                    // load images of the elements
                    widgetEntity.elements.forEach { itemElement ->
                        if (itemElement is PictureElement) {
                            // Only PictureElement items load a picture; every background goes
                            // through BackgroundImageHelper.
                            BitmapLoader.loadPicture(itemElement, context, true)
                        }
                    }
                    widgetEntity.elementBackgrounds.forEach { itemElement ->
                        BackgroundImageHelper.loadBackground(itemElement, context, true)
                    }
                }
                widgetEntity
            }).onSuccess {
                // update widget
                it.run {
                    // Exceptions from the service start, rendering or TextOriginLoader are only
                    // printed, so the widget keeps the views it already had.
                    try {
                        if (variables != null && !variables!!.isBlank()) {
                            if (startService) {
                                // start service
                                startDaemonService(
                                    context, appWidgetId, variables
                                )
                            }
                        }
                        updateWidget(context, appWidgetManager, appWidgetId, it)
                        TextOriginLoader.scheduleLoad(context)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }.onError {
                // On error the widget shows the init layout, whose button opens configuration.
                setupInitView(context, appWidgetId, appWidgetManager)
            }
        }

        fun setupInitView(context: Context, widgetId: Int, appWidgetManager: AppWidgetManager) {
            val views = RemoteViews(context.packageName, R.layout.widget_element_init)
            val intent = Intent(context, ElementWidgetConfigureActivity::class.java)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            // Intent equality counts the data URI but not extras. With request code 0 and
            // FLAG_UPDATE_CURRENT, a timestamped URI keeps each widget's PendingIntent, and so its
            // widget id, separate.
            intent.data = Uri.parse("random://${System.currentTimeMillis()}")
            val pendingIntent =
                PendingIntents.instance.getActivityIntent(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            views.setOnClickPendingIntent(R.id.btn_init, pendingIntent)
            appWidgetManager.updateAppWidget(widgetId, views)
        }
        
        fun updateWidget(
            context: Context, appWidgetManager: AppWidgetManager,
            appWidgetId: Int, elementWidget: ElementWidgetEntity
        ) {
            // The views built here replace the widget's entire previous view.
            val views = ElementWidgetRemoteViews(context, elementWidget).createViews()
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
