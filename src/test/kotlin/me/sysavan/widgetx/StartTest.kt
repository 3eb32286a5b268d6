/*
 * Drives the first launch of MainActivity: the policy dialog is either agreed to or refused, and
 * after agreeing, the bottom navigation of MainFragment is walked through its tabs. Agreeing
 * stores false under policy_dialog and dismisses the dialog; refusing finishes the activity and
 * leaves policy_dialog reading true. Dialogs and tab switches are fragment transactions that run
 * later, so each check first waits for the state it expects.
 */
package me.sysavan.widgetx

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.ui.common.fragments.PolicyDialogFragment
import me.sysavan.widgetx.ui.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import prefs.getBoolean2
import support.AppTestBase

class StartTest : AppTestBase() {
    /**
     * Null before the dialog is added and again after it is dismissed; the tests wait on both
     * states through this lookup.
     */
    private fun policyDialog(activity: MainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<PolicyDialogFragment>().firstOrNull()

    @Test
    fun firstRunConsentThenMainScreenTabs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // The dialog has a view only once its transaction has run, so the click waits for it.
        waitUntil { policyDialog(activity)?.view != null }
        policyDialog(activity)!!.requireView().findViewById<View>(R.id.btn_agree_policy).performClick()
        waitUntil { policyDialog(activity) == null }
        assertFalse(getBoolean2("policy_dialog", true))

        val main = activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val nav = main.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // The popups tab shows only when enabled.
        assertFalse(nav.menu.findItem(R.id.menu_item_popup).isVisible)
        // The widgets tab comes last, so the loop ends by switching back to the tab shown at
        // start.
        val tags = listOf(R.id.menu_item_resource to MainFragment.RESOURCE_FRAGMENT,
            R.id.menu_item_popup to MainFragment.POPUPS_FRAGMENT,
            R.id.menu_item_account to MainFragment.ACCOUNT_FRAGMENT,
            R.id.menu_item_widgets to MainFragment.WIDGETS_FRAGMENT)
        // The widgets tab is the one shown before any tab is selected.
        assertTrue(main.childFragmentManager.findFragmentByTag(MainFragment.WIDGETS_FRAGMENT)!!.isVisible)
        for ((item, tag) in tags) {
            nav.selectedItemId = item
            waitUntil { main.childFragmentManager.findFragmentByTag(tag)?.isVisible == true }
            // Exactly one child fragment is visible after each switch, so the previous tab does
            // not stay shown beside the new one.
            assertEquals(1, main.childFragmentManager.fragments.count { it.isVisible })
        }
    }

    @Test
    fun refusingThePolicyClosesTheApp() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        waitUntil { policyDialog(activity)?.view != null }
        policyDialog(activity)!!.requireView().findViewById<View>(R.id.btn_disagree_policy).performClick()
        // Refusing finishes the activity at once, without waiting.
        assertTrue(activity.isFinishing)
        assertTrue(getBoolean2("policy_dialog", true))
    }
}
