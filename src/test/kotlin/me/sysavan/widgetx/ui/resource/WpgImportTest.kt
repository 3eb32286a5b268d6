/*
 * Tests importing a widget package from the resources screen's import menu and from a view intent,
 * deleting a package from its preview, and refusing a file that is no package. Both import paths
 * end in importFromPreview, which taps import on the preview, waits for the success toast and
 * reads back the stored copy. handedOver moves the package out of the app's files first, so the
 * later file checks can only pass if the import wrote it back.
 */
package me.sysavan.widgetx.ui.resource

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.action.MediaFiles
import app.widget.data.WidgetRepository
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.ui.common.CommonActivity
import me.sysavan.widgetx.ui.common.ImportWpgActivity
import me.sysavan.widgetx.ui.resource.wpg.WpgPreviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

class WpgImportTest : ResourceTestBase() {

    /** Moved out of the app's files, the way a received package arrives. */
    private fun handedOver(wpg: File) = File(app.cacheDir, wpg.name).also { wpg.copyTo(it, true); wpg.delete() }

    /** The preview shows the package's picture; importing it adds its widget to the widget list. */
    private fun importFromPreview(preview: CommonActivity) {
        val screen = preview.shown<WpgPreviewFragment>()
        // Expects exactly one page in the pager.
        assertEquals(1, screen.requireView().findViewById<ViewPager2>(R.id.vp).adapter!!.itemCount)
        screen.requireView().findViewById<View>(R.id.btn_import).performClick()
        waitForToast(app.getString(R.string.unzip_wpg_success))
        // Takes the last widget from queryWidgets(0), so the imported copy must come last in that
        // order.
        val copy = background { WidgetRepository().queryWidgets(0) }.last()
        assertEquals("Hello wpg", copy.textElements.single().text)
    }

    @Test
    fun packageFromTheFilePicker() {
        val wpg = handedOver(exportedPackage())
        val resources = openResources()
        resources.menu(R.id.menu_item_import_wpg)
        answer(main, picked(wpg))
        importFromPreview(startNext(main))
        // Two widgets are expected after the import, the imported copy among them.
        assertEquals(2, background { WidgetRepository().queryWidgets(0) }.size)
        // The import must put the package back into the widget files dir as hello.wpg.
        assertTrue(File(MediaFiles.getWidgetFilesDir(app), "hello.wpg").exists())
    }

    @Test
    fun packageOpenedWithTheApp() {
        val wpg = handedOver(exportedPackage())
        val open = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(wpg), "application/octet-stream")
        // The manifest must route ACTION_VIEW with this type to ImportWpgActivity, or the
        // assertion fails.
        assertEquals(ImportWpgActivity::class.java.name, app.packageManager.resolveActivity(open, 0)!!.activityInfo.name)

        // The class is set explicitly because buildActivity does not resolve the intent; the check
        // above covers resolution.
        val activity = Robolectric.buildActivity(ImportWpgActivity::class.java, open.setClass(app, ImportWpgActivity::class.java)).setup().get()
        activity.confirm()
        waitUntil { activity.isFinishing }
        importFromPreview(startNext(activity))
    }

    @Test
    fun packageDeletedFromItsPreviewLeavesTheList() {
        exportedPackage()
        // The package list is the resources pager's page 4.
        val packages = openResources().page<WpgListFragment>(4)
        packages.requireView().findViewById<RecyclerView>(R.id.list).clickRow(0)
        val preview = startNext<CommonActivity>(main)
        preview.shown<WpgPreviewFragment>().requireView().findViewById<View>(R.id.btn_delete).performClick()
        preview.confirm()
        // Packages appear as File items, so the list is done once none is left.
        waitUntil { packages.listItems().none { it is File } }
        assertTrue(preview.isFinishing)
    }

    @Test
    fun fileThatIsNoPackageIsRefused() {
        // Plain text with a .txt name, written to the cache dir like a received file.
        val notes = File(app.cacheDir, "notes.txt").apply { writeText("not a widget package") }
        val resources = openResources()
        resources.menu(R.id.menu_item_import_wpg)
        answer(main, picked(notes))
        waitForToast(app.getString(R.string.unsupported_file_type))
        assertFalse(File(MediaFiles.getWidgetFilesDir(app), "notes.txt").exists())
        // No activity may start, so no preview opens for a refused file.
        assertEquals(null, shadowOf(main).peekNextStartedActivity())
    }
}
