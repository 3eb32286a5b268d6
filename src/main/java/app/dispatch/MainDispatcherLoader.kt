/*
 * Picks the coroutine Main dispatcher once, when this object is first initialized. It gathers
 * MainDispatcherFactory instances through FastServiceLoader or the standard
 * java.util.ServiceLoader, chooses the one with the highest loadPriority, and passes it to
 * MainDispatcherSupport. An empty list or any thrown error is routed to
 * MainDispatcherSupport.missingDispatcher.
 */
package app.dispatch

import kotlinx.coroutines.MainCoroutineDispatcher
import java.util.ServiceLoader
import kotlinx.coroutines.internal.MainDispatcherFactory

object MainDispatcherLoader {

    @JvmField
    val fastServiceLoader: Boolean = SystemProps.systemProp("kotlinx.coroutines.fast.service.loader", true)

    /**
     * Must stay declared after fastServiceLoader, because initializers run in order and
     * createMainDispatcher reads that flag.
     */
    @JvmField
    val mainDispatcher: MainCoroutineDispatcher = createMainDispatcher()

    fun createMainDispatcher(): MainCoroutineDispatcher {
        return try {
            val factories = if (fastServiceLoader) {
                FastServiceLoader.loadMainDispatcherFactories()
            } else {
                ServiceLoader
                    .load(MainDispatcherFactory::class.java, MainDispatcherFactory::class.java.classLoader)
                    .iterator()
                    .asSequence()
                    .toList()
            }

            // Gives null on an empty list; if priorities tie, the first such factory wins.
            val maxFactory: MainDispatcherFactory? = factories.maxByOrNull { it.loadPriority }
            if (maxFactory == null) {
                MainDispatcherSupport.missingDispatcher()
            } else {
                MainDispatcherSupport.createDispatcher(maxFactory, factories)
            }
        } catch (e: Throwable) {
            MainDispatcherSupport.missingDispatcher(e)
        }
    }
}
