package support

import android.app.Application
import android.view.View
import android.view.ViewGroup
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import kotlin.concurrent.thread

/**
 * Base of the app's Robolectric tests. The stub server starts before the app does (the app reads
 * its server addresses once), and [waitUntil] lets background work and the main thread run until
 * a result shows.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // @BeforeClass runs before Robolectric creates the application for the first test, so
            // the server is up before the app reads its addresses.
            StubServer.shared()
        }
    }

    private val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

    /**
     * The app's crash reporter ends the process on an uncaught exception; here a background
     * thread's exception fails the test instead.
     */
    @Before
    fun catchBackgroundExceptions() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(); uncaught.add(e) }
    }

    @After
    fun failOnBackgroundExceptions() {
        // Only the first exception is rethrown; the others were printed when caught.
        uncaught.firstOrNull()?.let { throw AssertionError("uncaught in background", it) }
    }

    protected val app: Application get() = RuntimeEnvironment.getApplication()

    protected val server: StubServer get() = StubServer.shared()

    /** [root] and every view under it. */
    protected fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Lays [view] out 1080 px wide and [height] px high, as a shown window would, so a list has rows to tap. */
    protected fun layOut(view: View, height: Int = 2000) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, height)
    }

    /** Runs [block] off the main thread (Room refuses the main thread) and returns its result. */
    protected fun <T> background(block: () -> T): T {
        var result: Result<T>? = null
        // join() orders the write to result before the read below; an exception thrown by block is
        // rethrown on the calling thread.
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** Runs the main looper until [condition] holds, failing after [timeoutMs]. */
    protected fun waitUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Runs posted main-thread work before each check; the 20 ms sleep gives background
            // threads time to progress.
            ShadowLooper.idleMainLooper()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
            Thread.sleep(20)
        }
    }
}
