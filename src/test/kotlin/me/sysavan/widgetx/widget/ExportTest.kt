/*
 * Exercises an element widget's package from export to import. The widget is first written
 * straight through the repositories with one text and one picture. Its preview's export button
 * then leads to the export screen, where a filename and an author are entered and share opens a
 * dialog. Saving through a create-document result and sending through ACTION_SEND must each
 * deliver the same bytes as the package file in the app's widget folder. The picture's stored
 * files are then deleted before WidgetInfoLoadTask imports the package, so the copy's picture can
 * only come from inside the package.
 */
package me.sysavan.widgetx.widget

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.EditText
import app.action.ImageFiles
import app.action.MediaFiles
import app.image.HashUtils
import app.model2.ElementWidgetEntity
import app.model2.ImageItem
import app.model2.PictureElement
import app.model2.TextElement
import app.widget.data.WidgetInfoRepository
import app.widget.data.WidgetRepository
import app.widget6.WidgetInfoLoadTask
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.MainActivity
import me.sysavan.widgetx.ui.common.CommonActivity
import me.sysavan.widgetx.ui.common.fragments.ExportPreviewFragment
import me.sysavan.widgetx.ui.common.fragments.FileShareDialogFragment
import me.sysavan.widgetx.widget.element.fragments.ElementWidgetPreviewFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

class ExportTest : WidgetScreenTestBase() {

    @Test
    fun sharedPackageImportsBackAsTheSameWidget() {
        // An element widget with a text and a picture, stored as the editor stores it.
        val source = picture("export.png", Color.MAGENTA)
        // Repository and file work runs through background, which returns the reloaded widget.
        val widget = background {
            val uri = Uri.fromFile(source)
            // The picture's MD5 is passed to copyUriToFile and also kept on the ImageItem.
            val md5 = HashUtils.md5Stream(app.contentResolver.openInputStream(uri))
            // originPath receives a copy of the picked file and path a bitmap saved under
            // "cropped"; the final check compares originPath's bytes with the source.
            val image = ImageItem(originPath = ImageFiles.copyUriToFile(app, md5, uri), md5 = md5,
                path = ImageFiles.saveBitmapToFile(app, "cropped", BitmapFactory.decodeFile(source.path)))
            val picture = PictureElement(x = 10f, y = 20f, width = 160f, height = 100f, order = 1).also { it.image = image }
            // 301 is also the id inserted into WidgetInfoRepository, and 600 x 300 is checked
            // again on the imported copy.
            val entity = ElementWidgetEntity(appWidgetId = 301, ready = 1, width = 600, height = 300)
            // null is passed for the action, and the text and picture elements are saved together
            // with the entity.
            WidgetRepository().saveWidgetAndElements(null, listOf(TextElement(text = "Hello"), picture), entity)
            WidgetInfoRepository().insertWidget(301, "element")
            WidgetRepository().getWidgetWithElements(301)!!
        }

        // The widget list's preview → export screen → share.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The preview fragment receives the reloaded widget and is shown on MainActivity.
        val preview = ElementWidgetPreviewFragment.newInstance(widget).also { it.show(main.supportFragmentManager, null) }
        waitFor { preview.view?.findViewById<View>(R.id.btn_export) }.performClick()
        // The export click only starts an activity; building CommonActivity from that intent
        // brings up the screen it names.
        val screen = Robolectric.buildActivity(CommonActivity::class.java, waitFor { shadowOf(main).nextStartedActivity }).setup().get()
        val export = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<ExportPreviewFragment>().firstOrNull()?.takeIf { it.view != null } }
        val filename = export.requireView().findViewById<EditText>(R.id.tie_filename)
        // Waiting for the screen's own filename keeps the setText below from coming before it.
        waitUntil { filename.text.isNotEmpty() } // the widget has loaded
        filename.setText("my widget")
        export.requireView().findViewById<EditText>(R.id.tie_author).setText("t2b")
        export.requireView().findViewById<View>(R.id.btn_share).performClick()
        // The 20 000 ms wait gives the share step time before the dialog's view appears.
        val share = waitFor(20_000) { export.childFragmentManager.fragments.filterIsInstance<FileShareDialogFragment>().firstOrNull()?.view }
        // The package is expected under the entered filename with .wpg in the widget files folder;
        // both save and share are compared with it.
        val file = File(MediaFiles.getWidgetFilesDir(app), "my widget.wpg")

        // Save: the system's create-document screen names a file, and the package is written to it.
        share.findViewById<View>(R.id.save_layout).performClick()
        val create = waitFor { shadowOf(screen).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.action)
        val saved = File(app.cacheDir, "saved.wpg")
        // Returning RESULT_OK with a file uri plays the user naming saved.wpg in the cache folder.
        shadowOf(screen).receiveResult(create.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(saved)))
        // The success toast marks the end of the write, so the bytes are compared only after it.
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.save_success) }
        assertArrayEquals(file.readBytes(), saved.readBytes())

        share.findViewById<View>(R.id.share_layout).performClick()
        val sent = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_SEND, sent.action)
        val shared = sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream uses the app's fileprovider authority, and reading it through contentResolver
        // checks that it serves the same bytes.
        assertEquals("${app.packageName}.fileprovider", shared.authority)
        assertArrayEquals(file.readBytes(), app.contentResolver.openInputStream(shared)!!.use { it.readBytes() })

        // The package import (J19) reads it back into an equal widget, its picture from the package.
        widget.pictureElements.single().image!!.let { File(it.originPath!!).delete(); File(it.path!!).delete() }
        // The task's callback sets imported; it stays null until then, which the wait below polls.
        var imported: List<Long>? = null
        WidgetInfoLoadTask(app) { imported = it }.execute(file)
        waitUntil(20_000) { imported != null }
        // single() requires the import to yield exactly one widget id.
        val copy = background { WidgetRepository().getWidgetWithElementsById(imported!!.single()) }!!
        assertEquals(listOf(600, 300), listOf(copy.width, copy.height))
        assertEquals("Hello", copy.textElements.single().text)
        val picture = copy.pictureElements.single()
        assertEquals(listOf(10f, 20f, 160f, 100f), listOf(picture.x, picture.y, picture.width, picture.height))
        // originPath's bytes match the source even though both stored files were deleted, so they
        // came back from the package.
        assertArrayEquals(source.readBytes(), File(picture.image!!.originPath!!).readBytes())
    }
}
