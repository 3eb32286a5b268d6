package support

import android.app.Application
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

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
            StubServer.shared()
        }
    }

    protected val app: Application get() = RuntimeEnvironment.getApplication()

    protected val server: StubServer get() = StubServer.shared()

    /** Runs the main looper until [condition] holds, failing after [timeoutMs]. */
    protected fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
            Thread.sleep(20)
        }
    }
}
