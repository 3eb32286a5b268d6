package me.sysavan.widgetx.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * Desc: 可用状态可见的按钮，不可用时半透明显示
 */
class EnableButton : AppCompatButton {

    constructor(context: Context) : this(context, null)

    /**
     * Passing the theme's buttonStyle keeps the normal button look for views inflated from XML; a
     * 0 here would drop it.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, androidx.appcompat.R.attr.buttonStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // An android:enabled="false" in the layout is applied before this runs, so sync it here.
        alpha = if (isEnabled) 1f else DISABLED_ALPHA
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Alpha follows every enable change, so a disabled button shows at 40% opacity.
        alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    private companion object {
        const val DISABLED_ALPHA = 0.4f
    }
}
