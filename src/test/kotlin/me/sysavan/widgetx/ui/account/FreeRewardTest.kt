/*
 * Follows a signed-in user without premium through the reward offer. The stub server enables the
 * offer under automatic/128, and the main screen shows the offer's dialog once its window has
 * focus. Claiming the offer closes the dialog, shows the success toast and makes the server store
 * the user as pro. Afterwards bit 128 of the local automatic value must be set.
 */
package me.sysavan.widgetx.ui.account

import android.view.View
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.MainActivity
import me.sysavan.widgetx.ui.common.fragments.AutomaticDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import prefs.getInt2
import prefs.setBoolean
import support.AppTestBase

class FreeRewardTest : AppTestBase() {

    /**
     * Null before the dialog is added and after it is dismissed, which the two waits rely on.
     */
    private fun MainActivity.rewardDialog() =
        supportFragmentManager.fragments.filterIsInstance<AutomaticDialogFragment>().firstOrNull()

    @Test
    fun serverOffersTheReward_claimGivesPremium() {
        setBoolean("policy_dialog", false)
        val user = signInAs(server, "free01")
        // The user must start without premium, or the claim below would prove nothing.
        assertFalse(user.isPro)
        server.setConst("automatic/128", true)

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        // Robolectric's visible() gives the window no focus, so the focus change is sent by hand.
        controller.windowFocusChanged(true)
        val activity = controller.get()
        waitUntil { activity.rewardDialog()?.view != null }
        activity.rewardDialog()!!.requireView().findViewById<View>(R.id.btn_receive).performClick()

        waitUntil { activity.rewardDialog() == null }
        assertEquals(app.getString(R.string.receive_successful), ShadowToast.getTextOfLatestToast())
        // Checks the server's stored record of the user, as JSON text, for proType true.
        assertTrue(server.user(user.uniqueId!!)!!.contains("\"proType\":true"))
        // The offer is not made again on this device.
        assertTrue(getInt2("automatic", 0) and 128 != 0)
    }
}
