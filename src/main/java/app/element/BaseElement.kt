/*
 * Provides shared geometry, hit testing and selection drawing for elements placed in an
 * ElementView. Two rectangles are kept: borderRect is the element frame in its unrotated
 * coordinates, padded by 20 on each side, and bounds is the axis-aligned box around the rotated
 * element, with the same padding. Touch coordinates pass through rotatePoint into the unrotated
 * frame before they are tested against borderRect or the two handles. A successful hit is latched
 * until onTouchUp. draw2 first rebuilds the handles from borderRect, so updateBorder must run
 * before drawing for the handles to follow the frame; the border is drawn inside a canvas rotation
 * that is undone afterwards.
 */
package app.element

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import app.environment.Environment
import me.sysavan.widgetx.view.ElementView
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

abstract class BaseElement(
    private val view: ElementView?
) : ElementView.ElementManager {
    /**
     * Set only by updateBounds; ContentDrawable uses it for the drawing offset and intrinsic size,
     * and getOrigin uses its centre.
     */
    var bounds: RectF? = null
    var borderRect: RectF? = null

    /**
     * The element's content is drawn with the bounds' left and top passed as padding; the paints
     * are null when there is no view, and the intrinsic size falls back to 100 when there are no
     * bounds.
     */
    inner class ContentDrawable(val context: Context) : Drawable() {
        override fun draw(canvas: Canvas) {
            val left = this@BaseElement.bounds?.left ?: 0f
            val top = this@BaseElement.bounds?.top ?: 0f
            val textPaint = view?.textPaint
            val picturePaint = view?.picturePaint
            drawContent(context, canvas, textPaint, picturePaint, left, top)
        }

        override fun setAlpha(alpha: Int) {}
        override fun setColorFilter(colorFilter: ColorFilter?) {}
        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }

        override fun getIntrinsicWidth() = this@BaseElement.bounds?.width()?.toInt() ?: 100
        override fun getIntrinsicHeight() = this@BaseElement.bounds?.height()?.toInt() ?: 100
    }

    abstract fun getCenterX(): Float
    abstract fun getCenterY(): Float
    open fun getDegrees(): Int = getRotation2()
    override fun getElementBounds(): RectF? = bounds

    override fun getElementBorder(): RectF? = borderRect

    /**
     * True only while the view's selected element is this instance; with no view the comparison is
     * against null and so is false.
     */
    override fun isLocked(): Boolean {
        return (view?.selectedElement == this)
    }

    /**
     * These flags make a hit stick for the whole gesture: once set, the matching check returns
     * true even after the finger leaves the area, until onTouchUp clears them.
     */
    private var borderTouched = false
    private var rightHandleTouched = false
    private var bottomHandleTouched = false

    private var rightHandle: RectF? = null
    private var bottomHandle: RectF? = null

    /**
     * Tests the bottom handle, while isCornerHandle tests the right handle; both map the point
     * into the unrotated frame before the latch is checked.
     */
    override fun isEdgeHandle(x: Float, y: Float): Boolean {
        val point = hitTestPoint(x, y)
        if (bottomHandleTouched) return true
        val f = bottomHandle?.contains(point.x, point.y) ?: false
        bottomHandleTouched = f
        return f
    }

    override fun hitTestPoint(x: Float, y: Float): PointF {
        return rotatePoint(x, y, degrees = getDegrees())
    }

    override fun isCornerHandle(x: Float, y: Float): Boolean {
        val point = hitTestPoint(x, y)
        if (rightHandleTouched) return true
        val f = rightHandle?.contains(point.x, point.y) ?: false
        rightHandleTouched = f
        return f
    }

    override fun isBodyHit(x: Float, y: Float): Boolean {
        val point = hitTestPoint(x, y)
        if (borderTouched) return true
        val f = borderRect?.contains(point.x, point.y) ?: false
        borderTouched = f
        return f
    }

    override fun containsPoint(x: Float, y: Float): Boolean {
        val point = hitTestPoint(x, y)
        return borderRect?.contains(point.x, point.y) ?: false
    }

    override fun onTouchUp() {
        borderTouched = false
        rightHandleTouched = false
        bottomHandleTouched = false
    }

    override fun filterVisible(env: Environment?): ElementView.ElementManager? {
        if (env == null) return this
        // the element's visibility condition decides whether it is shown in this environment
        return when (getDeviceType()) {
            1 -> if (!env.isDarkMode()) this else null
            2 -> if (env.isDarkMode()) this else null
            8 -> if (!env.isLandscape()) this else null
            16 -> if (env.isLandscape()) this else null
            else -> this
        }
    }

    /**
     * Undoes a clockwise canvas rotation about the centre shifted by (dx2, dy2). With a centre of
     * (100,100) and 90 degrees, the point (100,50) maps to (50,100), the spot that rotateCanvas
     * would carry to (100,50). It also requests a redraw of the view whenever a rotation is
     * applied.
     */
    fun rotatePoint(
        x: Float,
        y: Float,
        dx2: Float = 0f,
        dy2: Float = 0f,
        degrees: Int
    ): PointF {
        // Zero degrees skips both the trigonometry and the invalidate call.
        if (degrees == 0) return PointF(x, y)
        val angle = PI * degrees / 180
        val dx = getCenterX() - dx2
        val dy = getCenterY() - dy2

        // 旋转坐标系
        val rotatedX = ((x - dx) * cos(angle) - (dy - y) * sin(angle) + dx).toFloat()
        val rotatedY = ((x - dx) * -sin(angle) - (dy - y) * cos(angle) + dy).toFloat()
        view?.invalidate()
        return PointF(rotatedX, rotatedY)
    }

    override fun getDeviceType(): Int? = null

    /**
     * Each handle is a 40x40 square centred on the midpoint of the right or bottom edge of
     * borderRect; without a border the old handles are kept.
     */
    fun updateHandles() {
        val b = borderRect
        if (b != null) {
            // right handle
            rightHandle = RectF(b.right - 20f, b.centerY() - 20f, b.right + 20f, b.centerY() + 20f)
            // bottom handle
            bottomHandle =
                RectF(b.centerX() - 20f, b.bottom - 20f, b.centerX() + 20f, b.bottom + 20f)
        }
    }

    @SuppressLint("DrawAllocation")
    override fun draw2(canvas: Canvas) {
        updateHandles()
        if (isLocked()) {
            // The border and handles are drawn in the rotated frame, which matches hit tests that
            // rotate touch points back by the same angle.
            rotateCanvas(canvas, 0f, 0f)
            drawBorder(canvas)
            unrotateCanvas(canvas, 0f, 0f)
        }
    }

    fun drawBorder(
        canvas: Canvas
    ) {
        // Without a view nothing is drawn. The shared border paint has its style and stroke width
        // changed and is left in FILL style.
        val boundsPaint = view?.borderPaint ?: return
        boundsPaint.style = Paint.Style.STROKE
        val b = borderRect
        if (b != null) {
            // The frame uses a stroke of 5, and the centre mark is a circle of radius 5 with a
            // crosshair reaching 10 each way, drawn with a stroke of 3.
            val px = 5f
            boundsPaint.strokeWidth = px
            canvas.drawRoundRect(b, px, px, boundsPaint)
            boundsPaint.strokeWidth = px * 3 / 5
            canvas.drawCircle(getCenterX(), getCenterY(), px, boundsPaint)
            canvas.drawLine(getCenterX(), getCenterY() - px * 2, getCenterX(), getCenterY() + px * 2, boundsPaint)
            canvas.drawLine(getCenterX() - px * 2, getCenterY(), getCenterX() + px * 2, getCenterY(), boundsPaint)
        }
        boundsPaint.style = Paint.Style.FILL
        // draw handles for manipulation (on top)
        rightHandle?.let { canvas.drawOval(it, boundsPaint) }
        bottomHandle?.let { canvas.drawOval(it, boundsPaint) }
    }

    fun rotateCanvas(
        canvas: Canvas,
        dx2: Float,
        dy2: Float
    ) {
        val degree = getDegrees()
        if (degree == 0) return
        val dx = getCenterX() - dx2
        val dy = getCenterY() - dy2
        canvas.rotate((degree).toFloat(), dx, dy)
    }

    /**
     * Rotating by 360 minus the angle undoes rotateCanvas; for example 30 degrees becomes 330. It
     * must get the same dx2 and dy2 as the matching rotateCanvas call.
     */
    fun unrotateCanvas(
        canvas: Canvas,
        dx2: Float,
        dy2: Float
    ) {
        val degree = getDegrees()
        if (degree == 0) return
        val dx = getCenterX() - dx2
        val dy = getCenterY() - dy2
        canvas.rotate((360 - degree).toFloat(), dx, dy)
    }

    /**
     * Works out the box that holds a width by height rectangle turned about its own centre, pads
     * it by 20, and then shifts it by how far the centre moves when rotated by minus the angle
     * about the shifted pivot. The angle is truncated to an integer for that second rotation.
     */
    fun updateBounds(
        newLeft: Float,
        newTop: Float,
        dx2: Float,
        dy2: Float,
        width: Float,
        height: Float,
        degrees: Float
    ) {
        val centerX = newLeft + width / 2
        val centerY = newTop + height / 2
        val angle = degrees / 180 * PI
        // For example, 100 by 50 at 90 degrees gives a rotated width of about 50 and a rotated
        // height of about 100.
        val rotatedWidth = abs((width) * cos(angle)) + abs((height) * sin(angle))
        val rotatedHeight = abs((width) * sin(angle)) + abs((height) * cos(angle))
        // 计算新的 left, top, right, bottom
        val newLeft2 = centerX - rotatedWidth.div(2).toFloat()
        val newTop2 = centerY - rotatedHeight.div(2).toFloat()
        val newRight = centerX + rotatedWidth.div(2).toFloat()
        val newBottom = centerY + rotatedHeight.div(2).toFloat()
        val rotatedCenter = rotatePoint(
            centerX, centerY,
            dx2, dy2,
            -degrees.toInt()
        )
        // The shift is zero when the centre is the pivot itself, because rotating a point about
        // itself leaves it in place.
        val deltaX = rotatedCenter.x - centerX
        val deltaY = rotatedCenter.y - centerY
        val bounds = RectF(
            newLeft2 - 20f,
            newTop2 - 20f,
            newRight + 20f,
            newBottom + 20f
        )
        bounds.offset(deltaX, deltaY)
        this.bounds = bounds
    }

    fun updateBorder(
        x: Float,
        y: Float,
        width: Float,
        height: Float
    ) {
        val b = borderRect
        // The existing rectangle is updated in place when there is one; for example x 10 and width
        // 100 give left -10 and right 130.
        if (b == null) {
            borderRect = RectF(x - 20f, y - 20f, x + width + 20f, y + height + 20f)
        } else {
            b.set(x - 20f, y - 20f, x + width + 20f, y + height + 20f)
        }
    }

    override fun getIcon(context: Context): Drawable {
        return ContentDrawable(context)
    }

    /**
     * Projects a drag onto the element's rotated vertical axis, which gives dy at 0 degrees and
     * -dx at 90 degrees.
     */
    override fun deltaHeight(dx: Float, dy: Float): Float {
        val radians = PI * getDegrees() / 180
        val y = -dx * sin(radians) - (-dy) * cos(radians)
        return y.toFloat()
    }

    /**
     * Projects a drag onto the rotated horizontal axis, which gives dx at 0 degrees; at 90 degrees
     * a drag of 10 downward adds 10.
     */
    override fun deltaWidth(dx: Float, dy: Float): Float {
        val radians = PI * getDegrees() / 180
        val x = dx * cos(radians) - (-dy) * sin(radians)
        return x.toFloat()
    }

    /**
     * Without bounds the origin is (0,0).
     */
    override fun getOrigin(): PointF {
        val bounds = this.bounds ?: return PointF()
        return PointF(bounds.centerX(), bounds.centerY())
    }

}
