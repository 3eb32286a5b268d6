package me.sysavan.widgetx.ui.account.login

import app.api.WidgetApi
import prefs.setString
import app.user.UserManager.UserInfoStore

class LoginTask(private val username: String, private val password: String) : () -> Unit {
    override fun invoke() {
        // A null token ends the task with an error, so callers never see success without a stored login.
        val token = WidgetApi.loginWithPassword(username, password) ?: error("Login returned no token")
        setString("user_token", token)
        val info = WidgetApi.getUserInfo() ?: return
        val uniqueId = info.uniqueId ?: return
        UserInfoStore.setUniqueId(uniqueId)
        UserInfoStore.setUserInfo(info)
        // Runs only once the unique id and user info have been stored.
        WidgetApi.reportDevice()
    }
}
