/*
 * Drives LoginActivity through SMS-code login, registration followed by password login, and
 * sign-in with a WeChat authorization code, checking the stored user after each. Every test starts
 * signed out. The pages are fragments that ViewPager2 creates inside the container after setup, so
 * helpers wait for the container and then for the wanted page's view. Errors are read from the
 * toast the page shows or from a field's TextInputLayout, and the activity finishing marks a
 * successful sign-in.
 */
package me.sysavan.widgetx.ui.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.user.UserManager.UserInfoStore
import com.google.android.material.textfield.TextInputLayout
import com.tencent.mm.opensdk.modelmsg.SendAuth
import me.sysavan.leafwidget.R
import me.sysavan.leafwidget.wxapi.WXEntryActivity
import me.sysavan.widgetx.ui.account.login.LoginActivity
import me.sysavan.widgetx.ui.account.login.LoginContainerFragment
import me.sysavan.widgetx.ui.account.login.LoginNormalFragment
import me.sysavan.widgetx.ui.account.login.LoginSmsFragment
import me.sysavan.widgetx.ui.account.login.RegisterNormalFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import support.AppTestBase

class LoginTest : AppTestBase() {

    /**
     * The user store is static, so without this a user signed in by an earlier test would carry
     * over.
     */
    @Before
    fun signedOut() = UserInfoStore.clear()

    /**
     * Returns once the container fragment is added; its pages may not exist yet, which page()
     * waits for.
     */
    private fun openLogin(): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        waitUntil { activity.supportFragmentManager.fragments.any { it is LoginContainerFragment } }
        return activity
    }

    /**
     * single() fails if the activity ever holds more than one container.
     */
    private val LoginActivity.container
        get() = supportFragmentManager.fragments.filterIsInstance<LoginContainerFragment>().single()

    /**
     * Polls the container's child fragments for a page of type T whose view exists, then returns
     * that view.
     */
    private inline fun <reified T : Fragment> LoginActivity.page(): View {
        var view: View? = null
        waitUntil { view = container.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.view; view != null }
        return view!!
    }

    /**
     * setText fires the field's text watchers, as typing the whole value would.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Clears the recorded toasts, then polls until a new one is recorded and returns its text.
     */
    private fun waitForToast(): String {
        ShadowToast.reset()
        var text: String? = null
        waitUntil { text = ShadowToast.getTextOfLatestToast(); text != null }
        return text!!
    }

    @Test
    fun smsCodeLogin_wrongCodeIsRefused_rightCodeSignsIn() {
        val activity = openLogin()
        // A new user lands on the register page and switches to SMS login.
        activity.page<RegisterNormalFragment>().click(R.id.btn_tel)
        // Index 2 of the pager is the SMS page, reached from the register page's phone button.
        waitUntil { activity.container.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem == 2 }
        val sms = activity.page<LoginSmsFragment>()
        val send = sms.findViewById<View>(R.id.btn_send_code)
        assertFalse("no code can be sent to an empty phone field", send.isEnabled)

        val phone = "13800000001"
        sms.type(R.id.tiet_phone, phone)
        assertTrue(send.isEnabled)
        send.performClick()
        // The stub server records the code it issues for the number, and the test reads it from
        // there.
        waitUntil { server.smsCode(phone) != null }
        val code = server.smsCode(phone)

        // The wrong code differs from the real one by construction: 000000 unless the real code is
        // 000000, in which case 111111.
        sms.type(R.id.tiet_code, if (code == "000000") "111111" else "000000")
        sms.click(R.id.btn_login)
        assertEquals(app.getString(R.string.sms_code_error), waitForToast())
        // A refused code leaves the store signed out.
        assertFalse(UserInfoStore.isLoggedIn())

        sms.type(R.id.tiet_code, code)
        sms.click(R.id.btn_login)
        waitUntil { activity.isFinishing }
        // A successful sign-in finishes LoginActivity with RESULT_OK for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(UserInfoStore.isLoggedIn())
        // The signed-in user carries the phone number used for the code.
        assertEquals(phone, UserInfoStore.getUserInfo(app)?.phoneNumber)
    }

    @Test
    fun registerThenPasswordLogin_checksFieldsAndPassword() {
        // Registration signs the new user in and finishes the activity, storing the chosen name as
        // the nickname.
        val register = openLogin()
        val page = register.page<RegisterNormalFragment>()
        page.type(R.id.tiet_username, "reader01")
        page.type(R.id.tiet_password, "secret1")
        page.type(R.id.tiet_confirm_password, "secret1")
        page.click(R.id.btn_login)
        waitUntil { register.isFinishing }
        assertEquals("reader01", UserInfoStore.getUserInfo(app)?.nickname)
        // Signing out locally keeps the account on the server, so the next screen treats the user
        // as returning.
        UserInfoStore.clear()

        // A returning user opens on the password page, with the last user name filled in.
        val activity = openLogin()
        val login = activity.page<LoginNormalFragment>()
        // Index 1 is the password page; the wait makes sure the pager has moved there before
        // typing.
        waitUntil { activity.container.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem == 1 }
        // Clears the filled-in name; the empty-name error is set on the field's layout during the
        // click, so it is checked right after.
        login.type(R.id.tiet_username, "")
        login.click(R.id.btn_login)
        assertEquals(app.getString(R.string.username_invalid), login.findViewById<TextInputLayout>(R.id.til_username).error)

        login.type(R.id.tiet_username, "reader01")
        login.type(R.id.tiet_password, "wrong12")
        login.click(R.id.btn_login)
        // The server refuses the wrong password, the page reports it as a toast, and the store
        // stays signed out.
        assertEquals(app.getString(R.string.password_error), waitForToast())
        assertFalse(UserInfoStore.isLoggedIn())

        login.type(R.id.tiet_password, "secret1")
        login.click(R.id.btn_login)
        waitUntil { activity.isFinishing }
        assertTrue(UserInfoStore.isLoggedIn())
        // The username, set by the password login, is checked here rather than the nickname.
        assertEquals("reader01", UserInfoStore.getUserInfo(app)?.username)
    }

    @Test
    fun wechatAuthorizationCodeSignsIn() {
        // WeChat answers a SendAuth.Req by starting the app's WXEntryActivity with the response.
        val resp = SendAuth.Resp().apply {
            // An errCode of 0 marks the response as a success.
            errCode = 0
            // This code comes back as the signed-in user's wechat value, checked at the end.
            code = "wx-code-7"
            state = "login"
        }
        val content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
        val sdkVersion = 638058496
        // The content, version and package passed to the checksum call are the same values as in
        // the other extras, so they must be changed together.
        val intent = Intent(app, WXEntryActivity::class.java)
            .putExtras(Bundle().also { resp.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_wxapi_command_type", resp.type)
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdkVersion)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"))
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
        // The sign-in that follows the response ends with the activity finishing, which is what
        // this waits for.
        waitUntil { activity.isFinishing }
        assertTrue(UserInfoStore.isLoggedIn())
        val user = UserInfoStore.getUserInfo(app)
        assertNotNull(user)
        assertEquals("wx-code-7", user!!.wechat)
    }
}
