/*
 * Runs as a foreground service that routes incoming start commands to long-lived widget handlers,
 * one per action key. Each start command re-posts the foreground notification. It then creates or
 * reuses the handler matching the intent's action and passes it the intent's extras. When a
 * handler reports completion, it is destroyed and dropped, and the service stops itself two
 * seconds later if no handlers remain. A receiver registered in onCreate and unregistered in
 * onDestroy forwards screen and battery broadcasts to every live handler that implements
 * LifecycleListener.
 */
package me.sysavan.widgetx.service.foreground

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import androidx.core.app.NotificationCompat

import app.action.PendingIntents
import app.action.resolveKey
import app.notify.NotificationChannels
import app.widget2.AppWidgetUpdater
import app.widget2.LifecycleListener
import app.widget2.MusicUpdater
import app.widget2.WidgetCallbacks
import app.widget2.WidgetService
import app.widget2.WidgetUpdateHandler

import me.sysavan.widgetx.service.handler.PowerConnectedHandler
import me.sysavan.widgetx.service.handler.VariableHandler
import me.sysavan.widgetx.ui.common.DialogActivity
import me.sysavan.widgetx.widget.AppWidget

class DaemonService : Service() {

    companion object {
        const val ACTION_PLAY_GIF = "action_play_gif"
        const val ACTION_GIF_POWER_SAVE = "action_gif_power_save"
        const val ACTION_VARIABLE = "action_variable"
        const val ACTION_POWER_RECEIVER = "action_power_receiver"
        const val ACTION_USER_PRESENT_GIF = "action_user_present_gif"
        const val ACTION_MUSIC_PROGRESS = "action_music_progress"

        /**
         * Reused by every startForeground call, so repeated start commands update one notification
         * rather than adding new ones.
         */
        private const val NOTIFICATION_ID = 17305
    }

    /**
     * Keyed by the resolved action string. An entry exists only while its handler is active, and
     * the receiver and the stop check both read this map.
     */
    private val handlers = hashMapOf<String, WidgetCallbacks>()

    /**
     * Compares the key against each action constant passed through resolveKey, creates the handler
     * on first use and caches it, so later intents with the same key reach the same instance. A
     * key matching no branch throws RuntimeException.
     */
    private fun getHandler(key: String): WidgetCallbacks {
        return when {
            key == ACTION_PLAY_GIF.resolveKey(this) -> {
                var handler = handlers[key]
                if (handler == null) {
                    // WidgetService is used as a shared object rather than a new instance, so it
                    // gets the app context and onCreate before it is cached.
                    handler = WidgetService
                    handler.setAppContext(this)
                    handler.onCreate()
                    handlers[key] = handler
                }
                handler
            }

            key == ACTION_GIF_POWER_SAVE.resolveKey(this) -> {
                var handler = handlers[key]
                if (handler == null) {
                    // This branch, like the user-present and music branches, caches the handler
                    // without calling onCreate.
                    handler = AppWidgetUpdater(this)
                    handlers[key] = handler
                }
                handler
            }

            key == ACTION_VARIABLE.resolveKey(this) -> {
                var handler = handlers[key]
                if (handler == null) {
                    handler = VariableHandler(this)
                    handler.onCreate()
                    handlers[key] = handler
                }
                handler
            }

            key == ACTION_POWER_RECEIVER.resolveKey(this) -> {
                var handler = handlers[key]
                if (handler == null) {
                    handler = PowerConnectedHandler(this)
                    handler.onCreate()
                    handlers[key] = handler
                }
                handler
            }

            key == ACTION_USER_PRESENT_GIF.resolveKey(this) -> {
                var handler = handlers[key]
                if (handler == null) {
                    handler = WidgetUpdateHandler(this)
                    handlers[key] = handler
                }
                handler
            }

            key == ACTION_MUSIC_PROGRESS.resolveKey(this) -> {
                var handler = handlers[key]
                if (handler == null) {
                    handler = MusicUpdater(this)
                    handlers[key] = handler
                }
                handler
            }

            else -> throw RuntimeException("can't find handler by key : $key")
        }
    }

    /**
     * Intents with no extras or no action are ignored. The action string doubles as the handler
     * key.
     */
    private fun handleIntent(intent: Intent) {
        val bundle = intent.extras ?: return
        val key = intent.action ?: return
        val handler = getHandler(key)

        // The lambda is the handler's completion callback. Removing the handler before destroying
        // it keeps the screen and battery broadcasts from reaching it afterwards.
        handler.handleWidgetAction(bundle) {
            handlers.remove(key)?.onDestroy(this)
            // The check runs later rather than at once, so a new start command that arrives in
            // between can register a handler and keep the service alive.
            scheduleStopCheck()
        }
    }

    /**
     * The service is start-only and cannot be bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        throw UnsupportedOperationException()
    }

    /**
     * Redraws all widgets so they match the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        AppWidget.updateAllWidgets(this)
    }

    override fun onCreate() {
        super.onCreate()
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_USER_PRESENT)
        filter.addAction(Intent.ACTION_BATTERY_OKAY)
        filter.addAction(Intent.ACTION_BATTERY_LOW)
        registerReceiver(receiver, filter)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Called before the intent is handled on every start, including a null-intent restart, so
        // the service is already in the foreground whenever handler work runs.
        startForeground(NOTIFICATION_ID, buildNotification())
        if (intent != null) {
            handleIntent(intent)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // release all handlers
        handlers.values.forEach {
            it.onDestroy(this)
        }
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(receiver)
    }

    /**
     * Created on first use by buildNotification. Tapping the notification opens DialogActivity
     * tagged "daemon". NEW_TASK is needed because the activity starts outside any existing task.
     */
    private val pendingIntent by lazy {
        val dialogActivity = Intent(this, DialogActivity::class.java)
        dialogActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        dialogActivity.putExtra("tag_name", "daemon")
        PendingIntents.getActivityIntent(this, 0, dialogActivity, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * receive screen and battery events
     */
    private val receiver = object : BroadcastReceiver() {
        // Maps screen on, screen off, user present, battery okay and battery low to onResume,
        // onPause, refresh, onStart and onStop on each handler that implements LifecycleListener.
        // Other handlers are skipped.
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                Intent.ACTION_SCREEN_ON -> {
                    handlers.mapNotNull { it.value as? LifecycleListener }.forEach {
                        it.onResume()
                    }
                }

                Intent.ACTION_SCREEN_OFF -> {
                    handlers.mapNotNull { it.value as? LifecycleListener }.forEach {
                        it.onPause()
                    }
                }

                Intent.ACTION_USER_PRESENT -> {
                    handlers.mapNotNull { it.value as? LifecycleListener }.forEach {
                        it.refresh()
                    }
                }

                Intent.ACTION_BATTERY_OKAY -> {
                    handlers.mapNotNull { it.value as? LifecycleListener }.forEach {
                        it.onStart()
                    }
                }

                Intent.ACTION_BATTERY_LOW -> {
                    handlers.mapNotNull { it.value as? LifecycleListener }.forEach {
                        it.onStop()
                    }
                }
            }
        }
    }

    /**
     * Builds a minimum-priority notification with no timestamp that opens the dialog when tapped.
     */
    private fun buildNotification(): Notification {
        val channelId = NotificationChannels.getDaemonChannelId(this)
        return NotificationCompat.Builder(this, channelId)
            .setContentText(getString(me.sysavan.leafwidget.R.string.widget_daemon_notification_message))
            .setSmallIcon(me.sysavan.leafwidget.R.mipmap.ic_launcher_foreground)
            .setContentIntent(pendingIntent)
            .setWhen(
                0
            )
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setShowWhen(false) // hide timestamp
            .build()
    }

    private fun scheduleStopCheck() {
        val scheduler = Handler(Looper.getMainLooper())
        // After 2000 ms on the main looper, stops the service only if the map is still empty.
        scheduler.postDelayed({
            if (handlers.isEmpty()) {
                stopSelf()
            }
        }, 2000)
    }
}
