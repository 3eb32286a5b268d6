/*
 * Draws a horizontal bar filled with a gradient of one base color, with each end darkened and
 * faded by its own amount, over a gray checkerboard. A triangular cursor follows the finger, and
 * its position is reported as ratio, from 0 to 1. updateShader derives the gradient, cursor paths
 * and bar rectangle from the current size and fields, so it must run again after any change to
 * color, alpha or dark ratio. setColorAndRedraw does this for color, and onSizeChanged does it on
 * resize. The bar is inset by half the cursor size on every side, so the cursor can reach both
 * ends.
 */
package me.sysavan.widgetx.colorpicker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.ColorUtils
import app.action.toAlphaInt
import me.sysavan.widgetx.R

/**
 * 横向的拾色器，手指可以选定某种特定颜色附近的颜色
 */
class HorizontalColorSeekBar : View {
    var cursorColor: Int = Color.GRAY
    private var cursorSize = 20F
    private val checkerPaint = Paint().apply {
        color = Color.GRAY
    }
    var ratio: Float = 0F
    var color = Color.WHITE
    lateinit var shader: Shader
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var listener: Listener? = null
    lateinit var rect: RectF
    var topCursor: Path = Path()
    var bottomCursor: Path = Path()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Attributes are read by position in the styleable array: the first as a color, the second
        // as a dimension. Missing values keep the field defaults.
        val array = context.obtainStyledAttributes(attrs, R.styleable.HorizontalColorSeekBar)
        cursorColor = array.getColor(0, cursorColor)
        cursorSize = array.getDimension(1, cursorSize)
        array.recycle()
    }

    var leftAlpha: Float = 1f
    var rightAlpha: Float = 1f
    var leftDarkRatio: Float = 0f
    var rightDarkRatio: Float = 0f

    fun updateShader() {
        // Each end color is the base blended toward black by that end's dark ratio (0 keeps the
        // base, 1 is black), with its alpha then replaced from that end's alpha value.
        val startColor = ColorUtils.setAlphaComponent(
            ColorUtils.blendARGB(color, Color.BLACK, leftDarkRatio), leftAlpha.toAlphaInt()
        )
        val endColor = ColorUtils.setAlphaComponent(
            ColorUtils.blendARGB(color, Color.BLACK, rightDarkRatio), rightAlpha.toAlphaInt()
        )
        val half = cursorSize / 2
        // The gradient spans the inset bar at mid-height; MIRROR only affects pixels outside that
        // span.
        shader = LinearGradient(
            half, height / 2F, width - half, height / 2F, startColor, endColor, Shader.TileMode.MIRROR
        )
        // Ratio 0 puts the cursor's left edge at 0 and ratio 1 at width - cursorSize. With width
        // 220, cursorSize 20 and ratio 0.5, left is 100 and the tip is at 110.
        val left = (width - cursorSize) * ratio
        buildTopCursor(left, half)
        buildBottomCursor(left, half)
        rect = RectF(half, half, width - half, height - half)
    }

    private fun buildBottomCursor(left: Float, half: Float) {
        // Triangle with its base on the bottom edge and its tip pointing up by cursorSize.
        bottomCursor = Path()
            .apply {
                lineTo(left, height.toFloat())
                lineTo(left + half, height - cursorSize.toFloat())
                lineTo(left + cursorSize, height.toFloat())
                lineTo(left, height.toFloat())
            }
    }

    fun setColorAndRedraw(color: Int) {
        this.color = color
        updateShader()
        invalidate()
    }

    private fun updateRatio(touchX: Float) {
        // The inverse of the mapping in updateShader. With width 220 and cursorSize 20, touchX 110
        // gives (110-10)/200 = 0.5. Clamped touches keep the result within 0..1.
        ratio = (touchX - cursorSize / 2) / (width - cursorSize)
        listener?.onRatioChanged(ratio)
    }

    private fun buildTopCursor(left: Float, half: Float) {
        // Triangle with its base on the top edge and its tip pointing down by cursorSize.
        topCursor = Path()
            .apply {
                lineTo(left, 0F)
                lineTo(left + half, cursorSize)
                lineTo(left + cursorSize, 0F)
                lineTo(left, 0F)
            }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateShader()
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) {
            return
        }
        // Covers drawing before any size change; updateShader also sets rect, which the lines
        // below read.
        if (!this::shader.isInitialized) {
            updateShader()
        }
        paint.shader = shader
        // A checkerboard behind the gradient makes transparency visible. Cells are STRIPE_WIDTH
        // wide and a quarter of the bar height (less one pixel) tall, and each row flips its
        // starting state so the gray cells alternate.
        val space = (rect.height() - 1) / 4
        var yChecker = false
        var xChecker: Boolean
        // Reset needed because the end of the previous draw left this paint set to cursorColor.
        checkerPaint.color = Color.GRAY
        var height = rect.left
        while (height <= rect.height()) {
            xChecker = yChecker
            var width = rect.left
            while (width <= rect.right - STRIPE_WIDTH) {
                if (xChecker.not()) {
                    canvas.drawRect(
                        width,
                        height.toFloat(),
                        width + STRIPE_WIDTH,
                        (height + space).toFloat(),
                        checkerPaint
                    )
                }
                width += STRIPE_WIDTH
                xChecker = xChecker.not()
            }
            height += space
            yChecker = yChecker.not()
        }
        // Drawn after the checkerboard, so translucent gradient colors show the checkers beneath.
        canvas.drawRect(rect, paint)
        checkerPaint.color = cursorColor
        canvas.drawPath(topCursor, checkerPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        val half = cursorSize / 2
        // Clamping keeps the ratio within 0..1 and the cursor inside the view.
        val touchX = event.x.coerceIn(half, width - half)
        updateRatio(touchX)
        val left = touchX - half
        buildTopCursor(left, half)
        buildBottomCursor(left, half)
        invalidate()
        // Every event is consumed, so move events keep dragging the cursor.
        return true
    }

    interface Listener {
        fun onRatioChanged(ratio: Float)
    }

    companion object {
        const val STRIPE_WIDTH = 10f
    }
}
