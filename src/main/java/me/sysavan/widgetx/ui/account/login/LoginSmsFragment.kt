/*
 * Drives sign-in by phone number and SMS code. A text watcher enables the send-code button only
 * while the phone number is valid. Sending a code goes through AsyncLoader, and on success asks
 * the parent LoginContainerFragment to start a countdown, which calls back into setCountdown and
 * onCountdownFinished. Login runs handleLoginResult through AsyncLoader; that step stores the
 * token, may build a reminder into autoNotification on a first registration, and refreshes cached
 * user info. The success callback then posts that reminder, if any, and finishes the host activity
 * with RESULT_OK.
 */
package me.sysavan.widgetx.ui.account.login

import android.app.Activity.RESULT_OK
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.action.BooleanUtils
import app.action.PendingIntents
import app.api.WidgetApi
import app.image.PasswordValidator
import app.notify.NotificationChannels
import app.telemetry.AnalyticsWrapper
import app.widget.constants.resolveErrorMessage
import app.user.UserManager.UserInfoStore
import me.sysavan.base.BaseFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentLoginSmsBinding
import me.sysavan.widgetx.ui.common.DialogActivity
import prefs.getBoolean2
import prefs.setBoolean
import prefs.setString
import app.util.AsyncLoader

class LoginSmsFragment : BaseFragment<LoginActivity, FragmentLoginSmsBinding>(), LoginContainerFragment.LoginContainerPageCallbacks {

    companion object Factory {
        @JvmStatic
        fun newInstance(): LoginSmsFragment {
            return LoginSmsFragment()
        }
    }

    private var autoNotification: Notification? = null

    override fun onInit(savedInstanceState: Bundle?) {
        // 监听手机号输入，更新按钮状态
        binding.tietPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Runs on every edit, so any edit that leaves the text invalid, including clearing it,
            // disables the button and fades it to 20% opacity.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val phone = s.toString()
                val isValid = PasswordValidator.isValidPhone(phone)
                binding.btnSendCode.isEnabled = isValid
                binding.btnSendCode.alpha = if (isValid) 1.0f else 0.2f
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.btnSendCode.setOnClickListener { onSendCodeClick(it) }
        binding.btnLogin.setOnClickListener { onLoginClick(it) }
        binding.btnRegister.setOnClickListener { onRegisterClick(it) }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_login_sms
    }

    private fun onSendCodeClick(view: View) {
        // Disabled before the request so repeated taps cannot send again; the failure paths in
        // sendSmsCode re-enable it, while success leaves it disabled until onCountdownFinished.
        BooleanUtils.disable(binding.btnSendCode)
        // 调用API发送验证码
        sendSmsCode()
    }

    private fun onLoginClick(view: View) {
        doLogin()
    }

    private fun onRegisterClick(view: View) {
        (parentFragment as? LoginContainerFragment)?.showLoginPage()
    }

    /**
     * Called by the container when the countdown ends; restores the label, enabled state and full
     * opacity, but only while the fragment is resumed.
     */
    override fun onCountdownFinished() {
        if (isResumed) {
            binding.btnSendCode.text = getString(R.string.send_code)
            binding.btnSendCode.isEnabled = true
            binding.btnSendCode.alpha = 1.0f
        }
    }

    override fun setCountdown(seconds: Int) {
        if (isResumed) {
            // Shows the remaining seconds formatted into send_code_xxx, so 42 fills that string
            // with 42; skipped unless resumed.
            binding.btnSendCode.text = getString(R.string.send_code_xxx, seconds)
        }
    }

    override fun getContainer(): LoginContainerFragment? {
        // Returns null when the fragment is not hosted inside a LoginContainerFragment, which
        // makes the countdown start in sendSmsCode do nothing.
        val parent =
            if (parentFragment is LoginContainerFragment) parentFragment as LoginContainerFragment
            else null
        return parent
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 发送短信验证码
     */
    fun sendSmsCode() {
        AsyncLoader(hostActivity) {
            WidgetApi.sendSmsCode(binding.tietPhone.text.toString())
        }.onSuccess { success ->
            if (success) {
                // 验证码发送成功，启动倒计时
                getContainer()?.startCountdown()
            } else {
                // A false result from the API re-enables the button with no message, while a
                // thrown error also shows a toast with the resolved message.
                BooleanUtils.enable(binding.btnSendCode)
            }
        }.onError { e ->
            BooleanUtils.enable(binding.btnSendCode)
            showToast(resolveErrorMessage(e.message, hostActivity))
        }
    }

    /**
     * 构建自动到期提醒的推送通知
     *
     * @return 推送通知，如果没有 context 则返回 null
     */
    fun buildNotification(): Notification? {
        // Returns null once the fragment is detached, leaving autoNotification null so nothing is
        // posted.
        val context = context ?: return null

        val channelId = NotificationChannels.getNormalChannelId(context)
        val title = getString(R.string.sms_automatic_notification_message)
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

        // The same PendingIntent serves both tap and full-screen launch, so the system may open
        // DialogActivity directly rather than only showing the notification.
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

    fun doLogin() {
        val phone = binding.tietPhone.text.toString()

        // An invalid phone returns with no message shown; the code field is not checked and is
        // passed on exactly as typed.
        if (!PasswordValidator.isValidPhone(phone)) {
            return
        }

        hideKeyboard()
        showProgress(getString(R.string.logging_in))
        AsyncLoader(hostActivity) {
            // Reads the code inside the loader block; a null token makes handleLoginResult throw,
            // which ends in the onError branch.
            handleLoginResult(phone, binding.tietCode.text.toString())
        }.onSuccess {
            AnalyticsWrapper.trackEventLabel(
                hostActivity,
                "sms_login_or_register",
                "label_login_or_register"
            )
            dismissProgress()
            // Set only on a first registration where mode 1 is active and status 1 is ok; posting
            // under id 111 replaces any notification already shown with that id.
            autoNotification?.let {
                NotificationManagerCompat.from(hostActivity).notify(
                    111, it
                )
            }
            hostActivity.setResult(RESULT_OK)
            hostActivity.finish()
        }.onError { e ->
            dismissProgress()
            BooleanUtils.enable(binding.btnSendCode)
            showToast(resolveErrorMessage(e.message, hostActivity))
        }
    }

    private fun handleLoginResult(phone: String, code: String) {
        // 执行短信登录
        val response = WidgetApi.loginWithCode(phone, code)
            ?: throw IllegalStateException("Empty login token")
        // 保存token
        setString("user_token", response)
        // is_first_register defaults to true when unset and is cleared only when mode 1 is active,
        // so while that mode is off every login repeats this check.
        if (getBoolean2("is_first_register", true)) {
            if (WidgetApi.isModeActive(1)) {
                if (WidgetApi.isStatusOk(1)) {
                    AnalyticsWrapper.trackEventLabel(
                        requireContext(),
                        "label_login_or_register",
                        "automatic_in_register"
                    )
                    autoNotification = buildNotification()
                }
                setBoolean("is_first_register", false)
            }
        }
        // 登陆成功后再次获取一次用户信息
        val info = WidgetApi.getUserInfo() ?: return
        val uniqueId = info.uniqueId ?: return
        UserInfoStore.setUniqueId(uniqueId)
        UserInfoStore.setUserInfo(info)
        WidgetApi.reportDevice()
    }
}
