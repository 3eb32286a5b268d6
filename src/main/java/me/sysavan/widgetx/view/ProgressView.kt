/*
 * Inflates a layout that holds a ProgressPanelLayout and configures its single panel from XML
 * attributes. It then forwards value, lock state and listener registration to that panel's
 * controller. The init block has to finish before any other member is used, because every accessor
 * goes through binding.panelLayout.controller, which exists only after the addPanel call there.
 * Disabling this view both locks the controller and intercepts touches here.
 */
package me.sysavan.widgetx.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.LayoutProgressPanelBinding
import app.progress.ProgressPanel

class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These are the defaults used when an attribute is absent. format is later passed in the
     * panel's label position.
     */
    private var format = "%d"
    private var max = 255
    private var variableType = -1
    private var min = 0
    private var property = ""
    /**
     * Indexed by the property attribute minus one, so an attribute value of 1 selects property_x
     * and 3 selects property_alpha.
     */
    private val propertyNames = arrayOf(
        "property_x",
        "property_y",
        "property_alpha",
        "property_rotation",
        "property_radius",
        "property_play_speed",
        "property_col",
        "property_row",
        "property_fake_text_size",
        "property_text_size",
        "property_fake_image_size",
        "property_image_top",
        "property_text_top",
        "property_width",
        "property_height",
        "property_border_width",
        "property_start_padding",
        "property_end_padding",
        "property_top_padding",
        "property_bottom_padding",
        "property_pivot_x",
        "property_pivot_y",
        "property_blur",
        "property_shadow"
    )

    private val binding: LayoutProgressPanelBinding

    /**
     * 当前的属性值
     */
    var value: Int
        get() = binding.panelLayout.value
        set(value) {
            binding.panelLayout.controller.setValue(value)
        }

    /**
     * 是否允许用户操做
     */
    var enable: Boolean = true
        set(value) {
            // Enabled maps to unlocked, so enable = false sets locked to true.
            binding.panelLayout.controller.locked = !value
            field = value
        }

    var lock: Boolean
        get() = binding.panelLayout.controller.locked
        set(value) {
            binding.panelLayout.controller.locked = value
        }

    init {
        // Attributes are read by their position in the ProgressView styleable: 0 property, 1
        // format, 2 max, 3 min, 4 variableType.
        context.obtainStyledAttributes(attrs, me.sysavan.widgetx.R.styleable.ProgressView).apply {
            format = getString(1) ?: format
            max = getInt(2, max)
            min = getInt(3, min)
            variableType = getInt(4, variableType)
            // An attribute of 0 gives index -1, and a value past the array's end gives null. Both
            // cases become an empty property key.
            property = propertyNames.getOrNull(getInt(0, 0) - 1).orEmpty()
            recycle()
        }
        // attachToRoot is false, so the root is attached explicitly by the next line.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_progress_panel, this, false)
        addView(binding.root)
        // 初始值取最小值
        binding.panelLayout.addPanel(property, format, min, max, min, variableType)
    }

    /**
     * The listener is registered directly on the controller. addValueListener is an alias for
     * this.
     */
    fun addChangeListener(listener: ProgressPanel.ValueListener) {
        binding.panelLayout.controller.addValueListener(listener)
    }

    fun addValueListener(listener: ProgressPanel.ValueListener) = addChangeListener(listener)

    /**
     * The JvmName keeps this from clashing on the JVM with the setter generated for the value
     * property.
     */
    @JvmName("changeValue")
    fun setValue(value: Int) {
        this.value = value
    }

    fun addFinishListener(listener: ProgressPanel.CommitListener) {
        binding.panelLayout.controller.addCommitListener(listener)
    }

    fun reset() {
        // Only listeners are dropped here. Nothing in this class changes value or range.
        binding.panelLayout.controller.clearListeners()
    }

    fun removeChangeListener(listener: ProgressPanel.ValueListener) {
        binding.panelLayout.controller.removeValueListener(listener)
    }

    fun removeFinishListener(listener: ProgressPanel.CommitListener) {
        binding.panelLayout.controller.removeCommitListener(listener)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Intercepting while disabled keeps touches from reaching the panel, on top of the
        // controller lock.
        if (!enable) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

}
