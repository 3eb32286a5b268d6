/*
 * Plays animated widget content, using WidgetService as its handler and turning system screen and
 * battery broadcasts into lifecycle calls on it. onCreate assigns the handler, runs the base
 * startup and then registers a receiver for five actions. onDestroy runs the base teardown and
 * then unregisters that receiver.
 */
package me.sysavan.widgetx.service.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.widget2.LifecycleListener
import app.widget2.WidgetCallbacks
import app.widget2.WidgetService

/**
 * 用于支持GIF播放
 */
class GifPlayService : BaseService() {

    override lateinit var handler: WidgetCallbacks

    override fun onCreate() {
        //handler必须在onCreate之前创建，否则在启动服务的时候可能会出现问题
        handler = WidgetService.apply { setAppContext(this@GifPlayService) }
        // The base onCreate reads handler, so reaching it before the assignment would throw
        // UninitializedPropertyAccessException on the lateinit field.
        super.onCreate()
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_USER_PRESENT)
        filter.addAction(Intent.ACTION_BATTERY_OKAY)
        filter.addAction(Intent.ACTION_BATTERY_LOW)
        registerReceiver(receiver, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }

    private val receiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts are forwarded only when the handler implements LifecycleListener;
            // otherwise every action is ignored.
            if (handler is LifecycleListener) {
                val listener = handler as LifecycleListener
                when (intent?.action) {
                    Intent.ACTION_SCREEN_ON -> listener.onStart()
                    Intent.ACTION_SCREEN_OFF -> listener.onStop()
                    Intent.ACTION_USER_PRESENT -> listener.onResume()
                    Intent.ACTION_BATTERY_OKAY -> listener.refresh()
                    // Low battery pauses playback, and battery okay calls refresh rather
                    // than onResume.
                    Intent.ACTION_BATTERY_LOW -> listener.onPause()
                }
            }
        }
    }

}
