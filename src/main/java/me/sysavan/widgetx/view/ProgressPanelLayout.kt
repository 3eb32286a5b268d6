/*
 * Keeps one ProgressPanel controller bound to this layout and exposes its value. Every add or
 * setup call goes through addPanel, which binds the controller on the first call and afterwards
 * only reconfigures that same controller. The enable flag dims the layout and, while false, takes
 * every touch in onInterceptTouchEvent so the children get none. One of the add calls must run
 * before value or controller is read.
 */
package me.sysavan.widgetx.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import app.progress.ProgressPanel

/**
 * 进度条面板
 */
class ProgressPanelLayout : RelativeLayout {

    /**
     * Reading this, or value, before any addPanel call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controller: ProgressPanel

    val value: Int
        get() = controller.value

    /**
     * 是否已启用
     */
    var enable: Boolean = true
        set(value) {
            // A disabled layout stays visible but is faded to 0.2 alpha.
            alpha = if (value) 1f else 0.2f
            field = value
        }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (!enable) {
            // Returning true intercepts the whole gesture, so child views never receive touches
            // while disabled.
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Resolves the string resource to text, then delegates with every argument passed through.
     */
    fun addPanelFromResource(key: String, @StringRes label: Int, default: Int, maxValue: Int = 100, minValue: Int = 0, variableType: Int = -1, step: Int = 1): ProgressPanel {
        return addPanel(key, resources.getString(label), default, maxValue, minValue, variableType, step)
    }

    /**
     * Same as setupPanel: both keep variableType and step at their defaults.
     */
    fun setup(key: String, @StringRes label: Int, value: Int, max: Int = 100, min: Int = 0) =
        addPanelFromResource(key, label, value, max, min)

    fun setupPanel(key: String, @StringRes label: Int, value: Int, max: Int = 100, min: Int = 0) =
        addPanelFromResource(key, label, value, max, min)

    fun addPanel(key: String, label: String, value: Int, max: Int = 100, min: Int = 0, variableType: Int = -1, step: Int = 1): ProgressPanel {
        // Later calls reuse the bound controller, so a different key is ignored and only the
        // label, value, range, variableType and step change.
        return if (::controller.isInitialized) {
            controller.step = step
            controller.setup(label, value, max, min, variableType)
        } else {
            // bind makes the panel for this layout under key.
            controller = ProgressPanel.bind(this, key)
            controller.step = step
            controller.setup(label, value, max, min, variableType)
        }
    }

}
