/*
 * Checks the fonts page of the Resources tab: a local font file is imported through the file
 * picker and must be copied byte for byte into the app's font folder, then a font served by the
 * test server is downloaded from the cloud font list. Neither the picker nor the download service
 * runs by itself under Robolectric, so the test answers the picker, builds the service from its
 * start intent and returns the store screen's result to the main screen by hand.
 */
package me.sysavan.widgetx.ui.resource

import androidx.recyclerview.widget.RecyclerView
import app.action.MediaFiles
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.service.foreground.DownloadService
import me.sysavan.widgetx.ui.common.CommonActivity
import me.sysavan.widgetx.ui.resource.font.FontPreviewListFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import java.io.File

class FontsTest : ResourceTestBase() {
    /** Kept, as the system keeps a started service; the download task holds it only weakly. */
    private var downloads: ServiceController<DownloadService>? = null


    @Test
    fun localFontFileIsImported_cloudFontIsDownloaded() {
        val resources = openResources()
        val fonts = resources.page<TypefaceListFragment>(3)
        // Bytes 0 to 255, so the byte-for-byte comparison below catches any change to the content.
        val font = File(app.cacheDir, "Handwriting.ttf").apply { writeBytes(ByteArray(256) { it.toByte() }) }
        resources.menu(R.id.menu_item_import_typeface)
        answer(main, picked(font))
        val imported = File(MediaFiles.getFontDir(app), "Handwriting.ttf")
        // The list holds file paths, so the import counts as shown once the copied file's path
        // appears.
        waitUntil { fonts.listItems().contains(imported.path) }
        assertArrayEquals(font.readBytes(), imported.readBytes())

        // The list's last row opens the cloud fonts; one of them is downloaded from the server.
        val served = ByteArray(512) { (it * 7).toByte() }
        server.putFile("fonts/SourceHanSans.otf", served)
        // The last row is the entry into the cloud fonts, so its index is the list size minus one.
        fonts.requireView().findViewById<RecyclerView>(R.id.list).clickRow(fonts.listItems().size - 1)
        val store = startNext<CommonActivity>(main)
        val cloud = store.shown<FontPreviewListFragment>()
        waitUntil { cloud.listItems().size == 2 }
        cloud.requireView().findViewById<RecyclerView>(R.id.list).clickRow(0, R.id.ib_download)
        val download = shadowOf(app).nextStartedService
        // The service is created and given one start command by hand from the intent the download
        // button started.
        downloads = Robolectric.buildService(DownloadService::class.java, download).create().startCommand(0, 1)
        val downloaded = File(MediaFiles.getFontDir(app), "SourceHanSans.otf")
        waitUntil { DownloadService.downloadingFiles == null && downloaded.exists() }
        assertArrayEquals(served, downloaded.readBytes())

        store.finish()
        // Passing the result back lets the fonts page reload and list the downloaded file.
        shadowOf(main).receiveResult(store.intent, shadowOf(store).resultCode, null)
        waitUntil { fonts.listItems().contains(downloaded.path) }
    }
}
