/*
 * Shows the signed-in user's profile and lets them change nickname, password, phone number, avatar
 * and WeChat binding, log out, or start account deletion. loadUserInfo fetches the profile in the
 * background, fills the views and wires every row's click handler, so a row only responds after a
 * successful load. Each edit keeps the shared userInfo field current and sets RESULT_OK on the
 * host activity so the caller knows to refresh. The awaitingWechatAuth flag ties bindWechat to
 * onResume: it triggers a silent reload when the user returns from the WeChat authorization page.
 */
package me.sysavan.widgetx.ui.account.userinfo

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import app.api.WidgetApi
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import app.widget.constants.resolveErrorMessage
import app.image.ImageLoader
import me.sysavan.base.common.PermissionFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentUserInfoBinding
import me.sysavan.widgetx.ui.common.CommonActivity
import app.model2.UserInfo
import com.zhihu.matisse.engine.impl.GlideEngine
import app.user.UserManager as UserStore
import app.util.AsyncLoader
import app.action.AvatarCache
import app.action.logError
import java.util.EnumSet

class UserInfoFragment : PermissionFragment<CommonActivity, FragmentUserInfoBinding>() {
    override fun getLayoutId() = R.layout.fragment_user_info
    /**
     * Assigned on every successful load and replaced by the edit dialogs' callbacks; the upload
     * and unbind paths read it as the current profile.
     */
    lateinit var userInfo: UserInfo
    /**
     * Set when a WeChat bind request starts and cleared at the start of every loadUserInfo call,
     * so only one resume reload follows a bind attempt.
     */
    private var awaitingWechatAuth = false

    /**
     * The first load shows a progress dialog; later reloads run without one.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        loadUserInfo()
        binding.toolbar.setNavigationOnClickListener { hostActivity.finish() }
        // Logging out clears the stored user info and returns RESULT_OK so the caller can update
        // its signed-in state.
        binding.btnLogout.setOnClickListener {
            UserStore.UserInfoStore.clear()
            hostActivity.setResult(Activity.RESULT_OK)
            hostActivity.finish()
        }
        binding.btnDelete.setOnClickListener {
            DeleteAccountDialogFragment
                .newInstance(userInfo)
                .show(childFragmentManager, null)
        }
    }

    override fun onResume() {
        super.onResume()
        // 若是从微信授权页回来，重新拉取用户信息以刷新绑定状态
        if (awaitingWechatAuth) {
            // Without progress, so coming back from WeChat doesn't flash a dialog.
            loadUserInfo(withProgress = false)
        }
    }

    /**
     * 发起微信绑定。
     */
    private fun bindWechat() {
        // Set before anything else, so onResume reloads on the next return even if the request is
        // never sent.
        awaitingWechatAuth = true
        val api = WXAPIFactory.createWXAPI(requireContext(), "YOUR_WECHAT_APP_ID")
        if (!api.isWXAppInstalled) {
            showToast(getString(R.string.wechat_not_found))
            return
        }
        api.registerApp("YOUR_WECHAT_APP_ID")
        // The state value "bind" goes out with the request and marks it as a binding rather than a
        // sign-in.
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "bind"
        }
        api.sendReq(req)
    }

    /**
     * 判断当前账号是否可以解绑微信。
     * <p>密码或手机号至少存在一项。</p>
     */
    private fun canUnbindWechat(): Boolean {
        // Example: password null and phoneNumber "" gives false, so the user would be left with no
        // other way to sign in.
        return userInfo.password == true || !userInfo.phoneNumber.isNullOrBlank()
    }

    fun loadUserInfo(withProgress: Boolean = true) {
        // 拉取到最新状态，取消等待标志
        awaitingWechatAuth = false
        if (withProgress) {
            showProgress(getString(R.string.get_user_info))
        }
        // The request runs on a background loader, and onSuccess and onError report back on the
        // host activity.
        AsyncLoader(hostActivity) { WidgetApi.UserRepository.getUserInfo() }
            .onSuccess {
                if (withProgress) {
                    dismissProgress()
                }
                userInfo = it
                // The fetched profile has no id of its own, so the id is copied from the cached
                // user; it stays null if nothing is cached.
                userInfo.id = UserStore.cachedUser?.id
                AvatarCache.loadAvatar(requireContext(), userInfo.avatar, binding.ivAvatar)
                binding.tvNickName.text = it.nickname
                binding.tvPassword.text = if (it.password == true) getString(R.string.click_and_change) else getString(R.string.click_and_set)
                // Masks the middle four digits, e.g. "12345678901" becomes "123****8901"; with no
                // number the row invites the user to set one.
                binding.tvPhoneNumber.text = it.phoneNumber?.replaceRange(3, 7, "****") ?: getString(R.string.click_and_set)
                // Listeners are set again on every load, so each new listener replaces the old one
                // and reads the latest userInfo.
                binding.layoutNickname.setOnClickListener {
                    ChangeNicknameDialog.newInstance(userInfo) { changed: Boolean, userInfo: UserInfo ->
                        if (changed) {
                            this.userInfo = userInfo
                            binding.tvNickName.text = userInfo.nickname
                            hostActivity.setResult(Activity.RESULT_OK)
                        }
                    }.show(fragmentManager!!, null)
                }
                binding.layoutPassword.setOnClickListener {
                    ChangePasswordDialog.newInstance(userInfo) { changed: Boolean, userInfo: UserInfo ->
                        if (changed) {
                            this.userInfo = userInfo
                            binding.tvPassword.text = if (userInfo.password == true) getString(R.string.click_and_change) else getString(R.string.click_and_set)
                            hostActivity.setResult(Activity.RESULT_OK)
                        }
                    }.show(fragmentManager!!, null)
                }
                binding.layoutPhoneNumber.setOnClickListener {
                    ChangePhoneNumberDialog.newInstance(userInfo) { changed: Boolean, userInfo: UserInfo ->
                        if (changed) {
                            this.userInfo = userInfo
                            binding.tvPhoneNumber.text = userInfo.phoneNumber?.replaceRange(3, 7, "****")
                                ?: getString(R.string.click_and_set)
                            hostActivity.setResult(Activity.RESULT_OK)
                        }
                    }.show(fragmentManager!!, null)
                }
                binding.layoutAvatar.setOnClickListener { pickAvatar() }
                // 微信绑定状态
                val wechatValue = it.wechat
                val wechatBound = !wechatValue.isNullOrBlank()
                binding.tvWechat.setText(if (wechatBound) R.string.bound else R.string.unbound)
                // 可解绑的账号（至少保留一项登录方式）将该文字以强调色显示
                if (canUnbindWechat()) {
                    binding.tvWechat.setTextColor(resources.getColor(R.color.advance_wechat))
                }
                // 未绑定则发起微信授权绑定；已绑定且可解绑则弹窗确认解绑
                binding.layoutWechat.setOnClickListener {
                    // Reads the field rather than the value captured at load, so an earlier dialog
                    // change is taken into account.
                    if (userInfo.wechat.isNullOrBlank()) {
                        bindWechat()
                    } else if (canUnbindWechat()) {
                        showUnbindWechatDialog()
                    }
                }
            }.onError {
                if (withProgress) {
                    dismissProgress()
                }
                showToast(it.message.resolveErrorMessage(hostActivity))
                hostActivity.finish()
            }
    }

    /**
     * 选择头像
     */
    private fun pickAvatar() {
        // Permission request code 0; the picker opens only after both storage permissions are
        // granted.
        requestPermissionsWithRationale(getString(R.string.request_external_storage_tip), 0,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Single selection of JPEG, PNG, BMP or WEBP images, started with request code 1,
            // which matches the handler registered below.
            Matisse.from(this).choose(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP)).countable(false)
                .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.gridExpectedSize))
                .theme(R.style.Matisse_Dracula)
                .maxSelectable(1).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(GlideEngine())
                .forResult(1)
            registerResultAction(1) { resultCode, data ->
                if (resultCode) {
                    val result = Matisse.obtainResult(data)
                    // If the picker returns no URI, nothing is uploaded.
                    val first = result.firstOrNull() ?: return@registerResultAction
                    uploadAvatar(first)
                }
            }
        }
    }

    /**
     * 弹窗确认后解除微信绑定。
     */
    private fun showUnbindWechatDialog() {
        val context = requireContext()
        AlertDialog.Builder(context)
            .setMessage(getString(R.string.unbind_wechat_message))
            .setNegativeButton(R.string.unbind) { _, _ ->
                AsyncLoader(context) {
                    WidgetApi.UserRepository.unbindWechat()
                }.onSuccess {
                    // The fragment may be hidden by the time the call returns; the isVisible
                    // checks keep the callbacks from touching views or showing toasts then.
                    if (!isVisible) return@onSuccess
                    if (!it) {
                        showToast(getString(R.string.unbind_failed))
                    } else {
                        binding.tvWechat.text = getString(R.string.unbound)
                    }
                    // Reloads even on failure, so the row and its click action follow the server's
                    // state.
                    loadUserInfo(withProgress = false)
                }.onError {
                    if (!isVisible) return@onError
                    showToast(it.message.resolveErrorMessage(context))
                }
            }
            .setPositiveButton(R.string.cancel, null)
            .show()
    }

    /**
     * The whole pipeline runs inside one background loader: decode, cache, get token, upload, then
     * save the profile. Only the upload result comes back to the UI thread.
     */
    private fun uploadAvatar(uri: Uri) {
        showProgress(getString(R.string.uploading))
        AsyncLoader(requireContext()) {
            // The bitmap is loaded with the value 200 passed to fetchBitmap; a null bitmap aborts
            // through onError.
            val bitmap = ImageLoader.fetchBitmap(requireContext(), uri, 200)
            bitmap ?: throw RuntimeException("no image")
            val file = AvatarCache.saveAvatar(requireContext(), bitmap)
            val token = WidgetApi.UserRepository.getUploadUrl(userInfo.avatar ?: "")
            val configuration = Configuration.Builder().useHttps(true).build()
            // The upload key is the user's uniqueId, so a new avatar replaces the earlier one
            // under the same key.
            val result = UploadManager(configuration).syncPut(file, userInfo.uniqueId, token, null)
            if (result.isOK) {
                // The profile is updated only when the upload succeeds; on failure the upload
                // error is shown and the stored avatar stays the same.
                userInfo.avatar = userInfo.uniqueId
                val modifyTime = WidgetApi.UserRepository.saveUserInfo(userInfo)
                // Falls back to the device clock when the server returns no modify time.
                userInfo.modifyTime = modifyTime ?: System.currentTimeMillis()
                WidgetApi.UserRepository.saveUserInfo(userInfo)
                UserStore.UserInfoStore.save(userInfo)
            }
            result
        }.onSuccess {
            dismissProgress()
            if (it.isOK) {
                AvatarCache.loadAvatar(requireContext(), userInfo.avatar, binding.ivAvatar)
                hostActivity.setResult(Activity.RESULT_OK)
            } else {
                showToast(it.error)
            }
        }.onError {
            dismissProgress()
            logError(this, it.message, it)
            showToast(it.message.resolveErrorMessage(requireContext()))
        }
    }

    companion object {
        /**
         * Fixed tag string for this fragment.
         */
        const val TAG = "UserInfoFragment"

        /**
         * 获得一个Fragment实例
         *
         * @return fragment实例
         */
        @JvmStatic
        fun newInstance(): UserInfoFragment {
            // Takes no arguments; the profile is always loaded from the server in onInit.
            return UserInfoFragment()
        }
    }
}
