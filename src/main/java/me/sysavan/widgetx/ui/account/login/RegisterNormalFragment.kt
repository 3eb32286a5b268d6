/*
 * Handles registration by username and password, and also links to the SMS page and starts WeChat
 * authorization. registerWithPassword checks the three fields locally, then runs
 * handleRegisterResult through AsyncLoader. That step stores the token, records a
 * first-registration event, refreshes user info and may build an expiry reminder into
 * autoNotification, which the success callback then posts. WeChat sign-in registers the app in
 * onViewCreated and sends a SendAuth request. This screen learns the outcome only when onResume
 * finds UserInfoStore logged in while isWaitingWxAuth is set.
 */
package me.sysavan.widgetx.ui.account.login

import android.app.Activity.RESULT_OK
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.action.Logger
import app.action.PendingIntents
import app.api.WidgetApi
import app.image.PasswordValidator
import app.notify.NotificationChannels
import app.telemetry.AnalyticsWrapper
import app.widget.constants.resolveErrorMessage
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.user.UserManager.UserInfoStore
import me.sysavan.base.BaseFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentLoginNormalBinding
import me.sysavan.widgetx.ui.common.DialogActivity
import prefs.getBoolean2
import prefs.setBoolean
import prefs.setString
import app.util.AsyncLoader
import java.util.concurrent.TimeUnit

/**
 * 普通（用户名/密码）注册页，也可跳转短信页或使用微信授权。
 */
class RegisterNormalFragment : BaseFragment<LoginActivity, FragmentLoginNormalBinding>() {
    companion object Factory {
        @JvmStatic
        fun newInstance(): RegisterNormalFragment {
            return RegisterNormalFragment()
        }
    }

    // 微信登录状态
    private var isWaitingWxAuth = false

    // 获取微信API实例
    val wxApi by lazy {
        WXAPIFactory.createWXAPI(requireContext(), "YOUR_WECHAT_APP_ID")
    }

    private var autoNotification: Notification? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_login_normal
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // Reuses the login layout: the isRegister binding variable and the button label switch it
        // to registration.
        binding.isRegister = true
        binding.btnLogin.setText(R.string.register)
        binding.tietUsername.requestFocus()
        binding.btnTel.setOnClickListener { onTelClick(it) }
        binding.btnLogin.setOnClickListener { onSubmitClick(it) }
        binding.btnLoginByWecat.setOnClickListener { onWechatClick(it) }
    }

    private fun onTelClick(view: View) {
        (parentFragment as? LoginContainerFragment)?.showSmsPage()
    }

    private fun onSubmitClick(view: View) {
        registerWithPassword()
    }

    private fun onWechatClick(view: View) {
        startWechatAuth()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清理微信API
        wxApi.unregisterApp()
    }

    override fun onResume() {
        super.onResume()

        // 检查微信登录状态
        if (isWaitingWxAuth && UserInfoStore.isLoggedIn()) {
            // 微信登录成功，直接关闭Activity
            hostActivity.setResult(RESULT_OK)
            hostActivity.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 用户名-密码注册并直接登录。
     */
    fun registerWithPassword() {
        val username = binding.tietUsername.text.toString()
        // The length bounds are inclusive, so 3 to 16 characters pass, while a 2-character or
        // 17-character name fails with the error on the TextInputLayout.
        if (username.length < 3 || username.length > 16) {
            binding.tilUsername.error = getString(R.string.username_invalid)
            return
        }
        val password = binding.tietPassword.text.toString()
        if (!PasswordValidator.isValidPassword(password)) {
            binding.tietPassword.error = getString(R.string.invalid_password)
            return
        }
        val rPassword = binding.tietConfirmPassword.text.toString()
        // Compared as exact strings, so a trailing space in only one field fails the match.
        if (rPassword != password) {
            binding.tilConfirmPassword.error = getString(R.string.confirm_password_error)
            return
        }
        hideKeyboard()
        showProgress(getString(R.string.registering))
        AsyncLoader(hostActivity) {
            handleRegisterResult(username, password)
        }.onSuccess {
            AnalyticsWrapper.trackEventLabel(
                hostActivity,
                "password_register",
                "label_login_or_register"
            )
            dismissProgress()
            autoNotification?.let {
                NotificationManagerCompat.from(hostActivity).notify(
                    111, it
                )
            }
            // Finishing is posted to the root view's queue, so it runs after this callback and the
            // notification post have returned.
            binding.root.post {
                hostActivity.setResult(RESULT_OK)
                hostActivity.finish()
            }
        }.onError { e ->
            dismissProgress()
            showToast(resolveErrorMessage(e.message, hostActivity))
        }
    }

    fun handleRegisterResult(username: String, password: String) {
        // 执行注册
        val token = WidgetApi.registerAccount(username, password)
            ?: throw RuntimeException()

        // 保存token
        setString("user_token", token)

        // Failures here are logged and ignored so they cannot fail the registration; unlike the
        // SMS flow, the flag is cleared whenever status 1 is ok, with no mode check.
        try {
            if (getBoolean2("is_first_register", true) && WidgetApi.isStatusOk(1)) {
                setBoolean("is_first_register", false)
                AnalyticsWrapper.trackEventLabel(
                    requireContext(),
                    "label_login_or_register",
                    "automatic_in_register"
                )
            }
        } catch (e: Exception) {
            Logger.error(RegisterNormalFragment::class.java, e.message, e)
        }

        // 注册成功后再次获取一次用户信息
        val info = WidgetApi.getUserInfo() ?: return
        // Milliseconds until expireTime, or 0 when it is null; toDays truncates, so 36 hours left
        // gives 1 day, while under 24 hours or a past expiry gives no reminder.
        val left = info.expireTime?.minus(System.currentTimeMillis()) ?: 0L
        val dayLeft = TimeUnit.MILLISECONDS.toDays(left)
        if (dayLeft > 0) {
            autoNotification = buildExpiryNotification(dayLeft)
        }
        // A missing uniqueId returns before caching, but a reminder already built above is still
        // posted by the success callback.
        val uniqueId = info.uniqueId ?: return
        UserInfoStore.setUniqueId(uniqueId)
        UserInfoStore.setUserInfo(info)
        // Errors from the device report are swallowed so the finished registration still counts
        // as a success.
        try {
            WidgetApi.reportDevice()
        } catch (e: Exception) {
        }
    }

    /**
     * 构建自动到期提醒的推送通知
     *
     * @param days 剩余天数
     * @return 推送通知，如果没有 context 则返回 null
     */
    fun buildExpiryNotification(days: Long): Notification? {
        // Returns null once detached, so no reminder is posted.
        val context = context ?: return null

        val channelId = NotificationChannels.getNormalChannelId(context)
        // The remaining day count is formatted into the message, so 3 days left fills in 3.
        val title =
            getString(R.string.automatic_notification_message, days)
        val intent = Intent(
            context,
            DialogActivity::class.java
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("tag_name", "login_automatic")

        val pi = PendingIntents.getActivityIntent(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        return NotificationCompat.Builder(context, channelId)
            .setContentTitle(context.getString(R.string.app_name))
            .setSmallIcon(R.mipmap.ic_launcher_foreground)
            .setAutoCancel(false)
            .setOngoing(false)
            .setContentIntent(pi)
            .setFullScreenIntent(pi, true)
            .setContentText(title)
            .build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 注册微信应用
        wxApi.registerApp("YOUR_WECHAT_APP_ID")
    }

    /**
     * 启动微信授权登录
     */
    fun startWechatAuth() {
        // Without WeChat installed, only a toast is shown and isWaitingWxAuth stays unchanged.
        if (wxApi.isWXAppInstalled) {
            isWaitingWxAuth = true

            // 构造授权请求参数
            val req = SendAuth.Req().apply {
                scope = "snsapi_userinfo" // 申请用户信息权限
                // state travels with the request and comes back in the auth response, so the
                // response can be matched to this registration request.
                state = "register"
            }

            // 发送授权请求
            wxApi.sendReq(req)
        } else {
            showToast(getString(R.string.wechat_not_found))
        }
    }
}
