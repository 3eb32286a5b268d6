/*
 * Runs the LaunchApp test through JUnit from an ordinary main method, so the app can be started
 * and looked at outside a test runner. LaunchApp builds and shows MainActivity, drains the main
 * looper, prints the visible view tree and draws the decor view into a bitmap. main prints each
 * failure's trace, stops the shared stub server and exits with status 0 only when the run
 * succeeded.
 */
package launcher

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import me.sysavan.widgetx.MainActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import support.AppTestBase
import java.io.File
import kotlin.system.exitProcess

/**
 * Starts the app the way Android starts it, in Robolectric: the manifest's Application, then the
 * launcher activity. Prints the view tree and saves a PNG of the window to target/main-screen.png.
 * The stub server runs beside it. Started by the README's start command.
 */
object AppMain {
    @JvmStatic
    fun main(args: Array<String>) {
        // JUnitCore runs the class like any other test, so the runner and set-up declared by its
        // base class apply here as in the suite.
        val result = JUnitCore.runClasses(LaunchApp::class.java)
        result.failures.forEach { println(it.trace) }
        // Stopped once the run is over, whether it passed or failed, before the process exits.
        StubServer.shared().stop()
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/**
 * NATIVE graphics makes draw() render real pixels, so the saved bitmap shows the window's content.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp : AppTestBase() {
    @Test
    fun launch() {
        val activity: Activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // Runs the tasks posted during start-up, so views added or filled by posted work are in
        // the tree before it is printed and drawn.
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        printTree(root, 0)
        // coerceAtLeast(1) keeps createBitmap from being given a zero width or height, which it
        // rejects; an unmeasured window gives a 1x1 image.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/main-screen.png")
        // The parent folder target must already exist, or opening the stream throws.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("window saved to ${out.path} (${bitmap.width}x${bitmap.height})")
    }

    /**
     * Prints one line per visible view, indented two spaces per level; a view that is not VISIBLE
     * is skipped with its whole subtree.
     */
    private fun printTree(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " '$it'" } ?: ""
        // An id whose top byte is zero, such as one from View.generateViewId, has no resource
        // entry and is left out; if the lookup of any other id fails, runCatching also prints no
        // id.
        val id = if (view.id != View.NO_ID && view.id ushr 24 != 0) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), depth + 1)
    }
}
