/*
 * Turns dispatcher creation and its failures into a MainCoroutineDispatcher. createDispatcher asks
 * the chosen factory for a dispatcher and sends any exception, together with that factory's
 * hintOnError text, to missingDispatcher, which stands in for the absent Main dispatcher.
 */
package app.dispatch

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory

object MainDispatcherSupport {

    const val fastServiceLoaderProperty: String = "kotlinx.coroutines.fast.service.loader"

    @JvmField
    val fastLoaderEnabled: Boolean = true

    /**
     * With fastLoaderEnabled fixed at true, this always returns a MissingMainDispatcher; the
     * throwing paths below run only if that flag is false.
     */
    fun missingDispatcher(cause: Throwable? = null, errorHint: String? = null): MainCoroutineDispatcher {
        if (fastLoaderEnabled) {
            return MissingMainDispatcher(cause, errorHint)
        }
        if (cause == null) {
            throwMissingMainDispatcher()
        }
        throw cause
    }

    fun preload() {
    }

    @InternalCoroutinesApi
    fun isMissingDispatcher(dispatcher: MainCoroutineDispatcher) = dispatcher is MissingMainDispatcher

    fun throwMissingMainDispatcher(): Nothing {
        throw IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")
    }

    @InternalCoroutinesApi
    fun createDispatcher(factory: MainDispatcherFactory, factories: List<MainDispatcherFactory>): MainCoroutineDispatcher {
        return try {
            // The whole factory list is passed so the chosen factory can see the other candidates.
            factory.createDispatcher(factories)
        } catch (e: Throwable) {
            MainDispatcherSupport.missingDispatcher(e, factory.hintOnError())
        }
    }
}
