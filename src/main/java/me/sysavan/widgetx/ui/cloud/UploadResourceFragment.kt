/*
 * Lets the user pick one image, type a description and share both to a cloud store. A tap on the
 * image opens a picker, either a chooser dialog or straight to the system media picker, and the
 * chosen Uri is kept in selectedUri and previewed. The confirm button reads that Uri, checks
 * whether it is a GIF and calls uploadFile with a matching key prefix. uploadFile hashes the
 * content, puts the file through the Qiniu UploadManager in the background, then records the item
 * with ApiClient under the stored user's id and finishes the host activity.
 */
package me.sysavan.widgetx.ui.cloud

import android.Manifest
import android.app.AlertDialog
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.user.UserManager.UserInfoStore
import app.action.ImageFiles
import app.action.MediaFiles
import app.api.ApiClient
import app.api.serverUrl
import app.widget.constants.resolveErrorMessage
import me.sysavan.base.common.newDialog
import com.zhihu.matisse.engine.impl.GlideEngine
import app.image.HashUtils
import app.image.ImageLoader
import app.image.KeyboardHelper
import app.util.AsyncLoader
import app.model.CloudItem
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.Matisse
import app.telemetry.AnalyticsWrapper
import com.qiniu.android.storage.UploadManager
import me.sysavan.base.common.CommonDialogFragment
import me.sysavan.base.common.PermissionFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentUploadResourceBinding
import me.sysavan.widgetx.ui.common.CommonActivity
import me.sysavan.widgetx.ui.common.SelectorActivity
import me.sysavan.widgetx.ui.common.fragments.ImageSelectorFragment
import com.qiniu.android.storage.Configuration as QiniuConfiguration

/**
 * Open so that selectImageInternal can be overridden; each picker is matched to its result
 * callback through registerResultAction with the same request code.
 */
open class UploadResourceFragment :
    PermissionFragment<CommonActivity, FragmentUploadResourceBinding>() {
    companion object {
        const val TAG = "UploadResourceFragment"
        const val ARG_FILE_PATH = "file_path"

        /**
         * The params bundle is used as the fragment arguments as given, so a null bundle leaves
         * the arguments null.
         */
        @JvmStatic
        fun newInstance(params: Bundle?): UploadResourceFragment {
            val fragment = UploadResourceFragment()
            fragment.arguments = params
            return fragment
        }

        /**
         * A null filePath is still stored under ARG_FILE_PATH, as a null entry; the activity is
         * started for result with request code 17 under this fragment's TAG.
         */
        fun launch(fragment: Fragment, filePath: String? = null) {
            val bundle = Bundle().apply {
                putString(ARG_FILE_PATH, filePath)
            }
            CommonActivity.launchForResult(fragment, TAG, 17, bundle)
        }
    }

    /**
     * Null until an image is picked; while null, both onUploadClick and uploadFile return without
     * doing anything.
     */
    private var selectedUri: Uri? = null
    private val resourceStore = ApiClient()

    /**
     * Opens the in-app selector with request code 10 and handles the result under that same code,
     * passing whether at most one image is wanted.
     */
    private fun startImageSelector(
        mimeTypes: ArrayList<String>,
        maxCount: Int,
        onSelect: (List<Uri>) -> Unit
    ) {
        val bundle = Bundle().apply {
            putStringArrayList("mime_type", mimeTypes)
        }
        SelectorActivity.start(
            this,
            10,
            getString(R.string.select_image),
            bundle,
            maxCount <= 1
        )
        // A cancelled result or missing data skips onSelect entirely.
        registerResultAction(10) { result, data ->
            if (result && data != null) {
                val uris = ImageSelectorFragment.getResultUris(data)
                onSelect(uris)
            }
        }
    }

    /**
     * Runs the picker only from the callback of the storage permission request, so nothing opens
     * until that request completes.
     */
    private fun selectImageFromStorage(
        mimeTypes: Set<MimeType>,
        maxCount: Int = 1,
        onSelect: (List<Uri>) -> Unit
    ) = requestPermissionsWithRationale(
        getString(R.string.request_external_storage_tip),
        requestCode = 0,
        permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    ) {
        // With maxCount 1 the later countable call turns counting off and at most one item can be
        // picked; with 3 counting is on and up to 3 are allowed.
        Matisse.from(this)
            .choose(mimeTypes)
            .countable(false)
            .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.gridExpectedSize))
            .countable(maxCount > 1)
            .maxSelectable(maxCount)
            .theme(R.style.Matisse_Dracula)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .forResult(1)

        // The result is tied to request code 1, the same code passed to forResult above.
        registerResultAction(1) { success, data ->
            if (success) {
                val result = Matisse.obtainResult(data)
                onSelect(result)
            }
        }
    }

    /**
     * Chooses the picking route from the origin media folder: if it exists and lists at least one
     * entry, a dialog offers both routes, otherwise the storage picker opens directly.
     */
    open fun selectImageInternal(
        mimeTypes: Set<MimeType>,
        maxCount: Int = 1,
        onSelect: (List<Uri>) -> Unit = {}
    ) {
        val originDir = MediaFiles.getOriginDir(hostActivity)
        if (originDir.exists() && originDir.list().isNullOrEmpty() == false) {
            val dialogFragment = CommonDialogFragment.newDialog()
            // Item 0 opens the storage picker; any other item opens the in-app selector with the
            // MIME types turned into strings. Each choice also sends an analytics event.
            dialogFragment.dialogCreator = {
                AlertDialog.Builder(hostActivity)
                    .setItems(R.array.image_select_type) { dialog, which ->
                        if (which == 0) {
                            selectImageFromStorage(mimeTypes, maxCount, onSelect)
                            AnalyticsWrapper.trackEventLabel(
                                hostActivity,
                                "select_image_from_file",
                                "label_select_image"
                            )
                        } else {
                            startImageSelector(
                                ArrayList(mimeTypes.map { it.toString() }),
                                maxCount,
                                onSelect
                            )
                            AnalyticsWrapper.trackEventLabel(
                                hostActivity,
                                "select_image_from_resource",
                                "label_select_image"
                            )
                        }
                    }
                    .create()
            }
            dialogFragment.show(hostActivity.supportFragmentManager, null)
        } else {
            selectImageFromStorage(mimeTypes, maxCount, onSelect)
        }
    }

    /**
     * Keeps only the first Uri; an empty result returns from the lambda, so onSelected is not
     * called.
     */
    private fun selectSingleImage(set: Set<MimeType>, onSelected: (Uri) -> Unit) {
        selectImageInternal(set) {
            onSelected(it.firstOrNull() ?: return@selectImageInternal)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_upload_resource


    fun onBackClick(view: View) {
        hostActivity.finish()
    }

    /**
     * If the stream cannot be opened, isGif falls back to false and the image goes up as a
     * picture.
     */
    fun onUploadClick(view: View) {
        val uri = selectedUri ?: return
        val isGif =
            hostActivity.contentResolver.openInputStream(uri)
                ?.use { ImageLoader.isGif(it) }
                ?: false
        if (isGif) {
            uploadGif()
        } else {
            uploadPicture()
        }
    }

    fun focusEditText() {
        KeyboardHelper.showKeyboard(requireContext(), binding.etContent)
    }

    /**
     * The selection both replaces selectedUri and reloads the preview, so a second pick overrides
     * the first.
     */
    fun onSelectImageClick(view: View) {
        selectSingleImage(MimeType.ofImage()) {
            selectedUri = it
            ImageLoader.loadSimple(binding.image, it)
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener {
            onBackClick(it)
        }
        binding.ibConfirm.setOnClickListener {
            onUploadClick(it)
        }
        // Posted so the keyboard request runs after the view is attached rather than during
        // onInit.
        binding.root.post {
            focusEditText()
        }
        binding.image.setOnClickListener {
            onSelectImageClick(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun uploadPicture() {
        uploadFile("picture/", false)
    }

    private fun uploadGif() {
        uploadFile("gif/", true)
    }

    /**
     * Returns true only when nothing is selected; otherwise it returns false at once, while the
     * upload goes on asynchronously.
     */
    private fun uploadFile(
        dirName: String,
        isGif: Boolean,
    ): Boolean {
        val uri = selectedUri ?: return true
        showProgress(getString(R.string.uploading))
        // The MD5 is taken on the calling thread, before the background work, and names the
        // object: for example "gif/" plus the hash, so the same image under the same prefix always
        // yields the same key.
        val hash = HashUtils.md5Stream(hostActivity.contentResolver.openInputStream(uri))
        val content = binding.etContent.text.toString()
        val context = requireContext()
        AsyncLoader(
            context = context,
            doInBackground = {
                val configuration = QiniuConfiguration.Builder()
                    .useHttps(true)
                    .build()
                val key = dirName + hash
                val manager = UploadManager(configuration)
                val token = resourceStore.fetchQiniuToken()
                val file = ImageFiles.copyUriToFile(hostActivity, hash, uri)
                val response = manager.syncPut(file, key, token, null)
                if (response.isOK) {
                    // The public URL is the resolved base plus the key and is used for both
                    // download and preview.
                    val imageUrl = serverUrl("https://resources.example/").plus(key)
                    val source = CloudItem(
                        filename = key,
                        description = content,
                        downloadUrl = imageUrl,
                        previewUrl = imageUrl
                    )
                    // A missing stored user throws with no message, and a null uniqueId fails the
                    // !! check; both end in onException instead of onSuccess.
                    UserInfoStore.getUserInfo(context)?.also {
                        if (isGif) {
                            resourceStore.uploadGif(source, it.uniqueId!!)?.also {
                                showToast(getString(R.string.shared))
                            }
                        } else {
                            resourceStore.uploadPicture(source, it.uniqueId!!)?.also {
                                showToast(getString(R.string.shared))
                            }
                        }
                    } ?: throw IllegalStateException()
                } else {
                    // A failed put carries the response's error text into the exception, which
                    // onException turns into a toast.
                    throw IllegalStateException(response.error)
                }
            }
        ).onSuccess {
            // The activity is finished only on success; a failed put or a missing user throws
            // into onException.
            hostActivity.finish()
            dismissProgress()
        }.onException {
            // The message is passed to resolveErrorMessage, and progress is dismissed on this path
            // as well as on success.
            showToast(it.message.resolveErrorMessage(context))
            dismissProgress()
        }
        return false
    }

}
