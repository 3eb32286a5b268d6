/*
 * Shows an alert dialog where the user edits their nickname, prefilled from the UserInfo passed
 * through newInstance's arguments bundle. Confirm checks the length locally and closes without a
 * request when the text is unchanged. Otherwise it sends the new nickname through AsyncLoader. On
 * success the same UserInfo object is updated, saved to UserInfoStore and handed to the callback
 * with true; on error the message is shown under the input.
 */
package me.sysavan.widgetx.ui.account.userinfo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.api.WidgetApi
import app.model2.UserInfo
import app.widget.constants.resolveErrorMessage
import app.user.UserManager.UserInfoStore
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.DialogChangeNicknameBinding
import app.util.AsyncLoader

class ChangeNicknameDialog : DialogFragment() {
    /**
     * Caches looked-up views by id and is cleared in onDestroyView, so entries never outlive the
     * view they came from.
     */
    private val views: MutableMap<Int, View> = LinkedHashMap()

    private lateinit var binding: DialogChangeNicknameBinding
    /**
     * Only newInstance sets this, so a fragment created any other way has none; every call site
     * checks isInitialized first.
     */
    private lateinit var callback: (Boolean, UserInfo) -> Unit

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(userInfo: UserInfo, view: View) {
        // 修改昵称
        val nickname = binding.nicknameInput.text.toString()
        // Accepts 3 to 16 characters: "ab" (2 characters) or a 17-character name stops here with
        // an error, while "abc" passes.
        if (nickname.length < 3 || nickname.length > 16) {
            // 昵称长度不合规
            binding.nicknameLayout.error = getString(R.string.nickname_invalid)
            return
        }
        if (nickname.isEmpty() || nickname == userInfo.nickname) {
            // 昵称为空或未改变
            dismiss()
            // Passing false tells the caller nothing changed, and userInfo is returned untouched.
            if (::callback.isInitialized) callback(false, userInfo)
            return
        }
        // 修改昵称
        updateNickname(userInfo, nickname)
    }

    private fun updateNickname(userInfo: UserInfo, nickname: String) {
        val context = context ?: return
        AsyncLoader(context, {
            val modifyTime = WidgetApi.updateNickname(nickname)
            // The local object and the store change only when the server returns a modify time.
            if (modifyTime != null) {
                userInfo.modifyTime = modifyTime
                userInfo.nickname = nickname
                UserInfoStore.saveUserInfo(userInfo)
            }
        })
            .onSuccess {
                dismiss()
                if (::callback.isInitialized) callback(true, userInfo)
            }
            .onError {
                // The dialog stays open, so the user can correct the nickname and retry.
                binding.nicknameLayout.error = resolveErrorMessage(it.message, context)
            }
    }

    fun getViewById(id: Int): View? {
        var containedView = views[id]
        // Misses are not cached, so a view that is absent now is looked up again on the next call.
        if (containedView == null) {
            containedView = view?.findViewById<View>(id)
            if (containedView != null) {
                views[id] = containedView
            }
        }
        return containedView
    }

    fun clearViews() = views.clear()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_change_nickname, null, false)

        // Relies on newInstance having stored the parcelable; if the arguments are missing, the
        // cast throws.
        val userInfo = arguments?.get(ARG_USER_INFO) as UserInfo
        binding.nicknameInput.setText(userInfo.nickname)
        binding.cancelButton.setOnClickListener { onCancelClick(it) }
        binding.confirmButton.setOnClickListener { onConfirmClick(userInfo, it) }
        return AlertDialog.Builder(context!!)
            .setTitle(R.string.update_nickname)
            .setView(binding.root)
            .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    companion object {
        const val ARG_USER_INFO = "user_info"

        fun newInstance(userInfo: UserInfo, callback: (Boolean, UserInfo) -> Unit): ChangeNicknameDialog {
            val fragment = ChangeNicknameDialog()
            fragment.callback = callback
            val bundle = Bundle()
            bundle.putParcelable(ARG_USER_INFO, userInfo)
            fragment.arguments = bundle
            return fragment
        }
    }
}
