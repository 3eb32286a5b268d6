/*
 * Lets the user pick an archive, copies it into a temporary zip, extracts that into a temporary
 * directory, and lists the files found in its top-level "bitmaps" and "fonts" folders as
 * selectable rows. The adapter's first item is the chosen file name as a String, used as the
 * header row. KwgtResource rows follow, with type 0 for images and 1 for fonts. The header's
 * import click requests storage permissions and then opens a file chooser. The import button saves
 * the selected images to the image repository, copies the fonts into the font directory, deletes
 * the temporary files, and finishes the activity with RESULT_OK.
 */
package me.sysavan.widgetx.ui.resource

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.action.AppDirectories
import app.action.ImageFiles
import app.action.MediaFiles
import app.adapter.KwgtImportAdapter
import app.adapter.KwgtResourceAdapter
import app.widget.data.ImageRepository
import app.model2.ImageItem
import app.image.HashUtils
import app.image.copyFile
import app.image.copyStream
import app.util.LayoutFactory
import app.model.KwgtResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.base.common.PermissionFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentImportKwgtResourceBinding
import me.sysavan.widgetx.ui.common.CommonActivity
import java.io.File
import java.util.zip.ZipFile

/**
 * 导入kwgt组件
 *
 */
class ImportKwgtResourceFragment :
    PermissionFragment<CommonActivity, FragmentImportKwgtResourceBinding>(), KwgtImportAdapter.KwgtImportCallback {

    companion object {

        const val TAG = "ImportKwgtResourceFragment"

        @JvmStatic
        fun newInstance(): ImportKwgtResourceFragment {
            val args = Bundle()
            val fragment = ImportKwgtResourceFragment()
            fragment.setArguments(args)
            return fragment
        }

        /**
         * 需要监听 onActivityResult 回调
         */
        fun startInActivity(fragment: Fragment) {
            // The caller must listen for request code 24. importResources sets RESULT_OK on the
            // hosting activity before finishing it.
            CommonActivity.launchForResult(fragment, TAG, 24)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_import_kwgt_resource
    }

    /**
     * Holds one String header row followed by any number of KwgtResource rows. Both binders are
     * registered in init, before onInit assigns the adapter.
     */
    private val adapter = RecyclerAdapter()
    /**
     * Stays empty until a file is chosen. It is then shown as the header row.
     */
    private var selectedFileName = ""

    init {
        // KwgtImportAdapter receives this fragment as its callback, so the header's import click
        // reaches onImportClick.
        adapter.registerBinder(KwgtImportAdapter(this))
        adapter.registerBinder(KwgtResourceAdapter())
    }

    override fun onInit(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { activity?.finish() }
        val context = requireContext()
        binding.recyclerView.layoutManager = LayoutFactory.createLinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        binding.selectAllCheckBox.setOnClickListener {
            // Collects the rows that are neither selected nor the String header. If none remain,
            // every resource is already selected and the click clears the selection. For example,
            // with a header and 3 resources all selected, the filter is empty and clearSelection
            // runs.
            val filter = adapter.items.filter {
                !(adapter.isSelected(it) || (it is String))
            }

            if (filter.isEmpty()) {
                adapter.clearSelection()
            } else {
                adapter.selectAll()
            }
        }

        adapter.selectMode = 2
        adapter.setItems(listOf(selectedFileName))
        // Subtracts one for the header row. With 4 items and 3 resources selected, 3 == 4 - 1, so
        // the box is checked. With only the header, 0 == 0 also checks it.
        adapter.selectionListener = { selectModels ->
            binding.selectAllCheckBox.isChecked =
                selectModels.filterIsInstance<KwgtResource>().size == adapter.itemCount - 1
        }

        binding.importButton.setOnClickListener {
            importResources(context)
        }
    }

    override fun onImportClick() {
        // The trailing block runs only once both storage permissions are granted.
        requestPermissionsWithRationale(
            getString(R.string.request_external_storage_for_file),
            0,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // 权限请求成功
            val getFileIntent = Intent(Intent.ACTION_GET_CONTENT)
            getFileIntent.type = "*/*"

            val intent = Intent.createChooser(getFileIntent, getString(R.string.select_file))

            startActivityForResultSafely(intent, 24) { result, data ->
                if (result && data != null) {
                    val uri = data.data
                    if (uri != null) {
                        // Falls back to an empty name when the URI has no path segments.
                        selectedFileName = uri.pathSegments.lastOrNull() ?: ""
                        val context = context ?: return@startActivityForResultSafely
                        // Copying and extraction run on IO, and the result is applied to the
                        // adapter back on Main.
                        GlobalScope.launch(Dispatchers.Main) {
                            val withContext = withContext(Dispatchers.IO) {
                                // If openInputStream returns null, the whole block yields null.
                                // The list then stays empty and only the header is shown.
                                context.contentResolver.openInputStream(uri)?.use { inputStream ->
                                    val appDirectories = AppDirectories.create(context)
                                    val file = appDirectories.getTempZip()
                                    file.outputStream().use { outputStream ->
                                        copyStream(inputStream, outputStream)
                                    }
                                    // 内压缩文件解压后的目标目录
                                    val dictDirectory = appDirectories.getTempDir()
                                    // If extraction fails, a toast is shown and the partly filled
                                    // directory is still returned and scanned.
                                    extractZip(file, dictDirectory)
                                    dictDirectory
                                }
                            }
                            // The fragment may have been detached while IO ran, so the adapter is
                            // left untouched in that case.
                            if (!isAdded) {
                                return@launch
                            }
                            val list = mutableListOf<KwgtResource>()
                            // 解压后文件目录
                            if (withContext != null) {
                                // 遍历目录，获取目录下的文档
                                withContext.listFiles()
                                    ?.forEach {
                                        // Only top-level folders named exactly "bitmaps" or
                                        // "fonts" are read, one level deep. All other entries are
                                        // ignored.
                                        when (it.name) {
                                            "bitmaps" -> {
                                                it.listFiles()
                                                    ?.forEach { imageFile ->
                                                        list.add(KwgtResource(imageFile.path, 0))
                                                    }
                                            }

                                            "fonts" -> {
                                                it.listFiles()
                                                    ?.forEach { font ->
                                                        list.add(KwgtResource(font.path, 1))
                                                    }
                                            }
                                        }
                                    }
                            }
                            // Replaces the whole list, so any earlier selection and rows from a
                            // previous archive are dropped.
                            adapter.setItems(listOf(selectedFileName) + list)
                        }
                    }
                }
            }
        }
    }

    private fun extractZip(zipFile: File, targetDirectory: File) {
        try {
            val zip = ZipFile(zipFile, ZipFile.OPEN_READ)
            for (entry in zip.entries()) {
                val outputFile = File(targetDirectory, entry.name)
                // skip entries whose path leaves the target directory
                if (!outputFile.canonicalPath.startsWith(targetDirectory.canonicalPath + File.separator)) {
                    // For example, with target /t, the entry "../a.png" resolves to /a.png, which
                    // does not start with "/t/", so it is skipped.
                    continue
                }
                if (entry.isDirectory) {
                    if (!outputFile.exists()) {
                        outputFile.mkdirs()
                    }
                    continue
                }

                // Parent folders are created here because a file entry can appear without a
                // preceding directory entry.
                outputFile.parentFile?.let { parent ->
                    if (!parent.exists()) {
                        parent.mkdirs()
                    }
                }
                zip.getInputStream(entry).use { input ->
                    outputFile.outputStream().use { output ->
                        copyStream(input, output)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure stops the loop, so entries written before it stay on disk.
            showToast(getString(R.string.file_error))
        }
    }

    private fun importResources(context: Context) {
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                // Only selected KwgtResource rows are imported, so the String header is excluded.
                // Type 0 goes to images and type 1 to fonts.
                val groupBy = adapter.selectedItems
                    .filterIsInstance<KwgtResource>()
                    .groupBy { resource -> resource.type }
                val repository = ImageRepository()
                groupBy[0]?.forEach {
                    // 存入背景图
                    val file = File(it.path)
                    // The MD5 is passed to saveStreamToFile and also stored on the image record.
                    // Alias, createTime and modifyTime all share one timestamp.
                    val md5 = HashUtils.getFileMD5(file)
                    val currentTimeMillis = System.currentTimeMillis()
                    val path = ImageFiles.saveStreamToFile(
                        context,
                        md5,
                        file.inputStream()
                    )
                    repository.insertImage(
                        ImageItem(
                            path = path,
                            alpha = 255,
                            md5 = md5,
                            alias = currentTimeMillis.toString(),
                            createTime = currentTimeMillis,
                            modifyTime = currentTimeMillis,
                            type = 0,
                        )
                    )
                }
                // 存入字体
                groupBy[1]?.forEach {
                    val fontDirectory = MediaFiles.getFontDir(context)
                    val fontFile = File(it.path)
                    // Each font keeps its file name inside the font directory.
                    copyFile(fontFile, File(fontDirectory, fontFile.name))
                }
                val appDirectories = AppDirectories.create(context)
                // The temporary zip and extraction folder are removed only after every selected
                // resource is processed. Only then does the Main block set the result and finish.
                appDirectories.getTempZip().takeIf { it.exists() }?.delete()
                appDirectories.getTempDir().takeIf { it.exists() }?.deleteRecursively()
            }
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }
}
