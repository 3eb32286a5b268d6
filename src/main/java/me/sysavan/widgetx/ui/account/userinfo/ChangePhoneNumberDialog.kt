/*
 * Lets the user replace the phone number on a UserInfo by requesting an SMS code and then
 * submitting that code with the new number. The send-code button is enabled only while the typed
 * number passes isValidPhone. Pressing it disables the button and checks the number and requests
 * the SMS in the background through AsyncLoader. On success a 60-second animator counts down on
 * the button and re-enables it when it ends. Confirm submits in the background, updates and saves
 * the UserInfo, dismisses, and reports through callback when one is set.
 */
package me.sysavan.widgetx.ui.account.userinfo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import app.api.WidgetApi
import app.model2.UserInfo
import app.widget.constants.resolveErrorMessage

import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.DialogChangePhoneNumberBinding

import app.user.UserManager.UserInfoStore
import app.util.AsyncLoader
import app.image.isValidPhone
import app.util.disable
import app.util.enable

class ChangePhoneNumberDialog : DialogFragment() {

    companion object {
        const val USER_INFO_ARG = "user_info"

        /**
         * @param callback 参数1：是否成功，参数2：更新后的用户信息
         */
        fun newInstance(userInfo: UserInfo, callback: (Boolean, UserInfo) -> Unit) = ChangePhoneNumberDialog().apply {
            // The callback lives only in this field, not in arguments, so a fragment recreated by
            // the system has none; submitPhoneChange checks isInitialized for that case.
            this.callback = callback
            arguments = Bundle().apply { putParcelable(USER_INFO_ARG, userInfo) }
        }
    }

    /**
     * @param callback 参数1：是否成功，参数2：更新后的用户信息
     */
    lateinit var callback: (Boolean, UserInfo) -> Unit

    private lateinit var binding: DialogChangePhoneNumberBinding
    private var countdownAnimator: ValueAnimator? = null

    // 正在发送验证码
    private val countdownUpdateListener = ValueAnimator.AnimatorUpdateListener {
        if (isResumed) {
            // The label comes from the fraction, not the animated int: at fraction 0.25 it shows
            // 60 - 15 = 45, and at fraction 1 it shows 0. The isResumed guard skips view updates
            // while the fragment is not resumed.
            val value = (60f - it.animatedFraction * 60f).toInt()
            binding.btnSendCode.text = getString(R.string.send_code_xxx, value)
        }
    }

    // 发送验证码等待结束
    private val animatorEndListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            if (isResumed) {
                binding.btnSendCode.text = getString(R.string.send_code)
                // onAnimationEnd also runs after cancel(), so the cancels in sendVerificationCode
                // and onDestroy pass through here too.
                binding.btnSendCode.isEnabled = true
                binding.btnSendCode.alpha = 1f
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_change_phone_number,
            null, false
        )
        // The cast throws if the argument is absent; newInstance is what puts it there.
        val userInfo = arguments?.get(USER_INFO_ARG) as UserInfo
        binding.btnCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.btnConfirm.setOnClickListener { validateAndSubmit(userInfo) }
        binding.tietPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                /* 输入框内容变化控制发送验证码按钮状态 */
                if (s.toString().isValidPhone()) {
                    binding.btnSendCode.enable()
                } else {
                    binding.btnSendCode.disable()
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        binding.btnSendCode.setOnClickListener {
            // Disabling before the request stops repeated taps from sending duplicate requests;
            // the error path and a false result re-enable it.
            binding.btnSendCode.disable()
            sendVerificationCode()
        }
        return AlertDialog.Builder(context!!)
            .setTitle(R.string.update_phone_number)
            .setView(binding.root)
            .create()
    }

    /**
     * 校验手机号和验证码，校验通过进行提交
     */
    private fun validateAndSubmit(userInfo: UserInfo) {
        val phoneNumber = binding.tietPhoneNumber.text.toString()
        if (!phoneNumber.isValidPhone()) {
            return
        }
        val code = binding.tietCode.text.toString()
        // A code shorter than six characters is rejected without any message, as is an invalid
        // number above.
        if (code.length < 6) {
            return
        }
        /* 提交 */
        submitPhoneChange(userInfo, phoneNumber, code)
    }

    /**
     * 发送验证码，成功后开始1分钟倒计时，倒计时结束可以再次发送
     */
    private fun sendVerificationCode() {
        AsyncLoader(context!!, {
            val phoneNumber = binding.tietPhoneNumber.text.toString()
            // This runs in the background. The exception message is a key that onError passes to
            // resolveErrorMessage for display.
            if (!WidgetApi.isPhoneRegistered(phoneNumber)) {
                throw RuntimeException("is_not_new_phone_number")
            }
            WidgetApi.sendSmsCode(phoneNumber)
        }).onSuccess {
            if (it) {
                // The previous countdown is cancelled first so that two animators never write the
                // label at once.
                countdownAnimator?.cancel()
                countdownAnimator = ValueAnimator.ofInt(60, 0).apply {
                    interpolator = LinearInterpolator()
                    val durationMills = 60 * 1000L
                    duration = durationMills
                    addUpdateListener(countdownUpdateListener)
                    addListener(animatorEndListener)
                    start()
                }
            } else {
                binding.btnSendCode.enable()
            }
        }.onError {
            binding.btnSendCode.enable()
            binding.tilPhoneNumber.error = it.message.resolveErrorMessage(context!!)
            // 1 秒后清空错误信息
            binding.root.postDelayed({ binding.tilPhoneNumber.error = null }, 1 * 1000L)
        }
    }

    private fun submitPhoneChange(userInfo: UserInfo, phoneNumber: String, code: String) {
        // If the fragment is no longer attached, nothing is submitted.
        val context = this.context ?: return
        AsyncLoader(context, {
            val modifyTime = WidgetApi.registerByPhone(phoneNumber, code)
            // The UserInfo is changed and saved only when registerByPhone returns a time;
            // onSuccess dismisses and invokes the callback either way.
            if (modifyTime != null) {
                userInfo.modifyTime = modifyTime
                userInfo.phoneNumber = phoneNumber
                UserInfoStore.save(userInfo)
            }
        }).onSuccess {
            dismiss()
            if (::callback.isInitialized) {
                callback.invoke(true, userInfo)
            }
        }.onError {
            Toast.makeText(this@ChangePhoneNumberDialog.context, it.message.resolveErrorMessage(context), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops the animator from calling its listeners after the fragment is
        // destroyed.
        countdownAnimator?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
