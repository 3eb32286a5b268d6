/*
 * Builds the resource screen: a pager of five list fragments (images, text origins, actions,
 * typefaces, wpg packages) with a tab strip and a toolbar menu for sorting, adding and importing.
 * Each picker or activity it starts reports back through registerResultAction under the same
 * request code; the handler stores or copies the picked content and then calls reload on the
 * affected list fragment. Slow work runs through AsyncLoader or a lifecycleScope coroutine that
 * switches to Dispatchers.IO. The fragment is also the toolbar ActionMode callback for image
 * selection, hiding the tabs while the mode is open and reloading the image list when it closes.
 */
package me.sysavan.widgetx.ui.resource

import app.telemetry.AnalyticsWrapper
import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.GsonBuilder
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import app.widget.data.ActionDao
import app.widget.data.ImageRepository
import me.sysavan.base.common.create
import app.util.gone
import app.util.visible as show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStreamReader
import java.util.EnumSet
import java.util.zip.ZipFile
import me.sysavan.base.common.CommonDialogFragment
import me.sysavan.base.common.PermissionFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.MainActivity
import me.sysavan.widgetx.databinding.FragmentResourceBinding
import me.sysavan.widgetx.ui.MainFragment
import me.sysavan.widgetx.ui.cloud.CloudResourceFragment
import me.sysavan.widgetx.ui.common.SelectorActivity
import me.sysavan.widgetx.ui.common.adapters.CommonStateAdapter
import me.sysavan.widgetx.ui.common.fragments.ActionTypeSelectDialog
import me.sysavan.widgetx.ui.common.fragments.actionselector.ActionEditFragment
import me.sysavan.widgetx.ui.common.fragments.actionselector.ActionExplorerFragment
import me.sysavan.widgetx.ui.common.fragments.actionselector.SelectActionFragment
import me.sysavan.widgetx.ui.resource.wpg.WpgPreviewFragment
import app.image.HashUtils
import app.image.ImageLoader
import app.model2.Action
import app.model2.ImageItem
import prefs.getBoolean2
import prefs.getInt2
import prefs.setBoolean
import prefs.setInt
import app.serializer.SerializerFactory as JsonExclusionStrategy
import com.zhihu.matisse.engine.impl.GlideEngine
import app.util.AsyncLoader
import app.action.ImageFiles
import app.action.Logger
import app.action.MediaFiles
import app.model.InfoRecord as WpgInfo

class ResourceFragment : PermissionFragment<MainActivity, FragmentResourceBinding>(),
    MainFragment.Marker,
    ImageListFragment.Callback,
    ActionMode.Callback {

    /**
     * Set in onCreateActionMode and cleared in onDestroyActionMode, so it is non-null only while
     * the selection mode is showing.
     */
    private var toolbarActionMode: ActionMode? = null

    /**
     * The list fragments are created once with this fragment and are reached directly by the menu
     * handlers to reload them.
     */
    private val actionExplorer = ActionExplorerFragment()
    private val imageList = ImageListFragment()
    /**
     * The click callback opens TextOriginActivity for the tapped item; the add menu entry opens
     * the same activity with null instead.
     */
    private val textOriginList = TextOriginListFragment.newInstanceWithCallback {
        TextOriginActivity.start(it, hostActivity, null)
    }
    private val typefaceList = TypefaceListFragment.newInstance()
    private val wpgList = WpgListFragment.createInstance()

    /**
     * Indexed by pager position, so its order must match the fragment list built in onInit or tabs
     * get the wrong labels.
     */
    private val tabTitles = arrayListOf(
        R.string.picture,
        R.string.text_origin,
        R.string.action,
        R.string.typeface,
        R.string.wpg,
    )

    /**
     * With no open mode the safe call does nothing; finishing a mode leads to onDestroyActionMode,
     * which resets the field, shows the tabs and reloads the images.
     */
    override fun cancelActionMode() {
        toolbarActionMode?.finish()
    }

    override fun startActionMode(selecting: Boolean) {
        // Passing this fragment as the callback makes the framework call onCreateActionMode next.
        binding.toolbar.startActionMode(this)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // Position order here is the order tabTitles relies on.
        binding.viewPager.adapter = CommonStateAdapter(
            this,
            arrayListOf<Fragment>(
                imageList,
                textOriginList,
                actionExplorer,
                typefaceList,
                wpgList,
            )
        )
        // Positions outside tabTitles fall back to the picture title.
        TabLayoutMediator(
            binding.tabs,
            binding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = getString(tabTitles.getOrElse(position) { R.string.picture })
        }.apply {
            // Without attach the tabs stay empty and do not follow the pager.
            attach()
        }
        with(binding.toolbar) {
            inflateMenu(R.menu.menu_resource)
            setOnMenuItemClickListener { onMenuItemSelected(it) }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_resource

    /**
     * Every branch, including unknown ids, ends in returning true, so any click counts as handled.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_sort -> {
                showSortDialog()
            }
            R.id.menu_item_add_action -> {
                showAddActionDialog()
                AnalyticsWrapper.trackEventLabel(
                    hostActivity,
                    "resource_add_action",
                    "label_resource_menu"
                )
            }
            R.id.menu_item_add_text_origin -> {
                TextOriginActivity.start(null, hostActivity, null)
                AnalyticsWrapper.trackEventLabel(
                    hostActivity,
                    "resource_add_text_origin",
                    "label_resource_menu"
                )
            }
            R.id.menu_item_import_from_web -> {
                WebResourceFragment.openInActivity(this)
                AnalyticsWrapper.trackEventLabel(hostActivity, "resource_import_wpg", "resource_import_from_web")
            }
            R.id.menu_item_cloud_resource -> {
                CloudResourceFragment.launchUpload(this)
            }
            R.id.menu_item_import_image -> {
                showImageSourceDialog()
                AnalyticsWrapper.trackEventLabel(hostActivity, "resource_import_image", "label_resource_menu")
            }
            R.id.menu_item_import_kwgt -> {
                ImportKwgtResourceFragment.startInActivity(this)
                // Only an ok result reloads, and only the image and typeface lists are refreshed.
                registerResultAction(24) { ok, _ ->
                    if (ok) {
                        imageList.reload()
                        typefaceList.reload()
                    }
                }
            }
            R.id.menu_item_import_typeface -> {
                pickTypefaceFile()
                AnalyticsWrapper.trackEventLabel(hostActivity, "resource_import_typeface", "label_resource_menu")
            }
            R.id.menu_item_import_wpg -> {
                pickWpgFile()
                AnalyticsWrapper.trackEventLabel(hostActivity, "resource_import_wpg", "label_resource_menu")
            }
        }
        return true
    }

    /**
     * Type 1 goes through the selector activity and is saved in its result handler; every other
     * type opens ActionEditFragment, whose callback hands the built action to saveAction.
     */
    fun showAddActionDialog() {
        val types = arrayOf(1, 2, 3, 5, 6)
        ActionTypeSelectDialog.newInstance(types) {
            if (it == 1) {
                launchActionSelector(8)
            } else {
                ActionEditFragment.newInstanceForType(it) { action -> saveAction(action) }
                    .addToManager(hostActivity.supportFragmentManager)
            }
        }.show(requireFragmentManager(), null)
    }

    /**
     * A null action is ignored; the save runs in AsyncLoader, a success reloads the action list
     * and a failure toasts its message or the unknown_error text.
     */
    private fun saveAction(action: Action?) {
        action ?: return
        AsyncLoader(hostActivity) {
            ActionDao().saveAction(action)
        }.then {
            actionExplorer.reload()
        }.catch {
            showToast(it.message ?: getString(R.string.unknown_error))
        }
    }

    /**
     * Copies the picked file into the widget files directory and keeps it only if its zip holds an
     * info entry whose JSON has type "element"; otherwise the copy is deleted and null is
     * returned.
     */
    private fun importWpgFile(uri: Uri): File? {
        // Takes the last path segment and then its last separator-split part, so a segment
        // "primary:Download/pack.wpg" yields "pack.wpg"; a URI with no segments gets a timestamp
        // name such as "1700000000000.wpg".
        val targetFileName = uri.pathSegments.lastOrNull()?.split(File.separator)?.lastOrNull()
            ?: "${System.currentTimeMillis()}.wpg"
        val targetDir = MediaFiles.getWidgetFilesDir(requireContext())
        val targetFile = File(targetDir, targetFileName)
        MediaFiles.copyUriToFile(requireContext(), targetFile.path, uri)
        try {
            val zipFile = ZipFile(targetFile)
            val exclusionStrategy = JsonExclusionStrategy()
            val gson = GsonBuilder()
                .serializeNulls()
                .addSerializationExclusionStrategy(exclusionStrategy)
                .addDeserializationExclusionStrategy(exclusionStrategy)
                .create()
            // Picks the first entry whose name contains "info" anywhere, so "meta/info.json"
            // matches as well.
            val entry = zipFile.entries().asSequence()
                .firstOrNull { entry -> entry.name.contains("info") }
            if (entry != null) {
                // A null stream leaves back null, which falls through to the deletion below.
                val back = zipFile.getInputStream(entry)?.use { inputStream ->
                    InputStreamReader(inputStream).use {
                        gson.fromJson(it, WpgInfo::class.java)
                    }
                }
                if (back != null && back.type == "element") {
                    return targetFile
                }
            }
        } catch (e: Exception) {
            // Errors while opening or parsing delete the copy and log, then fall through to return
            // null.
            targetFile.delete()
            Logger.logError(ResourceFragment::class.java, e.message, e)
        }
        // Reached when no info entry exists, parsing gave null or the type was not "element".
        if (targetFile.exists()) {
            targetFile.delete()
        }
        return null
    }

    /**
     * In the background step the content is hashed, a decoded thumbnail is saved under a timestamp
     * name, the original is copied under its md5 and an ImageItem row is inserted; the image list
     * reloads once the loader is done.
     */
    private fun importImageFromUri(uri: Uri) {
        AsyncLoader(hostActivity) {
            val md5 = HashUtils.md5Stream(hostActivity.contentResolver.openInputStream(uri))
            val targetFileName = System.currentTimeMillis().toString()
            // If the bitmap cannot be fetched, path stays null while originPath still points to
            // the copy.
            val thumbnailPath = ImageLoader.fetchBitmap(hostActivity, uri)?.let { origin ->
                ImageFiles.saveBitmapToFile(hostActivity, targetFileName, origin)
            }
            val imagePath = ImageFiles.copyUriToFile(hostActivity, md5, uri)
            val nowMillis = System.currentTimeMillis()
            val image = ImageItem(
                path = thumbnailPath,
                originPath = imagePath,
                alpha = 255,
                md5 = md5,
                alias = targetFileName,
                createTime = nowMillis,
                modifyTime = System.currentTimeMillis(),
                type = 2,
            )
            ImageRepository().insertImage(image)
        }.done {
            imageList.reload()
        }
    }

    /**
     * The outer try only covers starting the picker, such as an ActivityNotFoundException when no
     * app handles the intent.
     */
    private fun pickTypefaceFile() {
        try {
            val pickFile = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "*/*"
            }
            startActivityForResult(pickFile, 13)
            // The result handler is registered under the same code 13 used to start the picker.
            registerResultAction(13) { _, intent ->
                val uri = intent?.data ?: return@registerResultAction
                // Naming follows importWpgFile, with a ".ttf" timestamp name as fallback.
                val targetFileName = uri.pathSegments.lastOrNull()?.split(File.separator)?.lastOrNull()
                    ?: "${System.currentTimeMillis()}.ttf"
                val targetDir = MediaFiles.getFontDir(requireContext())
                val file = File(targetDir, targetFileName)
                MediaFiles.copyUriToFile(requireContext(), file.path, uri)
                try {
                    // Loading the copied file acts as the check: if it throws, the copy is deleted
                    // and the message is toasted instead of reloading.
                    Typeface.createFromFile(file)
                    typefaceList.reload()
                } catch (e: Exception) {
                    if (file.exists()) {
                        file.delete()
                    }
                    showToast(e.message.toString())
                }
            }
        } catch (e: Exception) {
            showToast(e.message.toString())
        }
    }

    fun pickWpgFile() {
        try {
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "*/*"
            }
            startActivityForResult(intent, 15)
            registerResultAction(15) { _, result ->
                val uri = result?.data ?: return@registerResultAction
                // The coroutine starts on Main, runs the import on IO and comes back to Main for
                // UI calls.
                lifecycleScope.launch(Dispatchers.Main) {
                    val file = withContext(Dispatchers.IO) {
                        try {
                            importWpgFile(uri)
                        } catch (e: Exception) {
                            Logger.logError(javaClass, e.message, e)
                            null
                        }
                    }
                    // The fragment can be detached while the IO work runs; getString and showToast
                    // need it attached, so the result is dropped.
                    if (!isAdded) {
                        return@launch
                    }
                    if (file == null) {
                        showToast(getString(R.string.unsupported_file_type))
                        return@launch
                    }
                    // If reloading or opening the preview throws, the imported file is deleted so
                    // it is not left in the list.
                    try {
                        wpgList.reload()
                        WpgPreviewFragment.launchInFragment(this@ResourceFragment, file.path)
                    } catch (e: Exception) {
                        if (file.exists()) {
                            file.delete()
                        }
                        showToast(e.message.toString())
                    }
                }
            }
        } catch (e: Exception) {
            showToast(e.message.toString())
        }
    }

    /**
     * Unlike the pickers, the handler is registered before the selector opens; a result is ignored
     * when it is not ok, has no data or yields no action.
     */
    private fun launchActionSelector(request: Int) {
        registerResultAction(request) { ok, data ->
            if (!ok || data == null) {
                return@registerResultAction
            }
            val action = SelectActionFragment.getActionResult(data) ?: return@registerResultAction
            AsyncLoader(hostActivity) {
                val actionDao = ActionDao()
                actionDao.saveAction(action)
            }.then {
                actionExplorer.reload()
            }.catch {
                showToast(it.message ?: getString(R.string.unknown_error))
            }
        }
        SelectorActivity.open(this, request)
    }

    /**
     * Index 0 picks from files after a permission request; any other index uses the gallery
     * chooser.
     */
    private fun showImageSourceDialog() {
        val dialogFragment = CommonDialogFragment.create()
        dialogFragment.dialogFactory = {
            AlertDialog.Builder(hostActivity)
                .setItems(R.array.image_select_type_without_resource) { _, which ->
                    if (which == 0) {
                        pickImageFromFiles()
                        AnalyticsWrapper.trackEventLabel(hostActivity, "select_image_from_file", "label_select_image")
                    } else {
                        pickImageFromGallery()
                        AnalyticsWrapper.trackEventLabel(hostActivity, "select_image_from_content", "label_select_image")
                    }
                }
                .create()
        }
        dialogFragment.show(hostActivity.supportFragmentManager, null)
    }

    private fun pickImageFromGallery() {
        // 请求系统选择图片
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(
            Intent.createChooser(intent, getString(R.string.select_image)),
            10
        )
        // Ignored unless the result is ok and carries a data URI.
        registerResultAction(10) { ok, data ->
            if (ok && data != null) {
                data.data?.let { uri ->
                    importImageFromUri(uri)
                }
            }
        }
    }

    private fun pickImageFromFiles() {
        // The picker setup is passed as the block to requestPermissionsWithRationale together with
        // the rationale text and both storage permissions.
        requestPermissionsWithRationale(
            getString(R.string.request_external_storage_tip),
            0,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
        ) {
            val mimeTypes = EnumSet.of(
                MimeType.JPEG,
                MimeType.PNG,
                MimeType.BMP,
                MimeType.WEBP
            )
            // Limited to JPEG, PNG, BMP and WEBP and, with maxSelectable(1), to a single image, so
            // only the first returned URI is used.
            val selection = Matisse.from(this)
                .choose(mimeTypes)
                .countable(false)
            val cellSize = resources.getDimensionPixelSize(R.dimen.gridExpectedSize)
            selection
                .gridExpectedSize(cellSize)
                .theme(R.style.Matisse_Dracula)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                // 引入自定义图片加载引擎
                .imageEngine(GlideEngine())
                .forResult(1)

            // An ok result with an empty list also ends here without importing.
            registerResultAction(1) { ok, data ->
                if (!ok) return@registerResultAction
                val uri = Matisse.obtainResult(data).firstOrNull() ?: return@registerResultAction
                importImageFromUri(uri)
            }
        }
    }

    private fun showSortDialog() {
        // The stored index preselects its row; with nothing stored the first entry is checked.
        val currentValue = getInt2("resource_sort_type", 0)
        AlertDialog.Builder(hostActivity)
            .setSingleChoiceItems(R.array.sort_type, currentValue, this::onSortTypeSelected)
            .show()
    }

    /**
     * The chosen row index is saved as the sort type, then the image, action and text origin lists
     * reload and the dialog closes.
     */
    private fun onSortTypeSelected(dialog: DialogInterface, which: Int) {
        setInt("resource_sort_type", which)
        imageList.reload()
        actionExplorer.reload()
        textOriginList.reload()
        dialog.dismiss()
    }

    private fun refreshLists() {
        imageList.reload()
        actionExplorer.reload()
        textOriginList.reload()
    }

    /**
     * Only the clear entry has an effect; any other item still returns true as handled.
     */
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        if (item?.itemId == R.id.menu_clear_image) {
            imageList.clearImage()
        }
        return true
    }

    /**
     * Keeping the mode lets cancelActionMode end it later; the tabs stay hidden until
     * onDestroyActionMode shows them again.
     */
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu): Boolean {
        toolbarActionMode = mode
        binding.tabs.gone()
        hostActivity.menuInflater.inflate(R.menu.menu_image_list, menu)
        // Returning false here would stop the mode from starting.
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        toolbarActionMode = null
        binding.tabs.show()
        // Reloads the image list after the selection mode ends.
        imageList.resetAndReload()
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before refreshing, so later resumes skip the refresh until the flag
        // is set to true again.
        if (getBoolean2("widget_updated", false)) {
            setBoolean("widget_updated", false)
            // post queues the refresh on the root view, so it runs after onResume returns.
            binding.root.post {
                refreshLists()
            }
        }
    }

    companion object {
        const val TAG = "ResourceFragment"

        @JvmStatic
        fun newInstance(): ResourceFragment {
            return ResourceFragment()
        }
    }
}
