/*
 * Listens for power connected and disconnected broadcasts and redraws the widgets tied to each
 * event, and also answers job requests by finishing the job once no such widgets exist. onCreate
 * registers the nested receiver on appContext and onDestroy unregisters it from the context it is
 * given. Each broadcast goes through handlePowerEvent, which throttles to one run a minute, loads
 * widgets through AsyncLoader and starts a thread per widget to render it. lastCheckTime is the
 * only shared state, and it is written from inside the loader's work block.
 */
package me.sysavan.widgetx.service.handler

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BaseBundle
import app.widget2.WidgetCallbacks
import app.util.AsyncLoader
import app.widget.data.WidgetRepository2
import app.action.Logger
import widget.SingleImageWidgetTask

class PowerConnectedHandler(val appContext: Context) : WidgetCallbacks {
    private val receiver: PowerBroadcastReceiver = PowerBroadcastReceiver(this)
    private var lastCheckTime: Long = 0

    /**
     * 接收JobService传来的任务参数
     */
    override fun handleWidgetAction(bundle: BaseBundle, onSuccess: (() -> Unit)) {
        val extraAction = bundle.getInt("extra_action")

        // Only extra_action 0 is handled; any other value returns without calling onSuccess.
        if (extraAction == 0) {
            // 没有任何充电相关组件时回调onSuccess
            AsyncLoader(appContext) {
                // Types 3 and 4 are the ones the power events redraw, 3 on connect and 4 on
                // disconnect, so onSuccess fires only when neither type is present.
                WidgetRepository2().listWidgetsByTypes(
                    listOf(3, 4)
                )
            }.onSuccess { widgets ->
                if (widgets.isEmpty()) {
                    onSuccess()
                }
            }.onError { error: Exception ->
                Logger.logError(javaClass, error.message, error)
            }
        }
    }

    override fun onDestroy(context: Context) {
        context.unregisterReceiver(receiver)
    }

    private fun handlePowerEvent(intent: Intent) {
        val now = System.currentTimeMillis()
        // 距上次触发不足一分钟则忽略
        if (now - lastCheckTime < 1 * 60 * 1000) {
            return
        }
        val action = intent.action

        AsyncLoader(appContext) {
            val widgets = WidgetRepository2().let {
                when (action) {
                    Intent.ACTION_POWER_CONNECTED -> it.listWidgetsByTypes(
                        listOf(3)
                    )
                    Intent.ACTION_POWER_DISCONNECTED -> it.listWidgetsByTypes(
                        listOf(4)
                    )
                    else -> ArrayList()
                }
            }
            val applicationContext = appContext.applicationContext
            // The window only starts when something was rendered, so events with no matching
            // widgets don't block the next one.
            if (widgets.isNotEmpty()) {
                lastCheckTime = now
            }
            widgets.forEach {
                // One new thread per widget, with no limit and no join.
                Thread(SingleImageWidgetTask(applicationContext, it)).start()
            }
        }.execute()
    }

    override fun onCreate() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_POWER_CONNECTED)
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED)

        appContext.registerReceiver(receiver, filter)
    }

    class PowerBroadcastReceiver(val handler: PowerConnectedHandler) : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent is ignored.
            if (intent == null) return
            handler.handlePowerEvent(intent)
        }
    }
}
