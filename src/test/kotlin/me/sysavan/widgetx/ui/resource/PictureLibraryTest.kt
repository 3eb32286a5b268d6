package me.sysavan.widgetx.ui.resource

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.model2.ImageItem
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
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }

        resources.menu(R.id.menu_item_import_image)
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1) // from the gallery
        answer(main, picked(png))

        val list = resources.child<ImageListFragment>()
        var image: ImageItem? = null
        waitUntil { image = list.listItems().filterIsInstance<ImageItem>().firstOrNull(); image != null }
        assertTrue(File(image!!.originPath!!).exists())

        // Tapping it opens its details; deleting there removes the record and the files.
        list.requireView().findViewById<RecyclerView>(R.id.list).clickRow(0)
        val details = startNext<ImageViewActivity>(main)
        val fragment = details.shown<ImageViewFragment>()
        fragment.onMenuItemClick(details.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_clear_image))
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { details.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(details).resultCode)
        assertFalse(File(image!!.originPath!!).exists())

        shadowOf(main).receiveResult(details.intent, Activity.RESULT_OK, null)
        waitUntil { list.listItems().none { it is ImageItem } }
    }
}
