/*
 * Edits one shape element on a canvas through this fragment's panels for size, position, corner
 * radius, rotation, border width and pivot, plus color pickers, a shape spinner, order buttons and
 * a remove button. The element is never held here: each access reads its unique id from the
 * arguments and asks the parent fragment's callback for it. Every edit mutates that element first
 * and then reports it through the matching ElementChangeListener method. onInit builds the fixed
 * panels and then the rest through refreshProperties, and onPostInit adds an element observer so
 * changes made elsewhere refresh the controls.
 */
package me.sysavan.widgetx.widget.element.fragments

import actionlauncher.DialogHelper
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.FragmentManager
import app.action.getActionTitle
import app.action.toJson
import app.action.toColorString
import app.model2.SimpleShapeElement
import app.progress.ProgressPanel
import app.util.setGone
import app.util.setVisible
import me.sysavan.base.BaseFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentSimpleShapeElementOptionBinding
import me.sysavan.widgetx.widget.element.ElementWidgetConfigureActivity
import kotlin.math.min

/**
 * Implements ProgressPanel.FragmentHost so the rotation panel can open its own dialogs on this
 * fragment's child fragment manager.
 */
class SimpleShapeElementOptionFragment : BaseFragment<ElementWidgetConfigureActivity, FragmentSimpleShapeElementOptionBinding>(), ProgressPanel.FragmentHost {

    companion object {
        const val ARG_UNIQUE_ID = "unique_id"
        const val ARG_CANVAS_SIZE = "canvasSize"

        /**
         * Passes the id and canvas size through the arguments Bundle, so they are still there when
         * the system recreates the fragment.
         */
        fun newInstance(
            uniqueId: Long,
            canvasSize: Point
        ): SimpleShapeElementOptionFragment {
            return SimpleShapeElementOptionFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_UNIQUE_ID, uniqueId)
                    putParcelable(ARG_CANVAS_SIZE, canvasSize)
                }
            }
        }
    }

    /**
     * If the argument is absent, the canvas falls back to an empty Point, so the width, height, x,
     * y and pivot panels get a maximum of 0.
     */
    private val canvasSize: Point by lazy { arguments?.getParcelable<Point>(ARG_CANVAS_SIZE) ?: Point() }

    /**
     * Each callback receives the element after its field has already been changed.
     */
    interface ElementChangeListener {

        fun removeElement(element: SimpleShapeElement)

        fun findElement(uniqueId: Long): SimpleShapeElement

        fun onPositionChanged(element: SimpleShapeElement)

        fun onWidthChanged(element: SimpleShapeElement)

        fun onHeightChanged(element: SimpleShapeElement)

        /**
         * delta is +1 or -1 for a one-step move, or Int.MAX_VALUE or Int.MIN_VALUE when moving to
         * the top or bottom.
         */
        fun onOrderChanged(element: SimpleShapeElement, delta: Int)

        fun onSideChanged(element: SimpleShapeElement)

        fun onColorChanged(element: SimpleShapeElement)

        fun onRadiusChanged(element: SimpleShapeElement)

        fun onBorderWidthChanged(element: SimpleShapeElement)

        fun onRotationChanged(element: SimpleShapeElement)

        fun onPivotChanged(element: SimpleShapeElement)
    }

    /**
     * Resolved on every access, with no caching. It throws if the parent is not an
     * ElementWidgetFragment or its callback is null.
     */
    private val listener: ElementChangeListener
        get() = (parentFragment as? ElementWidgetFragment)?.simpleShapeOptionCallback ?: throw RuntimeException()

    /**
     * Every read repeats the lookup, so one value change may call findElement several times. A
     * missing arguments Bundle throws here.
     */
    private val element: SimpleShapeElement
        get() {
            val uniqueId = arguments?.getLong(ARG_UNIQUE_ID) ?: throw RuntimeException("simpleShapeElement UNIQUE_ID not find")
            return listener.findElement(uniqueId)
        }

    override fun getHostFragmentManager(): FragmentManager {
        return childFragmentManager
    }

    private fun setupPropertyPanels() {
        // Width is capped at the canvas width. Changing it keeps the horizontal center fixed and
        // then tightens the radius limit.
        binding.widthPanel.layoutPanel.addPanelFromResource("property_width", R.string.width_colon, element.width.toInt(), canvasSize.x, 1).addValueListener(object : ProgressPanel.ValueListener {
            override fun onValueChanged(value: Int, variable: String?, fromUser: Boolean) {
                // Resize around the center
                val dx = value - element.width
                // dx is a Float, so half of it is exact. Example: x 50 and width 100 set to 120
                // gives dx 20 and x 40, so the center stays at 100.
                element.x -= dx / 2
                element.width = value.toFloat()
                listener.onWidthChanged(element)
                // Keeps the radius at no more than half the shorter side. For example, 120 by 80
                // allows at most 40.
                binding.radiusPanel.progress?.max = (min(element.width, element.height) / 2).toInt()
            }
        })
        binding.heightPanel.layoutPanel.addPanelFromResource("property_height", R.string.height_colon, element.height.toInt(), canvasSize.y, 1).addValueListener(object : ProgressPanel.ValueListener {
            override fun onValueChanged(value: Int, variable: String?, fromUser: Boolean) {
                // Same center-preserving resize as width, applied vertically: height 60 at y 30
                // set to 80 moves y to 20.
                val dy = value - element.height
                element.y -= dy / 2
                element.height = value.toFloat()
                listener.onHeightChanged(element)
                binding.radiusPanel.progress?.max = (min(element.width, element.height) / 2).toInt()
            }
        })
        binding.xPanel.layoutPanel.addPanelFromResource("property_x", R.string.x_colon, element.x.toInt(), canvasSize.x, 1).addValueListener(object : ProgressPanel.ValueListener {

            override fun onValueChanged(value: Int, variable: String?, fromUser: Boolean) {
                // Unlike the width and height panels, moving x or y sets the origin directly, with
                // no center adjustment.
                element.x = value.toFloat()
                listener.onPositionChanged(element)

            }
        })
        binding.yPanel.layoutPanel.addPanelFromResource("property_y", R.string.y_colon, element.y.toInt(), canvasSize.y, 1).addValueListener(object : ProgressPanel.ValueListener {

            override fun onValueChanged(value: Int, variable: String?, fromUser: Boolean) {
                element.y = value.toFloat()
                listener.onPositionChanged(element)

            }
        })
        updateActionText()
        // The dialog is shown only when the parent is an ElementWidgetFragment. The chosen action
        // is stored as JSON and the button label is refreshed.
        binding.actionButton.setOnClickListener {
            if (parentFragment is ElementWidgetFragment) {
                (parentFragment as ElementWidgetFragment).showActionDialog(element.action(), arrayOf(1, 11, -2, 10007, 8, 2, 3, 5, 6)) {
                    element.action = it.toJson()
                    updateActionText()
                }
            }
        }
        updatePivotPanels()
    }

    /**
     * Without an action the button invites adding one; otherwise it shows the title of the parsed
     * action.
     */
    private fun updateActionText() {
        if (element.action == null) {
            binding.actionButton.text = getString(R.string.add_event)
        } else {
            binding.actionButton.text = element.action()?.getActionTitle(requireContext())
        }
    }

    /**
     * Syncs the pivot switch and the visibility and values of the pivot panels from the element.
     * It runs once during setup, before refreshProperties attaches the switch listener, so setting
     * isChecked here does not trigger setPivotEnabled.
     */
    private fun updatePivotPanels() {
        // Checked switch means the default (center) pivot is used
        val isDisabled = element.pivotX == null || element.pivotY == null
        binding.pivotSwitch.isChecked = isDisabled
        binding.pivotXPanel.let {
            if (isDisabled) {
                it.layoutPanel.setGone()
            } else {
                val pivotX = element.pivotX ?: element.x + element.width / 2
                it.progress?.setValue(pivotX.toInt())
                it.layoutPanel.setVisible()
            }
        }
        binding.pivotYPanel.let {
            if (isDisabled) {
                it.layoutPanel.setGone()
            } else {
                val pivotY = element.pivotY ?: element.y + element.height / 2
                it.progress?.setValue(pivotY.toInt())
                it.layoutPanel.setVisible()
            }
        }
    }

    /**
     * A checked switch clears both pivot fields and hides the panels. Unchecking it seeds a custom
     * pivot at the element's current center, for example x 40 and width 120 give pivotX 100, and
     * shows the panels with that value.
     */
    private fun setPivotEnabled(isChecked: Boolean) {
        if (isChecked) {
            element.pivotX = null
            element.pivotY = null
            binding.pivotXPanel.layoutPanel.setGone()
            binding.pivotYPanel.layoutPanel.setGone()
        } else {
            val pivotX = element.x + element.width / 2
            element.pivotX = pivotX
            val pivotY = element.y + element.height / 2
            element.pivotY = pivotY
            binding.pivotXPanel.progress?.setValue(pivotX.toInt())
            binding.pivotYPanel.progress?.setValue(pivotY.toInt())
            binding.pivotXPanel.layoutPanel.setVisible()
            binding.pivotYPanel.layoutPanel.setVisible()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_simple_shape_element_option
    }

    /**
     * Setup must run before refreshProperties, because refreshProperties sends values to the
     * width, height, x and y controllers created there.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        setupPropertyPanels()
        refreshProperties()
    }

    override fun onPostInit(savedInstanceState: Bundle?) {
        // The isAdded check stops a change notification from touching the binding while the
        // fragment is detached.
        element.observers.add {
            if (isAdded) {
                refreshProperties()
            }
        }
    }

    /**
     * Pushes the current size and position into the existing panels. It then rebuilds the radius,
     * rotation, border width and pivot panels with fresh listeners and reapplies the colors,
     * spinner and buttons from the element's current values.
     */
    private fun refreshProperties() {
        binding.widthPanel.layoutPanel.controller.updateValue(element.width.toInt())
        binding.heightPanel.layoutPanel.controller.updateValue(element.height.toInt())
        binding.xPanel.layoutPanel.controller.updateValue(element.x.toInt())
        binding.yPanel.layoutPanel.controller.updateValue(element.y.toInt())

        val radius = element.radius
        // The upper bound matches the limit that the width and height listeners set: half of the
        // shorter side.
        binding.radiusPanel.layoutPanel.addPanelFromResource("property_radius", R.string.radius_colon, radius, (min(element.width, element.height) / 2).toInt()).addValueListener(object : ProgressPanel.ValueListener {
            override fun onValueChanged(value: Int, variable: String?, fromUser: Boolean) {
                element.radius = value
                listener.onRadiusChanged(element)
            }
        })

        val rotation = element.rotation
        // Rotation runs from 0 to 360 in steps of 5. The listener stores the panel's variable key
        // together with the value.
        binding.rotationPanel.layoutPanel.addPanelFromResource("property_rotation", R.string.rotate_colon, rotation, 360, step = 5).addValueListener(object : ProgressPanel.ValueListener {
            override fun onValueChanged(value: Int, variable: String?, fromUser: Boolean) {
                element.rotation = value
                element.rotationVariable = variable
                listener.onRotationChanged(element)
            }
        })
        binding.rotationPanel.progress?.host = this
        // If the element already has a bound variable, the panel is locked to that key.
        element.rotationVariable?.let { binding.rotationPanel.progress?.setKeyAndLock(it) }
        binding.borderWidthPanel.layoutPanel.addPanelFromResource("property_border_width", R.string.border_width_colon, element.borderWidth, 200).addValueListener(object : ProgressPanel.ValueListener {
            override fun onValueChanged(value: Int, variable: String?, fromUser: Boolean) {
                element.borderWidth = value
                listener.onBorderWidthChanged(element)
            }
        })

        // Replaces any earlier listener on each refresh. Every toggle changes the pivot fields and
        // then reports the change.
        binding.pivotSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            setPivotEnabled(isChecked)
            listener.onPivotChanged(element)
        }
        // With no custom pivot the panels start at 0; updatePivotPanels decides whether they are
        // visible.
        binding.pivotXPanel.layoutPanel.addPanelFromResource("property_pivot_x", R.string.pivot_x_colon, element.pivotX?.toInt() ?: 0, canvasSize.x).addValueListener(object : ProgressPanel.ValueListener {
            override fun onValueChanged(value: Int, variable: String?, fromUser: Boolean) {
                element.pivotX = value.toFloat()
                listener.onPivotChanged(element)
            }
        })
        binding.pivotYPanel.layoutPanel.addPanelFromResource("property_pivot_y", R.string.pivot_y_colon, element.pivotY?.toInt() ?: 0, canvasSize.y).addValueListener(object : ProgressPanel.ValueListener {
            override fun onValueChanged(value: Int, variable: String?, fromUser: Boolean) {
                element.pivotY = value.toFloat()
                listener.onPivotChanged(element)
            }
        })
        binding.backgroundColorLayout.setOnClickListener {
            // The picker's callback only stores the color and notifies. The labels below are
            // repainted on the next refresh.
            DialogHelper.showColorPicker(requireFragmentManager(), binding.viewBackgroundColor, getString(R.string.background_color)) {
                element.backgroundColor = it
                listener.onColorChanged(element)
            }
        }
        binding.borderColorLayout.setOnClickListener {
            DialogHelper.showColorPicker(requireFragmentManager(), binding.viewBorderColor, getString(R.string.border_color)) {
                element.borderColor = it
                listener.onColorChanged(element)
            }
        }

        // Side values in the order of the rectangle, circular and beeline titles
        val shapeValues = intArrayOf(4, 1, 2)
        val shapeTitles = arrayOf(getString(R.string.rectangle), getString(R.string.circular), getString(R.string.beeline))
        binding.shapeSpinner.adapter = ArrayAdapter(hostActivity, R.layout.spninner_item_tv, shapeTitles)
        // An unknown side gives indexOf -1 and falls back to index 0, the rectangle. For example,
        // side 2 selects index 2.
        binding.shapeSpinner.setSelection(shapeValues.indexOf(element.side).takeIf { it >= 0 } ?: 0)
        binding.shapeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedValue = shapeValues[position]
                element.side = selectedValue
                listener.onSideChanged(element)
                // Border width controls are disabled only for side 2, the third title in
                // shapeValues order.
                binding.borderWidthPanel.progress?.setControlsEnabled(selectedValue != 2)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Each color is shown as text drawn in that same color.
        binding.viewBackgroundColor.text = element.backgroundColor.toColorString()
        binding.viewBackgroundColor.setTextColor(element.backgroundColor)
        binding.viewBorderColor.text = element.borderColor.toColorString()
        binding.viewBorderColor.setTextColor(element.borderColor)

        binding.upButton.setOnClickListener {
            // Up and down move the element one step. Top and bottom set the extreme Int values and
            // pass the same value as the delta.
            element.order++
            listener.onOrderChanged(element, 1)
        }
        binding.downButton.setOnClickListener {
            element.order--
            listener.onOrderChanged(element, -1)
        }
        binding.topButton.setOnClickListener {
            element.order = Int.MAX_VALUE
            listener.onOrderChanged(element, Int.MAX_VALUE)
        }
        binding.bottomButton.setOnClickListener {
            element.order = Int.MIN_VALUE
            listener.onOrderChanged(element, Int.MIN_VALUE)
        }
        binding.removeButton.setOnClickListener {
            // Removal is left entirely to the listener; this fragment keeps no state about it.
            listener.removeElement(element)
        }
    }
}
