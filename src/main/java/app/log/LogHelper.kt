package app.log

import org.greenrobot.eventbus.EventBus

object LogHelper {

    val instance: LogHelper
        get() = this

    /**
     * Each level forwards the value unchanged to its own method on the default EventBus: debug
     * posts it, verbose registers it, error unregisters it.
     */
    fun logDebug(any: Any) {
        EventBus.getDefault().post(any)
    }

    fun logVerbose(any: Any) {
        EventBus.getDefault().register(any)
    }

    fun logError(any: Any) {
        EventBus.getDefault().unregister(any)
    }

    fun post(any: Any) {
        logDebug(any)
    }
}
