/*
 * Robolectric tests of the app's saved actions. The first drives MainActivity to the action list
 * on the resource screen. Through that list it creates two actions, sorts them, edits one, deletes
 * the other and runs the one left, checking the shown list, the stored rows and the started
 * intents. The second starts ActionDispatchActivity directly with a launch action, once plainly
 * and once with double check on, where the app starts only after the touch bar is held.
 */
package me.sysavan.widgetx.ui

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.action.createDispatchIntent
import app.model2.Action
import app.widget.data.ActionDao
import com.google.android.material.bottomnavigation.BottomNavigationView
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.MainActivity
import me.sysavan.widgetx.ui.common.fragments.DoubleCheckDialog
import me.sysavan.widgetx.ui.common.fragments.actionselector.ActionEditFragment
import me.sysavan.widgetx.ui.common.fragments.actionselector.ActionExplorerFragment
import me.sysavan.widgetx.ui.resource.ResourceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import prefs.setBoolean
import support.AppTestBase
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

class ActionsTest : AppTestBase() {

    /**
     * The DAO is read on a new thread that is joined before returning, so the list is filled when
     * the caller gets it.
     */
    private fun stored(): List<Action> {
        var all: List<Action> = emptyList()
        thread { all = ActionDao().getAllActions() }.join()
        return all
    }

    /** Fills the editor the menu opened and confirms it. */
    private fun edit(activity: MainActivity, data: String, description: String? = null) {
        // Waits for an editor whose view exists; single then fails the test if there is none or
        // more than one.
        waitUntil { activity.supportFragmentManager.fragments.any { it is ActionEditFragment && it.view != null } }
        val editor = activity.supportFragmentManager.fragments.filterIsInstance<ActionEditFragment>().single()
        editor.binding.actionDataEdit.setText(data)
        // Without a description, the field keeps what it already holds.
        description?.let { editor.binding.actionDescEdit.setText(it) }
        editor.binding.confirmButton.performClick()
        // Returns only after the editor has left the fragment manager, so the next step sees the
        // saved result.
        waitUntil { activity.supportFragmentManager.fragments.none { it is ActionEditFragment } }
    }

    /**
     * The shadow's latest dialog, cast to the framework AlertDialog used in these tests.
     */
    private fun latestItems(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    @Test
    fun savedActionsAreCreatedSortedEditedDeletedAndRun() {
        setBoolean("policy_dialog", false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val main = activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        main.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_item_resource
        waitUntil { main.childFragmentManager.findFragmentByTag(MainFragment.RESOURCE_FRAGMENT)?.view != null }
        val resource = main.childFragmentManager.findFragmentByTag(MainFragment.RESOURCE_FRAGMENT) as ResourceFragment
        // Page 2 of the resource pager is where the next wait expects the action explorer.
        resource.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = 2
        waitUntil { resource.childFragmentManager.fragments.any { it is ActionExplorerFragment && it.view != null } }
        val explorer = resource.childFragmentManager.fragments.filterIsInstance<ActionExplorerFragment>().single()
        val list = explorer.requireView().findViewById<RecyclerView>(R.id.list)
        // Reads the descriptions of the Action items the list's adapter holds at that moment,
        // skipping any other items.
        fun shown() = (list.adapter as RecyclerAdapter).getItems().filterIsInstance<Action>().map { it.description }
        val menu = resource.requireView().findViewById<Toolbar>(R.id.toolbar).menu

        // Create: menu "add action", pick a type, fill the editor.
        for ((typeRow, data, title) in listOf(Triple(1, "example.org/a", "Site A"), Triple(4, "12345", "Call B"))) {
            menu.performIdentifierAction(R.id.menu_item_add_action, 0)
            waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            shadowOf(latestItems()).clickOnItem(typeRow)
            edit(activity, data, title)
            waitUntil { title in shown() }
        }
        // Rows 1 and 4 are expected to store types 2 and 6, in creation order.
        assertEquals(listOf(2 to "example.org/a", 6 to "12345"), stored().map { it.type to it.data })

        // Sort: newest modified first.
        menu.performIdentifierAction(R.id.menu_sort, 0)
        // After picking sort entry 2, "Call B", made after "Site A", must come first.
        shadowOf(latestItems()).clickOnItem(2)
        waitUntil { shown() == listOf("Call B", "Site A") }

        fun openMenuOf(title: String) {
            // The list is laid out first so that its child views exist before a row is looked up
            // by its title.
            layOut(list)
            val row = (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.tv_title)?.text == title }
            row.performClick()
            waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        }

        // Edit: the row's menu, second entry, a new address.
        openMenuOf("Site A")
        // Entry 1 opens the editor; only the data changes, and the description stays "Site A".
        shadowOf(latestItems()).clickOnItem(1)
        edit(activity, "example.org/b")
        waitUntil { stored().any { it.data == "example.org/b" } }

        // Delete: third entry, then confirm.
        openMenuOf("Call B")
        shadowOf(latestItems()).clickOnItem(2)
        // Deleting asks for confirmation, and the positive button gives it.
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        latestItems().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { shown() == listOf("Site A") }
        assertEquals(listOf("example.org/b"), stored().map { it.data })

        // Try it: the dispatcher opens the address.
        openMenuOf("Site A")
        shadowOf(latestItems()).clickOnItem(0)
        val dispatch = shadowOf(activity).nextStartedActivity
        assertEquals(ActionDispatchActivity::class.java.name, dispatch.component?.className)
        val dispatcher = Robolectric.buildActivity(ActionDispatchActivity::class.java, dispatch).setup().get()
        val view = shadowOf(dispatcher).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("http://example.org/b", view.dataString)

        // The closed editors no longer take the back press, so back leaves the main screen.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aWidgetTapLaunchesTheAppAndAsksFirstWhenTheActionSaysSo() {
        val player = ComponentName("com.example.notes", "com.example.notes.Main")
        // The package manager is given a launcher activity for the package, so the launch action
        // has something to resolve to.
        shadowOf(app.packageManager).addActivityIfNotPresent(player)
        shadowOf(app.packageManager).addIntentFilterForActivity(player,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // An action of type 1, with a package name as its data.
        val launch = Action(type = 1, data = "com.example.notes", description = "Notes")

        val direct = Robolectric.buildActivity(ActionDispatchActivity::class.java, launch.createDispatchIntent(app)).setup().get()
        assertEquals(player, shadowOf(direct).nextStartedActivity.component)

        // With double check on, nothing starts until the user confirms.
        val guarded = Robolectric.buildActivity(ActionDispatchActivity::class.java,
            launch.copy(doubleCheck = 1).createDispatchIntent(app)).setup().get()
        // The copy differs only in doubleCheck = 1. The dialog must appear, and no activity may
        // have started yet.
        waitUntil { guarded.supportFragmentManager.fragments.any { it is DoubleCheckDialog } }
        assertNull(shadowOf(guarded).nextStartedActivity)
        // Holding the bar for three seconds confirms.
        val dialog = guarded.supportFragmentManager.fragments.filterIsInstance<DoubleCheckDialog>().single()
        // Only ACTION_DOWN is sent, so the bar counts as held; idling the main looper for 3100 ms
        // then passes the three seconds.
        dialog.dialog!!.findViewById<View>(R.id.touch_text)
            .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS)
        assertEquals(player, shadowOf(guarded).nextStartedActivity.component)
    }
}
