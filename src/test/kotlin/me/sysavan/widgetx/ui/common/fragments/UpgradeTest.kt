/*
 * Checks the start-up upgrade prompt. One start stores the server's offer in preferences, the next
 * start shows it in an UpgradeDialogFragment, and choosing skip stores the version so a later
 * start stays quiet. Stored upgrade info that is not valid JSON must not produce a dialog. Each
 * start builds a fresh MainActivity and gives it window focus, and the policy dialog is turned off
 * first.
 */
package me.sysavan.widgetx.ui.common.fragments

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.TextView
import me.sysavan.widgetx.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import prefs.getLong2
import prefs.getString2
import prefs.setBoolean
import prefs.setString
import support.AppTestBase

class UpgradeTest : AppTestBase() {
    /** The launcher starts the app; its startup tasks run once the window has focus. */
    private fun start(): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        controller.windowFocusChanged(true)
        return controller.get()
    }

    private fun MainActivity.upgradeDialog() =
        supportFragmentManager.fragments.filterIsInstance<UpgradeDialogFragment>().firstOrNull()

    @Test
    fun newerVersionIsOfferedAtStartAndSkippingItIsRemembered() {
        setBoolean("policy_dialog", false)
        server.setUpgrade(2, "Faster widgets", "https://download.example/app.apk")

        // The start's check stores what the server offers; the next start offers it.
        start()
        // The first start's check fills app_update_info, which the wait polls before the second
        // start reads it.
        waitUntil { getString2("app_update_info", null) != null }
        val second = start()
        waitUntil { second.upgradeDialog()?.dialog?.isShowing == true }
        val dialog = second.upgradeDialog()!!.dialog as AlertDialog
        assertEquals("Faster widgets", dialog.findViewById<TextView>(android.R.id.message).text.toString())

        // "Skip this version": remembered, so the next start asks no more.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        waitUntil { second.upgradeDialog() == null }
        // The skipped version, 2, is stored as a Long, with 0 as the default when the key is
        // unset.
        assertEquals(2L, getLong2("app_version_ignore", 0))
        val third = start()
        // Idling the main looper several times lets queued start tasks run before asserting that
        // no dialog appeared.
        repeat(3) { ShadowLooper.idleMainLooper() }
        assertNull(third.upgradeDialog())
    }

    @Test
    fun brokenStoredUpgradeInfoIsIgnoredAtStart() {
        setBoolean("policy_dialog", false)
        // A JSON object cut off after its first key.
        setString("app_update_info", "{\"version\": ")
        val activity = start()
        repeat(3) { ShadowLooper.idleMainLooper() }
        assertNull(activity.upgradeDialog())
    }
}
