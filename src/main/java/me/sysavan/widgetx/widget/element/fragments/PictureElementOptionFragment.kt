/*
 * Provides the options panel for editing one picture element: size, position, alpha, corner
 * radius, rotation, pivot, blur, shadow, stacking order, tap action, display state, crop and
 * source image. The element is never held here. Each access looks it up again through the parent
 * ElementWidgetFragment's callbacks, using the unique id from the arguments. Every edit writes the
 * new value into the element and then calls the matching notify method, so the parent can redraw.
 * Blur and shadow are rendered in a coroutine into blurCache, and a new render cancels the one
 * still running. onInit builds the panels before binding values, and onPostInit registers an
 * element observer that rebinds while the fragment is added.
 */
package me.sysavan.widgetx.widget.element.fragments

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.util.AsyncLoader
import app.action.getDisplayStateText
import app.action.scaleRoundRectCrop as createRoundedRect
import app.action.renderShadow as createShadowBitmap
import app.action.getActionTitle
import app.action.renderBlur
import app.action.toJson
import app.image.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.sysavan.base.BaseFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentPictureElementOptionBinding
import me.sysavan.widgetx.ui.common.fragments.ImageCropperFragment
import me.sysavan.widgetx.widget.element.ElementWidgetConfigureActivity
import app.model2.ImageItem
import app.model2.PictureElement
import app.progress.ProgressPanel
import app.telemetry.AnalyticsWrapper
import app.util.setGone
import app.util.setVisible
import kotlin.math.min

/**
 * Satisfies ProgressPanel.FragmentHost by returning childFragmentManager, and bindProperties hands
 * this fragment to the rotation panel as its host.
 */
class PictureElementOptionFragment : BaseFragment<ElementWidgetConfigureActivity, FragmentPictureElementOptionBinding>(),
    ProgressPanel.FragmentHost {

    /**
     * Read once from the arguments. If the argument is absent it falls back to Point(), which is
     * 0,0, so the width, X, Y and pivot panels would get a maximum of zero.
     */
    private val canvasSize: Point by lazy {
        arguments?.getParcelable<Point>(ARG_CANVAS_SIZE) ?: Point()
    }

    /**
     * Resolved again on every access. It throws when this fragment is not a child of
     * ElementWidgetFragment, so it may only be touched while attached under that parent.
     */
    private val editorCallbacks: ElementEditorCallbacks
        get() {
            when (val parentFragment = parentFragment) {
                !is ElementWidgetFragment -> {
                    throw RuntimeException()
                }

                else -> {
                    return parentFragment.pictureOptionCallback
                }
            }
        }

    private var shadowJob: Job? = null

    /**
     * A getter rather than a stored field, so every use of element calls findElement again. It
     * throws if the arguments are missing. If the id key is absent, getLong yields 0.
     */
    private val element: PictureElement
        get() {
            val arguments = arguments ?: throw RuntimeException()
            val uniqueId = arguments.getLong(ARG_UNIQUE_ID)
            return editorCallbacks.findElement(uniqueId)
        }

    override fun getHostFragmentManager(): FragmentManager = childFragmentManager

    override fun getLayoutId(): Int = R.layout.fragment_picture_element_option

    /**
     * The panels must exist before bindProperties pushes values into their controllers.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        setupPropertyPanels()
        bindProperties()
    }

    /**
     * The observer checks isAdded so that a change arriving after detach does not reach the
     * binding.
     */
    override fun onPostInit(savedInstanceState: Bundle?) {
        element.observers.add {
            if (isAdded) {
                bindProperties()
            }
        }
    }

    private fun setupPropertyPanels() {

        // The width range runs up to twice the canvas width. The listener acts only when animate
        // is true, and turns the new value into a scale factor. For example, a width of 100 moved
        // to 150 gives a scale of 1.5, which also resizes the height.
        binding.layoutWidth.layoutPanel.addPanelFromResource(
            "property_width", R.string.width_colon, element.width.toInt(), canvasSize.x * 2, 1
        ).addValueListener(object : ProgressPanel.ValueListener {
            override fun onValueChanged(property: Int, key: String?, animate: Boolean) {
                if (animate) {
                    val scale = property / element.width
                    scaleElement(scale)
                }
            }
        })

        // The height maximum keeps the element's aspect ratio at a width of twice the canvas. For
        // example, a 100x50 element on a 400-wide canvas gets 50*800/100 = 400.
        binding.layoutHeight.layoutPanel.addPanelFromResource(
            "property_height", R.string.height_colon, element.height.toInt(),
            (element.height * canvasSize.x * 2 / element.width).toInt(), 1
        ).addValueListener(object : ProgressPanel.ValueListener {
            override fun onValueChanged(property: Int, key: String?, animate: Boolean) {
                if (animate) {
                    val scale = property / element.height
                    scaleElement(scale)
                }
            }
        })

        // Each lock listener copies its state onto the other controller, so locking width or
        // height locks both.
        val widthController = binding.layoutWidth.layoutPanel.controller
        val heightController = binding.layoutHeight.layoutPanel.controller
        widthController.lockListener = object : ProgressPanel.LockListener {
            override fun onLockChanged(locked: Boolean) {
                heightController.setLocked(locked)
            }
        }
        heightController.lockListener = object : ProgressPanel.LockListener {
            override fun onLockChanged(locked: Boolean) {
                widthController.setLocked(locked)
            }
        }

        // X and Y are written straight to the element on every change, with no animate check,
        // unlike width and height.
        binding.layoutX.layoutPanel.addPanelFromResource(
            "property_x", R.string.x_colon, element.x.toInt(), canvasSize.x, 1
        ).addValueListener(object : ProgressPanel.ValueListener {
            override fun onValueChanged(property: Int, key: String?, animate: Boolean) {
                element.x = property.toFloat()
                editorCallbacks.notifyPositionChanged(element)
            }
        })

        binding.layoutY.layoutPanel.addPanelFromResource(
            "property_y", R.string.y_colon, element.y.toInt(), canvasSize.y, 1
        ).addValueListener(object : ProgressPanel.ValueListener {
            override fun onValueChanged(property: Int, key: String?, animate: Boolean) {
                element.y = property.toFloat()
                editorCallbacks.notifyPositionChanged(element)
            }
        })

        refreshActionText()
        binding.btnAction.setOnClickListener { onActionButtonClick(it) }

        binding.btnDisplayState.text = getDisplayStateText(requireContext(), element.displayState)
        binding.btnDisplayState.setOnClickListener { onDisplayStateClick(it) }

        updatePivotPanels()
    }

    /**
     * The pivot counts as default when either coordinate is null. The switch shows checked for
     * default, and the pivot panels are shown only when a custom pivot is stored.
     */
    private fun updatePivotPanels() {
        val isDefault = element.pivotX == null || element.pivotY == null
        binding.scPivot.isChecked = isDefault
        if (isDefault) {
            binding.layoutPivotX.layoutPanel.setGone()
            binding.layoutPivotY.layoutPanel.setGone()
        } else {
            val displayPivotX = element.pivotX ?: (element.x + element.width / 2)
            val displayPivotY = element.pivotY ?: (element.y + element.height / 2)
            binding.layoutPivotX.controller?.setValue(displayPivotX.toInt())
            binding.layoutPivotY.controller?.setValue(displayPivotY.toInt())
            binding.layoutPivotX.layoutPanel.setVisible()
            binding.layoutPivotY.layoutPanel.setVisible()
        }
    }

    /**
     * With no action the button invites adding one. Otherwise it shows the title of the parsed
     * action, which is null if element.action() returns null.
     */
    private fun refreshActionText() {
        if (element.action == null) {
            binding.btnAction.text = getString(R.string.add_event)
        } else {
            val actionTitle = element.action()?.getActionTitle(requireContext())
            binding.btnAction.text = actionTitle
        }
    }

    /**
     * true means back to the default pivot and clears both coordinates. false seeds a custom pivot
     * at the centre of the element's box. For example, x=10 and width=100 give pivotX 60.
     */
    private fun setPivotEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            element.pivotX = null
            element.pivotY = null
            binding.layoutPivotX.layoutPanel.setGone()
            binding.layoutPivotY.layoutPanel.setGone()
        } else {
            val pivotX = element.x + element.width / 2f
            val pivotY = element.y + element.height / 2f
            element.pivotX = pivotX
            element.pivotY = pivotY
            binding.layoutPivotX.controller?.setValue(pivotX.toInt())
            binding.layoutPivotY.controller?.setValue(pivotY.toInt())
            binding.layoutPivotX.layoutPanel.setVisible()
            binding.layoutPivotY.layoutPanel.setVisible()
        }
    }

    /**
     * Runs at init and again whenever the element's observers fire. Width, height, X and Y only
     * get new values, but the panels from alpha downward are added afresh with the current element
     * values on each call.
     */
    private fun bindProperties() {
        binding.layoutWidth.layoutPanel.controller.updateValue(element.width.toInt())
        binding.layoutHeight.layoutPanel.controller.updateValue(element.height.toInt())

        binding.layoutX.layoutPanel.controller.updateValue(element.x.toInt())
        binding.layoutY.layoutPanel.controller.updateValue(element.y.toInt())

        // Alpha ranges from 0 to 255 and shows 255 when the element has no image.
        binding.layoutAlpha.layoutPanel.addPanelFromResource(
            "property_alpha", R.string.alpha_colon, element.image?.alpha ?: 255, 255
        ).addValueListener(object : ProgressPanel.ValueListener {
            override fun onValueChanged(property: Int, key: String?, animate: Boolean) {
                element.image?.alpha = property
                editorCallbacks.notifyAlphaChanged(element)
            }
        })

        // The radius is capped at half the shorter side. A 120x80 element allows at most 40.
        binding.layoutRadius.layoutPanel.addPanelFromResource(
            "property_radius", R.string.radius_colon, element.image?.radius ?: 0,
            (min(element.width, element.height) / 2).toInt()
        ).addValueListener(object : ProgressPanel.ValueListener {
            override fun onValueChanged(property: Int, key: String?, animate: Boolean) {
                // Without an image there is nothing to store the radius in, so the change is
                // dropped.
                val image = element.image ?: return
                image.radius = property
                // The cached shadow is drawn from the rounded bitmap, so a radius change must
                // rebuild it.
                if ((image.shadow ?: 0) > 0) {
                    //+如果有阴影，更改时再存一次阴影
                    processShadow(image.shadow)
                } else {
                    editorCallbacks.notifyRadiusChanged(element)
                }
            }
        })

        // Rotation covers 0 to 360 in steps of 5. The key the panel reports is saved as
        // rotationVariable, and null clears it.
        binding.layoutRotation.layoutPanel.addPanelFromResource(
            "property_rotation", R.string.rotate_colon, element.image?.rotation ?: 0, 360, step = 5
        ).addValueListener(object : ProgressPanel.ValueListener {
            override fun onValueChanged(property: Int, key: String?, animate: Boolean) {
                element.image?.rotation = property
                element.rotationVariable = key
                editorCallbacks.notifyRotationChanged(element)
            }
        })
        binding.layoutRotation.controller?.host = this
        // Restores a previously chosen rotation variable and locks the panel to it.
        element.rotationVariable?.let { binding.layoutRotation.controller?.setKeyAndLock(it) }

        binding.scPivot.setOnCheckedChangeListener(this::onPivotToggled)
        binding.layoutPivotX.layoutPanel.addPanelFromResource(
            "property_pivot_x", R.string.pivot_x_colon, (element.pivotX ?: 0f).toInt(), canvasSize.x
        ).addValueListener(object : ProgressPanel.ValueListener {
            override fun onValueChanged(property: Int, key: String?, animate: Boolean) {
                element.pivotX = property.toFloat()
                editorCallbacks.notifyPivotChanged(element)
            }
        })
        // Pivot panels are limited to the canvas size, and each change notifies the parent right
        // away.
        binding.layoutPivotY.layoutPanel.addPanelFromResource(
            "property_pivot_y", R.string.pivot_y_colon, (element.pivotY ?: 0f).toInt(), canvasSize.y
        ).addValueListener(object : ProgressPanel.ValueListener {
            override fun onValueChanged(property: Int, key: String?, animate: Boolean) {
                element.pivotY = property.toFloat()
                editorCallbacks.notifyPivotChanged(element)
            }
        })

        // Blur runs from 0 to 200, and every change re-renders using the current shadow value.
        binding.layoutBlur.layoutPanel.addPanelFromResource(
            "property_blur", R.string.blur_colon, element.image?.blur ?: 0, 200
        ).let {
            it.addValueListener(object : ProgressPanel.ValueListener {
                override fun onValueChanged(property: Int, key: String?, animate: Boolean) {
                    element.image?.blur = property
                    processShadow(element.image?.shadow)
                }
            })
        }

        // The shadow panel is hidden for elements with an imageKey. Otherwise shadow runs from 0
        // to 25.
        if (element.imageKey != null) {
            binding.layoutShadow.layoutPanel.setGone()
        } else {
            val shadowDp = element.image?.shadow ?: 0
            binding.layoutShadow.layoutPanel.addPanelFromResource(
                "property_shadow", R.string.shadow_colon, shadowDp, 25
            ).let {
                it.addValueListener(object : ProgressPanel.ValueListener {
                    override fun onValueChanged(property: Int, key: String?, animate: Boolean) {
                        element.image?.shadow = property
                        processShadow(property)
                    }
                })
            }
        }

        binding.btnUp.setOnClickListener { onOrderUpClick(it) }
        binding.btnDown.setOnClickListener { onOrderDownClick(it) }
        binding.btnTop.setOnClickListener { onOrderTopClick(it) }
        binding.btnBottom.setOnClickListener { onOrderBottomClick(it) }
        binding.btnRemove.setOnClickListener { onDeleteClick(it) }
        binding.btnCrop.setOnClickListener { onCropClick(it) }
        binding.btnSelectImage.setOnClickListener { onMoreClick(it) }

        // Restores the effect bitmap when the element has blur or shadow but nothing is cached
        // yet. For example, an element with shadow 5 and a null blurCache is rendered here.
        if (element.blurCache == null) {
            if (hasEffects(element.image)) {
                processShadow(element.image?.shadow)
            }
        }
    }

    /**
     * 图片的阴影或模糊调整值大于0时返回true
     */
    private fun hasEffects(image: ImageItem?): Boolean {
        if (image == null) return false
        // A null shadow or blur counts as 0.
        return (image.shadow ?: 0) > 0 || (image.blur ?: 0) > 0
    }

    /**
     * Scales about the element's centre. With x=0, width=100 and scale 1.5, x becomes -25 and
     * width becomes 150, so the centre stays at 50. A scale of zero or less, such as a panel value
     * of 0, is ignored.
     */
    private fun scaleElement(scale: Float) {
        if (scale <= 0) return
        element.x -= (scale - 1) * element.width / 2f
        element.y -= (scale - 1) * element.height / 2f
        element.width *= scale
        element.height *= scale
        editorCallbacks.notifySizeChanged(element)

        // Values are pushed back only when they differ after truncation. This keeps the other
        // dimension's panel in step, for example height after a width drag, without resetting the
        // panel that caused the change.
        if (binding.layoutWidth.layoutPanel.value != element.width.toInt()) {
            binding.layoutWidth.layoutPanel.controller.setValue(element.width.toInt())
        }
        if (binding.layoutHeight.layoutPanel.value != element.height.toInt()) {
            binding.layoutHeight.layoutPanel.controller.setValue(element.height.toInt())
        }
    }

    /**
     * Cancels a render still running so that only the latest setting writes blurCache. It runs
     * before the image check, so even a call without an image stops the old job.
     */
    private fun processShadow(shadowDp: Int?) {
        if (shadowJob?.isActive == true) {
            shadowJob?.cancel()
        }
        val image = element.image ?: return
        /* 模糊和阴影调整值都为0时不处理 */
        if (image.blur != 0 || shadowDp != 0) {
            val context = requireContext()
            // The job runs on Main, and the element size is captured before moving to IO, so all
            // three render steps use the same size.
            shadowJob = lifecycleScope.launch(Dispatchers.Main) {
                val elementWidth = element.width
                val elementHeight = element.height
                // The source bitmap is blurred, rounded to the current radius and then given a
                // shadow. With no source bitmap the block returns null, which then clears
                // blurCache.
                val shadow = withContext(Dispatchers.IO) {
                    val sourceBitmap = element.bitmap ?: return@withContext null
                    val radius = image.radius.toFloat()
                    val blurBitmap = sourceBitmap.renderBlur(context, image.blur, elementWidth, elementHeight)
                    val roundBitmap = blurBitmap.createRoundedRect(radius, elementWidth, elementHeight)
                    roundBitmap.createShadowBitmap(context, shadowDp, elementWidth, elementHeight)
                }
                element.usefulShadow = shadowDp ?: 0
                // The shadow is kept relative to the width. For example, a shadow of 10 on a
                // 200-wide element gives 0.05.
                element.shadowRatio = (shadowDp ?: 0) / elementWidth
                element.blurCache = shadow
                editorCallbacks.notifyShadowChanged(element)
                shadowJob = null
            }
        } else {
            // With no blur and no shadow the cache and ratio are cleared, and the parent is still
            // notified so it can redraw.
            element.blurCache = null
            element.shadowRatio = 0f
            editorCallbacks.notifyShadowChanged(element)
        }
    }

    /**
     * Decodes a scaled bitmap from the uri, then opens the cropper with the current crop rect and
     * the canvas rect.
     */
    private fun startCrop(uri: Uri, cropRect: Rect?) {
        AnalyticsWrapper.trackEventLabel(requireContext(), "element_widget_crop", "label_element_widget")
        val activity = requireActivity()
        AsyncLoader(activity) {
            ImageLoader.decodeScaledBitmap(activity, uri)
        }.load {
            val imageCropperFragment = ImageCropperFragment.newInstance(
                it,
                cropRect,
                editorCallbacks.canvasRect,
                object : ImageCropperFragment.ImageCropperCallback {
                    override fun onCropped(imageBitmap: Bitmap, newCropRect: Rect) {
                        // The new crop bounds are stored on the image so that the next crop starts
                        // from them.
                        element.image?.let {
                            it.left = newCropRect.left
                            it.right = newCropRect.right
                            it.top = newCropRect.top
                            it.bottom = newCropRect.bottom
                        }
                        // Fits the cropped bitmap inside the old element box. A 200x100 element
                        // with a 400x400 crop gives min(0.5, 0.25) = 0.25, so the element becomes
                        // 100x100.
                        val factor = min(
                            element.width / imageBitmap.width,
                            element.height / imageBitmap.height
                        )
                        element.bitmap = imageBitmap
                        val shadowDp = element.image?.shadow ?: 0
                        val blur = element.image?.blur ?: 0
                        // The effect is re-rendered only if a cache already exists and blur or
                        // shadow is set.
                        if (element.blurCache != null && (shadowDp > 0 || blur > 0)) {
                            //+如果有阴影或模糊，裁剪时重新生成阴影
                            processShadow(shadowDp)
                        }
                        element.width = imageBitmap.width * factor
                        element.height = imageBitmap.height * factor
                        editorCallbacks.notifyCropped(element)
                        AnalyticsWrapper.trackEventLabel(activity, "element_widget_crop_result", "label_element_widget")
                    }
                })
            // The cropper is added to the activity's fragment manager, not this fragment's child
            // manager.
            imageCropperFragment.addToManager(hostActivity.supportFragmentManager)
        }
    }

    private fun onActionButtonClick(v: View?) {
        when (val parentFragment = parentFragment) {
            is ElementWidgetFragment -> {
                // 可选的事件类型
                val actionTypes = arrayOf(1, 11, -2, 10007, 8, 2, 3, 5, 6)
                // The chosen action is stored as JSON, and the button text is then refreshed. Any
                // parent other than ElementWidgetFragment makes this a no-op.
                parentFragment.showActionDialog(element.action(), actionTypes) {
                    element.action = it.toJson()
                    refreshActionText()
                }
            }

            else -> {}
        }
    }

    private fun onDisplayStateClick(v: View) {
        when (val parentFragment = parentFragment) {
            is ElementWidgetFragment -> {
                // The picked state is written to the element and shown on the button.
                parentFragment.showDisplayStateDialog(element.displayState) {
                    element.displayState = it
                    binding.btnDisplayState.text = getDisplayStateText(requireContext(), it)
                }
            }
        }
    }

    /**
     * The switch state is passed straight through: checked means default pivot.
     */
    private fun onPivotToggled(v: CompoundButton, isChecked: Boolean) {
        setPivotEnabled(isChecked)
        editorCallbacks.notifyPivotChanged(element)
    }

    /**
     * Up and down move the element by one step, and the same delta is passed to reorderElement.
     */
    private fun onOrderUpClick(v: View?) {
        element.order += 1
        editorCallbacks.reorderElement(element, 1)
    }

    private fun onOrderDownClick(v: View?) {
        element.order -= 1
        editorCallbacks.reorderElement(element, -1)
    }

    /**
     * Top and bottom set the order to the Int extremes and pass the same extreme to
     * reorderElement.
     */
    private fun onOrderTopClick(v: View?) {
        element.order = Int.MAX_VALUE
        editorCallbacks.reorderElement(element, Int.MAX_VALUE)
    }

    private fun onOrderBottomClick(v: View?) {
        element.order = Int.MIN_VALUE
        editorCallbacks.reorderElement(element, Int.MIN_VALUE)
    }

    private fun onDeleteClick(v: View?) {
        editorCallbacks.deleteElement(element)
    }

    private fun onCropClick(v: View?) {
        // Cropping needs both a source uri and an image item; without either, the click does
        // nothing.
        val uri = element.uri ?: return
        val image = element.image ?: return
        startCrop(uri, image.cropRect())
    }

    private fun onMoreClick(v: View?) {
        when (val parentFragment = parentFragment) {
            is ElementWidgetFragment -> {
                // Picking a new image is handled entirely by the parent fragment.
                parentFragment.pickImageForElement(element)
            }
        }
    }

    /**
     * Supplied by ElementWidgetFragment.pictureOptionCallback. This fragment mutates the element
     * itself and then calls the notify method that matches the change.
     */
    interface ElementEditorCallbacks {

        /**
         * Passed to the cropper as the canvas bounds.
         */
        val canvasRect: Rect

        /**
         * Must return an element for any id handed to newInstance, because the element getter uses
         * the result directly.
         */
        fun findElement(uniqueId: Long): PictureElement

        /**
         * The order argument is either a delta of 1 or -1, or Int.MAX_VALUE or Int.MIN_VALUE for
         * top and bottom.
         */
        fun reorderElement(element: PictureElement, order: Int)

        fun notifySizeChanged(element: PictureElement)

        fun notifyPositionChanged(element: PictureElement)

        fun notifyRotationChanged(element: PictureElement)

        fun notifyPivotChanged(element: PictureElement)

        fun notifyAlphaChanged(element: PictureElement)

        fun notifyShadowChanged(element: PictureElement)

        fun notifyRadiusChanged(element: PictureElement)

        fun notifyCropped(element: PictureElement)

        fun refreshElement(element: PictureElement)

        fun deleteElement(element: PictureElement)
    }

    companion object {

        const val ARG_UNIQUE_ID = "unique_id"
        const val ARG_CANVAS_SIZE = "canvasSize"

        /**
         * Both the id and the canvas size are required, since the element getter throws without
         * arguments and the panel ranges come from the canvas size.
         */
        fun newInstance(uniqueId: Long, canvasSize: Point): PictureElementOptionFragment {
            val fragment = PictureElementOptionFragment()
            fragment.arguments = Bundle().apply {
                this.putLong(ARG_UNIQUE_ID, uniqueId)
                this.putParcelable(ARG_CANVAS_SIZE, canvasSize)
            }
            return fragment
        }
    }
}
