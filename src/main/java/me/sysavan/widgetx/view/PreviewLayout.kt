package me.sysavan.widgetx.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Desc: 组件预览容器，可在子视图下方绘制背景（空白、横线、网格、黑色）
 */
class PreviewLayout : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // A FrameLayout skips onDraw unless told otherwise, and the pattern is drawn there.
        setWillNotDraw(false)
    }

    /**
     * 背景类型：0 空白，1 横线，2 网格，3 黑色
     */
    private var backgroundType = 0

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY
        // Lines are 1dp wide.
        strokeWidth = resources.displayMetrics.density
    }

    /**
     * Spacing of the lines and grid cells: 16dp.
     */
    private val step = 16 * resources.displayMetrics.density

    fun setBackgroundType(type: Int) {
        backgroundType = type
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // onDraw runs before the children are drawn, so the pattern lies beneath them.
        super.onDraw(canvas)
        val w = width.toFloat()
        val h = height.toFloat()
        when (backgroundType) {
            1 -> {
                // Lines start one step in from the edge. With a step of 32px and a height of 100,
                // they fall at 32, 64 and 96.
                var y = step
                while (y < h) {
                    canvas.drawLine(0f, y, w, y, linePaint)
                    y += step
                }
            }
            2 -> {
                var y = step
                while (y < h) {
                    canvas.drawLine(0f, y, w, y, linePaint)
                    y += step
                }
                var x = step
                while (x < w) {
                    canvas.drawLine(x, 0f, x, h, linePaint)
                    x += step
                }
            }
            3 -> canvas.drawColor(Color.BLACK)
        }
    }
}
