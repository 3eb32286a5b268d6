/*
 * Passes a started service's lifecycle to its WidgetCallbacks handler. Create and destroy are
 * forwarded after the framework calls. Each start command that has extras goes to the handler
 * along with a callback that stops the service.
 */
package me.sysavan.widgetx.service.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.widget2.WidgetCallbacks

abstract class BaseService : Service() {

    abstract val handler: WidgetCallbacks

    override fun onBind(intent: Intent?): IBinder? {
        // Binding is not supported, so clients must start this service instead.
        throw UnsupportedOperationException()
    }

    override fun onCreate() {
        super.onCreate()
        handler.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.onDestroy(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.extras?.let { extras ->
            handler.handleWidgetAction(extras) {
                stopSelf()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }
}
