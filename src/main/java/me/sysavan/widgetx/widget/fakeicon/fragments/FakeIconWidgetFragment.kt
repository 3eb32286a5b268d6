/*
 * Builds and edits a home-screen widget that shows a chosen image above a title, like a launcher
 * icon. A new widget gets only an id from newInstance, while an edit also gets the stored entity;
 * onPostInit loads that entity into the controls and decodes the saved image off the main thread.
 * onInit wires the sliders, crop, action and colour controls to the preview view. The fields
 * bitmap, cropRect and event, together with binding.uri, hold the user's current choices, and
 * pickImage and the cropper update them. On save, processInBackground turns these into an
 * ImageItem and an entity through buildImage and buildWidget, so both binding.uri and a bitmap
 * must exist by then.
 */
package me.sysavan.widgetx.widget.fakeicon.fragments

import app.telemetry.AnalyticsWrapper
import android.app.AlertDialog
import android.appwidget.AppWidgetManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import actionlauncher.DialogHelper
import drawable.WidgetBitmapDrawable
import app.util.asPath
import app.action.boolean
import app.action.choose
import app.action.copyUriToFile
import app.action.getActionTitle as getTitle
import app.action.parseAction
import app.action.saveBitmapToFile
import app.action.toAlpha
import app.action.toAlphaFloat
import app.action.toHexString
import app.action.toInt
import app.image.DeviceInfo
import app.image.decodeBitmapFromPath
import app.image.decodeBitmapFromUri
import app.image.md5HexString
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentFakeIconWidgetBinding
import me.sysavan.widgetx.ui.common.fragments.ImageCropperFragment
import me.sysavan.widgetx.widget.BaseWidgetFragment
import me.sysavan.widgetx.widget.fakeicon.FakeIconWidgetAdjustActivity
import app.model2.Action
import app.model2.FakeIconWidgetEntity
import app.model2.ImageItem
import com.zhihu.matisse.MimeType
import prefs.getInt2
import prefs.setInt
import app.widget.fakeicon.FakeIconHandler
import app.widget.data.LegacyWidgetRepository
import app.widget.data.WidgetInfoRepository
import app.util.AsyncLoader
import app.widget4.PreviewBackgroundBinder
import app.widget4.SelectionCallback
import java.io.File
import kotlin.math.min

/**
 * 模仿图标的widget
 */
class FakeIconWidgetFragment : BaseWidgetFragment<FragmentFakeIconWidgetBinding>(), SelectionCallback {
    /**
     * Stored entity when editing, null for a new widget. Only the entity overload of newInstance
     * sets it, so its presence decides between the new and edit paths everywhere below.
     */
    private var widget: FakeIconWidgetEntity? = null

    /**
     * Becomes true once the user confirms the empty-title dialog, so a later confirm with a blank
     * title is not asked about again.
     */
    private var skipTitleCheck: Boolean = false

    /**
     * Action run on tap, or null for none. buildWidget's caller saves it, and updateEventViews
     * reflects it in the UI.
     */
    private var event: Action? = null

    // 缓存数据

    private var cropRect: Rect? = null

    /**
     * Bitmap shown in the preview, cropped if a crop was applied. buildImage writes this bitmap to
     * disk, not the source file.
     */
    private var bitmap: Bitmap? = null

    private fun showColorPicker() {
        DialogHelper.showColorPicker(requireFragmentManager(), binding.viewColor, getString(R.string.choose_font_color)) {

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_fake_icon_widget
    }

    /**
     * True only when there is no saved entity with an id, that is, for a widget that has never
     * been stored.
     */
    override fun isRunInBackground(): Boolean {
        return widget?.id == null
    }

    /**
     * binding.uri is set once an image is picked or the stored one is restored, so progress is
     * shown only when there is an image to process.
     */
    override fun needsProgress(): Boolean {
        return binding.uri != null
    }

    /**
     * Registers the id with FakeIconHandler and reports it to the caller with true. For a new
     * widget it then opens the adjust activity, posted so it starts after the current frame; the
     * application context is captured first so the posted lambda does not rely on the fragment
     * still being attached.
     */
    override fun loadItems(callback: (Int, Boolean) -> Unit) {
        dismissProgress()
        val appWidgetManager = AppWidgetManager.getInstance(context)
        FakeIconHandler.register(requireContext(), appWidgetManager, appWidgetId)
        callback(appWidgetId, true)
        val applicationContext = hostActivity.applicationContext
        if (widget == null) {
            binding.root.post {
                FakeIconWidgetAdjustActivity.start(applicationContext, appWidgetId)
            }
        }
    }

    override fun onPostInit(savedInstanceState: Bundle?) {
        // binding.uri points at the original, uncropped copy so a later crop starts from the full
        // source, while the processed path is decoded for the preview.
        widget?.image?.let { item ->
            binding.uri = item.originPath.asPath().toUri()
            AsyncLoader(hostActivity) {
                decodeBitmapFromPath(requireActivity(), item.path.asPath())
            }.load { bmp ->
                if (context == null) {
                    return@load
                }
                bitmap = bmp
                binding.imageView.setImageBitmap(bmp)
                // The radius maximum is half the shorter side. For example, a 200×120 bitmap gives
                // 60, the radius at which the short side becomes a full semicircle.
                binding.layoutRadius.panel?.setMax(min(bmp.width, bmp.height) / 2)
                binding.layoutRadius.panel?.applyValue(item.radius)
                binding.layoutRotation.panel?.applyValue(item.rotation)
                binding.layoutAlpha.panel?.applyValue(item.alpha)
                binding.rbCircular.isChecked = item.isCircle.boolean
                // Missing crop edges fall back to the whole bitmap: a null left or top becomes 0,
                // and a null right or bottom becomes the width or height.
                cropRect = Rect(item.left ?: 0, item.top
                        ?: 0, item.right ?: bmp.width, item.bottom ?: bmp.height)
            }
        }

        widget?.let {
            // Picks a contrasting background for the colour label: a light one behind dark text
            // colours and a dark one behind light colours.
            if (DeviceInfo.isDarkColor(it.textColor)) {
                binding.viewColor.setBackgroundResource(R.color.backgroundNormalLight)
            } else {
                binding.viewColor.setBackgroundResource(R.color.backgroundNormalDark)
            }
            binding.viewColor.setTextColor(it.textColor)
            // The label's text is also the stored colour value, because buildWidget parses it back
            // with Color.parseColor, so it must stay a "#" hex string.
            binding.viewColor.text = it.textColor.toHexString("#")
            binding.etTitle.setText(it.title)

            event = it.action.parseAction()

            if (event != null) {
                // Passes false so that restoring a saved action does not show the "event added"
                // snackbar.
                updateEventViews(false)
            }

        }
        if (widget == null) {
            AnalyticsWrapper.trackEventLabel(hostActivity, "fake_icon_widget_new", "label_fake_icon_widget")
        } else {
            AnalyticsWrapper.trackEventLabel(hostActivity, "fake_icon_widget_edit", "label_fake_icon_widget")
        }
    }

    override fun processInBackground(insert: Boolean) {
        // If no bitmap was decoded into the field, it falls back to the one held by the preview
        // drawable. Both bitmap and binding.uri must be non-null here, or the !! operator throws.
        if (bitmap == null && binding.imageView.drawable is WidgetBitmapDrawable) {
            bitmap = (binding.imageView.drawable as WidgetBitmapDrawable).bitmap
        }
        LegacyWidgetRepository().saveWidget(event, buildImage(bitmap!!, binding.uri!!), buildWidget())
        // Only a first save registers the id in the widget info repository, under the type
        // "fake_icon".
        if (insert) {
            WidgetInfoRepository().insertWidget(appWidgetId, "fake_icon")
        }
    }
    
    override fun onInit(savedInstanceState: Bundle?) {
        // The transition name is the widget id, matching the caller's shared element. The
        // postponed enter transition is released only after the name is set.
        ViewCompat.setTransitionName(binding.layoutPreview, appWidgetId.toString())
        hostActivity.supportStartPostponedEnterTransition()

        binding.layoutPreview.setOnClickListener { pickImage() }
        // Alpha slider with a maximum of 255, starting from the stored alpha or fully opaque. Each
        // value is converted to the view's float alpha.
        binding.layoutAlpha.layoutPanel.addPanelFromResource("property_alpha", R.string.alpha_colon, widget?.image?.alpha
                ?: 255, 255).addValueListener { value, _, _ ->
            binding.imageView.alpha = value.toAlphaFloat()
        }
        // Rounded corners is the default, and onPostInit checks rbCircular when the stored image
        // is circular.
        binding.rbRoundedCorners.isChecked = true
        binding.rbCircular.setOnCheckedChangeListener { _, isChecked ->
            binding.imageView.isCircle = isChecked
            // Toggling circular mode in either direction pushes the radius to the slider's current
            // maximum, which is half the bitmap's shorter side once setMax has run.
            val panel = binding.layoutRadius.panel ?: return@setOnCheckedChangeListener
            panel.setValue(panel.maxValue)
        }

        binding.layoutRadius.layoutPanel.addPanelFromResource("property_radius", R.string.radius_colon, 0, 200).addValueListener { value, _, _ ->
            binding.imageView.radius = value
        }
        binding.layoutRotation.layoutPanel.addPanelFromResource("property_rotation", R.string.rotate_colon, 0, 360).addValueListener { value, _, _ ->
            binding.imageView.degrees = value
        }
        PreviewBackgroundBinder.bindToggleListener(requireContext(), binding.background.toggleGroup, binding.layoutPreview)
        // Scale is relative to 48, the panel's first bound, so a value of 96 gives a scale of 2.0.
        // Moving the vertical pivot to the bottom edge keeps the image's base fixed above the
        // title as it grows.
        binding.layoutImageSize.layoutPanel.addPanelFromResource("property_fake_image_size", R.string.image_size_colon, 48, 128, 10).addValueListener { value, _, _ ->
            binding.imageView.pivotY = binding.imageView.height.toFloat()
            val value2 = value / 48.toFloat()

            binding.imageView.scaleX = value2
            binding.imageView.scaleY = value2
        }
        // Text size comes from the entity, then from the last size the user chose, then 14. Every
        // change is written back, so new widgets start from the last size used.
        val textSize = widget?.fontSize
                ?: getInt2("fake_icon_text_size", 14)
        binding.layoutTextSize.layoutPanel.addPanelFromResource("property_fake_text_size", R.string.text_size_colon, textSize, 34, 5).addValueListener { value, _, _ ->
            setInt("fake_icon_text_size", value)
            binding.etTitle.textSize = value.toFloat()
        }
        binding.btnCrop.setOnClickListener {
            openCropper()
        }
        binding.btnAddAction.setOnClickListener {
            addEvent()
        }
        binding.ibRemoveAction.setOnClickListener {
            // Clearing the action hides its row. No snackbar appears, because updateEventViews
            // shows one only for a non-null event.
            event = null
            updateEventViews()
        }
        binding.layoutTextColor.setOnClickListener {
            showColorPicker()
        }
    }

    /**
     * Opens the action dialog with the current event and the listed action type codes. Its result
     * replaces event, even when it is null, and the views are refreshed; a result is tracked only
     * when an action came back.
     */
    private fun addEvent() {
        AnalyticsWrapper.trackEventLabel(requireContext(), "fake_icon_widget_add_event", "label_fake_icon_widget")
        // action types offered in the dialog
       showActionDialog(event, arrayOf(1, 11, -2, 10007, 8, 2, 3, 5, 6)) { action ->
            event = action
            updateEventViews()
            if (action != null) {
                AnalyticsWrapper.trackEventLabel(requireContext(), "fake_icon_widget_add_event_result", "label_fake_icon_widget")
            }
        }
    }

    private fun updateEventViews(showSnack: Boolean = true) {
        // With no event, the action row is hidden and the button offers to add one. Otherwise the
        // row shows the action title and the button offers to replace it.
        binding.layoutAction.visibility = (event == null).choose(View.GONE, View.VISIBLE)
        binding.btnAddAction.text = (event == null).choose(getString(R.string.add_event), getString(R.string.replace_event))
        binding.tvAction.text = event?.getTitle(hostActivity)
        if (event != null && showSnack) {
            showSnackbar(getString(R.string.event_is_added))
        }
    }

    /**
     * Reports only non-default styling: alpha below 255, circular shape, or a radius or rotation
     * above zero.
     */
    private fun logImageChanges(image: ImageItem) {
        if (image.alpha < 255) {
            AnalyticsWrapper.trackEventLabel(requireContext(), "fake_icon_widget_alpha", "label_fake_icon_widget")
        }
        if (image.isCircle.boolean) {
            AnalyticsWrapper.trackEventLabel(requireContext(), "fake_icon_widget_circular", "label_fake_icon_widget")
        }
        if (image.radius > 0) {
            AnalyticsWrapper.trackEventLabel(requireContext(), "fake_icon_widget_radius", "label_fake_icon_widget")
        }
        if (image.rotation > 0) {
            AnalyticsWrapper.trackEventLabel(requireContext(), "fake_icon_widget_rotate", "label_fake_icon_widget")
        }
    }

    private fun buildWidget(): FakeIconWidgetEntity {
        // An entity that already has an id is updated in place. Otherwise a fresh entity is
        // created for this fragment's appWidgetId.
        var widget = if (this.widget?.id != null) {
            this.widget ?: FakeIconWidgetEntity()
        } else {
            FakeIconWidgetEntity().apply {
                appWidgetId = this@FakeIconWidgetFragment.appWidgetId
            }
        }
        // Width and height both come from the single image size slider, so the stored image size
        // is always square.
        widget.width = binding.layoutImageSize.layoutPanel.value
        widget.height = binding.layoutImageSize.layoutPanel.value
        widget.textColor = Color.parseColor(binding.viewColor.text.toString())
        widget.fontSize = binding.layoutTextSize.layoutPanel.value
        widget.title = binding.etTitle.text.toString()
        widget.modifyTime = System.currentTimeMillis()

        // Creation time and the temp flag are set only for an entity that has not been stored yet.
        if (widget.id == null) {
            widget.createTime = System.currentTimeMillis()
            widget.temp = false.toInt()
        }
        AnalyticsWrapper.trackEventMap(requireContext(), "fake_icon_widget_text_size", mapOf(
                "text_size" to widget.fontSize.toString()))
        AnalyticsWrapper.trackEventMap(requireContext(), "fake_icon_widget_image_size", mapOf(
                "image_size" to widget.width.toString()))
        return widget
    }

    /**
     * Records the cancel and returns the widget id to the caller.
     */
    override fun onCancel(): Int {
        val id = appWidgetId
        AnalyticsWrapper.trackEventLabel(hostActivity, "fake_icon_widget_edit", "fake_icon_widget_cancel")
        return id
    }

    /**
     * Hashes the source content to tell whether the chosen image matches the stored one. On a
     * match, the existing item is reused: its rendered file is replaced, and its style and crop
     * are refreshed. Otherwise a new item is built with a copy of the source and a freshly
     * rendered bitmap.
     */
    private fun buildImage(bitmap: Bitmap, uri: Uri): ImageItem {
        val fileName = System.currentTimeMillis().toString()
        // The hash is read from the uri's stream, so it identifies the source image and not the
        // crop or styling.
        val md5 = hostActivity.getContentResolver().openInputStream(uri).md5HexString()
        val item = widget?.image.let { item ->
            if (item != null && item.md5 == md5) {
                // The old rendered file is deleted before the new one is written under a timestamp
                // name, so a reused item keeps one rendered file.
                val file = File(item.path)
                if (file.exists()) {
                    file.delete()
                }
                item.path = hostActivity.saveBitmapToFile(fileName, bitmap)
                item.alpha = binding.imageView.alpha.toAlpha()
                item.rotation = binding.imageView.degrees
                item.radius = binding.layoutRadius.layoutPanel.value
                item.isCircle = binding.imageView.isCircle.toInt()
                item.left = cropRect?.left ?: 0
                item.right = cropRect?.right ?: 0
                item.top = cropRect?.top ?: 0
                item.bottom = cropRect?.bottom ?: 0
                item.modifyTime = System.currentTimeMillis()
                item
            } else {
                ImageItem(
                        path = hostActivity.saveBitmapToFile(fileName, bitmap),
                        originPath = hostActivity.copyUriToFile(md5, uri),
                        alpha = binding.imageView.alpha.toAlpha(),

                        rotation = binding.imageView.degrees,
                        radius = binding.layoutRadius.layoutPanel.value,
                        isCircle = binding.imageView.isCircle.toInt(),
                        md5 = md5,
                        alias = fileName,

                        left = cropRect?.left ?: 0,
                        right = cropRect?.right ?: 0,
                        top = cropRect?.top ?: 0,
                        bottom = cropRect?.bottom ?: 0,
                        createTime = System.currentTimeMillis(),
                        modifyTime = System.currentTimeMillis()
                )
            }
        }
        logImageChanges(item)

        return item
    }

    private fun openCropper() {
        AnalyticsWrapper.trackEventLabel(requireContext(), "fake_icon_widget_crop", "label_fake_icon_widget")

        // Decodes the full source from binding.uri, so every crop starts from the original image,
        // with cropRect preselecting the previous area.
        val activity = requireActivity()
        AsyncLoader(activity) {
            decodeBitmapFromUri(activity, binding.uri)
        }.load { bmp ->
            if (context == null) {
                return@load
            }

            ImageCropperFragment.newInstance(bmp, cropRect, object : ImageCropperFragment.ImageCropperCallback {
                // The cropped bitmap replaces both the preview and the field that buildImage
                // saves, and the radius maximum is recomputed for the new size.
                override fun onCropped(bitmap: Bitmap, cropRect: Rect) {
                    this@FakeIconWidgetFragment.cropRect = cropRect
                    this@FakeIconWidgetFragment.bitmap = bitmap
                    binding.imageView.setImageBitmap(bitmap)
                    binding.layoutRadius.panel?.setMax(min(bitmap.width, bitmap.height) / 2)
                    AnalyticsWrapper.trackEventLabel(requireContext(), "fake_icon_widget_crop_result", "label_fake_icon_widget")
                }

            }).addToManager(hostActivity.supportFragmentManager)
        }
    }

    private fun pickImage() {
        val command = MimeType.ofImage()
        // A newly picked image replaces binding.uri and, once decoded, the preview bitmap and the
        // radius maximum.
        selectImage(command) { uri ->
            binding.uri = uri
            AsyncLoader(hostActivity) {
                decodeBitmapFromUri(hostActivity, uri)
            }.load { bmp ->
                if (context == null) {
                    return@load
                }
                bitmap = bmp
                binding.imageView.setImageBitmap(bmp)
                binding.layoutRadius.panel?.setMax(min(bmp.width, bmp.height) / 2)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setSelectionCallback(callback: (Int, Boolean) -> Unit) {
        // A blank or whitespace-only title triggers a confirmation dialog unless it was already
        // confirmed; otherwise the callback goes to the base class and the confirm is tracked.
        if (binding.etTitle.text.toString().isBlank() && !skipTitleCheck) {
            showEmptyTitleDialog(callback)
            return
        }
        super.setSelectionCallback(callback)
        AnalyticsWrapper.trackEventLabel(hostActivity, "fake_icon_widget_edit", "fake_icon_widget_confirm")
    }

    private fun showEmptyTitleDialog(callback: (Int, Boolean) -> Unit) {
        AlertDialog.Builder(hostActivity)
                .setMessage(getString(R.string.empty_fake_icon_title_hint))
                .setPositiveButton(R.string.confirm) { dialog, _ ->
                    skipTitleCheck = true
                    dialog.dismiss()
                    // Confirming forwards straight to the base implementation, bypassing this
                    // override's title check.
                    super.setSelectionCallback(callback)
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                    // Cancelling flags the title field with an error and clears it after 2000 ms.
                    binding.etTitle.error = getString(R.string.title_is_empty)
                    binding.etTitle.postDelayed({
                        binding.etTitle.error = null
                    }, 2000)
                }
                .show()
    }

    companion object {

        const val ARG_APP_WIDGET_ID2 = "appWidgetId"

        @JvmStatic
        fun newInstance(appWidgetId: Int): FakeIconWidgetFragment {
            val fragment = FakeIconWidgetFragment()
            fragment.arguments = Bundle().apply {
                putInt(ARG_APP_WIDGET_ID2, appWidgetId)
            }
            return fragment
        }

        @JvmStatic
        fun newInstance(widget: FakeIconWidgetEntity): FakeIconWidgetFragment {
            val fragment = FakeIconWidgetFragment()
            fragment.widget = widget
            fragment.arguments = Bundle().apply {
                // An entity without an appWidgetId is passed on with -1 as its id.
                putInt(ARG_APP_WIDGET_ID2, widget.appWidgetId ?: -1)
            }
            return fragment
        }

    }

}
