package app.log

import org.greenrobot.eventbus.EventBus

object LogHelper {

    val instance: LogHelper
        get() = this

    /**
     * Each method forwards the value unchanged to the method of the same name on the default
     * EventBus.
     */
    fun post(any: Any) {
        EventBus.getDefault().post(any)
    }

    fun register(any: Any) {
        EventBus.getDefault().register(any)
    }

    fun unregister(any: Any) {
        EventBus.getDefault().unregister(any)
    }
}
