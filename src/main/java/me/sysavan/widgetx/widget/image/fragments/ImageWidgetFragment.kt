/*
 * Lets the user build or edit an image app widget: pick a picture, crop it, set alpha, corner
 * radius or circle shape, rotation and an optional tap action, then save it. onInit wires the
 * panels to the preview view and, when newInstance was given an existing entity, restores its
 * image and settings. The fields bitmap, cropRect and action, plus binding.imageUri, hold the
 * user's current choices. processInBackground hashes the picked source, either updates the stored
 * ImageItem (same hash) or writes new files, and saves it with the widget entity and action.
 * loadItems then forces the widget to redraw and reports the widget id through its callback.
 */
package me.sysavan.widgetx.widget.image.fragments

import app.telemetry.AnalyticsWrapper
import android.appwidget.AppWidgetManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import app.widget.data.SingleWidgetRepository
import app.widget.data.WidgetInfoRepository
import drawable.WidgetBitmapDrawable
import app.widget8.ImageHandler
import app.image.HashUtils
import app.image.ImageLoader
import app.util.AsyncLoader
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentImageWidgetBinding
import me.sysavan.widgetx.ui.common.fragments.ImageCropperFragment
import me.sysavan.widgetx.widget.BaseWidgetFragment
import app.model2.Action
import app.model2.ImageItem
import app.model2.ImageWidgetEntity
import com.zhihu.matisse.MimeType
import app.widget4.PreviewBackgroundBinder
import app.progress.ProgressPanel
import app.action.ImageFiles
import app.action.Logger
import app.action.alphaToFloat
import app.action.getActionTitle
import app.action.isTrue
import app.action.parseAction
import app.util.safeU2P
import app.action.then
import app.action.toAlphaInt
import app.action.toInt
import java.io.File
import kotlin.math.min

class ImageWidgetFragment : BaseWidgetFragment<FragmentImageWidgetBinding>() {
    /**
     * Null for a new widget; only the entity overload of newInstance sets it. It decides the
     * analytics label in onPostInit, isRunInBackground, and whether resolveImage may reuse the
     * stored image.
     */
    private var imageWidgetEntity: ImageWidgetEntity? = null
    /**
     * Crop bounds from the cropper, or rebuilt from saved bounds in restoreImage. They are passed
     * back to the cropper as the starting selection, and each side is saved as 0 while this is
     * null.
     */
    private var cropRect: Rect? = null
    /**
     * Bitmap currently shown in the preview: either the loaded thumbnail or the cropper's output.
     * It is what gets written to the image file.
     */
    private var bitmap: Bitmap? = null
    /**
     * Tap action for the widget; null means none. It is set by the action dialog and cleared by
     * the remove button.
     */
    private var action: Action? = null

    /**
     * A progress indicator is requested only once an image URI has been picked or restored.
     */
    override fun needsProgress(): Boolean {
        if (binding.imageUri != null) {
            return true
        }
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_image_widget
    }

    /**
     * Runs after saving: it closes the progress UI, asks ImageHandler to redraw this widget id,
     * and reports success with appWidgetId as the skip position.
     */
    override fun loadItems(callback: (skipPosition: Int, success: Boolean) -> Unit) {
        dismissProgress()
        val appWidgetManager = AppWidgetManager.getInstance(context)
        ImageHandler.forceUpdate(requireContext(), appWidgetManager, appWidgetId)
        callback(appWidgetId, true)
    }

    override fun onPostInit(savedInstanceState: Bundle?) {
        if (imageWidgetEntity == null) {
            AnalyticsWrapper.trackEventLabel(hostActivity, "image_widget_new", "label_image_widget")
        } else {
            AnalyticsWrapper.trackEventLabel(hostActivity, "image_widget_edit", "label_image_widget")
        }
    }

    override fun processInBackground(sticky: Boolean) {
        // If the field was never filled but the preview already shows a WidgetBitmapDrawable, its
        // bitmap is taken so there is something to save. Past this point both bitmap and imageUri
        // are required, and the !! throws if either is missing.
        if (bitmap == null && binding.imageView.drawable is WidgetBitmapDrawable) {
            bitmap = (binding.imageView.drawable as WidgetBitmapDrawable).bitmap
        }
        val bitmap = this.bitmap!!
        val imageUri = binding.imageUri!!
        val imageEntity = resolveImage(bitmap, imageUri)
        // An existing entity is reused with only its modify time refreshed; otherwise a new entity
        // is built for this appWidgetId.
        val widgetEntity = imageWidgetEntity?.apply { modifyTime = System.currentTimeMillis() }
                ?: createWidgetEntity()
        SingleWidgetRepository().saveWidgetAndImage(action, imageEntity, widgetEntity)
        // When sticky, the widget id is also registered with the type "image".
        if (sticky) WidgetInfoRepository().insertWidget(appWidgetId, "image")
    }

    /**
     * True only for a new widget or an entity that has no id yet.
     */
    override fun isRunInBackground(): Boolean = imageWidgetEntity?.id == null

    override fun onInit(savedInstanceState: Bundle?) {
        // The transition name is keyed by the widget id, and the enter transition that the host
        // postponed is resumed once the view is set up.
        ViewCompat.setTransitionName(binding.imageView, appWidgetId.toString())
        hostActivity.supportStartPostponedEnterTransition()
        binding.previewLayout.setOnClickListener { pickImage() }
        // The slider changes only the preview's alpha; createImageEntity and updateExistingImage
        // read it back from imageView when saving.
        binding.alphaPanel.layoutPanel.addPanelFromResource("property_alpha", R.string.alpha_colon, 255, 255)
            .addValueListener(object : ProgressPanel.ValueListener {
                override fun onValueChanged(value: Int, key: String?, fromUser: Boolean) {
                    binding.imageView.setAlpha(value.alphaToFloat())
                }
            })
        binding.rbRoundedCorners.isChecked = true
        // Switching circular on or off pushes the radius slider to its maximum, which is half the
        // bitmap's shorter side. For example, a 800x600 bitmap gives a maximum of 300.
        binding.rbCircular.setOnCheckedChangeListener { _, isChecked ->
            binding.imageView.setCircle(isChecked)
            binding.radiusPanel.progressPanel?.apply { applyValue(maxValue) }
        }
        binding.radiusPanel.layoutPanel.addPanelFromResource("property_radius", R.string.radius_colon, 0, 360)
            .addValueListener(object : ProgressPanel.ValueListener {
                override fun onValueChanged(value: Int, key: String?, fromUser: Boolean) {
                    binding.imageView.setRadius(value)
                }
            })
        binding.rotationPanel.layoutPanel.addPanelFromResource("property_rotation", R.string.rotate_colon, 0, 360)
            .addValueListener(object : ProgressPanel.ValueListener {
                override fun onValueChanged(value: Int, key: String?, fromUser: Boolean) {
                    binding.imageView.setDegrees(value)
                }
            })
        // The background toggle changes only the preview layout behind the image.
        PreviewBackgroundBinder.bindToggleListener(requireContext(), binding.backgroundPanel.toggleGroup, binding.previewLayout)
        binding.cropButton.setOnClickListener { startCrop() }
        binding.addActionButton.setOnClickListener { pickAction() }
        binding.removeActionButton.setOnClickListener {
            action = null
            updateActionUi()
        }
        // Only an edited widget that already has a stored image goes through restoreImage.
        val image = imageWidgetEntity?.image
        if (image != null) {
            // 修改模式，恢复控件状态
            restoreImage(image)
        }
        // The stored action is parsed, and the UI is refreshed with showHit false so that no
        // snackbar appears on open.
        action = parseAction(imageWidgetEntity?.action)
        if (action != null) updateActionUi(false)
    }

    fun pickAction() {
        AnalyticsWrapper.trackEventLabel(requireContext(), "image_widget_add_event", "label_image_widget")
        // These action type codes are passed unchanged to showActionDialog.
        val methodTypes = arrayOf(0, 1, 11, -2, 10007, 8, 2, 3, 5, 6)
        showActionDialog(action, methodTypes) { action ->
            this.action = action
            updateActionUi()
            if (action != null) {
                AnalyticsWrapper.trackEventLabel(requireContext(), "image_widget_add_event_result", "label_image_widget")
            }
        }
    }

    /**
     * The hash is taken over the picked source content, not over the cropped bitmap. A match with
     * the stored image's md5 edits that image in place; a different source, or no stored image,
     * creates a new one.
     */
    private fun resolveImage(bitmap: Bitmap, imageUri: Uri): ImageItem {
        val contentResolver = hostActivity.contentResolver
        val md5 = HashUtils.md5Stream(contentResolver.openInputStream(imageUri))
        val image = imageWidgetEntity?.image
        val imageEntity = if (image != null && md5 == image.md5) {
            // 同一张图片，更新已有的图片实体
            updateExistingImage(image, bitmap)
        } else {
            // 新图片文件
            createImageEntity(bitmap, md5, imageUri)
        }
        return imageEntity
    }

    /**
     * A millisecond timestamp serves as both file name and alias. The rendered bitmap becomes
     * path, and the source is copied to a file named by its md5 for originPath.
     */
    private fun createImageEntity(
        bitmap: Bitmap,
        md5: String,
        imageUri: Uri,
    ): ImageItem {
        val fileName = System.currentTimeMillis().toString()
        val image = ImageItem(
            path = ImageFiles.saveBitmapToFile(hostActivity, fileName, bitmap),
            originPath = ImageFiles.copyUriToFile(hostActivity, md5, imageUri),
            alpha = binding.imageView.alpha.toAlphaInt(),
            rotation = binding.imageView.degrees,
            radius = binding.imageView.multipleRadius,
            isCircle = binding.imageView.isCircle.toInt(),
            md5 = md5,
            alias = fileName,
            left = cropRect?.left ?: 0,
            right = cropRect?.right ?: 0,
            top = cropRect?.top ?: 0,
            bottom = cropRect?.bottom ?: 0,
            modifyTime = System.currentTimeMillis(),
            createTime = System.currentTimeMillis(),
        )
        trackImageEdits(image)
        return image
    }

    private fun updateExistingImage(
        image: ImageItem,
        bitmap: Bitmap,
    ): ImageItem {
        // The old rendered file is deleted and a new one is written under a fresh timestamp name;
        // originPath and md5 are kept as they are.
        val oldFile = File(image.path)
        if (oldFile.exists()) {
            oldFile.delete()
        }
        val fileName = System.currentTimeMillis().toString()
        image.path = ImageFiles.saveBitmapToFile(hostActivity, fileName, bitmap)
        image.alpha = binding.imageView.alpha.toAlphaInt()
        image.rotation = binding.imageView.degrees
        image.radius = binding.imageView.multipleRadius
        image.isCircle = binding.imageView.isCircle.toInt()
        image.left = cropRect?.left ?: 0
        image.right = cropRect?.right ?: 0
        image.top = cropRect?.top ?: 0
        image.bottom = cropRect?.bottom ?: 0
        image.modifyTime = System.currentTimeMillis()
        trackImageEdits(image)
        return image
    }

    /**
     * One event is sent for each non-default setting. For example, alpha 128 with rotation 0,
     * radius 0 and no circle sends only the alpha event.
     */
    private fun trackImageEdits(image: ImageItem) {
        if (image.alpha < 255) {
            AnalyticsWrapper.trackEventLabel(requireContext(), "image_widget_alpha", "label_image_widget")
        }
        if (image.isCircle.isTrue()) {
            AnalyticsWrapper.trackEventLabel(requireContext(), "image_widget_circular", "label_image_widget")
        }
        if (image.radius > 0) {
            AnalyticsWrapper.trackEventLabel(requireContext(), "image_widget_radius", "label_image_widget")
        }
        if (image.rotation > 0) {
            AnalyticsWrapper.trackEventLabel(requireContext(), "image_widget_rotate", "label_image_widget")
        }
    }

    /**
     * Builds a fresh entity tied to this fragment's widget id, with create and modify times set to
     * now and temp set from false.
     */
    private fun createWidgetEntity(): ImageWidgetEntity {
        val widgetEntity = ImageWidgetEntity()
        widgetEntity.appWidgetId = appWidgetId
        widgetEntity.modifyTime = System.currentTimeMillis()
        widgetEntity.createTime = System.currentTimeMillis()
        widgetEntity.temp = false.toInt()
        return widgetEntity
    }

    private fun startCrop() {
        AnalyticsWrapper.trackEventLabel(requireContext(), "image_widget_crop", "label_image_widget")
        val activity = requireActivity()
        // The thumbnail is loaded from binding.imageUri, so an image must be picked before
        // cropping. The cropper opens with the previous cropRect as its starting selection.
        AsyncLoader(activity, doInBackground = {
            val imageUri = binding.imageUri!!
            ImageLoader.fetchThumbnail(activity, imageUri)
        }).load { bitmap ->
            ImageCropperFragment.newInstance(
                bitmap,
                cropRect,
                object : ImageCropperFragment.ImageCropperCallback {
                    override fun onCropped(bitmap: Bitmap, rect: Rect) {
                        // The cropped bitmap replaces the field, so it is what processInBackground
                        // saves, and the radius maximum is recomputed from its size.
                        this@ImageWidgetFragment.cropRect = rect
                        this@ImageWidgetFragment.bitmap = bitmap
                        binding.imageView.setImageBitmap(bitmap)
                        binding.radiusPanel.progressPanel
                            ?.setMax(min(bitmap.width, bitmap.height) / 2)
                        AnalyticsWrapper.trackEventLabel(requireContext(), "image_widget_crop_result", "label_image_widget")
                    }
                }
            ).addToManager(hostActivity.supportFragmentManager)
        }
    }

    private fun pickImage() {
        // The picker is limited to image MIME types.
        selectImage(MimeType.ofImage()) { imageUri ->
            loadImageUri(imageUri)
        }
    }

    private fun loadImageUri(imageUri: Uri) {
        // The URI is stored only once the thumbnail has loaded, so a failed load keeps the
        // previous image and bitmap together.
        val activity = requireActivity()
        AsyncLoader(activity, doInBackground = {
            ImageLoader.fetchThumbnail(activity, imageUri)
        }).onSuccess { bitmap ->
            binding.imageUri = imageUri
            this@ImageWidgetFragment.bitmap = bitmap
            binding.imageView.setImageBitmap(bitmap)
            binding.radiusPanel.progressPanel?.setMax(min(bitmap.width, bitmap.height) / 2)
        }.onError { ex ->
            Logger.logError(javaClass, ex.message, ex)
        }
    }

    private fun restoreImage(image: ImageItem) {
        // The preview is loaded from the rendered file at path, while binding.imageUri points to
        // originPath when present, so cropping and hashing use the original source. If path is
        // null, no image is loaded, but alpha and rotation are still restored below.
        val imageUri = image.path?.safeU2P()?.toUri()
        if (imageUri != null) {
            binding.imageUri = image.originPath?.safeU2P()?.toUri() ?: imageUri
            val activity = requireActivity()
            AsyncLoader(activity, doInBackground = {
                ImageLoader.fetchThumbnail(activity, imageUri)
            }).onSuccess { bitmap ->
                this@ImageWidgetFragment.bitmap = bitmap
                // Missing saved bounds fall back to the full bitmap. A 1000x750 thumbnail with no
                // bounds gives Rect(0, 0, 1000, 750).
                cropRect = Rect(
                    image.left ?: 0,
                    image.top ?: 0,
                    image.right ?: bitmap.width,
                    image.bottom ?: bitmap.height
                )
                binding.imageView.setImageBitmap(bitmap)
                // The maximum is set from this bitmap before the saved radius is applied.
                binding.radiusPanel.progressPanel
                    ?.setMax(min(bitmap.width, bitmap.height) / 2)
                binding.radiusPanel.progressPanel
                    ?.applyValue(image.radius)
            }.onError { ex ->
                Logger.logError(javaClass, ex.message, ex)
            }
        }
        // These run at once, without waiting for the bitmap to load.
        binding.alphaPanel.progressPanel?.applyValue(image.alpha)
        binding.rotationPanel.progressPanel?.applyValue(image.rotation)
    }

    /**
     * The confirm event is logged after the base class stores the callback.
     */
    override fun setSelectionCallback(selectionCallback: (skipPosition: Int, success: Boolean) -> Unit) {
        super.setSelectionCallback(selectionCallback)
        AnalyticsWrapper.trackEventLabel(requireContext(), "image_widget_confirm", "label_image_widget")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Logs the cancel event and returns this fragment's widget id.
     */
    override fun onCancel(): Int {
        val id = appWidgetId
        AnalyticsWrapper.trackEventLabel(requireContext(), "image_widget_cancel", "label_image_widget")
        return id
    }

    /**
     * showHit false updates the views without the snackbar, as when an existing action is restored
     * in onInit.
     */
    private fun updateActionUi(showHit : Boolean = true) {
        binding.actionLayout.visibility = (action == null).then(View.GONE, View.VISIBLE)
        binding.addActionButton.text = (action == null).then(getString(R.string.add_event), getString(R.string.replace_event))
        binding.actionText.text = action?.getActionTitle(hostActivity)
        if (action != null && showHit) {
            showSnackbar(getString(R.string.event_is_added))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(appWidgetId: Int): ImageWidgetFragment {
            val fragment = ImageWidgetFragment()
            val bundle = Bundle()
            bundle.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun newInstance(imageWidgetEntity: ImageWidgetEntity): ImageWidgetFragment {
            val fragment = ImageWidgetFragment()
            val bundle = Bundle()
            bundle.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, imageWidgetEntity.appWidgetId ?: 0)
            fragment.arguments = bundle
            fragment.imageWidgetEntity = imageWidgetEntity
            return fragment
        }
    }
}
