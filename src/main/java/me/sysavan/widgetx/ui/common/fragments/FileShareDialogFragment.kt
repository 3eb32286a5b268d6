/*
 * A bottom sheet that lets the user share a file, save a copy of it to a place they pick, or
 * upload it to the cloud after checking its contents. newInstance puts the path into the
 * arguments, and onCreateView turns it into `file` and wires the three click areas. Saving first
 * passes through checkAndRequestPermissions, then the create-document picker, and onActivityResult
 * copies the bytes. Upload reads the zip entries on the IO dispatcher and either opens
 * UploadWpgFragment or shows a toast. pendingActions and pendingMessages, keyed by request code,
 * connect a permission request to its later onRequestPermissionsResult.
 */
package me.sysavan.widgetx.ui.common.fragments

import app.action.Logger
import app.action.MediaFiles
import app.action.isCopyNotSupported
import app.action.showToast
import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.api.WidgetApi
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import me.sysavan.base.common.create
import app.model2.ElementWidgetEntity
import app.image.copyStream
import json.ElementAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.sysavan.base.common.CommonDialogFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.DialogFileShareBinding
import me.sysavan.widgetx.ui.cloud.UploadWpgFragment
import app.model.InfoRecord
import com.google.gson.GsonBuilder
import app.model2.ElementItem
import app.util.setGone
import app.util.setVisible
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.Calendar
import java.util.zip.ZipFile

/**
 * 分享文件引导，目前可以保存到本地和上传到云端
 */
class FileShareDialogFragment : BottomSheetDialogFragment() {
    /**
     * Result codes of the upload check in uploadCloud; they are only compared in its final when.
     */
    companion object {
        const val PATH_ARG = "path"
        const val RESULT_OK = 0
        const val RESULT_VERSION_TOO_LOW = 1
        const val RESULT_COPY_NOT_SUPPORTED = 2
        const val RESULT_TYPE_NOT_SUPPORTED = 3

        /**
         * 创建分享文件弹窗
         *
         * @param path 文件路径
         */
        fun newInstance(path: String): FileShareDialogFragment {
            // The path goes into the arguments so that it survives fragment recreation;
            // onCreateView reads it back.
            return FileShareDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(PATH_ARG, path)
                }
            }
        }
    }

    /**
     * Assigned in onCreateView; every click handler reads it, so reading it before the view is
     * created throws.
     */
    private lateinit var file: File

    /**
     * Actions waiting for a permission grant, keyed by request code. An entry is added only when
     * the user taps the positive button, and is removed only after a granted result.
     */
    private val pendingActions by lazy { SparseArray<() -> Unit>() }

    private val pendingMessages by lazy { SparseArray<String>() }

    /**
     * 检查权限
     *
     * @param tip        提示
     * @param requestId  请求码
     * @param permission 权限
     * @param action     动作
     */
    private fun checkAndRequestPermissions(
        tip: String, requestId: Int, permission: Array<String>, action: () -> Unit
    ) {
        // 已经有权限，直接执行
        if (hasPermissions(permission)) {
            action()
            return
        }

        // 无权限需要请求
        val dialog = CommonDialogFragment.create().apply {
            message = tip
            positiveText = this@FileShareDialogFragment.getString(R.string.request_permission)
            negativeText = this@FileShareDialogFragment.getString(R.string.cancel)
            // The action and tip are stored under requestId so that onRequestPermissionsResult can
            // run the action once granted, or reuse the tip in the denial dialog.
            positiveListener = DialogInterface.OnClickListener { _, _ ->
                requestPermissions(permission, requestId)
                // 注册回调
                pendingActions.put(requestId, action)
                pendingMessages.put(requestId, tip)
            }
        }
        // If the fragment is detached, fragmentManager is null and nothing is shown.
        dialog.show(fragmentManager ?: return, null)
    }

    /**
     * 是否拥有权限
     *
     * @param permissions 权限
     * @return true代表拥有这些权限，false代表没有全部拥有
     */
    private fun hasPermissions(permissions: Array<String>): Boolean {
        // An empty array yields true. Example: READ granted and WRITE absent from the manifest's
        // requested list counts as having both. requireContext throws if the fragment is detached.
        return permissions.all {
            val context = requireContext()
            context.packageManager.checkPermission(
                it, context.packageName
            ) == PackageManager.PERMISSION_GRANTED
                // A permission the manifest caps below this platform (maxSdkVersion) is not needed.
                || it !in context.packageManager.getPackageInfo(
                    context.packageName, PackageManager.GET_PERMISSIONS
                ).requestedPermissions.orEmpty()
        }
    }

    /**
     * Any exception counts as false, which keeps the cloud entry hidden.
     */
    private suspend fun isCloudEnable(): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                WidgetApi.getCachedBoolean("cloud")
            } catch (ignored: Exception) {
                // 拿不到当做是false
                false
            }
        }
    }

    /**
     * 保存文件到本地
     *
     * @param file 需要保存的文件
     */
    private fun saveFile(file: File) {
        val tip = getString(R.string.request_external_storage_tip_in_save)
        // Request code 0 is the key under which the action waits in pendingActions.
        checkAndRequestPermissions(
            tip,
            0,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "application/wpg"
                putExtra(Intent.EXTRA_TITLE, file.name)
            }
            // 14 must match the check in onActivityResult, which writes to the picked location.
            startActivityForResult(intent, 14)
        }
    }

    /**
     * 打开应用设置界面
     */
    private fun openAppSettings() {
        val context = context ?: return

        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts(
                "package",
                context.packageName, null
            )
        )
        // The intent is started from a Context that may not be an Activity, which requires the
        // new-task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun showToast(stringId: Int) {
        context?.showToast(getString(stringId))
    }

    /**
     * 上传文件到云端
     *
     * @param file 文件
     */
    @Suppress("DEPRECATION")
    private fun uploadCloud(file: File) {
        // 在此日期之前不做任何检验
        val noCopyDeleteTime = Calendar.getInstance().apply {
            set(2022, 9, 10)
        }

        // The result is computed on IO, then handled back on Main, where the toast and navigation
        // happen.
        lifecycleScope.launch(Dispatchers.Main) {
            val code = withContext(Dispatchers.IO) {
                val zipFile = ZipFile(file)
                val adapter = ElementAdapter()
                val serializer = GsonBuilder()
                    .setPrettyPrinting()
                    .registerTypeHierarchyAdapter(ElementItem::class.java, adapter)
                    .registerTypeAdapter(ElementItem::class.java, adapter)
                    .create()
                // Only entries whose names start with "info" are inspected. A zip with no such
                // entry passes as RESULT_OK. An element entry that passes lets the loop go on to
                // the next entries, while any other type stops the loop at once.
                for (entry in zipFile.entries()) {
                    val name = entry.name
                    if (name.startsWith("info")) {
                        // An unreadable stream or a null parse result skips this entry instead of
                        // failing.
                        val infoRecord = zipFile.getInputStream(entry)?.use {
                            InputStreamReader(it).use { reader ->
                                serializer.fromJson(
                                    reader,
                                    InfoRecord::class.java
                                )
                            }
                        } ?: continue
                        if (infoRecord.type == "element") {
                            // Before the cutoff instant, the first element entry returns RESULT_OK
                            // and skips the version and copy checks for every remaining entry.
                            if (System.currentTimeMillis() < noCopyDeleteTime.timeInMillis) {
                                return@withContext RESULT_OK
                            }
                            // Example: an info entry with type "element" and version 1 yields
                            // RESULT_VERSION_TOO_LOW.
                            if (infoRecord.version < 2) {
                                return@withContext RESULT_VERSION_TOO_LOW
                            }
                            // The nested info JSON is parsed with the same serializer, so
                            // ElementItem values go through ElementAdapter.
                            val elementWidgetEntity =
                                serializer.fromJson(infoRecord.info, ElementWidgetEntity::class.java)
                            if (isCopyNotSupported(elementWidgetEntity.copy)) {
                                // 禁止复制
                                return@withContext RESULT_COPY_NOT_SUPPORTED
                            }
                        } else {
                            return@withContext RESULT_TYPE_NOT_SUPPORTED
                        }
                    }
                }
                // 通过检验
                return@withContext RESULT_OK
            }
            // The fragment may have been detached while the zip was read, so no UI work is done
            // then.
            if (!isAdded) {
                return@launch
            }
            // There is no else branch, so a code outside the four constants does nothing.
            when (code) {
                RESULT_OK -> UploadWpgFragment.launch(this@FileShareDialogFragment, file.path)
                RESULT_VERSION_TOO_LOW -> showToast(R.string.widget_version_too_low)
                RESULT_COPY_NOT_SUPPORTED -> showToast(R.string.copy_widget_not_support)
                RESULT_TYPE_NOT_SUPPORTED -> showToast(R.string.widget_type_not_support)
            }
        }
    }

    private fun onShareClick(view: View) {
        MediaFiles.shareFile(view.context, file)
        // Allowing state loss lets the sheet close even if its state was already saved.
        dismissAllowingStateLoss()
    }

    private fun onSaveClick(view: View) {
        saveFile(file)
    }

    private fun onUploadClick(view: View) {
        uploadCloud(file)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker shows the failure toast.
        if (requestCode == 14 && resultCode == Activity.RESULT_OK) {
            data?.data?.let {
                requireContext().contentResolver.openOutputStream(it)?.use { output ->
                    val input = if (file.exists()) {
                        FileInputStream(file)
                    } else {
                        val uri =
                            MediaFiles.getShareUri(requireContext(), file) ?: return
                        val fd = requireContext().contentResolver.openFileDescriptor(uri, "r")
                            ?.fileDescriptor
                        FileInputStream(fd)
                    }
                    // On failure, return@use skips the success toast; use still closes the output
                    // stream.
                    try {
                        copyStream(input, output)
                    } catch (e: Exception) {
                        requireContext().showToast(getString(R.string.save_fail))
                        Logger.logError(
                            FileShareDialogFragment::class.java,
                            e.message,
                            e
                        )
                        return@use
                    }
                    requireContext().showToast(getString(R.string.save_success))
                }
            }
        } else {
            requireContext().showToast(getString(R.string.save_fail))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<DialogFileShareBinding>(
            inflater, R.layout.dialog_file_share, container, false
        )
        // A missing path argument makes this cast throw.
        file = File(arguments?.get(PATH_ARG) as String)
        binding.shareLayout.setOnClickListener { onShareClick(it) }
        binding.saveLayout.setOnClickListener { onSaveClick(it) }
        // The cloud entry's visibility is set asynchronously, but its click listener is attached
        // right away.
        lifecycleScope.launch(Dispatchers.Main) {
            if (isCloudEnable()) {
                binding.layoutCloud.setVisible()
            } else {
                binding.layoutCloud.setGone()
            }
        }
        binding.layoutCloud.setOnClickListener { onUploadClick(it) }
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // An interrupted request delivers empty arrays and is treated as a cancellation.
        if (permissions.isEmpty()) return
        // The grant is re-checked with hasPermissions instead of grantResults, so a permission the
        // manifest does not request still counts as granted.
        if (hasPermissions(permissions)) {
            pendingActions.get(requestCode)?.invoke()
            pendingActions.remove(requestCode)
            pendingMessages.remove(requestCode)
        } else {
            val dialog = CommonDialogFragment.create().apply {
                // This is null if no tip was stored for this request code.
                message = pendingMessages.get(requestCode)
                positiveText = this@FileShareDialogFragment.getString(R.string.to_setting)
                negativeText = this@FileShareDialogFragment.getString(R.string.cancel)
                positiveListener = DialogInterface.OnClickListener { _, _ ->
                    // 去往应用设置
                    openAppSettings()
                }
            }
            // If the fragment is detached, the settings prompt is silently skipped.
            dialog.show(fragmentManager ?: return, null)
        }
    }
}
