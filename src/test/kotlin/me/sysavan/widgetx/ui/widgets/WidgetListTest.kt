/*
 * Runs one long scenario on the main screen's widget list: an image widget is placed and stored,
 * its row is found by label, opened to the preview, edited in the image editor, refreshed and
 * finally deleted through multi-select. The steps must run in this order because later ones reuse
 * what earlier ones set up: the row view, the edit intent and the image id saved by the editor.
 * find searches fragments depth-first through child fragment managers, because the list and
 * preview fragments sit inside other fragments.
 */
package me.sysavan.widgetx.ui.widgets

import android.appwidget.AppWidgetManager
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.model.AddWidgetItem
import app.model.BannerItem
import app.model.ImageWidgetItem
import drawable.WidgetBitmapDrawable
import app.model2.ImageItem
import app.model2.ImageWidgetEntity
import app.widget.data.SingleWidgetRepository
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.MainActivity
import me.sysavan.widgetx.widget.AppWidget
import me.sysavan.widgetx.widget.WidgetScreenTestBase
import me.sysavan.widgetx.widget.image.ImageWidgetConfigureActivity
import me.sysavan.widgetx.widget.image.fragments.ImageWidgetFragment
import me.sysavan.widgetx.widget.image.fragments.ImageWidgetPreviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.setBoolean
import java.io.File

class WidgetListTest : WidgetScreenTestBase() {
    /**
     * Reified shortcut for the Class-based search below.
     */
    private inline fun <reified T : Fragment> find(fm: FragmentManager): T? = find(fm, T::class.java)

    /**
     * Checks each fragment before its children and returns the first match. The search goes deep
     * into one branch before it moves to the next sibling. Null if nothing matches.
     */
    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? {
        for (f in fm.fragments) {
            if (type.isInstance(f)) return type.cast(f)
            find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    /** An image widget placed on the home screen and saved the way the image editor saves it. */
    private fun placeImageWidget(): Int {
        // The shadow binds a new id to the AppWidget provider with its initial layout.
        val id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(AppWidget::class.java, R.layout.app_widget_init)
        val file = File(app.filesDir, "w.png")
        // A blank 40x40 ARGB picture stored as PNG, the image the widget entity points to.
        file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        background {
            val repository = SingleWidgetRepository()
            val widget = ImageWidgetEntity(temp = 0)
            repository.saveWidgetAndImage(null, ImageItem(path = file.path), widget)
            // Ties the saved entity to the placed id, so the list can show it under that id.
            repository.updateWidget(app, widget, id)
        }
        return id
    }

    @Test
    fun listOpenEditRefreshAllAndDelete() {
        setBoolean("policy_dialog", false)
        // A ColorOS phone that can pin widgets: the list has the banner on top and the add tile.
        ShadowBuild.setBrand("OPPO")
        widgets.setRequestPinAppWidgetSupported(true)
        val id = placeImageWidget()
        // visible() attaches the window, which the later decorView searches and isShown checks
        // need.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        val activity = main.get()
        // The row's label is the image widget string followed by the id, e.g. " 7" appended for id
        // 7.
        val label = "${app.getString(R.string.image_widget)} $id"
        var row: View? = null
        // The row is the list's item view (the card), the one that takes taps and long presses.
        waitUntil {
            val list = find<WidgetListFragment>(activity.supportFragmentManager)?.view?.findViewById<RecyclerView>(R.id.list)
            // Only the RecyclerView's attached children are scanned, so the wait also covers the
            // row being laid out.
            row = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }
                ?.firstOrNull { item -> views(item).any { (it as? TextView)?.text == label } }
            // The loop ends once a row with the label is bound; the same view is reused for the
            // tap and the long press.
            row != null
        }
        val shown = (find<WidgetListFragment>(activity.supportFragmentManager)!!.requireView()
            .findViewById<RecyclerView>(R.id.list).adapter as RecyclerAdapter).items
        // The adapter's items, not the views, must begin with the banner and end with the add
        // tile.
        assertTrue(shown.first() is BannerItem && shown.last() is AddWidgetItem)

        // Open: the preview sheet; its edit button goes to the image editor.
        row!!.performClick()
        // The preview is found once it has a view, so its edit button can be tapped.
        waitUntil { find<ImageWidgetPreviewFragment>(activity.supportFragmentManager)?.view != null }
        find<ImageWidgetPreviewFragment>(activity.supportFragmentManager)!!.requireView()
            .findViewById<View>(R.id.btn_edit).performClick()
        // nextStartedActivity consumes the recorded intent; it is kept, because the result below
        // must be delivered for this same intent.
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(ImageWidgetConfigureActivity::class.java.name, edit.component!!.className)
        // The editor takes another picture and confirms; its result (request code 3) reaches the
        // main screen as the user comes back, and the list shows the new picture without a pull.
        val editor = Robolectric.buildActivity(ImageWidgetConfigureActivity::class.java, edit).setup().get()
        // Waits for the editor's image page to have a view before its binding is used.
        val editorPage = waitFor { editor.supportFragmentManager.fragments.filterIsInstance<ImageWidgetFragment>().firstOrNull()?.takeIf { it.view != null } }
        // Source 0 is the file picker; tapping the preview area opens the source dialog.
        pickPictures(editor, 0, picture("edited.png", Color.BLUE)) { editorPage.binding.previewLayout.performClick() }
        // The centre pixel turning blue shows the picked picture reached the editor's drawable.
        waitUntil { (editorPage.binding.imageView.drawable as? WidgetBitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) } == Color.BLUE }
        confirm(editor, id)
        // Hands the editor's result code and intent to the main screen as the answer to the edit
        // intent.
        shadowOf(activity).receiveResult(edit, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        // A full stop-and-restart cycle, like the user coming back to the main screen.
        main.pause().stop().restart().start().resume()
        // The image id the editor saved is what the list must now show.
        val edited = background { SingleWidgetRepository().getWidgetWithImage(id) }!!.imageId
        waitUntil {
            val list = find<WidgetListFragment>(activity.supportFragmentManager)!!.requireView().findViewById<RecyclerView>(R.id.list)
            (list.adapter as RecyclerAdapter).items.filterIsInstance<ImageWidgetItem>().single().entity.imageId == edited
        }

        // Refresh all draws the placed widget.
        val toolbar = find<WidgetFragment>(activity.supportFragmentManager)!!.requireView().findViewById<Toolbar>(R.id.toolbar)
        // Runs the toolbar's refresh-all item as if it were tapped.
        toolbar.menu.performIdentifierAction(R.id.menu_refresh_widget, 0)
        assertEquals(app.getString(R.string.refresh_all_widget_message), ShadowToast.getTextOfLatestToast())
        // The widget counts as drawn once the shadow's view for the id has a drawable in iv.
        waitUntil { shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id).findViewById<ImageView>(R.id.iv)?.drawable != null }

        // Delete: long press, tick the widget, delete in the action bar, confirm.
        row!!.performLongClick()
        waitUntil {
            views(activity.window.decorView).any { it.id == R.id.layout_checkable && it.isShown }
        }
        // Ticks the first checkbox layout on screen.
        views(activity.window.decorView).first { it.id == R.id.layout_checkable && it.isShown }.performClick()
        // Waits until the delete item shows in the action bar before tapping it.
        waitUntil { views(activity.window.decorView).any { (it as? ActionMenuItemView)?.itemData?.itemId == R.id.menu_item_delete } }
        views(activity.window.decorView).first { (it as? ActionMenuItemView)?.itemData?.itemId == R.id.menu_item_delete }.performClick()
        // Runs pending main-looper work so the confirmation dialog is shown before it is read.
        ShadowLooperIdle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The widget must be gone from storage and, next, from the list by its label.
        waitUntil { background { SingleWidgetRepository().listWidgets() }.isEmpty() }
        waitUntil { find<WidgetListFragment>(activity.supportFragmentManager)!!.requireView().let { v -> views(v).none { (it as? TextView)?.text == label } } }
    }

    /**
     * Idles the main looper.
     */
    private fun ShadowLooperIdle() = org.robolectric.shadows.ShadowLooper.idleMainLooper()
}
