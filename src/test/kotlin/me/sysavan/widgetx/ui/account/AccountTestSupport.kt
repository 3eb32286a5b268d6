package me.sysavan.widgetx.ui.account

import android.content.Intent
import app.api.WidgetApi
import app.model2.UserInfo
import app.user.UserManager.UserInfoStore
import me.sysavan.widgetx.ui.common.CommonActivity
import org.robolectric.RuntimeEnvironment
import prefs.setString
import stubserver.StubServer
import kotlin.concurrent.thread

/**
 * Signs a server user in and stores it the way the app's login does (token, unique id, user);
 * the user store is static, so what an earlier test left there is dropped first.
 */
fun signInAs(server: StubServer, username: String): UserInfo {
    UserInfoStore.clear()
    // The token is stored before getUserInfo so that call is made for this user.
    setString("user_token", server.signIn(username))
    var info: UserInfo? = null
    // Off the main thread, as in LoginTask: the store writes the user to the database.
    thread {
        info = WidgetApi.getUserInfo()!!
        UserInfoStore.setUniqueId(info!!.uniqueId!!)
        UserInfoStore.setUserInfo(info!!)
    }.join()
    // join makes the thread's writes visible here; info is set unless the thread threw.
    return info!!
}

/** The intent AccountFragment opens an account page with. */
fun commonPage(tag: String): Intent =
    Intent(RuntimeEnvironment.getApplication(), CommonActivity::class.java).putExtra("tag_name", tag)
