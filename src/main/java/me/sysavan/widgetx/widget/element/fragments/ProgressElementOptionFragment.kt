/*
 * Shows the editing controls for a single progress element in a widget editor and writes each edit
 * straight back to that element. The element is looked up again on every access, through the
 * parent ElementWidgetFragment's ElementActions callback and the id stored in the fragment
 * arguments. setupPanels builds the slider panels once. refreshUi pushes the element's values into
 * the controls and reattaches their listeners; it runs at init and whenever the element's
 * observers fire. After each change the fragment mutates the element first and then calls the
 * matching ElementActions hook, so the host sees the new value.
 */
package me.sysavan.widgetx.widget.element.fragments

import android.app.AlertDialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.action.getActionTitle
import app.action.toJson
import actionlauncher.DialogHelper as ColorPickerHelper
import app.action.toHex
import me.sysavan.base.common.create
import kotlin.math.min
import me.sysavan.base.BaseFragment
import me.sysavan.base.common.CommonDialogFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentProgressElementOptionBinding
import me.sysavan.widgetx.ui.common.fragments.ProgressEditDialog
import me.sysavan.widgetx.widget.element.ElementWidgetConfigureActivity
import app.model2.ProgressElement
import prefs.getBoolean
import prefs.setBoolean
import app.progress.ProgressPanel
import app.util.setGone
import app.util.setVisible

/**
 * Acts as the ProgressPanel.FragmentHost for its own panels; refreshUi assigns itself as host of
 * the rotation panel.
 */
class ProgressElementOptionFragment :
    BaseFragment<ElementWidgetConfigureActivity, FragmentProgressElementOptionBinding>(),
    ProgressPanel.FragmentHost {

    companion object {
        const val ARG_UNIQUE_ID = "unique_id"
        const val ARG_CANVAS_SIZE = "canvasSize"

        /**
         * Use this to create the fragment, because both the element getter and canvasSize read
         * these two arguments back.
         */
        fun newInstance(uniqueId: Long, canvasSize: Point): ProgressElementOptionFragment {
            return ProgressElementOptionFragment().apply {
                val bundle = Bundle().apply {
                    putLong(ARG_UNIQUE_ID, uniqueId)
                    putParcelable(ARG_CANVAS_SIZE, canvasSize)
                }
                arguments = bundle
            }
        }
    }

    /**
     * If the point is missing it falls back to Point(), which is (0, 0), so every slider capped by
     * the canvas would get a maximum of 0.
     */
    private val canvasSize: Point by lazy {
        val canvasSize = arguments?.getParcelable<Point>(ARG_CANVAS_SIZE)
        canvasSize ?: Point()
    }

    /**
     * Returns the child manager, so dialogs opened by the panels belong to this fragment rather
     * than to the activity.
     */
    override fun getHostFragmentManager(): FragmentManager {
        return childFragmentManager
    }

    /**
     * Not cached: each read of element reads the id and calls findElement again, including inside
     * every listener. Null arguments throw; a missing id key would look up id 0.
     */
    private val element: ProgressElement
        get() {
            val uniqueId = arguments?.getLong(ARG_UNIQUE_ID) ?: throw RuntimeException()
            return elementActions.findElement(uniqueId)
        }

    /**
     * Only an ElementWidgetFragment parent can supply the callbacks; any other parent, or no
     * parent at all, throws.
     */
    private val elementActions: ElementActions
        get() {
            parentFragment.let {
                if (it is ElementWidgetFragment) {
                    return it.progressOptionCallback
                }
            }
            throw RuntimeException()
        }

    override fun onPostInit(savedInstanceState: Bundle?) {
        // The observer can fire after the fragment is detached, and the isAdded check keeps
        // refreshUi away from the binding in that case.
        element.observers.add {
            if (isAdded) {
                refreshUi()
            }
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // setupPanels runs first so the panels exist before refreshUi writes values into them.
        setupPanels()
        refreshUi()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_progress_element_option
    }

    private fun setupPanels() {
        binding.widthPanel.layoutPanel.let {
            // The width slider's upper bound is the canvas width.
            it.addPanelFromResource("property_width", R.string.width_colon, element.width.toInt(), canvasSize.x, 1)
                .addValueListener { value, _, _ ->
                    // 改变宽度时保持元素中心不变
                    element.x -= (value - element.width) / 2
                    // Width is written only after x has been shifted by half of the difference.
                    // For example, width 100 at x 50 resized to 120 gives x 50 − 10 = 40, and the
                    // centre stays at 100. Reversing these two lines would make the shift zero.
                    element.width = value.toFloat()
                    elementActions.onWidthChanged(element)
                    // The radius can never exceed half of the smaller side; a 120×40 element caps
                    // it at 20.
                    binding.radiusPanel.controller?.max = (min(element.width, element.height) / 2).toInt()
                }
        }
        binding.heightPanel.layoutPanel.let {
            it.addPanelFromResource("property_height", R.string.height_colon, element.height.toInt(), canvasSize.y, 1)
                .addValueListener { value, _, _ ->
                    // 改变高度时保持元素中心不变
                    element.y -= (value - element.height) / 2
                    // Same order as for width: y is shifted against the old height before the
                    // height is replaced.
                    element.height = value.toFloat()
                    elementActions.onHeightChanged(element)
                    binding.radiusPanel.controller?.max = (min(element.width, element.height) / 2).toInt()
                }
        }
        binding.xPanel.layoutPanel.let {
            it.addPanelFromResource("property_x", R.string.x_colon, element.x.toInt(), canvasSize.x, 1)
                .addValueListener { value, _, _ ->
                    element.x = value.toFloat()
                    elementActions.onPositionChanged(element)
                }
        }
        binding.yPanel.layoutPanel.let {
            it.addPanelFromResource("property_y", R.string.y_colon, element.y.toInt(), canvasSize.y, 1)
                .addValueListener { value, _, _ ->
                    element.y = value.toFloat()
                    elementActions.onPositionChanged(element)
                }
        }
        // At setup the radius maximum is half of the smaller side, matching the cap applied after
        // resizes.
        val radius = element.radius
        binding.radiusPanel.layoutPanel.let {
            it.addPanelFromResource(
                "property_radius",
                R.string.radius_colon,
                radius,
                (min(element.width, element.height) / 2).toInt()
            ).addValueListener { value, _, _ ->
                element.radius = value
                elementActions.onRadiusChanged(element)
            }
        }
        val rotation = element.rotation
        binding.rotationPanel.layoutPanel.let {
            // Rotation runs from 0 to 360 in steps of 5. The listener also stores the key the
            // panel reports as rotationVariable, which refreshUi later locks back into the panel.
            it.addPanelFromResource("property_rotation", R.string.rotate_colon, rotation, 360, step = 5)
                .addValueListener { value, key, _ ->
                    element.rotation = value
                    element.rotationVariable = key
                    elementActions.onRotationChanged(element)
                }
        }
        binding.borderWidthPanel.layoutPanel.let {
            // Border width is capped at 200.
            it.addPanelFromResource("property_border_width", R.string.border_width_colon, element.borderWidth, 200)
                .addValueListener { value, _, _ ->
                    element.borderWidth = value
                    elementActions.onBorderWidthChanged(element)
                }
        }
        binding.pivotXPanel.layoutPanel.let {
            // A null pivot shows 0 at first; updatePivotState then hides these panels or fills
            // them with the stored pivot.
            it.addPanelFromResource("property_pivot_x", R.string.pivot_x_colon, element.pivotX?.toInt() ?: 0, canvasSize.x)
                .addValueListener { value, _, _ ->
                    element.pivotX = value.toFloat()
                    elementActions.onPivotChanged(element)
                }
        }
        binding.pivotYPanel.layoutPanel.let {
            it.addPanelFromResource("property_pivot_y", R.string.pivot_y_colon, element.pivotY?.toInt() ?: 0, canvasSize.y)
                .addValueListener { value, _, _ ->
                    element.pivotY = value.toFloat()
                    elementActions.onPivotChanged(element)
                }
        }
        // Only works under an ElementWidgetFragment parent. The chosen action is stored as JSON,
        // and the button label is then rebuilt from it.
        binding.actionButton.setOnClickListener { v ->
            if (parentFragment is ElementWidgetFragment) {
                (parentFragment as ElementWidgetFragment).let { parent ->
                    parent.showActionDialog(
                        element.action(),
                        arrayOf()
                    ) { action ->
                        element.action = toJson(action)
                        updateActionText()
                    }
                }
            }
        }
        updateActionText()
        // Sets the pivot switch here, before refreshUi attaches its listener, so the initial state
        // does not run applyPivotMode.
        updatePivotState()
    }

    private fun updatePivotState() {
        // Auto mode means the view picks the pivot itself, and it applies whenever either
        // coordinate is null.
        val autoPivot = element.pivotX == null || element.pivotY == null
        binding.pivotSwitch.isChecked = autoPivot

        if (autoPivot) {
            binding.pivotXPanel.layoutPanel.setGone()
            binding.pivotYPanel.layoutPanel.setGone()
        } else {
            val pivotX = element.pivotX ?: (element.x + element.width / 2)
            val pivotY = element.pivotY ?: (element.y + element.height / 2)
            binding.pivotXPanel.controller?.setValue(pivotX.toInt())
            binding.pivotYPanel.controller?.setValue(pivotY.toInt())
            binding.pivotXPanel.layoutPanel.setVisible()
            binding.pivotYPanel.layoutPanel.setVisible()
        }
    }

    /**
     * Runs at init and on every element change. Each call sets the listeners again, and Android
     * keeps only the latest one per view, so handlers do not pile up.
     */
    fun refreshUi() {
        binding.widthPanel.layoutPanel.controller.updateValue(element.width.toInt())
        binding.heightPanel.layoutPanel.controller.updateValue(element.height.toInt())
        binding.xPanel.layoutPanel.controller.updateValue(element.x.toInt())
        binding.yPanel.layoutPanel.controller.updateValue(element.y.toInt())
        binding.horizontalRadio.isChecked = element.isHorizontal
        binding.verticalRadio.isChecked = element.isVertical
        binding.circleRadio.isChecked = element.isCircle

        binding.horizontalRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Type codes used here: 1 is horizontal, 2 is vertical, 0 is circle.
                element.type = 1
                binding.radiusPanel.controller?.min = 0
                elementActions.onTypeChanged(element)
            }
        }
        binding.verticalRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                element.type = 2
                binding.radiusPanel.controller?.min = 0
                elementActions.onTypeChanged(element)
            }
        }
        binding.circleRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                element.type = 0
                // A circle needs a radius of at least 1, so a zero radius is raised to 5 and the
                // slider minimum becomes 1. Switching to the bar types lowers the minimum back to
                // 0.
                if (element.radius == 0) {
                    element.radius = 5
                    binding.radiusPanel.controller?.setValue(5)
                    binding.radiusPanel.controller?.min = 1
                }
                elementActions.onTypeChanged(element)
            }
        }
        // The label shows progress over maximum, for example 30/100.
        binding.progressButton.text = "${element.progress}/${element.max}"
        binding.progressButton.setOnClickListener {
            // The callback's flag decides the outcome. If it is set, a quick-variable picker opens
            // instead, and its choice becomes progress with the maximum reset to "100". Otherwise
            // the dialog's edits are passed to applyChanges. Both dialogs use the fragment
            // manager, not the child manager.
            ProgressEditDialog.create(element) { _, isClickedButton ->
                if (isClickedButton) {
                    QuickVariableDialogFragment.newInstance(intArrayOf()) { value ->
                        element.progress = value
                        element.max = "100"
                        binding.progressButton.text = "${element.progress}/${element.max}"
                    }.show(
                        requireFragmentManager(), null
                    )
                } else {
                    elementActions.applyChanges(element)
                    binding.progressButton.text = "${element.progress}/${element.max}"
                }
            }.show(
                requireFragmentManager(), null
            )
        }
        // Recomputed on each refresh, because width or height may have changed elsewhere.
        binding.radiusPanel.controller?.max = (min(element.width, element.height) / 2).toInt()
        binding.radiusPanel.layoutPanel.controller.updateValue(element.radius)
        binding.rotationPanel.layoutPanel.controller.updateValue(element.rotation)
        binding.rotationPanel.controller?.let {
            it.host = this
        }
        // A rotation bound to a variable key is locked to that key in the panel.
        element.rotationVariable?.let {
            binding.rotationPanel.controller?.setKeyAndLock(it)
        }
        binding.borderWidthPanel.layoutPanel.controller.updateValue(element.borderWidth)

        // Each of the three color pickers writes an Int color into the element and calls
        // onColorChanged; the hex labels are only set below, during refresh.
        binding.progressColorLayout.setOnClickListener { v ->
            ColorPickerHelper.showColorPicker(
                requireFragmentManager(),
                binding.viewProgressColor,
                getString(R.string.progress_color)
            ) { i ->
                element.progressColor = i
                elementActions.onColorChanged(element)
            }
        }

        binding.backgroundColorLayout.setOnClickListener { v ->
            ColorPickerHelper.showColorPicker(
                requireFragmentManager(),
                binding.viewBackgroundColor,
                getString(R.string.background_color)
            ) { i ->
                element.backgroundColor = i
                elementActions.onColorChanged(element)
            }
        }

        binding.borderColorLayout.setOnClickListener { v ->
            ColorPickerHelper.showColorPicker(
                requireFragmentManager(),
                binding.viewBorderColor,
                getString(R.string.border_color)
            ) { i ->
                element.borderColor = i
                elementActions.onColorChanged(element)
            }
        }

        // A checked switch means auto pivot. applyPivotMode updates the element first, so
        // onPivotChanged sees the new state.
        binding.pivotSwitch.setOnCheckedChangeListener { _, isChecked ->
            applyPivotMode(isChecked)
            elementActions.onPivotChanged(element)
        }

        // Each color label shows its hex code and is drawn in that same color.
        binding.viewProgressColor.setText(toHex(element.progressColor))
        binding.viewProgressColor.setTextColor(element.progressColor)

        binding.viewBackgroundColor.setText(toHex(element.backgroundColor))
        binding.viewBackgroundColor.setTextColor(element.backgroundColor)

        binding.viewBorderColor.setText(toHex(element.borderColor))
        binding.viewBorderColor.setTextColor(element.borderColor)

        binding.upButton.setOnClickListener {
            // The up and down buttons move the element one step and report a delta of ±1.
            element.order++
            elementActions.onOrderChanged(element, 1)
        }
        binding.downButton.setOnClickListener {
            element.order--
            elementActions.onOrderChanged(element, -1)
        }
        binding.topButton.setOnClickListener {
            // Top and bottom set the order to the Int extremes and pass that same extreme as the
            // delta.
            element.order = Int.MAX_VALUE
            elementActions.onOrderChanged(element, Int.MAX_VALUE)
        }
        binding.bottomButton.setOnClickListener {
            element.order = Int.MIN_VALUE
            elementActions.onOrderChanged(element, Int.MIN_VALUE)
        }
        binding.removeButton.setOnClickListener {
            elementActions.onDeleteElement(element)
        }
        // A null autoCorner counts as off.
        binding.autoCornerCheckBox.isChecked = element.autoCorner ?: false
        binding.autoCornerCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (getBoolean("auto_corner", true)) {
                // 第一次启用是弹一个对话框，告诉他什么是自动圆角
                showAutoCornerHint()
            }
            element.autoCorner = isChecked
            elementActions.onAutoCornerChanged(element)
        }
        binding.autoCornerTipButton.setOnClickListener {
            showAutoCornerHint()
        }
    }

    private fun updateActionText() {
        // A missing action gives the "add event" label. Otherwise the label is the title of the
        // parsed action, and it stays null if parsing yields nothing.
        if (element.action == null) {
            binding.actionButton.text = getString(R.string.add_event)
        } else {
            binding.actionButton.text = element.action()?.let {
                getActionTitle(it, requireContext())
            }
        }
    }

    private fun showAutoCornerHint() {
        val context = requireContext()
        CommonDialogFragment.create().apply {
            dialogFactory = AutoCornerHintDialog(context)
            // The dialog cannot be cancelled, so the user can only close it with its button, which
            // also clears the hint flag.
            setCancelable(false)
            show(this@ProgressElementOptionFragment.requireFragmentManager(), null)
        }
    }

    /**
     * Switching to manual seeds the pivot at the element centre; x 40 with width 120 gives pivotX
     * 100. Auto mode clears both coordinates and hides their panels.
     */
    private fun applyPivotMode(autoMode: Boolean) {
        if (autoMode) {
            element.pivotX = null
            element.pivotY = null
            binding.pivotXPanel.layoutPanel.setGone()
            binding.pivotYPanel.layoutPanel.setGone()
        } else {
            val pivotX = element.x + element.width / 2
            val pivotY = element.y + element.height / 2
            element.pivotX = pivotX
            element.pivotY = pivotY
            binding.pivotXPanel.controller?.setValue(pivotX.toInt())
            binding.pivotYPanel.controller?.setValue(pivotY.toInt())
            binding.pivotXPanel.layoutPanel.setVisible()
            binding.pivotYPanel.layoutPanel.setVisible()
        }
    }

    /**
     * Supplied as the dialog factory to CommonDialogFragment, which calls invoke to build the
     * AlertDialog.
     */
    class AutoCornerHintDialog(private val context: Context) : () -> AlertDialog {
        override fun invoke(): AlertDialog {
            return AlertDialog.Builder(context)
                .setTitle(R.string.what_is_auto_corner)
                .setMessage(R.string.what_is_auto_corner_message)
                .setPositiveButton(R.string.i_know) { di, _ ->
                    setBoolean("auto_corner", false)
                    di.dismiss()
                }
                .create()
        }
    }

    /**
     * Implemented by the parent editor. findElement resolves the id to the live element, and every
     * hook is called after this fragment has already changed that element.
     */
    interface ElementActions {
        fun findElement(uniqueId: Long): ProgressElement
        fun onTypeChanged(element: ProgressElement)
        fun onWidthChanged(element: ProgressElement)
        fun onHeightChanged(element: ProgressElement)
        fun onPositionChanged(element: ProgressElement)
        fun onColorChanged(element: ProgressElement)
        fun onRadiusChanged(element: ProgressElement)
        fun onBorderWidthChanged(element: ProgressElement)
        fun onAutoCornerChanged(element: ProgressElement)
        fun onPivotChanged(element: ProgressElement)
        fun onRotationChanged(element: ProgressElement)
        /**
         * The delta is +1, −1, Int.MAX_VALUE or Int.MIN_VALUE, matching the four order buttons.
         */
        fun onOrderChanged(element: ProgressElement, delta: Int)
        fun onDeleteElement(element: ProgressElement)
        fun onElementCopied(element: ProgressElement)
        fun applyChanges(element: ProgressElement)
    }
}
