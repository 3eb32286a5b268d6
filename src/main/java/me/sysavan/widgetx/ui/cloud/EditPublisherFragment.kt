/*
 * Lets the signed-in user edit their publisher profile and change their avatar. Cached user info
 * is read in onPreInit, and onInit then either fetches the profile from the server (update mode)
 * or fills the fields from the cache. Submitting checks the nickname and sends a UserProfile in
 * the background; on success it reports RESULT_OK, drops the stored user info and closes. Picking
 * an avatar asks for storage permissions, opens a single-image picker, then uploads the image to
 * Qiniu and saves the updated user info. The userInfo field is the state every method reads and
 * writes.
 */
package me.sysavan.widgetx.ui.cloud

import app.user.UserManager.UserInfoStore
import android.Manifest
import android.app.Activity
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.api.ApiClient
import app.api.WidgetApi
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import app.widget.constants.resolveErrorMessage
import app.util.setGone
import app.image.ImageLoader
import java.util.EnumSet
import me.sysavan.base.BaseActivity
import me.sysavan.base.common.PermissionFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentEditPublisherBinding
import me.sysavan.widgetx.ui.common.CommonActivity
import app.model.UserProfile
import app.util.AsyncLoader
import app.model2.UserInfo
import app.action.AvatarCache
import app.action.logError

class EditPublisherFragment :
    PermissionFragment<CommonActivity, FragmentEditPublisherBinding>() {

    private val publisherModel = ApiClient()

    /**
     * Assigned in onPreInit; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var userInfo: UserInfo

    override fun getLayoutId(): Int = R.layout.fragment_edit_publisher

    override fun onPreInit(savedInstanceState: Bundle?) {
        // Leaving by the toolbar or back reports no change; only a successful submit, or an avatar
        // upload in update mode, switches this to RESULT_OK.
        hostActivity.setResult(Activity.RESULT_CANCELED)
        // With no stored user info the screen cannot open and throws instead.
        userInfo = UserInfoStore.getUserInfo(requireContext())
            ?: throw RuntimeException("user_not_found")
    }

    override fun onInit(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener {
            hostActivity.finish()
        }
        binding.confirmButton.setOnClickListener {
            submitProfile()
        }

        // A missing argument counts as false. In update mode the message is hidden and all text
        // fields come from the server; otherwise only the cached avatar and nickname are shown.
        if (getArgument<Boolean>(KEY_IS_UPDATE) ?: false) {
            binding.tvMessage.setGone()
            loadPublisherInfo()
        } else {
            showProfile()
        }

        binding.ivAvatar.setOnClickListener {
            pickAvatar()
        }
    }

    /**
     * 提交资料修改
     */
    private fun submitProfile() {
        val nickname = binding.nicknameInput.text.toString()
        // Whitespace-only input such as "  " is blank too; the error shows for 1000 ms and is then
        // cleared from the root view's queue.
        if (nickname.isBlank()) {
            binding.nicknameLayout.error = getString(R.string.nickname_cannt_be_empty)
            binding.root.postDelayed({
                binding.nicknameLayout.error = null
            }, 1000)
            return
        }
        showProgress(getString(R.string.loading_unit))
        // The avatar comes from userInfo, not the form, so a prior upload's new key is what gets
        // sent.
        val publisher = UserProfile(
            userId = userInfo.uniqueId,
            nickname = nickname,
            motto = binding.mottoInput.text.toString(),
            avatar = userInfo.avatar,
            cookapkUrl = binding.coolapkInput.text.toString(),
            weiboUrl = binding.weiboInput.text.toString()
        )
        val context = requireContext()
        AsyncLoader(context) {
            publisherModel.updatePublisher(publisher)
        }.onSuccess {
            dismissProgress()
            // A false result only dismisses the progress dialog, and the screen stays open.
            if (it) {
                showToast(getString(R.string.edit_info_success))
                hostActivity.setResult(Activity.RESULT_OK)
                // When uniqueId is null, the stored info is kept and the activity stays open,
                // though RESULT_OK is already set.
                val identifier = userInfo.uniqueId ?: return@onSuccess
                UserInfoStore.removeUserInfo(identifier)
                hostActivity.finish()
            }
        }.onError {
            dismissProgress()
            showToast(it.message.resolveErrorMessage(context))
        }
    }

    /**
     * 直接显示现有资料
     */
    private fun showProfile() {
        // No request is made here, so the loading overlay is hidden at once.
        binding.layoutLoading.setGone()
        AvatarCache.loadAvatar(requireContext(), userInfo.avatar, binding.ivAvatar)
        binding.nicknameInput.setText(userInfo.nickname)
    }

    /**
     * 加载开发者资料
     */
    private fun loadPublisherInfo() {
        val context = requireContext()
        AsyncLoader(context) {
            publisherModel.fetchPublisher(userInfo.uniqueId)
        }.onSuccess {
            // Only the four text fields are filled; the avatar view is not loaded on this path.
            binding.nicknameInput.setText(it.nickname)
            binding.mottoInput.setText(it.motto)
            binding.weiboInput.setText(it.weiboUrl)
            binding.coolapkInput.setText(it.cookapkUrl)
            binding.layoutLoading.setGone()
        }.onError {
            // On failure the host is closed after the toast.
            showToast(it.message.resolveErrorMessage(context))
            hostActivity.finish()
            binding.layoutLoading.setGone()
        }
    }

    /**
     * 选择头像
     */
    private fun pickAvatar() {
        // Request code 0; the picker opens from the trailing block handed to the permission
        // helper.
        requestPermissionsWithRationale(
            getString(R.string.request_external_storage_tip),
            0,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // Allows one JPEG, PNG, BMP or WEBP image and returns it under request code 1.
            Matisse.from(this)
                .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP))
                .countable(false)
                .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.gridExpectedSize))
                .theme(R.style.Matisse_Dracula)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(GlideEngine())
                .forResult(1)

            // Only the first returned URI is uploaded; an empty result does nothing.
            registerResultAction(1) { success, data ->
                if (success) {
                    val imageUris = Matisse.obtainResult(data)
                    val imageUri = imageUris.firstOrNull() ?: return@registerResultAction
                    uploadAvatar(imageUri)
                }
            }
        }
    }

    /**
     * 上传头像至七牛
     */
    private fun uploadAvatar(uri: Uri) {
        val context = requireContext()
        showProgress(getString(R.string.uploading))
        AsyncLoader(context) {
            // A null bitmap throws, so onError handles it.
            val bitmap = ImageLoader.fetchBitmap(context, uri, 200)
                ?: throw RuntimeException("no image")
            // The local file written by AvatarCache is the source for the upload.
            val file = AvatarCache.saveAvatar(context, bitmap)
            // A token is requested for the current avatar key, or for an empty string when there
            // is none.
            val token = WidgetApi.getUploadUrl(userInfo.avatar ?: "")
            val config = Configuration.Builder()
                .useHttps(true)
                .build()
            val manager = UploadManager(config)
            // syncPut blocks until the upload ends, which is why it runs inside AsyncLoader; the
            // object key is the user's uniqueId.
            val result = manager.syncPut(
                file,
                userInfo.uniqueId,
                token,
                null
            )
            if (result.isOK) {
                // The avatar key becomes the upload key. modifyTime takes the server's returned
                // value, or the current time when that is null, and the info is then stored
                // locally.
                userInfo.avatar = userInfo.uniqueId
                userInfo.modifyTime = WidgetApi.saveUserInfo(userInfo)
                    ?: System.currentTimeMillis()
                WidgetApi.saveUserInfo(userInfo)
                UserInfoStore.saveUserInfo(userInfo)
            }
            // Returning the response lets the UI callback branch on isOK.
            return@AsyncLoader result
        }.onSuccess {
            dismissProgress()
            if (it.isOK) {
                // The avatar view is reloaded from the updated key.
                AvatarCache.loadAvatar(context, userInfo.avatar, binding.ivAvatar)
                val isUpdate = getArgument<Boolean>(KEY_IS_UPDATE) ?: false
                if (isUpdate) {
                    hostActivity.setResult(Activity.RESULT_OK)
                }
            } else {
                // A failed upload shows the response's own error text.
                showToast(it.error)
            }
        }.onError {
            dismissProgress()
            logError(this, it.message, it)
            showToast(it.message.resolveErrorMessage(context))
        }
    }

    companion object {

        const val KEY_IS_UPDATE = "is_update"

        const val TAG = "EditPublisherFragment"

        fun startFromActivity(fromActivity: BaseActivity, isUpdate: Boolean) {
            CommonActivity.launch(fromActivity, TAG, Bundle().apply {
                putBoolean(KEY_IS_UPDATE, isUpdate)
            })
        }

        /**
         * Request code 16 means the calling fragment receives the result this screen sets.
         */
        fun startFromFragment(fromFragment: Fragment, isUpdate: Boolean) {
            CommonActivity.launchForResult(fromFragment, TAG, 16, Bundle().apply {
                putBoolean(KEY_IS_UPDATE, isUpdate)
            })
        }

        @JvmStatic
        fun newInstance(args: Bundle?) = EditPublisherFragment().apply {
            arguments = args
        }

    }
}
