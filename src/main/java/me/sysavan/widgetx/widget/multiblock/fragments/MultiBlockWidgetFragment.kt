/*
 * Edits a home-screen widget that shows one picked image split into a grid of tiles. Each tile can
 * carry an action chosen in "event mode". Picking an image builds a new grid adapter from the
 * current column and row sliders and the current crop. Alpha, radius, column and row sliders then
 * reshape the preview, and taps in event mode fill the adapter's position-to-action map. On save,
 * processInBackground builds the image and widget records and stores them with that map, and
 * loadItems then asks MultiBlockHandler to refresh the widget. The fields entity, cropRect and
 * adapter are shared by every step; adapter is null until an image is applied, so most calls go
 * through it with ?.
 */
package me.sysavan.widgetx.widget.multiblock.fragments

import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.graphics.Bitmap
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import com.zhihu.matisse.MimeType
import app.action.BooleanUtils
import app.action.ImageFiles
import app.widget.data.MultiWidgetRepository
import app.widget.data.WidgetInfoRepository
import app.flags.Toggleable
import app.widget.grid.MultiBlockImageAdapter as MultiBlockAdapter
import app.image.HashUtils
import app.image.ImageLoader
import app.util.AsyncLoader
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentMultiBlockBinding
import me.sysavan.widgetx.ui.common.fragments.ImageCropperFragment
import me.sysavan.widgetx.widget.BaseWidgetFragment
import app.model2.ImageItem
import app.model2.MultiBlockWidgetEntity
import app.widget4.PreviewBackgroundBinder
import app.progress.ProgressPanel
import app.widget.multiblock.MultiBlockHandler
import app.telemetry.AnalyticsWrapper
import app.util.setGone
import app.util.setVisible

/**
 * Editor fragment for one multi-block widget; it also acts as a Toggleable so the host can ask it
 * to leave event mode.
 */
class MultiBlockWidgetFragment : BaseWidgetFragment<FragmentMultiBlockBinding>(), Toggleable {

    /**
     * Stored widget being edited; only the entity factory sets it, so null means a new widget.
     */
    private var entity: MultiBlockWidgetEntity? = null

    /**
     * Crop region within the picked image; null means the whole image is used.
     */
    private var cropRect: Rect? = null

    private var adapter: MultiBlockAdapter? = null

    /**
     * False when no adapter exists, because null == false is false in Kotlin.
     */
    override fun needsProgress(): Boolean = binding.previewUri != null && adapter?.showLabels == false

    /**
     * When event mode is on, leaves it, passes this to addBackCallback and returns true;
     * otherwise, including with no adapter, returns false.
     */
    override fun isEnabled(): Boolean {
        val adapter = adapter
        if (adapter?.showLabels == true) {
            exitEventMode()
            hostActivity.addBackCallback(this)
            return true
        }
        return false
    }

    /**
     * True for a new widget and for a stored entity whose id is still null.
     */
    override fun isRunInBackground(): Boolean = entity?.id == null

    /**
     * Dismisses progress first, then redraws the widget for appWidgetId and reports that id with
     * true.
     */
    override fun loadItems(callback: (Int, Boolean) -> Unit) {
        dismissProgress()
        val appWidgetManager = AppWidgetManager.getInstance(context)
        MultiBlockHandler.update(requireContext(), appWidgetManager, appWidgetId)
        callback(appWidgetId, true)
    }

    /**
     * 初始化界面
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onInit(savedInstanceState: Bundle?) {
        // The grid's transition name is the widget id, and the postponed enter transition is
        // released once that name is set.
        ViewCompat.setTransitionName(binding.gridView, appWidgetId.toString())
        hostActivity.supportStartPostponedEnterTransition()
        // The listener returns true for every event, so the preview consumes all touches; the
        // picker opens only on ACTION_DOWN, once per gesture.
        binding.layoutPreview.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) pickImage()
            true
        }
        binding.gridView.setOnItemClickListener { parent, view, position, id ->
            val adapter = adapter
            if (adapter?.showLabels == true) {
                AnalyticsWrapper.trackEventLabel(
                    requireContext(),
                    "multi_block_widget_add_event",
                    "label_multi_block_widget"
                )
                // Action types offered for a block
                val actions = arrayOf(1, 11, -2, 10007, 8, 2, 3, 4, 5, 6)
                // The dialog opens with the tile's current action; a null result removes that
                // position from the map, any other result overwrites it, and the grid is redrawn
                // to show the new label.
                showActionDialog(this@MultiBlockWidgetFragment.adapter?.getDescriptionAt(position), actions) { action ->
                    this@MultiBlockWidgetFragment.adapter?.let {
                        if (action == null) {
                            it.descriptions.remove(position)
                        } else {
                            it.descriptions.put(position, action)
                        }
                        it.notifyDataSetChanged()
                    }
                    if (action != null)
                        AnalyticsWrapper.trackEventLabel(
                            requireContext(),
                            "multi_block_widget_add_event_result",
                            "label_multi_block_widget"
                        )
                }
            } else {
                pickImage()
            }
        }
        // Alpha runs from 255 to a maximum of 255; moving it only changes the preview's alpha, and
        // buildImageEntity reads the saved value back from the panel.
        binding.layoutAlpha.layoutPanel.setup("property_alpha", R.string.alpha_colon, 255, 255)
            .addValueListener(object : ProgressPanel.ValueListener {
                override fun onValueChanged(progress: Int, id: String?, isFromUser: Boolean) {
                    binding.gridView.alpha = BooleanUtils.toAlpha(progress)
                }
            })
        // The maximum of 200 lasts only until an image is applied, since applyImage, column or row
        // commits and crops all replace it with the adapter's tileSize.
        binding.layoutRadius.layoutPanel.setup("property_radius", R.string.radius_colon, 0, 200)
            .addValueListener(object : ProgressPanel.ValueListener {
                override fun onValueChanged(progress: Int, id: String?, isFromUser: Boolean) {
                    adapter?.offset = progress
                }
            })
        // Starts from the stored column count or 4; the change takes effect only on commit, not
        // while dragging.
        binding.layoutCol.layoutPanel.setup("property_col", R.string.col_colon, entity?.col ?: 4, 10, 2)
            .addCommitListener(object : ProgressPanel.CommitListener {
                override fun onValueCommitted(progress: Int, id: String?, isFromUser: Boolean) {
                    binding.gridView.numColumns = progress
                    adapter?.columns = progress

                    // Changing the grid changes the tile size, so radius is reset to 0 before its
                    // maximum is set to the new tileSize.
                    binding.layoutRadius.panel?.apply {
                        applyValue(0)
                        adapter?.let { setMax(it.tileSize) }
                    }
                }
            })
        // Same as columns, but GridView derives rows from the item count, so only the adapter is
        // told.
        binding.layoutRow.layoutPanel.setup("property_row", R.string.row_colon, entity?.row ?: 4, 10, 2)
            .addCommitListener(object : ProgressPanel.CommitListener {
                override fun onValueCommitted(progress: Int, id: String?, isFromUser: Boolean) {
                    adapter?.rows = progress

                    binding.layoutRadius.panel?.apply {
                        applyValue(0)
                        adapter?.let { setMax(it.tileSize) }
                    }
                }
            })
        PreviewBackgroundBinder.bindToggleListener(
            requireContext(),
            binding.backgroundPanel.toggleGroup,
            binding.layoutPreview
        )
        binding.btnCrop.setOnClickListener { startCrop() }
        binding.btnEventMode.setOnClickListener { enterEventMode() }
        binding.btnExitEventMode.setOnClickListener { exitEventMode() }
    }

    /**
     * 加载数据
     */
    override fun onPostInit(savedInstanceState: Bundle?) {
        // cropRect must be restored before applyImage, which copies it into the new adapter.
        cropRect = entity?.cropRect
        entity?.image?.let {
            // When originPath is missing or cannot be turned into a URI, no preview or adapter is
            // created.
            val uri = it.originPath?.let { BooleanUtils.toUriString(it)?.toUri() }
            binding.previewUri = uri
            uri?.let { applyImage(uri) }
            // Alpha and radius are applied after applyImage, since applyImage resets radius to 0;
            // the reverse order would lose the stored radius.
            binding.layoutAlpha.panel?.applyValue(it.alpha)
            binding.layoutRadius.panel?.applyValue(it.radius)

        }
        // Stored actions reach the grid only if applyImage created an adapter just above.
        entity?.actions?.forEach {
            this.adapter?.descriptions?.put(it.key, it.value)
        }
        if (entity == null) {
            AnalyticsWrapper.trackEventLabel(
                hostActivity,
                "multi_block_widget_new",
                "label_multi_block_widget"
            )
        } else {
            AnalyticsWrapper.trackEventLabel(
                hostActivity,
                "multi_block_widget_edit",
                "label_multi_block_widget"
            )
        }
    }

    /**
     * Saves the adapter's action map together with fresh image and widget records; adapter!! and
     * the preview URI in buildImageEntity both require a picked image.
     */
    override fun processInBackground(isNew: Boolean) {
        MultiWidgetRepository().saveMultiWidgetWithImage(
            adapter!!.descriptions,
            buildImageEntity(),
            buildEntity(),
            appWidgetId,
        )
        // New widgets also get a row in the widget info table under the type "multi_block".
        if (isNew) {
            WidgetInfoRepository().insertWidget(appWidgetId, "multi_block")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_multi_block
    }

    /**
     * No-op without an adapter; otherwise disables the slider panels and shows the exit button.
     */
    private fun enterEventMode() {
        adapter?.let {
            it.showLabels = true
            binding.layoutPanels.setEnable(false)
            binding.btnExitEventMode.setVisible()
            it.notifyDataSetChanged()
        }
    }

    /**
     * Hashes the picked content and compares it with the stored image. Reopening the same picture
     * gives the same md5, so the stored item is reused with new alpha, radius and modifyTime. A
     * different picture is copied to a file named by its md5 and wrapped in a new item whose alias
     * is the current time in milliseconds.
     */
    private fun buildImageEntity(): ImageItem {
        val id = System.currentTimeMillis().toString()
        val uri = binding.previewUri!!
        // The whole stream is read to compute the hash, so this runs in the background step.
        val md5 = HashUtils.md5Stream(hostActivity.contentResolver.openInputStream(uri))
        val image = entity?.image
        // Reuse the stored image when the picked file is unchanged
        return if (image != null && image.md5 == md5) {
            image.apply {
                alpha = binding.layoutAlpha.layoutPanel.value
                radius = adapter?.offset ?: 0
                modifyTime = System.currentTimeMillis()
            }
        } else {
            val path = ImageFiles.copyUriToFile(hostActivity, md5, uri)
            ImageItem(
                path = path,
                originPath = path,
                alpha = binding.layoutAlpha.layoutPanel.value,
                radius = adapter?.offset ?: 0,
                md5 = md5,
                alias = id,
                createTime = System.currentTimeMillis(),
                modifyTime = System.currentTimeMillis(),
            )
        }.apply {
            // Alpha and radius events are only sent for non-default values: alpha below 255 or
            // radius above 0.
            if (alpha < 255) {
                AnalyticsWrapper.trackEventLabel(
                    requireContext(),
                    "multi_block_widget_alpha",
                    "label_multi_block_widget"
                )
            }
            if (radius > 0) {
                AnalyticsWrapper.trackEventLabel(
                    requireContext(),
                    "multi_block_widget_radius",
                    "label_multi_block_widget"
                )
            }
        }
    }

    /**
     * Updates the stored entity in place, or creates a new one for appWidgetId with temp set to
     * the int form of false.
     */
    private fun buildEntity(): MultiBlockWidgetEntity {
        val widget =
            entity?.apply {
                row = binding.layoutRow.layoutPanel.value
                col = binding.layoutCol.layoutPanel.value
                cropRect = this@MultiBlockWidgetFragment.cropRect
                modifyTime = System.currentTimeMillis()
            } ?: MultiBlockWidgetEntity(
                temp = BooleanUtils.toInt(false),
                appWidgetId = appWidgetId,
                row = binding.layoutRow.layoutPanel.value,
                col = binding.layoutCol.layoutPanel.value,
                createTime = System.currentTimeMillis(),
                modifyTime = System.currentTimeMillis(),
            )
        // Set after both branches because the constructor branch does not take a crop, so new
        // widgets still get it.
        widget.cropRect = cropRect
        AnalyticsWrapper.trackEventMap(
            hostActivity,
            "multi_block_widget_row_count", mapOf(
                "row" to widget.row.toString()
            )
        )
        AnalyticsWrapper.trackEventMap(
            hostActivity,
            "multi_block_widget_col_count", mapOf(
                "col" to widget.col.toString()
            )
        )
        return widget
    }

    /**
     * Loads a thumbnail of the preview off the main thread, then opens the cropper seeded with the
     * current crop.
     */
    private fun startCrop() {
        AnalyticsWrapper.trackEventLabel(
            requireContext(),
            "multi_block_widget_crop",
            "label_multi_block_widget"
        )
        AsyncLoader(
            requireActivity(), { ImageLoader.fetchThumbnail(requireActivity(), binding.previewUri) })
            .load { it ->
                ImageCropperFragment.newInstance(it, cropRect, object : ImageCropperFragment.ImageCropperCallback {
                    // A new crop changes the tile size, so radius gets the new maximum and drops
                    // to 0, as in applyImage.
                    override fun onCropped(image: Bitmap, cropRect: Rect) {
                        this@MultiBlockWidgetFragment.cropRect = cropRect
                        adapter?.clipRect = cropRect
                        binding.layoutRadius.panel?.apply {
                            setMax(adapter!!.tileSize)
                            applyValue(0)
                        }
                        AnalyticsWrapper.trackEventLabel(
                            requireContext(),
                            "multi_block_widget_crop_result",
                            "label_multi_block_widget"
                        )
                    }
                }).addToManager(hostActivity.supportFragmentManager)
            }
    }

    /**
     * Reverses enterEventMode; the action map is kept.
     */
    private fun exitEventMode() {
        adapter?.let {
            it.showLabels = false
            binding.layoutPanels.setEnable(true)
            binding.btnExitEventMode.setGone()
            it.notifyDataSetChanged()
        }
    }

    /**
     * Test-decodes a 1×1 region to check that the format can be read; any exception shows a toast
     * and returns false.
     */
    private fun isSupportedImage(uri: Uri): Boolean {
        return try {
            requireContext()
                .contentResolver
                .openInputStream(uri)?.use {
                    BitmapRegionDecoder.newInstance(it, true)
                        ?.decodeRegion(Rect(0, 0, 1, 1), null)
                }
            true
        } catch (e: Exception) {
            showToast(getString(R.string.format_not_support_message))
            false
        }
    }

    /**
     * A new picture clears the crop in both the field and the adapter before applyImage, so an old
     * region is not applied to it.
     */
    private fun pickImage() {
        selectImage(MimeType.ofImage()) {
            if (isSupportedImage(it)) {
                binding.previewUri = it
                cropRect = null
                adapter?.clipRect = null
                applyImage(it)
            }
        }
    }

    /**
     * Each call builds a new adapter from the current column and row slider values.
     */
    private fun applyImage(it: Uri) {
        val findImg = MultiBlockAdapter(
            hostActivity,
            it, binding.layoutCol.layoutPanel.value, binding.layoutRow.layoutPanel.value
        )
        adapter = findImg
        // The crop comes from the fragment field, loaded from the stored entity; pickImage clears it
        // for a new picture.
        findImg.clipRect = cropRect
        // The maximum comes from the new adapter's tileSize, read after clipRect is set, the same
        // order as in the crop callback.
        binding.layoutRadius.panel?.apply {
            setMax(findImg.tileSize)
            applyValue(0)
        }
        binding.gridView.adapter = adapter
        binding.gridView.numColumns = binding.layoutCol.layoutPanel.value
    }

    /**
     * Returns the widget id to the host after logging the cancel.
     */
    override fun onCancel(): Int {
        AnalyticsWrapper.trackEventLabel(
            hostActivity,
            "multi_block_widget_cancel",
            "label_multi_block_widget"
        )
        return appWidgetId
    }

    /**
     * Logs the confirm event after the base class has stored the callback.
     */
    override fun setSelectionCallback(callback: (Int, Boolean) -> Unit) {
        super.setSelectionCallback(callback)
        AnalyticsWrapper.trackEventLabel(
            hostActivity,
            "multi_block_widget_confirm",
            "label_multi_block_widget"
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(appWidgetId: Int): MultiBlockWidgetFragment {
            return MultiBlockWidgetFragment().apply {
                arguments = Bundle().apply {
                    putInt("appWidgetId", appWidgetId)
                }
            }
        }

        @JvmStatic
        fun newInstance(multiBlockWidgetEntity: MultiBlockWidgetEntity): MultiBlockWidgetFragment {
            return MultiBlockWidgetFragment().apply {
                entity = multiBlockWidgetEntity
                arguments = Bundle().apply {
                    putInt("appWidgetId", multiBlockWidgetEntity.appWidgetId ?: -1)
                }
            }
        }
    }
}
