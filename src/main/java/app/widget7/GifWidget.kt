/*
 * Drives a home-screen widget that shows an image from a stored GifWidgetEntity and coordinates
 * background services through intents. On update, the companion looks the entity up inside
 * AsyncLoader, sends a power-save intent, then picks a rendering method and a set of service
 * intents by playType. Every service intent carries the widget id under "extra_widget_id" and an
 * integer under "extra_action"; callers pass either 0 or the default 1. On deletion, the same
 * services get action-0 intents for that id. Rendering loads a bitmap in AsyncLoader and pushes
 * RemoteViews with updateAppWidget.
 */
package app.widget7

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.RemoteViews
import app.action.PendingIntents
import app.action.actionName
import app.action.resolvePath
import app.action.roundRectCrop
import app.action.showToast
import app.util.AsyncLoader
import app.image.ImageLoader
import app.image.isOreoOrLater
import app.model2.GifWidgetEntity
import app.widget.data.WidgetRepository2
import app.widget4.WidgetHandler
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.service.foreground.DaemonService
import me.sysavan.widgetx.service.remote.GifFlipperService
import me.sysavan.widgetx.service.service.GifPlayService
import me.sysavan.widgetx.ui.ActionDispatchActivity

/**
 * Instance callbacks only delegate; all intent building and rendering lives in the companion so it
 * can be called without an instance.
 */
class GifWidget : WidgetHandler() {

    override fun onDeleted(context: Context, appWidgetId: Int) {
        // When no stored widget matches the id, the method returns without sending any intent or
        // showing the toast.
        val widget = WidgetRepository2().findWidgetByAppWidgetId(appWidgetId) ?: return
        postToMainThread(context) {
            // All deletion intents use action 0; types 3 and 4 both add the power-receiver intent,
            // 5 adds user-present, and any other type sends only power-save and playback.
            sendPowerSave(context, appWidgetId, 0)
            startGifPlayback(context, appWidgetId, 0)
            when (widget.playType) {
                4 -> {
                    sendPowerReceiver(context, appWidgetId, 0)
                }

                3 -> {
                    sendPowerReceiver(context, appWidgetId, 0)
                }

                5 -> {
                    sendUserPresent(context, appWidgetId, 0)
                }
            }
            // 显示toast
            showToast(context, context.getString(R.string.deleted_widget_message, appWidgetId))
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        // The same companion entry point is public, so other code can refresh a widget the same
        // way.
        loadAndUpdateWidget(context, appWidgetManager, appWidgetId)
    }

    companion object Dispatcher {
        const val TAG = "GifWidget"
        /**
         * Becomes the click intent's action after actionName, in updateSingleImage.
         */
        const val ACTION_PLAY_GIF = "play_gif" // 播放GIF的操作

        /**
         * 启动GIF播放服务
         */
        private fun startGifPlayback(context: Context, widgetId: Int, action: Int = 1) {
            // The target service differs by platform: Oreo and later reach DaemonService with an
            // action string and a foreground start, while older versions reach GifPlayService with
            // extras only and no action.
            if (isOreoOrLater()) {
                val servIntent = Intent(context, DaemonService::class.java).apply {
                    this.action = "action_play_gif".actionName(context)
                    putExtra("extra_widget_id", widgetId)
                    putExtra("extra_action", action)
                }
                context.startForegroundService(servIntent)
            } else {
                val servIntent = Intent(context, GifPlayService::class.java).apply {
                    putExtra("extra_widget_id", widgetId)
                    putExtra("extra_action", action)
                }
                context.startService(servIntent)
            }
        }

        /**
         * Always targets DaemonService; only the start call changes with the platform version, and
         * action defaults to 1.
         */
        private fun sendPowerReceiver(context: Context, widgetId: Int, action: Int = 1) {
            val intentAction = "action_power_receiver".actionName(context)
            val i = Intent(context, DaemonService::class.java).apply {
                this.action = intentAction
                putExtra("extra_widget_id", widgetId)
                putExtra("extra_action", action)
            }
            if (isOreoOrLater()) {
                context.startForegroundService(i)
            } else {
                context.startService(i)
            }
        }

        /**
         * Unlike the other senders, action has no default, so every caller must pass it; both
         * branches build the same intent.
         */
        private fun sendPowerSave(context: Context, widgetId: Int, action: Int) {
            if (isOreoOrLater()) {
                val i = Intent(context, DaemonService::class.java).apply {
                    this.action = "action_gif_power_save".actionName(context)
                    putExtra("extra_widget_id", widgetId)
                    putExtra("extra_action", action)
                }
                context.startForegroundService(i)
            } else {
                val i = Intent(context, DaemonService::class.java).apply {
                    this.action = "action_gif_power_save".actionName(context)
                    putExtra("extra_widget_id", widgetId)
                    putExtra("extra_action", action)
                }
                context.startService(i)
            }
        }

        /**
         * Same shape as sendPowerReceiver but with the user-present action string; action defaults
         * to 1.
         */
        private fun sendUserPresent(context: Context, widgetId: Int, action: Int = 1) {
            val intentAction = "action_user_present_gif".actionName(context)
            val i = Intent(context, DaemonService::class.java).apply {
                this.action = intentAction
                putExtra("extra_widget_id", widgetId)
                putExtra("extra_action", action)
            }
            if (isOreoOrLater()) {
                context.startForegroundService(i)
            } else {
                context.startService(i)
            }
        }

        /**
         * 更新 GIF Widget
         */
        fun loadAndUpdateWidget(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int
        ) {
            // The lookup runs inside AsyncLoader, onWidget receives the found entity, and any
            // thrown error reaches onError, where it is only logged.
            AsyncLoader(context = context) {
                WidgetRepository2().findWidgetWithImage(appWidgetId)
            }.onWidget { widget ->
                sendPowerSave(context, appWidgetId, 0)
                // Traced by type: 2 shows a clickable image and sends playback, user-present and
                // power-receiver with 0; 3 or 4 show a preview and send power-receiver with 1; 5
                // sends user-present with 1; any other value only renders a preview after the
                // power-save intent.
                when (widget.playType) {
                    0, 1 -> {
                        sendUserPresent(context, appWidgetId, 0)
                        sendPowerReceiver(context, appWidgetId, 0)
                        // Types 0 and 1 get their playback intent from inside updateWidgetImage,
                        // with action 1, only once the bitmap has loaded.
                        updateWidgetImage(context, appWidgetManager, widget)
                    }

                    2 -> {
                        updateSingleImage(context, appWidgetManager, widget)
                        startGifPlayback(context, appWidgetId, 0)
                        sendUserPresent(context, appWidgetId, 0)
                        sendPowerReceiver(context, appWidgetId, 0)
                    }

                    4, 3 -> {
                        updateSingleImagePreview(context, appWidgetManager, widget)
                        sendPowerReceiver(context, appWidgetId)
                        sendUserPresent(context, appWidgetId, 0)
                        startGifPlayback(context, appWidgetId, 0)
                    }

                    5 -> {
                        updateSingleImagePreview(context, appWidgetManager, widget)
                        sendUserPresent(context, appWidgetId)
                        startGifPlayback(context, appWidgetId, 0)
                        sendPowerReceiver(context, appWidgetId, 0)
                    }

                    else -> {
                        updateSingleImagePreview(context, appWidgetManager, widget)
                    }
                }
            }.onError {
                Log.e(TAG, it.message, it)
            }
        }

        /**
         * Loads the preview bitmap, then binds GifFlipperService as the remote adapter of R.id.avf
         * and shows the bitmap in R.id.iv_preview.
         */
        private fun updateGifFlipper(
            context: Context,
            appWidgetManager: AppWidgetManager,
            widget: GifWidgetEntity
        ) {
            val views = RemoteViews(context.packageName, R.layout.widget_gif_flipper)
            AsyncLoader(context = context) {
                ImageLoader.fetchPathBitmap(
                    context,
                    widget.image?.path.resolvePath
                )
            }.onBitmap { bitmap ->
                val svcIntent = Intent(context, GifFlipperService::class.java).apply {
                    // A null id becomes 0 in this extra, while the update calls below use !! on
                    // the same field.
                    putExtra("extra_widget_id", widget.appWidgetId ?: 0)
                    // Intent.filterEquals ignores extras, so putting the intent's own URI into
                    // data makes each widget id produce a distinct adapter intent.
                    data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
                }
                views.setRemoteAdapter(R.id.avf, svcIntent)
                views.setImageViewBitmap(R.id.iv_preview, bitmap)
                appWidgetManager.updateAppWidget(widget.appWidgetId!!, views)
                // Tells the host to re-query the adapter so the flipper reloads its items.
                appWidgetManager.notifyAppWidgetViewDataChanged(widget.appWidgetId!!, R.id.avf)
            }
        }


        /**
         * 显示单个图片
         */
        fun updateSingleImage(
            context: Context,
            appWidgetManager: AppWidgetManager,
            widget: GifWidgetEntity
        ) {
            // Shares layout_single_image with the two methods below; all three write the bitmap
            // into R.id.iv.
            val views = RemoteViews(context.packageName, R.layout.layout_single_image)
            AsyncLoader(context = context) {
                // A null or non-positive radius skips cropping; radius 12 gives
                // roundRectCrop(12f). If the fetch yields null, the safe call skips the crop as
                // well.
                val radius = widget.image?.radius?.toFloat() ?: 0f
                if (radius > 0f) {
                    ImageLoader.fetchPathBitmap(
                        context,
                        widget.image?.path.resolvePath
                    )?.roundRectCrop(radius)
                } else {
                    ImageLoader.fetchPathBitmap(
                        context,
                        widget.image?.path.resolvePath
                    )
                }
            }.onBitmap { bitmap ->
                views.setImageViewBitmap(R.id.iv, bitmap)
                // 绑定点击事件
                val i = Intent(context, ActionDispatchActivity::class.java).apply {
                    // 以时间戳生成唯一的 data
                    data = Uri.parse("random://${System.currentTimeMillis()}")
                    // actionName is applied here as for the service intents, so the dispatch
                    // activity sees the same form of action string.
                    action = ACTION_PLAY_GIF.actionName(context)
                    putExtra("extra_widget_id", widget.appWidgetId)
                }
                // Request code 0 is shared by every widget, so only the differing data keeps their
                // PendingIntents apart; a matching one would have its extras replaced because of
                // FLAG_UPDATE_CURRENT.
                val pi = PendingIntents.getActivityIntent(
                    context,
                    0,
                    i,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
                views.setOnClickPendingIntent(R.id.iv, pi)
                // Throws if appWidgetId is null; the push happens only after the bitmap callback
                // runs.
                appWidgetManager.updateAppWidget(widget.appWidgetId!!, views)

            }
        }

        /**
         * 作为预览，不重新播放
         */
        fun updateSingleImagePreview(
            context: Context,
            appWidgetManager: AppWidgetManager,
            widget: GifWidgetEntity
        ) {
            // Renders like updateSingleImage, rounded corners included, but sets no click intent
            // and sends no service intent.
            val views = RemoteViews(context.packageName, R.layout.layout_single_image)
            AsyncLoader(context = context) {
                val radius = widget.image?.radius?.toFloat() ?: 0f
                if (radius > 0f) {
                    ImageLoader.fetchPathBitmap(
                        context,
                        widget.image?.path.resolvePath
                    )?.roundRectCrop(radius)
                } else {
                    ImageLoader.fetchPathBitmap(
                        context,
                        widget.image?.path.resolvePath
                    )
                }
            }.onBitmap { bitmap ->
                views.setImageViewBitmap(R.id.iv, bitmap)
                // Replaces the whole widget view with this RemoteViews, so any click handler set
                // earlier on R.id.iv is dropped.
                appWidgetManager.updateAppWidget(widget.appWidgetId!!, views)

            }
        }

        /**
         * 更新 GIF Widget
         */
        private fun updateWidgetImage(
            context: Context,
            appWidgetManager: AppWidgetManager,
            widget: GifWidgetEntity
        ) {
            // No radius crop here, unlike the other two single-image methods.
            val views = RemoteViews(context.packageName, R.layout.layout_single_image)
            AsyncLoader(context = context) {
                ImageLoader.fetchPathBitmap(context, widget.image?.path.resolvePath)
            }.onBitmap { bitmap ->
                startGifPlayback(context, widget.appWidgetId ?: 0)
                views.setImageViewBitmap(R.id.iv, bitmap)
                appWidgetManager.updateAppWidget(widget.appWidgetId!!, views)
            }
        }
    }
}
