/*
 * Walks the account tab of the main screen through its preference entries and checks where each
 * entry leads, using the stub server for the promotion, the feedback channels and the guide video
 * address. After each click, the activity it started is read from the Robolectric shadow. Entries
 * that lead to CommonActivity are then built from that intent, so their pages can be checked too.
 * Pages fill in after they show, so every check first waits for the view or text it expects.
 */
package me.sysavan.widgetx.ui.account

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.Preference
import com.google.android.material.bottomnavigation.BottomNavigationView
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.MainActivity
import me.sysavan.widgetx.ui.common.CommonActivity
import me.sysavan.widgetx.ui.drawer.SettingsFragment
import me.sysavan.widgetx.ui.drawer.SupportActivity
import me.sysavan.widgetx.ui.drawer.promotion.PromotionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.getBoolean2
import prefs.setBoolean
import support.AppTestBase

class AccountEntriesTest : AppTestBase() {
    /**
     * Gathers the text of every TextView under the window, so a wait can poll for a label to
     * appear.
     */
    private fun texts(activity: android.app.Activity) = views(activity.window.decorView).mapNotNull { (it as? TextView)?.text?.toString() }

    /**
     * Depth-first: each fragment is followed by all the fragments of its child manager, so a
     * fragment nested at any depth is found.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Checking the target first makes a wrong entry fail here with both class names, not later
     * with a missing view.
     */
    private fun common(intent: Intent): CommonActivity {
        assertEquals(CommonActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(CommonActivity::class.java, intent).setup().visible().get()
    }

    @Test
    fun accountEntriesReachTheirScreens() {
        setBoolean("policy_dialog", false)
        server.addPromotion("""{"id":7,"url":"https://promo.example/spring","title":"Spring sale","code":"spring",
            "appMaxVersion":-1,"appMinVersion":-1,"minTime":0,"maxTime":4102444800000,"openInApp":false,"status":0}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // Sets the tab through the single BottomNavigationView, as a tap on the account item
        // would.
        views(main.window.decorView).filterIsInstance<BottomNavigationView>().single().selectedItemId = R.id.menu_item_account
        // The server's promotion adds its entry to the list.
        waitUntil { fragments(main.supportFragmentManager).filterIsInstance<AccountPreferencesFragment>().singleOrNull()?.findPreference<Preference>("pref_promotion") != null }
        // Looked up once the promotion entry is there, so every entry used below is already in the
        // list.
        val prefs = fragments(main.supportFragmentManager).filterIsInstance<AccountPreferencesFragment>().single()
        // Each call takes one recorded start from the shadow; a click that starts nothing returns
        // null, and the caller's !! then fails.
        fun open(key: String): Intent {
            prefs.findPreference<Preference>(key)!!.performClick()
            return shadowOf(main).nextStartedActivity
        }
        // Promotion and forum open their own activities, while the entries after them open
        // CommonActivity pages.
        assertEquals(PromotionActivity::class.java.name, open("pref_promotion").component!!.className)
        assertEquals(SupportActivity::class.java.name, open("pref_forum").component!!.className)

        // Feedback lists the server's channels; a tap opens the channel.
        val feedback = common(open("pref_feedback"))
        // The channels come from the server, so the list is empty until they arrive.
        waitUntil { "Email" in texts(feedback) }
        (views(feedback.window.decorView).first { (it as? TextView)?.text == "Email" }.parent as View).performClick()
        // The tapped channel starts a mailto intent with the server's contact address.
        assertEquals("mailto:support@homepage.example", shadowOf(feedback).nextStartedActivity.dataString)

        // About: the open-source list and the change log.
        val about = common(open("pref_about"))
        about.findViewById<View>(R.id.btn_open_source).performClick()
        // The open-source list loads after the click, and Gson is one entry it must contain.
        waitUntil { "Gson" in texts(about) }
        about.findViewById<View>(R.id.btn_change_log).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog must show the changelog asset word for word, so the asset is read in full for
        // comparison.
        val changelog = app.assets.open("changelog").bufferedReader().readText()
        assertEquals(changelog, (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())

        // Settings: a switch stores its preference.
        val settingsActivity = common(open("pref_settings"))
        // The settings fragment is added after the activity shows, so single() below runs only
        // after this wait.
        waitUntil { fragments(settingsActivity.supportFragmentManager).any { it is SettingsFragment } }
        val settings = fragments(settingsActivity.supportFragmentManager).filterIsInstance<SettingsFragment>().single()
        // The click flips the switch, and the check expects true in storage right after it.
        settings.findPreference<Preference>("dont_shown_in_recent_task")!!.performClick()
        assertTrue(getBoolean2("dont_shown_in_recent_task", false))

        // The guide video page comes from the server.
        val guide = common(open("pref_video"))
        // The WebView appears only once the page has the address from the server.
        waitUntil { views(guide.window.decorView).any { it is WebView } }
        val url = shadowOf(views(guide.window.decorView).filterIsInstance<WebView>().single()).lastLoadedUrl
        // Only the server base and the path are fixed, and anything between them may vary; the
        // failure message is the URL itself.
        assertTrue(url, url.startsWith(server.url()) && url.endsWith("/api/pub/info/newbieVideo/v1"))
    }
}
