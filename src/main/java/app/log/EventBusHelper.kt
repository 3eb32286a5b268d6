package app.log

import org.greenrobot.eventbus.EventBus

/**
 * Registers a subscriber with the default EventBus, and removes it again.
 */
object EventBusHelper {
    fun register(subscriber: Any) = EventBus.getDefault().register(subscriber)

    fun unregister(subscriber: Any) = EventBus.getDefault().unregister(subscriber)
}
