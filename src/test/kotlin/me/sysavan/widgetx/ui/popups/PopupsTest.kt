/*
 * Drives the popup feature end to end under Robolectric: a popup is created through the selector
 * screen, edited in PopupEditActivity, shown from a widget tap in SimplePopupActivity, reordered
 * and deleted. The helpers register fake launchable apps with the shadow package manager, create a
 * popup and return its stored id, build the intent a widget tap produces, and read the stored
 * record through PopupDao off the main thread. Saving happens as screens are left rather than on
 * each click, so the tests poll the database with waitUntil instead of asserting right after an
 * action.
 */
package me.sysavan.widgetx.ui.popups

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.action.createLaunchIntent
import app.model2.Action
import app.model2.PopupEntity
import app.widget.data.PopupDao
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.MainActivity
import me.sysavan.widgetx.ui.common.SelectorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.getBoolean2
import prefs.setBoolean
import support.AppTestBase

class PopupsTest : AppTestBase() {
    /**
     * Walks every view under the decor view and keeps those with this id for which isShown is
     * true, which requires the view and all its ancestors to be visible, so views on hidden tabs
     * are left out.
     */
    private fun shown(activity: Activity, id: Int) = views(activity.window.decorView).filter { it.id == id && it.isShown }

    /**
     * Registers a package whose "<package>.Main" activity carries a MAIN/LAUNCHER filter, so the
     * app appears among launchable apps under the given label, for example "Notes" in the editor.
     */
    private fun install(packageName: String, label: String) {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label }
        })
        val main = ComponentName(packageName, "$packageName.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /** Makes a popup the way a widget editor's action picker does: the popup list in SelectorActivity, "add". */
    private fun makePopup(): Long {
        // Opens the selector in popup mode; with no popups stored, the only card shown is the add
        // entry.
        val picker = Robolectric.buildActivity(SelectorActivity::class.java,
            Intent(app, SelectorActivity::class.java).putExtra(SelectorActivity.EXTRA_TYPE, SelectorActivity.TYPE_POPUP)).setup().visible().get()
        waitUntil { shown(picker, R.id.card_view).isNotEmpty() }
        // single() fails the test if any card besides the add entry is shown.
        shown(picker, R.id.card_view).single().performClick()
        waitUntil { picker.isFinishing }
        // The picker is expected to finish with RESULT_OK and the new id under "popup_id"; a
        // missing extra yields -1, and every later lookup by that id then returns null.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        return shadowOf(picker).resultIntent.getLongExtra("popup_id", -1)
    }

    /** A widget's popup action as the launcher sends it: with the tapped widget's bounds on screen. */
    private fun widgetTap(id: Long): Intent =
        Action(type = 11, data = id.toString()).createLaunchIntent(app)!!.apply { sourceBounds = Rect(100, 300, 220, 420) }

    /**
     * Returns null once the record is gone, which the delete step waits for.
     */
    private fun popup(id: Long): PopupEntity? = background { PopupDao().getPopupById(id) }

    @Test
    fun makeEditAndShowFromWidget() {
        install("com.example.notes", "Notes")
        // Marks consent as already given, so the main screen opens without its dialog.
        setBoolean("policy_dialog", false)
        val id = makePopup()
        // Making a popup is expected to turn on popup_enable; the Popups menu item is checked as
        // visible next.
        assertTrue(getBoolean2("popup_enable", false))

        // The Popups tab lists it; tapping it opens the editor.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val nav = views(main.window.decorView).filterIsInstance<BottomNavigationView>().single()
        assertTrue(nav.menu.findItem(R.id.menu_item_popup).isVisible)
        nav.selectedItemId = R.id.menu_item_popup
        waitUntil { shown(main, R.id.icon_grid_view).isNotEmpty() }
        (shown(main, R.id.icon_grid_view).single().parent as View).performClick()
        // Robolectric records the start without launching it, so the editor is built by hand from
        // this intent.
        val editIntent = shadowOf(main).nextStartedActivity
        assertEquals(PopupEditActivity::class.java.name, editIntent.component!!.className)

        // Edit: add the app, make it vertical with black text; leaving the editor saves.
        val editor = Robolectric.buildActivity(PopupEditActivity::class.java, editIntent).setup().visible()
        // The app list loads asynchronously, so this waits for the label registered by install.
        waitUntil { views(editor.get().window.decorView).any { (it as? TextView)?.text == "Notes" } }
        // The icon mask is a sibling of the label inside the same row, so it is reached through
        // the label's parent.
        val notes = views(editor.get().window.decorView).first { (it as? TextView)?.text == "Notes" }
        (notes.parent as ViewGroup).findViewById<View>(R.id.icon_mask_view).performClick()
        editor.get().findViewById<View>(R.id.rb_vertical).performClick()
        editor.get().findViewById<View>(R.id.rb_text_color_black).performClick()
        // Finishing and then driving pause, stop and destroy is what saves the edits; the checks
        // below poll until orientation reads 1, the value the vertical button sets.
        editor.get().finish()
        editor.pause().stop().destroy()
        waitUntil { popup(id)?.orientation == 1 }
        assertEquals(listOf("com.example.notes"), popup(id)!!.packages(Gson()))
        assertEquals(android.graphics.Color.BLACK, popup(id)!!.textColor)

        // A widget's popup action opens it; tapping the app launches it.
        val intent = widgetTap(id)
        assertEquals(SimplePopupActivity::class.java.name, intent.component!!.className)
        val shown = Robolectric.buildActivity(SimplePopupActivity::class.java, intent).setup().visible().get()
        waitUntil { shown(shown, R.id.icon_mask_view).isNotEmpty() }
        shown(shown, R.id.icon_mask_view).single().performClick()
        // The launch intent may name the app either as its package or through its component, so
        // either one is accepted.
        assertEquals("com.example.notes", shadowOf(shown).nextStartedActivity.`package` ?: shadowOf(shown).nextStartedActivity.component?.packageName)
        assertTrue(shown.isFinishing)
    }

    @Test
    fun reorderKeepsThePopupAndDeletedPopupShowsNothing() {
        install("com.example.a", "Alpha")
        install("com.example.b", "Beta")
        val id = makePopup()
        // Writes two apps in a known order directly, since only their order matters here.
        background { PopupDao().updatePopup(PopupDao().getPopupById(id)!!.apply { actions = Gson().toJson(listOf("com.example.a", "com.example.b")) }) }

        // Dragging an app in the shown popup stores the new order.
        val intent = widgetTap(id)
        val shownController = Robolectric.buildActivity(SimplePopupActivity::class.java, intent).setup().visible()
        val list = shownController.get().findViewById<RecyclerView>(R.id.list)
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        // Calls the touch callback's onMove directly instead of simulating a drag, swapping rows 0
        // and 1.
        shownController.get().PopupTouchCallback().onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(1)!!)
        // Pausing the popup is expected to store the new order, so the stored list is polled until
        // it reads b then a.
        shownController.pause()
        waitUntil { popup(id)?.packages(Gson()) == listOf("com.example.b", "com.example.a") }

        // Delete in the editor, confirm; the widget's popup then closes without showing anything.
        val editor = Robolectric.buildActivity(PopupEditActivity::class.java,
            Intent(app, PopupEditActivity::class.java).putExtra(PopupEditActivity.POPUP_ID, id)).setup().visible()
        // Delete is pressed only after the selected-app list has rows, so it acts on the loaded
        // popup.
        waitUntil { editor.get().findViewById<View>(R.id.btn_delete) != null && popupLoaded(editor.get()) }
        editor.get().findViewById<View>(R.id.btn_delete).performClick()
        // Runs pending main-thread work so the confirmation dialog exists before it is fetched.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { editor.get().isFinishing }
        editor.pause().stop().destroy()
        waitUntil { popup(id) == null }
        // Reuses the earlier widget-tap intent, whose id no longer exists; the popup must finish
        // without starting any app.
        val gone = Robolectric.buildActivity(SimplePopupActivity::class.java, intent).setup().get()
        waitUntil { gone.isFinishing }
        assertNull(shadowOf(gone).nextStartedActivity)
    }

    /**
     * Counts the selected-app rows, falling back to 0 when the list or its adapter is not there
     * yet.
     */
    private fun popupLoaded(editor: Activity) =
        (editor.findViewById<RecyclerView>(R.id.rv_selected_app)?.adapter?.itemCount ?: 0) > 0
}
