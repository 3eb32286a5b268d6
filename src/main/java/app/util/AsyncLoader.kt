package app.util

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs [doInBackground] off the main thread and hands its result (or the exception it threw) to the
 * callbacks chained on the loader, on the main thread. A null result ("nothing found") reaches the
 * error callback as a NullPointerException, since the success callbacks take the non-null result;
 * so does an exception that the success callback itself throws.
 *
 * The work starts when the loader is created; the callbacks are read only when the result is
 * delivered, so chaining right after the constructor never misses it. When the context is a
 * LifecycleOwner (an activity), the work is tied to its lifecycle: once it is destroyed nothing is
 * delivered. Any other context, or none, runs in an application-wide scope.
 */
class AsyncLoader<T>(context: Context?, doInBackground: () -> T?) {

    /**
     * Set on the caller's thread and read by the coroutine when it delivers; volatile makes a
     * callback chained right after the constructor visible there.
     */
    @Volatile
    private var successCallback: ((T) -> Unit)? = null

    @Volatile
    private var errorCallback: ((Exception) -> Unit)? = null

    init {
        // lifecycleScope is cancelled when the owner is destroyed, which is what stops delivery;
        // appScope is never cancelled.
        val scope = (context as? LifecycleOwner)?.lifecycleScope ?: appScope
        scope.launch {
            val result = try {
                Result.success(withContext(Dispatchers.IO) { doInBackground() })
            } catch (e: CancellationException) {
                // Rethrown so a cancelled scope ends quietly instead of reaching the error
                // callback as a failure.
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
            try {
                // getOrThrow rethrows the work's exception inside this try, so a failed work, a
                // null result and a throwing success callback all go through the one catch.
                successCallback?.invoke(result.getOrThrow() ?: throw NullPointerException("no result"))
            } catch (e: Exception) {
                errorCallback?.invoke(e)
            }
        }
    }

    /** Called on the main thread with the result of the work. */
    fun onSuccess(block: (T) -> Unit): AsyncLoader<T> {
        // Each call replaces the earlier callback; only the last one set is called.
        successCallback = block
        return this
    }

    /** Called on the main thread with the exception the work threw. */
    fun onError(block: (Exception) -> Unit): AsyncLoader<T> {
        errorCallback = block
        return this
    }

    // The other names the callers use for the same two callbacks.
    fun load(block: (T) -> Unit) = onSuccess(block)
    fun then(block: (T) -> Unit) = onSuccess(block)
    fun done(block: (T) -> Unit) = onSuccess(block)
    /**
     * Called with no block, this still sets a success callback, one that does nothing.
     */
    fun execute(block: (T) -> Unit = {}) = onSuccess(block)
    fun invoke(block: (T) -> Unit) = onSuccess(block)
    fun doOnSuccess(block: (T) -> Unit) = onSuccess(block)
    fun onBitmap(block: (T) -> Unit) = onSuccess(block)
    fun onWidget(block: (T) -> Unit) = onSuccess(block)
    fun onResult(block: (T) -> Unit) = onSuccess(block)
    fun onComplete(block: (T) -> Unit) = onSuccess(block)
    fun loadForResult(block: (T) -> Unit) = onSuccess(block)

    fun onFailure(block: (Exception) -> Unit) = onError(block)
    fun catch(block: (Exception) -> Unit) = onError(block)
    fun failed(block: (Exception) -> Unit) = onError(block)
    fun onException(block: (Exception) -> Unit) = onError(block)
    fun doOnError(block: (Exception) -> Unit) = onError(block)

    /** The work already runs from the constructor; this only reads as the start of the chain. */
    fun start(): AsyncLoader<T> = this

    private companion object {
        /**
         * SupervisorJob keeps one failed loader from cancelling the others that share this scope.
         */
        val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }
}
