/*
 * A vertical View that paints a gray checkerboard, then lays a linear gradient over it and a
 * triangular cursor on top; the gradient runs from the base color darkened and faded by the top
 * settings to the same color adjusted by the bottom settings. refreshShader derives the shader,
 * the cursor paths and the gradient rect from the view size, ratio and color. It runs on size
 * change and in updateColor, and onDraw calls it if nothing has been built yet. A touch clamps y,
 * turns it into a ratio for the listener and rebuilds only the cursors before redrawing.
 */
package me.sysavan.widgetx.colorpicker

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

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

import me.sysavan.widgetx.R

import app.action.toAlpha

/**
 * 垂直方向的颜色选择条，使用 Shader 绘制透明度
 */
class VerticalColorSeekBar : View {

    /**
     * 顶部色块的透明度
     */
    var topAlpha = 1f

    /**
     * 底部色块的透明度
     */
    var bottomAlpha = 1f

    /**
     * 顶部色块的变黑程度
     */
    var topDarkRatio = 0f

    /**
     * 底部色块的变暗程度
     */
    var bottomDarkRatio = 0f

    /**
     * 垂直方向上的渐变
     */
    lateinit var shader: Shader

    /**
     * 当前选择位置的比例
     */
    var ratio = 0f

    /**
     * 渐变矩形
     */
    lateinit var rect: RectF

    /**
     * 选择位置改变监听器
     */
    var listener: OnRatioChangedListener? = null

    /**
     * 透明背景格子和光标共用的画笔
     */
    private val stripePaint = Paint().apply {
        // Starts gray, but the cursor is drawn with this same paint in cursorColor, so onDraw sets
        // it back to gray before the stripes on every draw.
        color = Color.GRAY
    }

    /**
     * 基础的颜色
     */
    var color: Int = Color.WHITE

    /**
     * 竖直渐变画笔
     */
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 左侧光标
     */
    var leftCursor = Path()

    /**
     * 右侧光标
     */
    var rightCursor = Path()

    /**
     * 光标颜色
     */
    var cursorColor = Color.GRAY

    /**
     * 光标大小
     */
    private var cursorSize = 20f

    /**
     * Built from code, so cursorColor stays gray and cursorSize stays 20 px.
     */
    constructor(context: Context) : super(context)

    /**
     * Attribute index 0 overrides cursorColor and index 1 overrides cursorSize as a dimension; an
     * unset attribute keeps the default passed in.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.VerticalColorSeekBar)
        cursorColor = typedArray.getColor(
            0, cursorColor
        )
        cursorSize = typedArray.getDimension(
            1, cursorSize
        )
        typedArray.recycle()
    }

    /**
     * 根据颜色、透明度和当前比例重建渐变与光标
     */
    private fun refreshShader() {
        // blendARGB with ratio 0 keeps the base color and with 1 gives black; the alpha channel is
        // then replaced by topAlpha.toAlpha().
        val colorTop = ColorUtils.setAlphaComponent(
            ColorUtils.blendARGB(color, Color.BLACK, topDarkRatio), topAlpha.toAlpha()
        )
        val colorBottom = ColorUtils.setAlphaComponent(
            ColorUtils.blendARGB(color, Color.BLACK, bottomDarkRatio), bottomAlpha.toAlpha()
        )
        val height = height
        val halfCursorSize = cursorSize / 2
        // The gradient runs down the center line between the same y bounds as rect, so its end
        // colors sit exactly on the rect's top and bottom edges.
        shader = LinearGradient(
            width / 2f, halfCursorSize, width / 2f, height - halfCursorSize,
            colorTop, colorBottom, Shader.TileMode.MIRROR
        )
        // Maps ratio onto the cursor's travel: with height 220 and cursorSize 20, ratio 0.5 gives
        // top 100, so the cursor spans 100 to 120 and is centered at 110, the middle of the view.
        val cursorTop = ratio * (height - cursorSize)
        buildLeftCursor(cursorTop, halfCursorSize)
        buildRightCursor(cursorTop, halfCursorSize)

        // 对渐变矩形重新赋值
        rect = RectF(halfCursorSize, halfCursorSize, width - halfCursorSize, height - halfCursorSize)
    }

    /**
     * 更新颜色
     */
    fun updateColor(@ColorInt color: Int) {
        // Rebuilds with the current size and ratio; invalidate then lets onDraw install the new
        // shader.
        this.color = color
        refreshShader()
        invalidate()
    }

    /**
     * 更新左侧指示器的位置
     *
     * @param top 顶部位置
     * @param halfCursorSize 指示器大小一半
     */
    private fun buildLeftCursor(top: Float, halfCursorSize: Float) {
        // A triangle whose base lies on the left edge from top to top + cursorSize and whose tip
        // sits at x = cursorSize on the cursor's center line, pointing into the bar.
        leftCursor = Path().apply {
            lineTo(0f, top)
            lineTo(cursorSize, halfCursorSize + top)
            lineTo(0f, cursorSize + top)
            lineTo(0f, top)
        }
    }

    /**
     * 更新当前选择位置的比例
     *
     * @param y 事件的 Y 轴
     */
    private fun updateRatio(y: Float) {
        // Inverse of the cursor mapping in refreshShader: with height 220 and size 20, y = 110
        // gives (110 - 10) / 200 = 0.5, and the clamped y from onTouchEvent keeps ratio within 0
        // to 1.
        ratio = (y - cursorSize / 2) / (height - cursorSize)
        listener?.onRatioChanged(ratio)
    }

    /**
     * 更新右侧指示器
     *
     * @param top 顶部位置
     * @param halfCursorSize 指示器大小一半
     */
    private fun buildRightCursor(top: Float, halfCursorSize: Float) {
        // Mirror of the left cursor: base on the right edge, tip at width - cursorSize, pointing
        // left.
        rightCursor = Path().apply {
            lineTo(width.toFloat(), top)
            lineTo(width - cursorSize, halfCursorSize + top)
            lineTo(width.toFloat(), cursorSize + top)
            lineTo(width.toFloat(), top)
        }
    }

    /**
     * The shader, rect and cursor positions all depend on width and height, so they are rebuilt
     * whenever the size changes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        refreshShader()
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) return

        // shader and rect are lateinit, so a draw before any size change would fail without
        // building them here.
        if (!::shader.isInitialized) {
            refreshShader()
        }
        paint.shader = shader

        // 绘制透明格式背景
        var rowFlag = false
        // Splits the rect into four columns; a rect width of 81 gives 20 px per column.
        val widthPerStripe = (rect.width() - 1) / 4
        var left = rect.left
        stripePaint.color = Color.GRAY
        while (left <= rect.width()) {
            // Each column starts from the opposite flag of the previous column, and the flag flips
            // once per row, so the filled cells alternate in both directions like a checkerboard.
            var columnFlag = rowFlag
            var top = rect.top
            // Only rows that fit completely are drawn, so a remainder shorter than STRIPE_SIZE at
            // the bottom stays empty.
            while (top <= rect.bottom - STRIPE_SIZE) {
                columnFlag = !columnFlag
                if (columnFlag) {
                    canvas.drawRect(
                        left,
                        top,
                        left + widthPerStripe,
                        top + STRIPE_SIZE,
                        stripePaint
                    )
                }
                top += STRIPE_SIZE
            }
            rowFlag = !rowFlag
            left += widthPerStripe
        }

        // The gradient covers the stripes, so they show through only where its colors are
        // translucent.
        canvas.drawRect(rect, paint)
        stripePaint.color = cursorColor
        canvas.drawPath(leftCursor, stripePaint)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Clamping keeps the whole cursor inside the view: with height 220 and size 20, y = -5
        // becomes 10, which gives ratio 0.
        if (event == null) return false
        val halfCursorSize = cursorSize / 2
        val y = event.y.coerceIn(halfCursorSize, height - halfCursorSize)
        updateRatio(y)
        // Equals ratio * (height - cursorSize), so the cursor matches what refreshShader would
        // place.
        val cursorTop = y - halfCursorSize
        buildLeftCursor(cursorTop, halfCursorSize)
        buildRightCursor(cursorTop, halfCursorSize)
        invalidate()
        // Consuming every event, including the down event, keeps move events coming, so dragging
        // moves the cursor continuously.
        return true
    }

    /**
     * 选择位置变化监听器
     */
    interface OnRatioChangedListener {
        /**
         * 选择位置的比例改变
         */
        fun onRatioChanged(ratio: Float)
    }

    /**
     * Height in pixels of each checkerboard row.
     */
    companion object {
        /**
         * 条纹大小
         */
        const val STRIPE_SIZE = 10f
    }
}
