/*
 * Wraps a simple shape model (a line, circle or rounded rectangle, chosen by its side value) so
 * the element view can draw, drag, resize and edit it. Drawing enters through draw2 for the live
 * view or drawContent for another canvas. Both refresh rotation through onAttach and then call
 * drawElement, which hands off to one shape painter between paired rotateCanvas and unrotateCanvas
 * calls. Every mutator writes straight into the model. move, setText, setWidth and setHeight also
 * call notifyUpdate, while the plain setters and centerAt do not.
 */
package app.element

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.text.TextPaint
import app.action.TemplateParser
import app.action.isSpecial
import app.action.parseAction
import app.model2.ElementItem
import app.model2.SimpleShapeElement
import me.sysavan.widgetx.view.ElementView
import kotlin.math.min

/**
 * Without a view, draw2 draws nothing and setText clamps width and height to at most 1.
 */
class ShapeElement(
    val element: SimpleShapeElement,
    val elementView: ElementView? = null
) : BaseElement(elementView) {
    /**
     * Returns the model's stored width and height unchanged; the context and paint are not read.
     */
    override fun measureSize(context: Context, paint: Paint): PointF {
        return PointF(
            element.width, element.height
        )
    }

    override fun element(): ElementItem = element

    /**
     * onAttach runs first so a rotation variable is resolved before drawElement reads rotation.
     * The border then follows the model box at its own position.
     */
    override fun draw2(canvas: Canvas) {
        val v = elementView ?: return
        onAttach(v.context)
        drawElement(v.context, canvas, v.picturePaint, element, 0f, 0f, true)
        updateBorder(element.x, element.y, element.width, element.height)
        super.draw2(canvas)
    }

    /**
     * The deltas are subtracted, so a positive delta moves the shape left or up; x 50 with deltaX
     * 10 becomes 40.
     */
    override fun move(deltaX: Float, deltaY: Float) {
        element.x -= deltaX
        element.y -= deltaY
        element.notifyUpdate()
    }

    /**
     * Places the top-left corner so the box midpoint lands on the point. A 100 by 40 box at (200,
     * 100) gets x 150 and y 80.
     */
    override fun centerAt(coordinates: PointF) {
        element.x = coordinates.x - element.width / 2
        element.y = coordinates.y - element.height / 2
    }

    override fun getCenter(): PointF {
        return PointF(element.x, element.y)
    }

    /**
     * Returns the left edge.
     */
    override fun getWidth2(): Float {
        return element.x
    }

    /**
     * Returns the right edge, x plus width.
     */
    override fun getHeight2(): Float {
        return element.x + element.width
    }

    override fun setX(x: Float) {
        element.x = x
    }

    override fun setY(y: Float) {
        element.y = y
    }

    /**
     * Sets x so the right edge lands on the given value.
     */
    override fun setRotation(rotation: Float) {
        element.x = rotation - element.width
    }

    /**
     * Returns the bottom edge, y plus height.
     */
    override fun getRotation(): Float {
        return element.y + element.height
    }

    override fun getRotation2(): Int {
        return element.rotation
    }

    /**
     * Sets y so the bottom edge lands on the given value.
     */
    override fun setAlpha2(alpha: Float) {
        element.y = alpha - element.height
    }

    /**
     * Returns the top edge.
     */
    override fun getAlpha(): Float {
        return element.y
    }

    /**
     * An explicit pivot wins; otherwise the box midpoint is used, so x 10 with width 80 gives 50.
     */
    override fun getCenterX(): Float {
        return element.pivotX ?: (element.x + element.width / 2)
    }

    override fun getCenterY(): Float {
        return element.pivotY ?: (element.y + element.height / 2)
    }

    /**
     * Width and height are clamped to the view size, rotation to 0..360 and radius to half the
     * shorter side, so a 60 by 40 box allows at most 20. Unknown keys return before the view is
     * re-sorted and the model notified.
     */
    override fun setText(view: String?, newValue: Int) {
        when (view) {
            "property_x" -> element.x = newValue.toFloat()
            "property_y" -> element.y = newValue.toFloat()
            "property_width" -> element.width = newValue.coerceIn(
                0, elementView?.width ?: 1
            ).toFloat()
            "property_height" -> element.height = newValue.coerceIn(
                0, elementView?.height ?: 1
            ).toFloat()
            "property_rotation" -> element.rotation = newValue.coerceIn(0, 360)
            "property_radius" -> element.radius = newValue.coerceIn(
                0, (min(element.width, element.height) / 2).toInt()
            )
            "property_border_width" -> element.borderWidth = newValue
            else -> return
        }
        elementView?.sortAndInvalidate()
        element.notifyUpdate()
    }

    /**
     * Shrinks the width by twice the amount and shifts x once, keeping the box centred: width 100
     * at x 0 with 10 gives width 80 at x 10. The width never drops below 5, and when it is clamped
     * to 5, x stays put.
     */
    override fun setWidth(width: Float) {
        element.width -= (width * 2)
        if (element.width < 5) {
            element.width = 5f
        }
        if (element.width > 5f) {
            element.x += width
        }
        element.notifyUpdate()
    }

    /**
     * Same rule as setWidth, applied to height and y, with the same minimum of 5.
     */
    override fun setHeight(height: Float) {
        element.height -= (height * 2)
        if (element.height < 5) {
            element.height = 5f
        }
        if (element.height > 5f) {
            element.y += height
        }
        element.notifyUpdate()
    }

    /**
     * The copy has no id, and its action survives only when parseAction reports it as special;
     * otherwise it becomes null.
     */
    override fun copyElement(): ElementItem {
        val action = element.action
        val item = element.copy(
            id = null,
            action = action?.takeIf { parseAction(it).isSpecial }
        )
        return item
    }

    override fun drawContent(
        context: Context,
        canvas: Canvas,
        textPaint: TextPaint?,
        paint: Paint?,
        x: Float,
        y: Float,
        drawBorder: Boolean
    ) {
        // Without a plain paint nothing is drawn; the text paint is not used by shapes.
        paint ?: return
        onAttach(context)
        drawElement(context, canvas, paint, element, x, y, drawBorder)
    }

    /**
     * Only when a rotation variable is set does its first parsed integer overwrite the stored
     * rotation.
     */
    override fun onAttach(context: Context) {
        element.rotationVariable?.let {
            element.rotation = TemplateParser.parseFirstInt(context, it)
        }
    }

    /**
     * Hands back this same instance, not a new one.
     */
    override fun copy(context: Context): ElementView.ElementManager {
        return this
    }

    /**
     * left and top are the model position minus the caller's offset. Side 2 draws a line, 1 a
     * circle and 4 a rounded rectangle; any other value draws nothing but still updates bounds.
     * The paint's color, style and stroke width stay changed afterwards.
     */
    fun drawElement(
        context: Context,
        canvas: Canvas,
        textPaint: Paint,
        element: SimpleShapeElement,
        x: Float = 0f, y: Float = 0f,
        drawBorder: Boolean = false
    ) {
        val left = element.x - x
        val top = element.y - y
        val rotation = element.rotation.toFloat()
        rotateCanvas(canvas, x, y)
        when (element.side) {
            2 -> drawLine(canvas, textPaint, element, left, top)
            1 -> drawCircle(canvas, textPaint, element, left, top)
            4 -> drawRoundRect(canvas, textPaint, element, left, top)
        }
        unrotateCanvas(canvas, x, y)
        if (drawBorder) {
            updateBounds(
                left, top, x, y,
                element.width, element.height, rotation
            )
        }
    }

    /**
     * Fills the largest circle centred in the box. For a positive border, the stroke radius is
     * inset by half the border width with integer division, so 5 insets by 2.
     */
    fun drawCircle(
        canvas: Canvas,
        textPaint: Paint,
        element: SimpleShapeElement,
        left: Float,
        top: Float
    ) {
        val cx = left + element.width / 2f
        val cy = top + element.height / 2f
        val radius = min(element.width, element.height) / 2f
        textPaint.color = element.backgroundColor
        textPaint.style = Paint.Style.FILL
        canvas.drawCircle(cx, cy, radius, textPaint)
        if (element.borderWidth > 0) {
            textPaint.color = element.borderColor
            textPaint.style = Paint.Style.STROKE
            textPaint.strokeWidth = element.borderWidth.toFloat()
            canvas.drawCircle(
                left + element.width / 2f, top + element.height / 2f,
                radius - element.borderWidth / 2, textPaint
            )
        }
    }

    /**
     * The stroke width equals the box height and the line runs along the vertical middle, so it
     * covers the whole box as a band; Canvas.drawLine ignores the fill style.
     */
    fun drawLine(
        canvas: Canvas,
        textPaint: Paint,
        element: SimpleShapeElement,
        left: Float,
        top: Float
    ) {
        textPaint.color = element.backgroundColor
        textPaint.style = Paint.Style.FILL
        textPaint.strokeWidth = element.height.toFloat()
        canvas.drawLine(
            left, top + element.height / 2,
            left + element.width, top + element.height / 2,
            textPaint
        )
    }

    /**
     * Insets every side by half the border width so a centred stroke stays inside the box: at left
     * 0 with width 100 and border 4, the rectangle spans 2 to 98. Fill and border share this
     * rectangle and radius.
     */
    fun drawRoundRect(
        canvas: Canvas,
        textPaint: Paint,
        element: SimpleShapeElement,
        left: Float,
        top: Float
    ) {
        val half = element.borderWidth / 2
        val left2 = left + half
        val top2 = top + half
        val right = left + element.width - half
        val bottom = top + element.height - half

        val rx = element.radius.toFloat()
        val ry = element.radius.toFloat()

        textPaint.color = element.backgroundColor
        textPaint.style = Paint.Style.FILL
        canvas.drawRoundRect(left2, top2, right, bottom, rx, ry, textPaint)
        if (element.borderWidth > 0) {
            textPaint.color = element.borderColor
            textPaint.style = Paint.Style.STROKE
            textPaint.strokeWidth = element.borderWidth.toFloat()
            canvas.drawRoundRect(
                left2, top2,
                right, bottom,
                rx, ry,
                textPaint
            )
        }
    }


}
