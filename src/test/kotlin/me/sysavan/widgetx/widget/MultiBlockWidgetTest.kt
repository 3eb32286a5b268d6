/*
 * Tests the multi-block widget, which cuts one picture into a grid of blocks. It first shows that
 * a file that is not a picture is refused with a toast and leaves no preview. It then picks a 200
 * x 200 picture of four coloured quarters, sets a 2 x 2 grid and, in event mode, gives block 3 a
 * show-another-picture action. The stored grid and actions are checked, then the placed widget's
 * rows of blocks, each block's centre against its quarter's colour. Last, the intent sent by the
 * last block's tap must carry action type 8.
 */
package me.sysavan.widgetx.widget

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.progress.ProgressPanel
import app.widget.data.MultiWidgetRepository
import app.widget.data.WidgetInfoRepository
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.ui.ActionDispatchActivity
import me.sysavan.widgetx.widget.multiblock.MultiBlockConfigureActivity
import me.sysavan.widgetx.widget.multiblock.fragments.MultiBlockWidgetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

class MultiBlockWidgetTest : WidgetScreenTestBase() {

    /** A drag of the panel's slider to [value], let go. */
    private fun ProgressPanel.slide(value: Int) {
        // The seek bar counts from minValue, so with a minValue of 1, for example, slide(2) sets
        // progress 1.
        binding.valueSeekBar.progress = value - minValue
        // After setting the progress, the panel is told the drag ended, as a release would.
        onStopTrackingTouch(binding.valueSeekBar)
    }

    @Test
    fun pictureCutIntoAGridIsStoredAndShownBlockByBlock() {
        val (activity, id) = openConfigure(MultiBlockConfigureActivity::class.java)
        val editor = waitFor {
            activity.supportFragmentManager.fragments.filterIsInstance<MultiBlockWidgetFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        val b = editor.binding
        // The preview is opened by a touch-down at (5, 5), not by a click.
        val touch = { b.layoutPreview.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5f, 5f, 0)) }

        // A file that is no picture is refused with the app's message.
        pickPictures(activity, 0, File(app.cacheDir, "note.png").apply { writeText("no picture") }) { touch() }
        // The toast is read straight after the pick, with no wait in between.
        assertEquals(app.getString(R.string.format_not_support_message), ShadowToast.getTextOfLatestToast())
        assertNull(b.previewUri)

        // Four quarters of four colours, cut 2 x 2.
        val colors = listOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW)
        val quarters = File(app.cacheDir, "quarters.png")
        Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply {
            // The colour index is (y / 100) * 2 + x / 100; pixel (150, 30), for example, gives 1,
            // green, top right. This row-major order is the order the blocks are later compared
            // in.
            for (x in 0 until 200) for (y in 0 until 200) setPixel(x, y, colors[(y / 100) * 2 + x / 100])
            quarters.outputStream().use { compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        pickPictures(activity, 0, quarters) { touch() }
        waitUntil { b.gridView.adapter != null }
        // Both the column and the row counts are set to 2 through the slider helper.
        b.layoutCol.layoutPanel.controller.slide(2)
        b.layoutRow.layoutPanel.controller.slide(2)

        // The last block's tap shows another picture.
        b.btnEventMode.performClick()
        // In event mode, an item click on position 3 opens the action-type dialog for the last
        // block.
        val typeDialog = dialogAfter { b.gridView.performItemClick(null, 3, 3L) }
        // Dialog item 4 leads to the picker, and the action it stores is type 8.
        pickPictures(activity, 0, picture("other.png", Color.BLACK)) { shadowOf(typeDialog).clickOnItem(4) }
        b.btnExitEventMode.performClick()

        confirm(activity, id)
        val stored = background { MultiWidgetRepository().getMultiWidgetWithDetails(id) }!!
        assertEquals(2 to 2, stored.row to stored.col)
        // Only block 3 has an action, and its type is 8.
        assertEquals(mapOf(3 to 8), stored.actions!!.mapValues { it.value?.type })
        assertEquals("multi_block", background { WidgetInfoRepository().getWidgetById(id) }!!.type)

        // Shown: two rows of two blocks, each its quarter; the last block's tap is sent for it.
        val rows = waitFor(20_000) { widgets.getViewFor(id)?.findViewById<ViewGroup>(R.id.layout_rows)?.takeIf { it.childCount == 2 } }
        // Flattening row by row puts block r * 2 + c at the same index as its colour in colors.
        val blocks = (0 until 2).flatMap { r ->
            val row = rows.getChildAt(r).findViewById<ViewGroup>(R.id.layout_row)
            (0 until row.childCount).map { row.getChildAt(it).findViewById<ImageView>(R.id.iv) }
        }
        // Each block's centre pixel must be its quarter's colour.
        assertEquals(colors, blocks.map { (it.drawable as BitmapDrawable).bitmap.let { bmp -> bmp.getPixel(bmp.width / 2, bmp.height / 2) } })
        blocks[3].performClick()
        val sent = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(ActionDispatchActivity::class.java.name, sent.component?.className)
        // The tap's first path segment is the action type 8.
        assertEquals("8", sent.data!!.pathSegments.first())
    }
}
