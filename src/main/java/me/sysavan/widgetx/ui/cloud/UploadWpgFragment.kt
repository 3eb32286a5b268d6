/*
 * Lets a signed-in user share a wpg package file. On start it checks sign-in off the main thread,
 * opens the package as a zip, shows an entry whose name contains preview.png and shows the file
 * size. On confirm, upload() hashes the file, then inside an AsyncLoader it pushes the package and
 * a PNG copy of the preview to storage under MD5-based keys with one token, and registers the
 * resulting CloudItem through WidgetApi. Success swaps the form for the success layout, while
 * errors show a toast. The path passed to launch is read in onPreInit, before onInit uses it.
 */
package me.sysavan.widgetx.ui.cloud

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.api.WidgetApi
import app.api.serverUrl
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import app.widget.constants.resolveErrorMessage
import app.util.gone
import app.util.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.sysavan.base.common.PermissionFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentUploadResourceBinding
import me.sysavan.widgetx.ui.common.CommonActivity
import me.sysavan.widgetx.ui.widgets.MyShareFragment
import app.model.CloudItem
import app.util.AsyncLoader
import app.user.UserManager.UserInfoStore
import app.image.KeyboardHelper as KeyboardUtils
import app.image.hashMD5
import app.image.md5Stream
import java.io.File
import java.io.IOException
import java.util.zip.ZipFile

class UploadWpgFragment : PermissionFragment<CommonActivity, FragmentUploadResourceBinding>() {
    /**
     * Assigned in onPreInit from the KEY_FILE_PATH argument; onInit and upload both read it, so it
     * must be set first.
     */
    private lateinit var file: File
    /**
     * Set only when the package holds a preview entry; upload() fails before uploading anything
     * when a package has none.
     */
    private lateinit var preview: Bitmap
    private val pathPrefix = ""

    companion object {
        const val TAG = "UploadWpgFragment"
        const val KEY_FILE_PATH = "file_path"

        @JvmStatic
        fun newInstance(args: Bundle?): UploadWpgFragment {
            return UploadWpgFragment().apply {
                arguments = args
            }
        }

        fun launch(from: Fragment, path: String? = null) {
            val args = Bundle()
            args.putString(KEY_FILE_PATH, path)
            // Opens this fragment inside CommonActivity for a result, with the path carried in the
            // bundle under KEY_FILE_PATH.
            CommonActivity.launchForResult(from, TAG, 17, args)
        }
    }

    override fun onPreInit(savedInstanceState: Bundle?) {
        val path = getArgument<String>(KEY_FILE_PATH)
        file = File(path)
    }

    override fun getLayoutId() = R.layout.fragment_upload_resource


    override fun onInit(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { hostActivity.finish() }
        binding.ibConfirm.setOnClickListener {
            upload()
        }
        binding.btnExit.setOnClickListener {
            hostActivity.finish()
        }
        binding.btnToMyShare.setOnClickListener {
            MyShareFragment.launch(this)
            hostActivity.finish()
        }

        // The sign-in check runs on IO; when it fails, the screen closes before the upload form is
        // ever shown.
        lifecycleScope.launch(Dispatchers.Main) {
            val logged = withContext(Dispatchers.IO) {
                WidgetApi.isSignedIn()
            }
            if (!logged) {
                showToast(getString(R.string.user_not_valid))
                activity?.finish()
                return@launch
            }

            binding.loading.hide()
            binding.layoutUpload.visible()
            binding.ibConfirm.visible()

            // 解压显示预览图
            try {
                val zipFile = ZipFile(file)
                // Every entry whose name contains preview.png is decoded in turn, so if several
                // match, preview keeps the last one.
                for (entry in zipFile.entries()) {
                    if (!entry.name.contains("preview.png")) {
                        continue
                    }
                    zipFile.getInputStream(entry).use {
                        val bitmap = BitmapFactory.decodeStream(it)
                        preview = bitmap
                        binding.image.setImageBitmap(preview)
                    }
                }
            } catch (e: IOException) {
                showToast(e.message.resolveErrorMessage(requireContext()))
                activity?.finish()
                return@launch
            }
            // The first division is on a Long, so leftover bytes below 1 KB are dropped. For
            // example, 3,670,016 bytes becomes 3584, then 3.5, shown as "3.50M".
            binding.tvFileSize.text = "%.2fM".format(file.length() / 1024 / 1024.0f)

            // 延迟弹出键盘
            binding.root.post {
                KeyboardUtils.show(requireContext(), binding.etContent)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The result comes only through the onSuccess and onError callbacks; the returned value is
     * false in every case.
     */
    fun upload(): Boolean {
        showProgress(getString(R.string.uploading))
        // Computed on the calling thread before loading starts. Both storage keys come from this
        // hash, so the same file always maps to the same keys.
        val md5 = md5Stream(file.inputStream())
        val content = binding.etContent.text.toString()
        val context = requireContext()
        AsyncLoader(context) {
            // Checked before any network call, so a package without a preview uploads nothing.
            if (!::preview.isInitialized) {
                throw RuntimeException(getString(R.string.preview_upload_fail))
            }
            // 上传文件
            val config = Configuration.Builder().useHttps(true).build()

            // For an md5 of "ab12", the key is "wpg/ab12.wpg".
            val key = "$pathPrefix${"wpg/$md5.wpg"}"
            // A single token serves both the package upload and the preview upload.
            val token = WidgetApi.getUploadUrl()
            val uploadManager = UploadManager(config)
            val info = uploadManager.syncPut(file, key, token, null)

            if (!info.isOK) {
                throw RuntimeException(getString(R.string.wpg_upload_fail))
            }

            val previewKey = "${pathPrefix}wpg/preview/$md5"
            // previewKey contains slashes, so the cache file is named from previewKey.hashMD5()
            // instead of the raw key.
            val tempPreview = File(context.cacheDir, previewKey.hashMD5())
            tempPreview.outputStream().use {
                // PNG is lossless, so Android ignores the quality value of 50.
                preview.compress(Bitmap.CompressFormat.PNG, 50, it)
            }
            val previewInfo = UploadManager(config).syncPut(tempPreview, previewKey, token, null)

            // The temporary file is removed before the result is checked, so a failed preview
            // upload does not leave it in the cache.
            tempPreview.takeIf { it.exists() }?.delete()

            if (!previewInfo.isOK) {
                throw RuntimeException(getString(R.string.preview_upload_fail))
            }

            val url = serverUrl("https://files.example/${key}")
            val previewUrl = serverUrl("https://files.example/${previewKey}")
            val resource = CloudItem(filename = key, description = content, previewUrl = previewUrl, downloadUrl = url)
            // If no user info is stored, the block returns here after both files are already
            // stored, and uploadWpg is never called.
            val userInfo = UserInfoStore.getUserInfo(context) ?: return@AsyncLoader

            val newResource =
                WidgetApi.uploadWpg(resource, userInfo.uniqueId!!)
            // A null result from uploadWpg counts as a failure and is passed to onError.
            if (newResource != null) {
                showToast(getString(R.string.shared))
            } else {
                throw RuntimeException(getString(R.string.wpg_upload_fail))
            }

        }.onSuccess {
            // Hides the form and confirm button and shows the success layout, which holds the exit
            // and my-share buttons.
            binding.ibConfirm.gone()
            binding.layoutUpload.gone()
            binding.layoutSuccess.visible()
            dismissProgress()
        }.onError {
            // 显示错误信息
            showToast(it.message.resolveErrorMessage(context))
            dismissProgress()
        }
        return false
    }
}
