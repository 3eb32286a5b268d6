/*
 * Checks the screen for picking the type of a newly added widget: each choice is expected to start
 * that type's configure screen with the new widget id, and an element widget past the free count
 * is expected to lead to the premium or login screen instead. The second test becomes premium by
 * signing in on the test server and redeeming a code it issued, then reopens the picker and
 * expects the configure screen.
 */
package me.sysavan.widgetx.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import app.api.WidgetApi
import app.user.UserManager.UserInfoStore
import app.widget.data.WidgetInfoRepository
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.ui.common.CommonActivity
import me.sysavan.widgetx.widget.element.ElementWidgetConfigureActivity
import me.sysavan.widgetx.widget.image.ImageWidgetConfigureActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import prefs.setString

class AddWidgetTest : WidgetScreenTestBase() {

    @Test
    fun pickingATypeOpensItsConfigureScreenForTheNewId() {
        // openPicker returns the picker screen and the widget id it was opened for.
        val (activity, id) = openPicker()
        val started = pick(activity, 0)
        assertEquals(ImageWidgetConfigureActivity::class.java.name, started.component?.className)
        assertEquals(id, started.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
    }

    @Test
    fun onePastTheFreeCountNeedsPremiumUntilTheUserIsPremium() {
        // Stores two element widgets, with ids 1000 and 1001, before picking.
        background { repeat(2) { WidgetInfoRepository().insertWidget(1000 + it, "element") } }
        val started = pick(openPicker().first, 1)
        assertEquals(CommonActivity::class.java.name, started.component?.className)
        // TAG_NAME names the fragment CommonActivity is asked to show.
        assertEquals("PremiumOrLoginFragment", started.getStringExtra(CommonActivity.TAG_NAME))

        // Past the check the way the app allows: a signed-in user redeems a code the server issued.
        server.addActivationCode("J2-CODE", 30)
        val token = server.signIn("j2user")
        // Network calls run off the main thread: the token is saved, the code redeemed, and the
        // fetched user info stored as the current user.
        background {
            setString("user_token", token)
            WidgetApi.getInfoByCode("J2-CODE")
            val info = WidgetApi.getUserInfo()!!
            UserInfoStore.setUniqueId(info.uniqueId!!)
            UserInfoStore.setUserInfo(info)
        }
        // Reopening the picker makes it check the count again with the stored premium user.
        val (activity, id) = openPicker()
        val again = pick(activity, 1)
        assertEquals(ElementWidgetConfigureActivity::class.java.name, again.component?.className)
        assertEquals(id, again.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
    }
}
