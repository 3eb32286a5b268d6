/*
 * Imports the pictures and fonts packed in a KWGT zip. The test writes a zip holding a preset, a
 * PNG under bitmaps and a font under fonts, opens the KWGT import screen from the Resources menu,
 * feeds it the zip through the picker, selects all listed resources and imports them. It then
 * expects the picture to appear in the picture list with identical bytes and the font to be copied
 * into the font folder.
 */
package me.sysavan.widgetx.ui.resource

import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.action.MediaFiles
import app.model.KwgtResource
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.ui.common.CommonActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class KwgtImportTest : ResourceTestBase() {

    @Test
    fun picturesAndFontsOfAKwgtZipAreImported() {
        // An 8×8 PNG kept as bytes, so the imported picture can be recognised by content rather
        // than by name.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val font = ByteArray(128) { it.toByte() }
        val zip = File(app.cacheDir, "clock.kwgt")
        ZipOutputStream(zip.outputStream()).use { out ->
            for ((name, bytes) in listOf("preset.json" to "{}".toByteArray(), "bitmaps/dial.png" to png, "fonts/Digits.ttf" to font)) {
                // Each entry is opened, written and closed in turn, as ZipOutputStream requires.
                out.putNextEntry(ZipEntry(name)); out.write(bytes); out.closeEntry()
            }
        }

        val resources = openResources()
        resources.menu(R.id.menu_item_import_kwgt)
        val screen = startNext<CommonActivity>(main)
        val kwgt = screen.shown<ImportKwgtResourceFragment>()
        kwgt.requireView().findViewById<RecyclerView>(R.id.recycler_view).clickRow(0, R.id.mb_import)
        // The picker was started by the import screen, not the main screen, so the answer goes to
        // that screen.
        answer(screen, picked(zip))
        waitUntil { kwgt.listItems(R.id.recycler_view).size == 3 }
        // Three items are listed; the KwgtResource ones are expected to be exactly types 0 and 1,
        // one for each resource in the zip.
        assertEquals(listOf(0, 1), kwgt.listItems(R.id.recycler_view).filterIsInstance<KwgtResource>().map { it.type }.sorted())

        screen.findViewById<View>(R.id.select_all_check_box).performClick()
        screen.findViewById<View>(R.id.import_button).performClick()
        waitUntil { screen.isFinishing }
        // Returns the import screen's result to the main screen so its lists reload.
        shadowOf(main).receiveResult(screen.intent, shadowOf(screen).resultCode, null)

        val pictures = resources.child<ImageListFragment>()
        waitUntil { pictures.listItems().any { it is String && File(it).readBytes().contentEquals(png) } }
        val fonts = resources.page<TypefaceListFragment>(3)
        val imported = File(MediaFiles.getFontDir(app), "Digits.ttf")
        waitUntil { fonts.listItems().contains(imported.path) }
        assertArrayEquals(font, imported.readBytes())
    }
}
