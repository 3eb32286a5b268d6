/*
 * Shows an alert dialog for setting or changing the account password, and tells the layout through
 * hasPassword whether the user already has one. Confirm checks the new password with isValid, then
 * checks that the confirmation matches, and only then sends the new and original passwords through
 * AsyncLoader. On success the passed UserInfo gets the returned modify time, is marked as having a
 * password, is saved to UserInfoStore and is given to the callback with true. Errors are shown in
 * a toast and the dialog stays open.
 */
package me.sysavan.widgetx.ui.account.userinfo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.api.WidgetApi
import app.model2.UserInfo
import app.widget.constants.resolveErrorMessage
import app.user.UserManager.UserInfoStore
import app.image.isValid
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.DialogChangePasswordBinding
import app.util.AsyncLoader

class ChangePasswordDialog : DialogFragment() {
    /**
     * This id-to-view cache is filled by getViewById and emptied in onDestroyView.
     */
    private val views: MutableMap<Int, View> = LinkedHashMap()

    private lateinit var binding: DialogChangePasswordBinding
    /**
     * Only newInstance assigns this, which is why both uses check isInitialized.
     */
    private lateinit var callback: (Boolean, UserInfo) -> Unit

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(userInfo: UserInfo, view: View) {
        submitPassword(userInfo)
    }

    fun getViewById(id: Int): View? {
        var containedView = views[id]
        if (containedView == null) {
            containedView = view?.findViewById<View>(id)
            if (containedView != null) {
                views[id] = containedView
            }
        }
        return containedView
    }

    fun clearViews() = views.clear()

    private fun submitPassword(userInfo: UserInfo) {
        val newPassword = binding.tietNewPassword.text.toString()
        // Checks run in order and stop at the first failure, so only one field shows an error per
        // tap.
        if (!newPassword.isValid()) {
            binding.tilNewPassword.error = getString(R.string.invalid_password)
            return
        }
        val confirmPassword = binding.tietConfirmPassword.text.toString()
        // This is an exact string comparison: "abc123" against "abc124" sets the error on the
        // confirmation field and sends nothing.
        if (confirmPassword != newPassword) {
            binding.tilConfirmPassword.error = getString(R.string.confirm_password_error)
            return
        }
        // The original password gets no local checks and is sent as typed, even when empty.
        val originPassword = binding.tietOriginPassword.text.toString()
        updatePassword(userInfo, newPassword, originPassword)
    }

    private fun updatePassword(userInfo: UserInfo, mPassword: String, originPassword: String) {
        val context = context ?: return
        AsyncLoader(context, {
            val modifyTime = WidgetApi.changePassword(mPassword, originPassword)
            if (modifyTime != null) {
                userInfo.modifyTime = modifyTime
                // Marks that the account now has a password, which the next dialog reads into
                // hasPassword.
                userInfo.password = true
                UserInfoStore.saveUserInfo(userInfo)
            }
        })
            .onSuccess {
                dismiss()
                if (::callback.isInitialized) callback(true, userInfo)
            }
            .onError {
                // The text comes from resolveErrorMessage on the exception message, and no input
                // field is marked.
                Toast.makeText(this@ChangePasswordDialog.context, resolveErrorMessage(it.message, context), Toast.LENGTH_SHORT).show()
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_change_password, null, false)

        val userInfo = arguments?.get(ARG_USER_INFO) as UserInfo
        // A null password flag is treated as no password set.
        binding.hasPassword = userInfo.password ?: false

        binding.cancelButton.setOnClickListener { onCancelClick(it) }
        binding.confirmButton.setOnClickListener { onConfirmClick(userInfo, it) }
        return AlertDialog.Builder(context!!)
            .setTitle(R.string.update_password)
            .setView(binding.root)
            .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    companion object {
        const val ARG_USER_INFO = "user_info"

        fun newInstance(userInfo: UserInfo, callback: (Boolean, UserInfo) -> Unit): ChangePasswordDialog {
            val fragment = ChangePasswordDialog()
            fragment.callback = callback
            val bundle = Bundle()
            bundle.putParcelable(ARG_USER_INFO, userInfo)
            fragment.arguments = bundle
            return fragment
        }
    }
}
