/*
 * Lets the user crop a bitmap in the crop view while choosing an aspect-ratio mode with radio
 * buttons: 1:1, free, a typed fixed ratio, or the widget rectangle's own ratio. The caller
 * supplies the bitmap, an optional starting crop rect, an optional widget rect and a callback
 * through newInstance before the view is created. On confirm, the cropped bitmap and crop rect go
 * to the callback from resolveCallback. In fixed-ratio mode the typed sides are then saved to
 * prefs as most-recent-first lists, which prefill the fields next time. Confirm and the toolbar's
 * back arrow both remove the fragment from its host.
 */
package me.sysavan.widgetx.ui.common.fragments

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import app.flags.Toggleable
import app.image.KeyboardHelper
import me.sysavan.base.BaseActivity
import me.sysavan.base.BaseFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentImageCropperBinding
import app.util.setGone

class ImageCropperFragment :
    BaseFragment<BaseActivity, FragmentImageCropperBinding>(),
    Toggleable,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Asking whether this is enabled removes the fragment from its host as a side effect, and
     * always answers true.
     */
    override fun isEnabled(): Boolean {
        removeFromHost()
        return true
    }

    override fun getLayoutId(): Int = R.layout.fragment_image_cropper

    fun interface ImageCropperCallback {
        fun onCropped(bitmap: Bitmap, rect: Rect)
    }

    /**
     * Must be assigned before onInit reads it for the crop view, otherwise access throws; both
     * newInstance overloads set it.
     */
    lateinit var bitmap: Bitmap
    var cropRect: Rect? = null
    /**
     * Null or empty hides the widget-rect option; otherwise its width:height becomes the ratio,
     * e.g. a 400x200 rect gives 2:1.
     */
    var widgetRect: Rect? = null
    var callback: ImageCropperCallback? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInit(savedInstanceState)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { current ->
            hideKeyboard(current)
            removeFromHost()
        }

        // Ratio sides used before, newest first; their first entries prefill the two fields below.
        val fixedRatioWidthRecords = prefs.getIntList("fixed_ratio_width")
        val fixedRatioHeightRecords = prefs.getIntList("fixed_ratio_height")

        binding.btnConfirm.setOnClickListener { current ->
            val bitmap = try {
                // Any failure, including a null result tripping !!, is shown as a toast and the
                // fragment stays open.
                binding.civ.getCroppedImage()!!
            } catch (e: Exception) {
                showToast(e.message.toString())
                return@setOnClickListener
            }
            // If no callback resolves, the crop is dropped but the fragment still closes.
            resolveCallback()?.onCropped(bitmap, binding.civ.cropRect!!)

            if (binding.rbFixedRatio.isChecked) {
                hideKeyboard(current)
                // 保存使用过的比例
                val ratioW = binding.etWidth.text.toString().toIntOrNull() ?: 1
                if (ratioW !in fixedRatioWidthRecords) {
                    // Inserting at index 0 makes this value the first entry, so it prefills the
                    // field next time.
                    prefs.setIntList("fixed_ratio_width", fixedRatioWidthRecords.toMutableList().apply {
                        add(0, ratioW)
                    })
                }
                val ratioH = binding.etHeight.text.toString().toIntOrNull() ?: 1
                if (ratioH !in fixedRatioHeightRecords) {
                    prefs.setIntList("fixed_ratio_height", fixedRatioHeightRecords.toMutableList().apply {
                        add(0, ratioH)
                    })
                }
            }
            removeFromHost()
        }

        // Set before the listeners are attached, so no callback fires here. The 1:1 ratio is
        // applied directly instead.
        binding.rbOneToOne.isChecked = true
        binding.civ.setAspectRatio(1, 1)
        // 初始化 radio button 的选择
        binding.rbOneToOne.setOnCheckedChangeListener(this)
        binding.rbFree.setOnCheckedChangeListener(this)
        binding.rbFixedRatio.setOnCheckedChangeListener(this)
        if (widgetRect == null || widgetRect!!.isEmpty) {
            binding.rbWidgetRect.setGone()
        } else {
            binding.rbWidgetRect.setOnCheckedChangeListener(this)
        }
        binding.civ.setImageBitmap(bitmap)
        // Deferred to the view's message queue so the starting crop rect is applied after
        // setImageBitmap and the pending layout.
        binding.civ.post {
            binding.civ.cropRect = cropRect
        }

        // The ratio fields are editable only while fixed ratio is selected; onCheckedChanged turns
        // them back on.
        binding.etWidth.isEnabled = false
        binding.etHeight.isEnabled = false
        // An empty list leaves the field blank, which later parses to 1; no watcher runs yet
        // because the watchers are attached afterwards.
        binding.etWidth.setText(fixedRatioWidthRecords.firstOrNull()?.toString())
        binding.etHeight.setText(fixedRatioHeightRecords.firstOrNull()?.toString())

        binding.etWidth.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Updates the ratio live only in fixed-ratio mode; width "3" with a blank height gives
            // 3:1.
            override fun afterTextChanged(s: Editable?) {
                if (binding.rbFixedRatio.isChecked) {
                    binding.civ.setAspectRatio(
                        s.toString().toIntOrNull() ?: 1,
                        binding.etHeight.text.toString().toIntOrNull() ?: 1
                    )
                }
            }
        })
        binding.etHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (binding.rbFixedRatio.isChecked) {
                    binding.civ.setAspectRatio(
                        binding.etWidth.text.toString().toIntOrNull() ?: 1,
                        s.toString().toIntOrNull() ?: 1
                    )
                }
            }

        })
    }

    /**
     * Runs for both checking and unchecking each button, but only the newly checked one acts.
     * Free, or any other id, falls to else and clears the ratio.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            binding.etWidth.isEnabled = false
            binding.etHeight.isEnabled = false
            when (buttonView?.id) {
                R.id.rb_one_to_one -> {
                    binding.civ.setAspectRatio(1, 1)
                }

                R.id.rb_widget_rect -> {
                    // With no widget rect, the previous ratio is kept.
                    widgetRect?.let { rect ->
                        binding.civ.setAspectRatio(rect.width(), rect.height())
                    }
                }

                R.id.rb_fixed_ratio -> {
                    binding.etWidth.isEnabled = true
                    binding.etHeight.isEnabled = true
                    binding.civ.setAspectRatio(
                        binding.etWidth.text.toString().toIntOrNull() ?: 1,
                        binding.etHeight.text.toString().toIntOrNull() ?: 1,
                    )
                }

                else -> {
                    binding.civ.clearAspectRatio()
                }
            }
        }
    }

    /**
     * The stored callback is used only when neither the parent fragment nor the activity
     * implements the interface, so one passed to newInstance can be bypassed.
     */
    fun resolveCallback(): ImageCropperCallback? {
        return when {
            // 先找父 Fragment
            parentFragment is ImageCropperCallback -> parentFragment as ImageCropperCallback
            // 再找 Activity
            activity is ImageCropperCallback -> activity as ImageCropperCallback
            // 最后使用创建时传入的回调
            else -> callback
        }
    }

    companion object {
        /**
         * The values are set directly as properties on the new instance, not through an arguments
         * Bundle.
         */
        @JvmStatic
        fun newInstance(
            bitmap: Bitmap,
            cropRect: Rect?,
            widgetRect: Rect,
            callback: ImageCropperCallback
        ): ImageCropperFragment {

            return ImageCropperFragment().apply {
                this.callback = callback
                this.bitmap = bitmap
                this.cropRect = cropRect
                this.widgetRect = widgetRect
            }
        }

        /**
         * widgetRect stays null here, so the widget-rect option is hidden.
         */
        @JvmStatic
        fun newInstance(
            bitmap: Bitmap,
            cropRect: Rect?,
            callback: ImageCropperCallback
        ): ImageCropperFragment {

            return ImageCropperFragment().apply {
                this.callback = callback
                this.bitmap = bitmap
                this.cropRect = cropRect
            }
        }
    }

    /**
     * Hides the keyboard only when one of the two ratio fields is found to hold focus and the
     * fragment has an activity window.
     */
    fun hideKeyboard(current: View) {
        val focusedView =
            KeyboardHelper.findFocused(current.context, binding.etWidth, binding.etHeight)
        if (focusedView != null) {
            val keyboardContext = focusedView.context
            val window = activity?.window
            if (window != null) {
                KeyboardHelper.hide(keyboardContext, window)
            }
        }
    }
}
