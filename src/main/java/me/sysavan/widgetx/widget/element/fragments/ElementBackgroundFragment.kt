/*
 * Edits the background of one element, chosen by an id in the fragment arguments: its alpha,
 * corner radius, color and an optional image with a crop. Each control writes straight into the
 * ElementBackground that the element getter returns, then tells the callback which property
 * changed. Both getters resolve again on every read, so the fragment must be created through
 * newInstance and nested in an ElementWidgetFragment. Image loading runs through AsyncLoader, and
 * cropping hands a decoded bitmap to an ImageCropperFragment whose result is copied back into the
 * element.
 */
package me.sysavan.widgetx.widget.element.fragments

import app.telemetry.AnalyticsWrapper
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import actionlauncher.DialogHelper
import app.image.ImageLoader
import me.sysavan.base.BaseFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentElementBackgroundBinding
import me.sysavan.widgetx.ui.common.fragments.ImageCropperFragment
import me.sysavan.widgetx.widget.element.ElementWidgetConfigureActivity
import app.model2.ElementBackground
import app.model2.ImageItem
import app.progress.ProgressPanel
import app.util.AsyncLoader

class ElementBackgroundFragment : BaseFragment<ElementWidgetConfigureActivity, FragmentElementBackgroundBinding>() {
    companion object {
        const val ARG_UNIQUE_ID = "unique_id"

        /**
         * Stores the id under ARG_UNIQUE_ID. The element getter reads it back and throws when the
         * arguments bundle is missing.
         */
        fun newInstance(
            uniqueId: Long
        ): ElementBackgroundFragment {
            val fragment = ElementBackgroundFragment()
            val args = Bundle()
            args.putLong(ARG_UNIQUE_ID, uniqueId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_element_background

    override fun onInit(savedInstanceState: Bundle?) {
        // An unset alpha starts the panel fully opaque at 255, which is also passed as the panel's
        // last argument. The radius panel below starts at 0 and passes 500 in that place.
        val alpha = element.alpha ?: 255

        // 透明度
        binding.layoutAlpha.layoutPanel.setup("property_alpha", R.string.alpha_colon, alpha, 255)
            .addValueListener(object : ProgressPanel.ValueListener {
                override fun onValueChanged(value: Int, label: String?, fromUser: Boolean) {
                    element.alpha = value
                    callback.onAlphaChanged(element)
                }
            })
        val radius = element.radius ?: 0
        // 圆角
        binding.layoutRadius.layoutPanel.setup("property_radius", R.string.radius_colon, radius, 500)
            .addValueListener(object : ProgressPanel.ValueListener {
                override fun onValueChanged(value: Int, label: String?, fromUser: Boolean) {
                    element.radius = value
                    callback.onRadiusChanged(element)
                }
            })
        // 背景色
        binding.layoutBackgroundColor.setOnClickListener {
            // The picker is tied to viewBackgroundColor, and the element changes only when a color
            // is actually picked.
            DialogHelper.showColorPicker(
                requireFragmentManager(), binding.viewBackgroundColor,
                getString(R.string.background_color)
            ) { color ->
                element.color = color
                callback.onColorChanged(element)
            }
        }
        // 选择图片
        binding.btnSelectImage.setOnClickListener {
            // The thumbnail is fetched off the main thread. The element is written only on
            // success, so a failed load keeps the old uri, bitmap and crop.
            callback.requestImage { uri ->
                AsyncLoader(requireActivity()) {
                    ImageLoader.fetchThumbnail(requireContext(), uri)
                }.onSuccess { bitmap ->
                    element.uri = uri
                    element.bitmap = bitmap
                    // 重置裁切信息
                    element.image = ImageItem()
                    callback.onImageReset()
                }.onFailure {
                    // 加载失败时不做处理
                }
            }
        }
        // 裁切图片
        binding.btnCrop.setOnClickListener {
            // Cropping needs both a chosen uri and an image whose cropRect is available; otherwise
            // the click does nothing.
            val uri = element.uri ?: return@setOnClickListener
            val cropRect = element.image?.cropRect() ?: return@setOnClickListener
            cropImage(uri, cropRect)
        }
        // 重置图片
        binding.btnRemove.setOnClickListener {
            callback.onClearImage(element)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Decodes a scaled bitmap of the source, then opens the cropper with the stored crop rect and
     * the rect the callback supplies. The activity is captured once so that the result event is
     * tracked against it.
     */
    private fun cropImage(uri: Uri, cropRect: Rect) {
        AnalyticsWrapper.trackEventLabel(requireContext(), "element_widget_crop", "label_element_widget")
        val activity = requireActivity()
        AsyncLoader(activity) {
            ImageLoader.decodeScaledBitmap(activity, uri)
        }.execute { bitmap ->
            val fragment = ImageCropperFragment.newInstance(
                bitmap, cropRect, callback.getCropRect(),
                object : ImageCropperFragment.ImageCropperCallback {
                    override fun onCropped(cropped: Bitmap, cropRect: Rect) {
                        // The element is looked up again at crop time. The four edges are copied
                        // only when it has an ImageItem, but the cropped bitmap is stored either
                        // way.
                        element.image?.apply {
                            left = cropRect.left
                            right = cropRect.right
                            top = cropRect.top
                            bottom = cropRect.bottom
                        }
                        element.bitmap = cropped
                        callback.onCropApplied(element)
                        AnalyticsWrapper.trackEventLabel(
                            activity,
                            "element_widget_crop_result",
                            "label_element_widget"
                        )
                    }
                }
            )
            fragment.addToManager(hostActivity.supportFragmentManager)
        }
    }

    /**
     * Wraps the parent in a new BackgroundListenerImpl on every access. Any other parent type
     * throws RuntimeException.
     */
    private val callback: ElementWidgetCallback
        get() {
            if (parentFragment !is ElementWidgetFragment) throw RuntimeException()
            val parentFragment = this.parentFragment as ElementWidgetFragment
            return me.sysavan.widgetx.widget.element.fragments.BackgroundListenerImpl(parentFragment)
        }

    /**
     * Not cached: each read looks the background up by id through callback, so an edit lands on
     * whatever object findElement returns at that moment.
     */
    private val element: ElementBackground
        get() {
            val args = this.arguments
            if (args != null) {
                val uniqueId = args.getLong(ARG_UNIQUE_ID)
                return callback.findElement(uniqueId)
            } else {
                throw RuntimeException()
            }
        }

    /**
     * Called after the element has been changed in place. findElement turns the argument id into
     * the object that every handler edits.
     */
    interface ElementWidgetCallback {
        /**
         * 当背景颜色发生变化
         */
        fun onColorChanged(background: ElementBackground)

        /**
         * 当背景透明度发生变化
         */
        fun onAlphaChanged(background: ElementBackground)

        /**
         * 当背景圆角发生变化
         */
        fun onRadiusChanged(background: ElementBackground)

        /**
         * 当图片重置
         */
        fun onImageReset()

        /**
         * 当图片裁剪
         */
        fun onCropApplied(background: ElementBackground)

        /**
         * 当图片清除
         */
        fun onClearImage(background: ElementBackground)

        /**
         * 选择图片
         */
        fun requestImage(callback: (uri: Uri) -> Unit)

        /**
         * 给出裁切框大小
         */
        fun getCropRect(): Rect

        /**
         * 查找元素
         */
        fun findElement(uniqueId: Long): ElementBackground
    }
}
