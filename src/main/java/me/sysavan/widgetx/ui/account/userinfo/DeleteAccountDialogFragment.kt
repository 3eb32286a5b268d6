/*
 * Shows a dialog that asks the user to confirm deleting their account and then sends the delete
 * request. newInstance puts the UserInfo in the arguments, and onCreateDialog reads it back to
 * choose the tip text and wire the buttons. Confirm checks the input first: a users with a
 * password must enter one in a valid format, and other users must type the exact confirmation
 * phrase. Only then does deleteAccount call WidgetApi off the main thread. On success it clears
 * the token and finishes the host activity with RESULT_OK; on failure it shows the error on the
 * input field or as a toast.
 */
package me.sysavan.widgetx.ui.account.userinfo

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.api.ApiException
import app.api.WidgetApi
import app.model2.UserInfo
import app.widget.constants.resolveErrorMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.DialogDeleteAccountBinding
import me.sysavan.widgetx.ui.common.CommonActivity
import app.user.UserManager
import app.action.toast
import app.image.PasswordValidator
import app.util.setVisible

class DeleteAccountDialogFragment : DialogFragment() {
    companion object {
        const val ARG_USER_INFO = "user_info"
        /**
         * The UserInfo goes into the arguments bundle, which the platform restores when the
         * fragment is recreated, and onCreateDialog reads it back under ARG_USER_INFO.
         */
        fun newInstance(userInfo: UserInfo): DeleteAccountDialogFragment {
            return DeleteAccountDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_USER_INFO, userInfo)
                }
            }
        }
    }

    private fun onFeedbackClick(view: View) {
        CommonActivity.launchFromFragment(this, "FeedbackFragment")
        dismissAllowingStateLoss()
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(
        binding: DialogDeleteAccountBinding,
        userInfo: UserInfo,
        view: View
    ) {
        val input = binding.tietPassword.text.toString()
        // password is nullable, so both null and false take the confirmation-phrase branch.
        if (userInfo.password == true) {
            // 有密码，检查用户输入的密码格式是否合法
            val isPasswordValid = PasswordValidator.isValid(input)
            if (!isPasswordValid) {
                // 密码格式不合法，输入框显示错误提示
                binding.tilPassword.error = getString(R.string.invalid_password)
                return
            }
        } else {
            // 没有密码，检查用户输入的消息是否等于确认消息
            if (input != getString(R.string.confirm_delete_account_message)) {
                return
            }
        }
        deleteAccount(binding, userInfo.password == true)
    }

    fun deleteAccount(binding: DialogDeleteAccountBinding, hasPassword: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val input = binding.tietPassword.text.toString()
                // The password is sent only when the user has one and the input is not blank; a
                // user who typed the phrase sends null.
                val result = withContext(Dispatchers.IO) {
                    WidgetApi.deleteAccount(
                        password = input.takeIf { !input.isBlank() && hasPassword }
                    )
                }
                // Checking the lifecycle after the request skips all UI work if the dialog was
                // torn down meanwhile; a false result changes nothing.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) && result) {
                    UserManager.clearToken()
                    val activity = activity ?: return@launch
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            } catch (exception: Exception) {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    val activity = activity ?: return@launch
                    if (exception is ApiException) {
                        binding.tilPassword.error = resolveErrorMessage(exception.message, activity)
                        // For this error code the feedback button is made visible; tapping it
                        // opens FeedbackFragment and dismisses the dialog.
                        if (exception.message == "cannot_delete_premium_account") {
                            setVisible(binding.btnConnect)
                        }
                    } else {
                        activity.toast(R.string.unknown_error)
                    }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val binding = DialogDeleteAccountBinding.inflate(LayoutInflater.from(context))
        // The cast needs arguments set by newInstance.
        val userInfo = arguments?.get(ARG_USER_INFO) as UserInfo
        binding.btnConnect.setOnClickListener {
            onFeedbackClick(it)
        }
        if (userInfo.password == true) {
            binding.tvTip.text = getString(R.string.confirm_password)
        } else {
            binding.tvTip.text = getString(R.string.input_confirm_delete_account_tip)
        }
        binding.btnCancel.setOnClickListener {
            onCancelClick(it)
        }
        binding.btnConfirm.setOnClickListener {
            onConfirmClick(binding, userInfo, it)
        }

        // Each dialog gets its own binding, and the click listeners capture it together with
        // userInfo.
        return AlertDialog.Builder(context)
            .setTitle(R.string.delete_account)
            .setView(binding.root).create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
