/*
 * A relative layout that can block its children's touches. While enable is false it intercepts
 * every event, and while true it never intercepts, without asking the base class.
 */
package me.sysavan.widgetx.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

class StateRelativeLayout : RelativeLayout {
    var enable: Boolean = true

    /**
     * The JvmName avoids a JVM clash with the setter generated for the enable property.
     */
    @JvmName("changeEnable")
    fun setEnable(enable: Boolean) {
        this.enable = enable
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return !enable
    }

}
