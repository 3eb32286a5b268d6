/*
 * Lets the user pick an image, preview it in a long-picture list with an adjustable alpha, and
 * save it as an image widget. The widget field decides the mode: when
 * newInstance(ImageWidgetEntity) fills it, the screen is in edit mode and restores the saved image
 * and alpha in onInit. Otherwise a new entity is built. processInBackground writes the entity and
 * its ImageItem through the repositories, and loadItems then refreshes the home-screen widget. The
 * picked URI lives in binding.longPictureUri. Saving needs it, and needsProgress reports whether
 * it is set.
 */
package me.sysavan.widgetx.widget.longpic.fragments

import app.action.alphaByteToFloat
import app.action.alphaFloatToByte
import app.action.copyUriToFile
import app.action.toByte
import app.action.toUriString
import android.appwidget.AppWidgetManager
import android.net.Uri
import android.os.Bundle
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import app.widget.data.SingleWidgetRepository
import app.widget.data.WidgetInfoRepository
import app.image.HashUtils
import app.widget.grid.LongPictureAdapter
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentLongPictureWidgetBinding
import me.sysavan.widgetx.widget.BaseWidgetFragment
import app.model2.ImageItem
import app.model2.ImageWidgetEntity
import com.zhihu.matisse.MimeType
import app.widget4.PreviewBackgroundBinder
import app.progress.ProgressPanel
import app.widget.LongPictureWidget
import app.telemetry.AnalyticsWrapper

class LongPictureFragment : BaseWidgetFragment<FragmentLongPictureWidgetBinding>() {
    // 完整组件
    private var widget: ImageWidgetEntity? = null

    override fun getLayoutId() = R.layout.fragment_long_picture_widget

    /**
     * Background work is reported for a new widget and for an entity whose id is still null.
     */
    override fun isRunInBackground() = widget?.id == null

    override fun onPostInit(savedInstanceState: Bundle?) {
        if (widget == null) {
            AnalyticsWrapper.trackEventLabel(
                hostActivity,
                "long_picture_widget_new",
                "label_image_widget"
            )
        } else {
            AnalyticsWrapper.trackEventLabel(
                hostActivity,
                "long_picture_widget_edit",
                "label_image_widget"
            )
        }
    }

    /**
     * The picked content is hashed first. When the hash equals the saved image's md5, the existing
     * ImageItem is reused and only its alpha and modifyTime change, so no new copy is made. Any
     * other content is copied by createImage. The current time in milliseconds becomes the alias,
     * for example "1700000000000".
     */
    private fun buildImage(uri: Uri): ImageItem {
        val filename = System.currentTimeMillis().toString()
        val md5 = HashUtils.md5(hostActivity.contentResolver.openInputStream(uri))
        val image = if (md5 == widget?.image?.md5) {
            widget!!.image!!.apply {
                alpha = alphaFloatToByte(binding.longPictureView.alpha)
                modifyTime = System.currentTimeMillis()
            }
        } else {
            createImage(md5, uri, filename)
        }
        return image
    }

    /**
     * imageType 2 matches the type 2 that createImage gives the ImageItem.
     */
    private fun createWidgetEntity(): ImageWidgetEntity {
        return ImageWidgetEntity()
            .apply {
                appWidgetId = this@LongPictureFragment.appWidgetId
                modifyTime = System.currentTimeMillis()
                createTime = System.currentTimeMillis()
                imageType = 2
                temp = false.toByte()
            }
    }

    private fun createImage(md5: String, uri: Uri, filename: String): ImageItem {
        // The copy is both the file and the origin the widget's slices and the editor read.
        val path = hostActivity.copyUriToFile(md5, uri)
        return ImageItem(
            path = path,
            originPath = path,
            alpha = alphaFloatToByte(binding.longPictureView.alpha),
            modifyTime = System.currentTimeMillis(),
            createTime = System.currentTimeMillis(),
            md5 = md5,
            alias = filename,
            type = 2
        ).apply {
            // Only newly copied images reach this report. A reused image skips it even when its
            // alpha changed.
            reportAlphaChanged(this)
        }
    }

    private fun reportAlphaChanged(image: ImageItem) {
        // Alpha is a byte value, so anything below 255 means the picture is partly transparent.
        // For example, a slider at 200 sends the event and one at 255 does not.
        if (image.alpha < 0xFF) {
            AnalyticsWrapper.trackEventLabel(
                hostActivity,
                "long_picture_widget_alpha",
                "label_long_pic_widget"
            )
        }
    }

    private fun openImagePicker() {
        // The chosen URI is stored for processInBackground and needsProgress, and the preview
        // adapter is rebuilt for it.
        selectImage(MimeType.ofImage()) {
            binding.longPictureUri = it
            binding.longPictureView.adapter = LongPictureAdapter(it, hostActivity)
        }
    }

    override fun loadItems(callback: (Int, Boolean) -> Unit) {
        // Progress is dismissed before the widget refresh, and the callback then reports the id as
        // a success.
        dismissProgress()
        // 更新组件
        val appWidgetManager = AppWidgetManager.getInstance(context)
        LongPictureWidget.updateWidget(requireContext(), appWidgetManager, appWidgetId)
        callback(appWidgetId, true)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // Once the transition name is set, the enter transition that the host activity postponed
        // for editing is resumed.
        ViewCompat.setTransitionName(binding.longPictureView, appWidgetId.toString())

        hostActivity.supportStartPostponedEnterTransition()

        binding.layoutPreview.setOnClickListener {
            openImagePicker()
        }

        binding.longPictureView.setOnItemClickListener { _, _, _, _ ->
            openImagePicker()
        }

        // 添加透明度属性
        binding.layoutAlpha.layoutPanel.addPanelFromResource(
            "property_alpha",
            R.string.alpha_colon,
            255,
            255
        ).addValueListener(object : ProgressPanel.ValueListener {
            override fun onValueChanged(value: Int, text: String?, fromUser: Boolean) {
                // Each slider change maps the byte value to a float alpha on the preview, and
                // buildImage later reads it back from the view.
                binding.longPictureView.alpha = alphaByteToFloat(value)
            }
        })

        // 设置预览背景
        PreviewBackgroundBinder.bindToggleListener(
            requireContext(),
            binding.background.toggleGroup,
            binding.layoutPreview
        )

        // In edit mode the saved alpha and the origin path are restored, so the preview matches
        // the stored widget.
        widget?.image?.let {
            binding.layoutAlpha.panel?.setValue(it.alpha)
            it.originPath?.let { path ->
                val uri = path.toUriString().toUri()
                binding.longPictureUri = uri
                binding.longPictureView.adapter = LongPictureAdapter(uri, hostActivity)
            }
        }
    }

    override fun setSelectionCallback(callback: (Int, Boolean) -> Unit) {
        super.setSelectionCallback(callback)
        AnalyticsWrapper.trackEventLabel(
            requireContext(),
            "long_picture_widget_confirm",
            "label_long_pic_widget"
        )
    }

    override fun processInBackground(add: Boolean) {
        // 首次添加或修改？
        val widget = if (widget == null) {
            createWidgetEntity()
        } else {
            // The field is a var, so the ?: return covers it becoming null between the check and
            // this read.
            widget?.apply { modifyTime = System.currentTimeMillis() } ?: return
        }
        // The URI must be set by a pick or by edit-mode restore before this point, or the !!
        // throws.
        val uri = binding.longPictureUri!!
        val image = buildImage(uri)
        // 修改长图组件
        SingleWidgetRepository().saveWidgetAndImage(null, image, widget)
        // Only a first-time add registers the id in the widget info table under "long_pic".
        if (add) {
            WidgetInfoRepository().insertWidget(appWidgetId, "long_pic")
        }
    }

    override fun onCancel(): Int {
        AnalyticsWrapper.trackEventLabel(
            requireContext(),
            "long_picture_widget_cancel",
            "label_long_pic_widget"
        )
        return appWidgetId
    }

    override fun needsProgress() = binding.longPictureUri != null

    companion object Factory {
        @JvmStatic
        fun newInstance(appWidgetId: Integer): LongPictureFragment {
            val fragment = LongPictureFragment()
            val args = Bundle()
            args.putInt("appWidgetId", appWidgetId.toInt())
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance(widgetEntity: ImageWidgetEntity): LongPictureFragment {
            val fragment = LongPictureFragment()
            // The entity is kept in a field, not in the arguments bundle. A null appWidgetId is
            // stored as 0.
            fragment.widget = widgetEntity
            val args = Bundle()
            args.putInt("appWidgetId", widgetEntity.appWidgetId ?: 0)
            fragment.arguments = args
            return fragment
        }
    }
}
