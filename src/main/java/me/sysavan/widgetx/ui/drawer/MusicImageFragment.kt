/*
 * Shows four fixed playback-control rows (play, pause, previous, next) and lets the user give each
 * one a custom image or reset it. Tapping a row's select action opens a source dialog. One source
 * is the Matisse picker, gated by storage permissions. The other is the system pick chooser. Both
 * pass the chosen Uri to loadImageFromUri, which builds and stores an ImageItem off the main path.
 * On success, saveImageToAlbum copies the original file into PredefinedImageStore under the row's
 * key and refreshes the list. All list refreshes go through the single adapter field.
 */
package me.sysavan.widgetx.ui.drawer

import app.action.ImageFiles
import app.action.PredefinedImageStore
import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.adapter.PredefinedImageAdapter
import app.model.PredefinedImageModel as ControlIcon
import me.sysavan.base.common.create
import com.zhihu.matisse.engine.impl.GlideEngine
import app.model2.ImageItem
import app.image.HashUtils
import app.image.ImageLoader
import app.util.LayoutFactory
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.base.common.CommonDialogFragment
import me.sysavan.base.common.PermissionFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentMusicImageBinding
import me.sysavan.widgetx.ui.common.CommonActivity
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.Matisse
import app.widget.data.ImageRepository
import app.util.AsyncLoader
import app.telemetry.AnalyticsWrapper
import java.io.File
import java.util.EnumSet

internal class MusicImageFragment : PermissionFragment<CommonActivity, FragmentMusicImageBinding>() {

    companion object {
        const val TAG = "MusicImageFragment"

        @JvmStatic
        fun newInstance(): MusicImageFragment {
            return MusicImageFragment().apply {
                arguments = Bundle()
            }
        }

        @JvmStatic
        fun showInHost(fragment: Fragment) {
            // Starts CommonActivity from the given fragment, passing TAG to it.
            CommonActivity.launchFromFragment(fragment, TAG)
        }
    }

    /**
     * Does nothing if the item has no originPath or the fragment is detached. The whole list is
     * refreshed because the row position is not known here.
     */
    private fun saveImageToAlbum(imageItem: ImageItem, imageIdentifier: String) {
        val originPath = imageItem.originPath ?: return
        val originFile = File(originPath)
        val context = context ?: return
        PredefinedImageStore.copyInto(context, originFile, imageIdentifier)
        adapter.notifyDataSetChanged()
    }

    /**
     * Shared by onInit, which fills and binds it, and by the save and reset callbacks, which
     * refresh it.
     */
    private val adapter = RecyclerAdapter()

    /**
     * The rows appear in this order, and their labels come from string resources.
     */
    private fun createPlaybackItems(): ArrayList<ControlIcon> {
        return arrayListOf(
            ControlIcon("play.png", getString(R.string.play)),
            ControlIcon("pause.png", getString(R.string.pause)),
            ControlIcon("previous_song.png", getString(R.string.previous_song)),
            ControlIcon("next_song.png", getString(R.string.next_song))
        )
    }

    private fun loadImageFromUri(
        imageUri: Uri,
        imageIdentifier: String
    ) {
        // Hash and copy the picked image, store it, then attach it to the control
        AsyncLoader(hostActivity) {
            // The content hash is also the name key given to copyUriToFile below, so the copied
            // original is keyed by content.
            val md5 = HashUtils.md5Stream(hostActivity.contentResolver.openInputStream(imageUri))
            val bitmap = ImageLoader.fetchBitmap(hostActivity, imageUri)
            // If the bitmap cannot be decoded, path stays null but the item is still built and
            // inserted.
            val path = bitmap?.let { bit ->
                ImageFiles.saveBitmapToFile(hostActivity, imageIdentifier, bit)
            }
            // One timestamp is shared by createTime and modifyTime so the two fields agree for a
            // new item.
            val time = System.currentTimeMillis()
            val copyResult = ImageFiles.copyUriToFile(hostActivity, md5, imageUri)
            // The saved bitmap is the image's path and the copied original its originPath.
            ImageItem(
                path = path,
                originPath = copyResult,
                alpha = 255,
                md5 = md5,
                createTime = time,
                modifyTime = time,
                deleted = 0
            ).also {
                // Inserted inside the background block before onSuccess runs, so the record exists
                // even if saveImageToAlbum returns early.
                ImageRepository().insertImage(it)
            }
        }.onSuccess { image ->
            saveImageToAlbum(image, imageIdentifier)
        }.onError {  }
    }

    private fun showSourceOptions(imageKey: String?) {
        // A row without a key gets no dialog.
        if (imageKey == null) {
            return
        }
        showSourceDialog(imageKey)
    }

    private fun launchGalleryPicker(imageKey: String) {
        // Request code 10 keeps this result apart from the Matisse result, which uses code 1.
        Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
            startActivityForResult(
                Intent.createChooser(this, getString(R.string.select_image)),
                10
            )
        }
        // Proceeds only when the result is OK and carries a Uri.
        registerResultAction(10) { isOK, result ->
            val data = result?.data
            if (isOK && data != null) {
                loadImageFromUri(data, imageKey)
            }
        }
    }

    private fun requestStorageAndPick(imageKey: String) {
        requestPermissionsWithRationale(
            getString(R.string.request_external_storage_tip),
            0,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            // Allows one JPEG, PNG, BMP or WEBP image with camera capture off, and returns its
            // result under code 1.
            Matisse.from(this)
                .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP))
                .capture(false)
                .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.gridExpectedSize))
                .theme(R.style.Matisse_Dracula)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(GlideEngine())
                .forResult(1)

            registerResultAction(1) { isOK, result ->
                if (!isOK) {
                    return@registerResultAction
                }
                // Only the first Uri is used; with maxSelectable(1) there is at most one anyway.
                Matisse.obtainResult(result).firstOrNull()?.let {
                    loadImageFromUri(it, imageKey)
                }
            }
        }
    }

    /**
     * Item 0 of the dialog uses the Matisse path and any other index uses the system chooser; the
     * analytics event is logged after the picker is launched.
     */
    private fun showSourceDialog(imageKey: String) {
        val dialogFragment = CommonDialogFragment.create()
        dialogFragment.dialogBuilder = {
            AlertDialog.Builder(hostActivity)
                .setItems(R.array.image_select_type_without_resource) { _, which ->
                    if (which == 0) {
                        requestStorageAndPick(imageKey)
                        AnalyticsWrapper.trackEventLabel(
                            hostActivity,
                            "select_image_from_file",
                            "label_select_image",
                        )
                    } else {
                        launchGalleryPicker(imageKey)
                        AnalyticsWrapper.trackEventLabel(
                            hostActivity,
                            "select_image_from_content",
                            "label_select_image",
                        )
                    }
                }
                .create()
        }
        dialogFragment.show(hostActivity.supportFragmentManager, null)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_music_image
    }

    override fun onInit(savedInstanceState: Bundle?) {
        val context = requireContext()

        binding.toolbar.setNavigationOnClickListener { hostActivity.finish() }

        binding.rvList.layoutManager = LayoutFactory.createLayoutManager(context)
        // Reset deletes the stored file for the key and refreshes only that row; select opens the
        // source dialog for the key.
        adapter.registerBinder(
            PredefinedImageAdapter(
                onResetClick = { position, key ->
                    PredefinedImageStore.deleteFile(context, key)
                    adapter.notifyItemChanged(position)
                },
                onSelectClick = { _, key ->
                    showSourceOptions(key)
                }
            )
        )

        binding.rvList.adapter = adapter
        // Items are added after the adapter is attached to the list.
        adapter.addItems(createPlaybackItems())
    }
}
