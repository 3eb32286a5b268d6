package app.util

import android.os.Looper
import app.widget.constants.resolveErrorMessage
import me.sysavan.leafwidget.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import support.AppTestBase

class HelpersTest : AppTestBase() {

    /** The work runs off the main thread; its result reaches the success callback on the main thread. */
    @Test
    fun asyncLoaderDeliversTheResultOnTheMainThread() {
        var workThread: Thread? = null
        var result: String? = null
        var resultThread: Thread? = null
        AsyncLoader(app) { workThread = Thread.currentThread(); "done" }
            .onSuccess { result = it; resultThread = Thread.currentThread() }
            .onError { throw AssertionError("no error expected", it) }
        waitUntil { result != null }
        assertEquals("done", result)
        assertNotSame(Looper.getMainLooper().thread, workThread)
        assertSame(Looper.getMainLooper().thread, resultThread)
    }

    /** A thrown exception, a null result and an exception from the success callback all reach onError, on the main thread. */
    @Test
    fun asyncLoaderErrorPaths() {
        val errors = mutableListOf<Exception>()
        val threads = mutableListOf<Thread>()
        var successCalls = 0
        val record: (Exception) -> Unit = { errors += it; threads += Thread.currentThread() }
        AsyncLoader<String>(app) { throw IllegalStateException("work failed") }
            .onSuccess { successCalls++ }.onError(record)
        AsyncLoader<String>(app) { null }
            .onSuccess { successCalls++ }.onError(record)
        AsyncLoader(app) { "value" }
            .onSuccess { successCalls++; throw IllegalArgumentException("callback failed") }.onError(record)
        waitUntil { errors.size == 3 }
        assertEquals(1, successCalls)
        assertEquals(
            setOf(IllegalStateException::class, NullPointerException::class, IllegalArgumentException::class),
            errors.map { it::class }.toSet()
        )
        assertTrue(threads.all { it === Looper.getMainLooper().thread })
    }

    /** Error codes that name a string (as such or with "_message") show that string; others show as sent. */
    @Test
    fun resolveErrorMessageMapping() {
        assertEquals(app.getString(R.string.token_expired_message), resolveErrorMessage("token_expired", app))
        assertEquals(app.getString(R.string.unknown_error), "unknown_error".resolveErrorMessage(app))
        assertEquals(app.getString(R.string.unknown_error), resolveErrorMessage(null, app))
        assertEquals(app.getString(R.string.unknown_error), resolveErrorMessage(" ", app))
        assertEquals("Server is busy", resolveErrorMessage("Server is busy", app))
        assertEquals("token_expired", resolveErrorMessage("token_expired", null))
        assertEquals("", resolveErrorMessage(null, null))
    }
}
