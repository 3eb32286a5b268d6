/*
 * Imports a picture from the gallery into the picture library, then deletes it two ways: from its
 * details screen, and through the multi-select mode started by a long press. The local import
 * function goes from the Resources menu through the source dialog and the picker, and returns the
 * new list item once it appears. Both deletions must remove the stored file; the second is also
 * checked against the repository by the picture's md5.
 */
package me.sysavan.widgetx.ui.resource

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.model2.ImageItem
import app.widget.data.ImageRepository
import me.sysavan.leafwidget.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File

class PictureLibraryTest : ResourceTestBase() {

    @Test
    fun importedPictureShowsInTheListThenIsDeleted() {
        val resources = openResources()
        val png = File(app.cacheDir, "sunset.png")
        png.outputStream().use {
            // A 40×30 red bitmap written as a real PNG, so the import has a decodable image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }

        val list = resources.child<ImageListFragment>()
        fun import(): ImageItem {
            resources.menu(R.id.menu_item_import_image)
            waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1) // from the gallery
            answer(main, picked(png))
            var image: ImageItem? = null
            // The item is assigned inside the condition because waitUntil only takes a boolean.
            waitUntil { image = list.listItems().filterIsInstance<ImageItem>().firstOrNull(); image != null }
            assertTrue(File(image!!.originPath!!).exists())
            return image!!
        }
        val image = import()

        // Tapping it opens its details; deleting there removes the record and the files.
        list.requireView().findViewById<RecyclerView>(R.id.list).clickRow(0)
        val details = startNext<ImageViewActivity>(main)
        val fragment = details.shown<ImageViewFragment>()
        // Calls the fragment's menu handler directly with the item taken from the toolbar.
        fragment.onMenuItemClick(details.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_clear_image))
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { details.isFinishing }
        // The details screen must finish with RESULT_OK, which is then passed to the main screen
        // so the list refreshes.
        assertEquals(Activity.RESULT_OK, shadowOf(details).resultCode)
        assertFalse(File(image.originPath!!).exists())

        shadowOf(main).receiveResult(details.intent, Activity.RESULT_OK, null)
        waitUntil { list.listItems().none { it is ImageItem } }

        // Again: a long press selects it and starts the selection mode (the tabs give way to its
        // bar), whose clear deletes the selected pictures' rows and files and ends the mode.
        val again = import()
        val grid = list.requireView().findViewById<RecyclerView>(R.id.list)
        // The grid must be laid out before a view holder exists for the long press.
        layOut(grid)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        val tabs = resources.requireView().findViewById<View>(R.id.tabs)
        // Selection mode hides the tabs, which is how the test knows the mode has started.
        waitUntil { tabs.visibility == View.GONE }
        val clear = app.getString(R.string.menu_clear_image)
        // The clear action is found by its text among the shown views, since it sits in the
        // selection bar.
        fun clearButton() = views(main.window.decorView).firstOrNull { (it as? TextView)?.text == clear && it.isShown }
        waitUntil { clearButton() != null }
        clearButton()!!.performClick()
        waitUntil { tabs.visibility == View.VISIBLE && list.listItems().none { it is ImageItem } }
        assertFalse(File(again.originPath!!).exists())
        // Besides the file, no image record with the picture's md5 may remain.
        assertTrue(background { ImageRepository().findImagesByMd5(again.md5!!) }.isEmpty())
    }
}
