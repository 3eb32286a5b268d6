/*
 * Drives the premium page through Robolectric against the test server. Each test signs in, opens
 * the page, and then either orders a term through a pay-type sheet or redeems an activation code.
 * It then checks both the page and UserInfoStore. Orders are found by counting the server's orders
 * before and after, and they are paid only on the server side. The client sees a payment only
 * after the stored user is refreshed, either by running the pro-status job directly or by opening
 * the page again, and the helpers wait for loading to end before any view is read.
 */
package me.sysavan.widgetx.ui.account

import android.os.PersistableBundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.api.WidgetApi
import app.user.UserManager.UserInfoStore
import app.widget.data.WidgetInfoRepository
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.service.jobs.PlayJobService
import me.sysavan.widgetx.ui.account.premium.ActivationCodeFragment
import me.sysavan.widgetx.ui.account.premium.ForeverPremiumDialogFragment
import me.sysavan.widgetx.ui.account.premium.PayTypeFragment
import me.sysavan.widgetx.ui.account.premium.PremiumFragment
import me.sysavan.widgetx.ui.common.CommonActivity
import me.sysavan.widgetx.widget.WidgetScreenTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class PremiumTest : WidgetScreenTestBase() {

    /** Opens the premium page and waits until it has loaded the user's premium state. */
    private fun openPremium(): CommonActivity {
        // setup() takes the activity through create, start and resume, so the page's views are
        // inflated before the wait below.
        val activity = Robolectric.buildActivity(CommonActivity::class.java, commonPage("PremiumFragment")).setup().get()
        // If the loading view is absent, the safe call yields null, which is not false, so the
        // wait goes on. Only a shown-then-hidden loading view ends it, and every assertion runs
        // after the page's first load.
        waitUntil { activity.findViewById<View>(R.id.loading)?.isShown == false }
        return activity
    }

    /** Runs the app's pro-status job, which refreshes the stored user from the server. */
    private fun refreshProStatus() {
        // create() runs only onCreate. The handler is then called directly instead of through the
        // JobScheduler, so the refresh happens on the test's terms.
        val job = Robolectric.buildService(PlayJobService::class.java).create().get()
        var refreshed = false
        // The empty bundle carries no action data. The completion callback flips the flag that the
        // wait polls, so this helper returns only after the handler reports it is done.
        job.handler.handleWidgetAction(PersistableBundle()) { refreshed = true }
        waitUntil { refreshed }
    }

    /**
     * Reads the group's own visibility flag rather than isShown, so a hidden parent does not
     * change the answer.
     */
    private val CommonActivity.premiumShown get() = findViewById<View>(R.id.group_premium).visibility == View.VISIBLE

    @Test
    fun premiumStaysLockedWhileTheOrderIsUnpaid_opensOncePaid() {
        signInAs(server, "buyer01")
        val activity = openPremium()
        assertFalse(activity.premiumShown)
        // Counted before paying so the new order can be recognised as exactly one more than this.
        val ordersBefore = server.orders().size

        // Yearly is preselected; the pay button offers the pay types, the first is Alipay.
        activity.findViewById<View>(R.id.btn_pay).performClick()
        // single() fails the test if the activity hosts no PremiumFragment or more than one.
        val premium = activity.supportFragmentManager.fragments.filterIsInstance<PremiumFragment>().single()
        var payTypes: ViewGroup? = null
        // The pay-type sheet is a child fragment of PremiumFragment and gets its view later. The
        // lookup is repeated until both the fragment's view and its row container exist.
        waitUntil {
            payTypes = premium.childFragmentManager.fragments.filterIsInstance<PayTypeFragment>().firstOrNull()
                ?.view?.findViewById(R.id.layout_pay_type)
            payTypes != null
        }
        payTypes!!.getChildAt(0).performClick()
        // Both conditions are required: the order must exist on the server, and the page must have
        // left its loading state before the checkout's outcome is judged.
        waitUntil { server.orders().size == ordersBefore + 1 && activity.findViewById<View>(R.id.loading).isShown.not() }
        // The checkout ends without payment: the page and the stored user stay free.
        waitUntil { premium.childFragmentManager.fragments.none { it is PayTypeFragment } }
        assertFalse(activity.premiumShown)
        assertFalse(UserInfoStore.isPro())

        // Payment is recorded only on the server, and nothing on the client changes until the
        // refresh below.
        server.markPaid(server.orders().last())
        // The pro-status job refreshes the stored user, and the page shows premium when opened.
        refreshProStatus()
        assertTrue(UserInfoStore.isPro())
        val reopened = openPremium()
        // A new activity is opened so the page loads the refreshed user from scratch instead of
        // reusing the first activity's views.
        waitUntil { reopened.premiumShown }
        assertTrue(reopened.findViewById<TextView>(R.id.tv_expire_time).text.isNotEmpty())
    }

    @Test
    fun activationCode_wrongCodeIsRefused_addedCodeGivesPremium_foreverOnceOrderPaid() {
        signInAs(server, "coder01")
        val activity = openPremium()
        activity.findViewById<View>(R.id.btn_activation_code).performClick()
        var sheet: View? = null
        waitUntil {
            // The activation sheet hangs off the activity's own fragment manager, not the premium
            // page's children, and its view appears asynchronously.
            sheet = activity.supportFragmentManager.fragments.filterIsInstance<ActivationCodeFragment>().firstOrNull()?.view
            sheet != null
        }
        // The server has no such code yet, so activation must be refused with a toast and no
        // premium.
        sheet!!.findViewById<EditText>(R.id.tiet_code).setText("NOT-A-CODE")
        sheet!!.findViewById<View>(R.id.activation_button).performClick()
        // ShadowToast returns null until a toast has been shown, so this waits for the
        // asynchronous check to answer.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.activation_code_error), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.premiumShown)

        // Registered only now, so the same open sheet is reused for the second attempt. The second
        // argument is the number of days the code grants.
        server.addActivationCode("LEAF-30", 30)
        sheet!!.findViewById<EditText>(R.id.tiet_code).setText("LEAF-30")
        sheet!!.findViewById<View>(R.id.activation_button).performClick()
        waitUntil { activity.premiumShown }
        // A successful redemption also closes the activation sheet.
        assertTrue(activity.supportFragmentManager.fragments.none { it is ActivationCodeFragment })

        // Forever premium: its own sheet orders a forever term, which counts once paid.
        val ordersBefore = server.orders().size
        activity.findViewById<View>(R.id.btn_forever).performClick()
        val premium = activity.supportFragmentManager.fragments.filterIsInstance<PremiumFragment>().single()
        var payTypes: ViewGroup? = null
        waitUntil {
            payTypes = premium.childFragmentManager.fragments.filterIsInstance<ForeverPremiumDialogFragment>()
                .firstOrNull()?.view?.findViewById(R.id.layout_pay_type)
            // The row existing is not enough: the click below would do nothing until a listener is
            // attached, so the wait checks for one.
            payTypes?.getChildAt(0)?.hasOnClickListeners() == true
        }
        payTypes!!.getChildAt(0).performClick()
        waitUntil { server.orders().size == ordersBefore + 1 }
        server.markPaid(server.orders().last())
        val reopened = openPremium()
        waitUntil { reopened.premiumShown }
        // For a forever term the expiry text begins with the forever label instead of a date.
        assertTrue(reopened.findViewById<TextView>(R.id.tv_expire_time).text.startsWith(app.getString(R.string.forever_premium_expire)))
    }

    @Test
    fun expiredPremiumIsRefusedAtTheLongPictureLimitAfterTheRefresh() {
        signInAs(server, "lapsed01")
        // A code of 0 days makes premium that has already run out.
        server.addActivationCode("LEAF-0", 0)
        // Redeeming the code and inserting two long-picture widgets, ids 2000 and 2001 from 2000 +
        // it, run inside background rather than on the main thread.
        background {
            WidgetApi.getInfoByCode("LEAF-0")
            repeat(2) { WidgetInfoRepository().insertWidget(2000 + it, "long_pic") }
        }
        // The refresh reads the expired state back from the server into the stored user before the
        // picker is used.
        refreshProStatus()

        // With two long-picture widgets stored and premium expired, the intent returned by pick
        // names PremiumOrLoginFragment in TAG_NAME instead of letting the picture through.
        assertEquals("PremiumOrLoginFragment", pick(openPicker().first, 3).getStringExtra(CommonActivity.TAG_NAME))
    }
}
