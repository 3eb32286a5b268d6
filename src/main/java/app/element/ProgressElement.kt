/*
 * Draws and edits a progress indicator that can be a ring, a horizontal bar or a vertical bar,
 * backed by a mutable model object. Geometry getters and setters read and write that model
 * directly, and some of them call notifyUpdate. Drawing enters through drawContent, which uses the
 * caller's paint and canvas offset, or through draw2, which uses the host view's paint at origin
 * zero. Both refresh rotation through onAttach, then drawElementShape resolves progress, max and
 * min, draws between rotateCanvas and unrotateCanvas, and picks a routine from the shape flags and
 * autoCorner. Every routine reuses one paint and changes its color, style and stroke width as it
 * goes.
 */
package app.element

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.text.TextPaint
import app.action.TemplateParser
import app.action.isSpecial
import app.action.parseAction
import app.model2.ElementItem
import me.sysavan.widgetx.view.ElementView
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * The model object is shared state: the setters change it, and each draw also writes into it
 * (rotation and the resolved progress values).
 */
class ProgressElement(
    val element: app.model2.ProgressElement,
    val elementView: ElementView? = null,
) : BaseElement(
    view = elementView
) {
    override fun getX(): Float = element.x
    override fun getY(): Float = element.y

    override fun getRight(): Float = element.x + element.width

    override fun setX(x: Float) {
        element.x = x
    }

    override fun setY(y: Float) {
        element.y = y
    }

    /**
     * The argument works as an inset on each side: width shrinks by twice the amount, down to a
     * floor of 5, and x moves by the amount so the centre stays put. For example, width 100 with
     * argument 10 becomes 80 with x+10, and argument -10 gives 120 with x-10. When the floor of 5
     * is reached, x is not moved.
     */
    override fun setWidth(width: Float) {
        element.width =
            (element.width - width * 2).coerceAtLeast(5f)
        if (element.width > 5f) {
            element.x += width
        }
        element.notifyUpdate()
    }

    /**
     * Same inset rule as setWidth, on height and y, with the same floor of 5.
     */
    override fun setHeight(height: Float) {
        element.height =
            (element.height - height * 2).coerceAtLeast(5f)
        if (element.height > 5f) {
            element.y += height
        }
        element.notifyUpdate()
    }

    /**
     * The deltas are subtracted, so a positive dx moves the element left and a positive dy moves
     * it up.
     */
    override fun move(dx: Float, dy: Float) {
        element.x -= dx
        element.y -= dy
        element.notifyUpdate()
    }

    override fun setRotation(rotation: Float) {
        element.x = rotation - element.width
    }

    override fun getRotation(): Float {
        return element.y + element.height
    }

    /**
     * 设置位置
     */
    override fun setPosition(position: PointF) {
        // Centres the box on the point. For example, width 100 at x 300 gives a left edge of 250.
        // It does not call notifyUpdate.
        element.x = position.x - element.width / 2
        element.y = position.y - element.height / 2
    }

    /**
     * 测量尺寸
     */
    override fun measureSize(context: Context, paint: Paint): PointF {
        // Returns the stored size; context and paint play no part.
        return PointF(element.width, element.height)
    }

    override fun getRotation2(): Int {
        return element.rotation
    }

    /**
     * A stored pivot takes the place of the geometric centre when present.
     */
    override fun getCenterX(): Float {
        return element.pivotX ?: (element.x + element.width / 2)
    }

    override fun getCenterY(): Float {
        return element.pivotY ?: (element.y + element.height / 2)
    }


    /**
     * When a rotation template is set, it is resolved to an int and overwrites the stored
     * rotation. Both draw paths call this first, so the rotation follows the template on every
     * frame.
     */
    override fun onAttach(context: Context) {
        element.rotationVariable?.let { variable ->
            element.rotation = TemplateParser.parseFirstInt(context, variable)
        }
    }

    override fun element(): ElementItem {
        return element
    }

    override fun getDrawer(context: Context): ElementView.Drawer {
        return this
    }

    /**
     * The copy gets a null id. The action is kept only if it parses as special; any other action
     * is dropped.
     */
    override fun copyElement(): ElementItem {
        val action = element.action
        return element.copy(
            id = null,
            action = if (action != null && parseAction(action).isSpecial) {
                action
            } else {
                null
            }
        )
    }

    override fun drawContent(
        context: Context,
        canvas: Canvas,
        textPaint: TextPaint?,
        picturePaint: Paint?,
        canvasLeft: Float,
        canvasTop: Float,
        needBounds: Boolean
    ) {
        // Without a picture paint, nothing is drawn and the bounds are not updated.
        val paint = picturePaint ?: return
        onAttach(context)
        drawElementShape(
            context,
            canvas,
            paint,
            element,
            canvasLeft,
            canvasTop,
            needBounds
        )
    }

    override fun setAlpha2(alpha: Float) {
        element.y = alpha - element.height
    }

    override fun getCenter(): PointF {
        return PointF(element.x, element.y)
    }

    /**
     * Maps a property key to a model field and clamps the value. An unknown key returns early, so
     * neither the invalidate nor the notify runs.
     */
    override fun setText(action: String?, value: Int) {
        when (action) {
            "property_x" -> {
                element.x = value.toFloat()
            }

            "property_y" -> {
                element.y = value.toFloat()
            }

            "property_width" -> {
                // The upper limit is the host view's width, or 1 when there is no host view.
                // Height below follows the same rule.
                element.width = value.coerceIn(0, elementView?.width ?: 1).toFloat()
            }

            "property_height" -> {
                element.height = value.coerceIn(0, elementView?.height ?: 1).toFloat()
            }

            "property_radius" -> {
                // The limit is half the shorter side, e.g. 0..20 for a 120x40 box. For rings this
                // value is the ring thickness; for bars it is the corner radius.
                element.radius = value.coerceIn(0, (min(element.width, element.height) / 2).toInt())
            }

            "property_rotation" -> {
                // Rotation is kept in degrees between 0 and 360 inclusive.
                element.rotation = value.coerceIn(0, 360)
            }

            "property_border_width" -> {
                element.borderWidth = value
            }

            else -> return
        }

        // Runs only for recognised keys: the view is re-sorted and redrawn, then listeners are
        // notified.
        elementView?.sortAndInvalidate()
        element.notifyUpdate()
    }

    /**
     * Does nothing without a host view. It draws at canvas origin zero and always asks for bounds.
     */
    override fun draw2(canvas: Canvas) {
        val view = elementView ?: return
        val context = view.context
        onAttach(context)
        drawElementShape(
            view.context,
            canvas,
            view.picturePaint,
            element = element,
            0f,
            0f,
            needBounds = true
        )
        // The border box is taken from the model's position and size after the shape has been
        // drawn, and before the base class draws.
        updateBorder(element.x, element.y, element.width, element.height)
        super.draw2(canvas)
    }


    /**
     * Shared entry for both draw paths. Coordinates are shifted by the canvas offset, the shape is
     * drawn inside the rotate/unrotate pair, and bounds are recorded when needBounds is set.
     */
    fun drawElementShape(
        context: Context,
        canvas: Canvas,
        paint: Paint,
        element: app.model2.ProgressElement,
        canvasLeft: Float = 0f,
        canvasTop: Float = 0f,
        needBounds: Boolean = false
    ) {
        // Position relative to the target canvas. For example, x 120 with canvasLeft 100 draws at
        // 20.
        val left = (element.x - canvasLeft)
        val top = (element.y - canvasTop)
        // Rotation is read here, after onAttach has run in both callers, and is passed to
        // updateBounds.
        val rotation = element.rotation.toFloat()
        // Every branch of the when below falls through to unrotateCanvas, so this pair stays
        // balanced.
        rotateCanvas(canvas, canvasLeft, canvasTop)
        // Progress inputs are resolved on every draw, before any shape routine reads the progress.
        applyProgressVariables(context, element)
        // If none of the three flags is set, nothing is drawn, but bounds are still updated when
        // requested.
        when {
            element.isCircle -> {
                if (element.autoCorner == true) {
                    drawAutoCornerCircle(context, canvas, paint, left, top)
                } else drawCircle(context, canvas, paint, left, top)
            }

            element.isHorizontal -> {
                if (element.autoCorner == true) {
                    drawAutoCornerHorizontalBar(context, canvas, paint, left, top)
                } else drawHorizontalBar(context, canvas, paint, left, top)
            }

            element.isVertical -> {
                if (element.autoCorner == true) {
                    drawAutoCornerVerticalBar(context, canvas, paint, left, top)
                } else drawVerticalBar(context, canvas, paint, left, top)
            }
        }
        unrotateCanvas(canvas, canvasLeft, canvasTop)
        if (needBounds) updateBounds(
            left,
            top,
            canvasLeft,
            canvasTop,
            element.width,
            element.height,
            rotation
        )
    }

    /**
     * Each of progress, max and min is turned into a string. A plain number such as "42" is used
     * directly as 42f; anything else goes to TemplateParser.parseFirstFloat as a template. The
     * results are written into the Temp fields of the passed element.
     */
    fun applyProgressVariables(
        context: Context,
        element: app.model2.ProgressElement
    ) {
        element.progressTemp = element.progress.toString().toFloatOrNull()
            ?: TemplateParser.parseFirstFloat(context, element.progress.toString())
        element.maxTemp = element.max.toString().toFloatOrNull()
            ?: TemplateParser.parseFirstFloat(context, element.max.toString())
        element.minTemp = element.min.toString().toFloatOrNull()
            ?: TemplateParser.parseFirstFloat(context, element.min.toString())
    }

    /**
     * Draws a ring track, then the progress arc as a band of the same thickness, clockwise from
     * twelve o'clock.
     */
    fun drawCircle(
        context: Context,
        canvas: Canvas,
        paint: Paint,
        canvasLeft: Float,
        canvasTop: Float,
    ) {
        val centerX = canvasLeft + element.width / 2
        val centerY = canvasTop + element.height / 2
        // borderWidth is an Int, so this is integer division: a border of 5 gives 2.
        val strokeWidth = element.borderWidth / 2
        // The ring is shrunk by half the border so the stroke fits inside the box. For example,
        // 200x100 with border 4 gives 50 - 2 = 48.
        val radius = min(element.width, element.height) / 2 - strokeWidth
        // element.radius is the ring thickness here. With thickness 10 and outer radius 48, the
        // inner radius is 38.
        val innerRadius = radius - element.radius
        paint.color = element.backgroundColor
        paint.style = Paint.Style.FILL
        val backgroundPath = Path().apply {
            addCircle(centerX, centerY, radius, Path.Direction.CW)
            // Outer disc minus inner disc leaves the ring track.
            op(
                Path().apply {
                    addCircle(
                        centerX, centerY, innerRadius, Path.Direction.CW
                    )
                }, Path.Op.DIFFERENCE
            )
        }
        canvas.drawPath(backgroundPath, paint)

        val left = centerX - radius
        val top = centerY - radius
        val right = centerX + radius
        val bottom = centerY + radius

        paint.color = element.progressColor
        paint.style = Paint.Style.FILL
        // A fraction of 0.25 gives a 90° sweep, ending at three o'clock.
        val progressSweepAngle = element.progressPercentage() * 360

        // Progress ring: outer sector minus inner sector
        val progressPath = Path().apply {
            // Outer arc
            addArc(left, top, right, bottom, -90f, progressSweepAngle)
            // Connect to center
            lineTo(centerX, centerY)

            // Removing the smaller sector, inset by the thickness on every side, leaves only the
            // band of the outer sector.
            op(
                Path().apply {
                    // Inner arc
                    addArc(
                        left + element.radius,
                        top + element.radius,
                        right - element.radius,
                        bottom - element.radius,
                        -90f,
                        progressSweepAngle
                    )
                    lineTo(centerX, centerY)
                },
                Path.Op.DIFFERENCE
            )
        }

        canvas.drawPath(progressPath, paint)

        // Draw border
        if (element.borderWidth > 0) {
            // Stroking the track path outlines both the outer and inner circle edges.
            paint.color = element.borderColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = element.borderWidth.toFloat()
            canvas.drawPath(backgroundPath, paint)
        }
    }

    /**
     * Same ring as drawCircle, plus round caps of half the thickness at the start and end of the
     * arc.
     */
    fun drawAutoCornerCircle(
        context: Context,
        canvas: Canvas,
        paint: Paint,
        canvasLeft: Float,
        canvasTop: Float,
    ) {
        val centerX = canvasLeft + element.width / 2
        val centerY = canvasTop + element.height / 2
        val strokeWidth = element.borderWidth / 2
        val radius = min(element.width, element.height) / 2 - strokeWidth
        val innerRadius = radius - element.radius
        paint.color = element.backgroundColor
        paint.style = Paint.Style.FILL
        val backgroundPath = Path().apply {
            addCircle(centerX, centerY, radius, Path.Direction.CW)
            op(
                Path().apply {
                    addCircle(
                        centerX, centerY, innerRadius, Path.Direction.CW
                    )
                }, Path.Op.DIFFERENCE
            )
        }
        canvas.drawPath(backgroundPath, paint)

        val left = centerX - radius
        val top = centerY - radius
        val right = centerX + radius
        val bottom = centerY + radius

        paint.color = element.progressColor
        paint.style = Paint.Style.FILL
        val progressSweepAngle = element.progressPercentage() * 360

        // If corner radius is too large, don't draw corner circles
        val cornerAngle = if (element.radius > radius / 2) {
            0f
        } else {
            // The caps are skipped when the thickness is more than half the outer radius.
            // Otherwise this gives the angle, in degrees, taken up by the cap radius on the ring's
            // mid-line circle. For example, radius 48 and thickness 10 give 5 / (2π·43) ≈ 0.0185,
            // about 6.7°. The value only serves as a greater-than-zero gate, so a thickness of 0
            // also skips the caps.
            val cornerRatio = element.radius / 2f / (2 * Math.PI * (radius - element.radius / 2f)).toFloat()
            cornerRatio * 360
        }

        // Progress ring: outer sector minus inner sector
        val progressPath = Path().apply {
            // Outer arc
            addArc(left, top, right, bottom, -90f, progressSweepAngle)
            // Connect to center
            lineTo(centerX, centerY)

            op(
                Path().apply {
                    // Inner arc
                    addArc(
                        left + element.radius,
                        top + element.radius,
                        right - element.radius,
                        bottom - element.radius,
                        -90f,
                        progressSweepAngle
                    )
                    lineTo(centerX, centerY)
                },
                Path.Op.DIFFERENCE
            )
        }

        // Draw progress start and end corner circles
        if (cornerAngle > 0) {
            // Cap circles sit on the ring's mid-line, half the thickness in from the outer edge.
            val cornerCircleRadius = element.radius / 2f
            val distanceFromCenter = radius - cornerCircleRadius
            // The sweep is turned into radians. With x = sin and y = -cos, angles run clockwise
            // from the top, so a 90° sweep puts the end cap at (cx + d, cy).
            val endAngle = (Math.PI.toFloat() * (progressSweepAngle / 180)).toDouble()

            val cornerPath = Path().apply {
                // Start corner circle
                addCircle(
                    centerX + distanceFromCenter * sin(0.0).toFloat(),
                    centerY - distanceFromCenter * cos(0.0).toFloat(),
                    cornerCircleRadius,
                    Path.Direction.CW
                )
                // End corner circle
                addCircle(
                    centerX + distanceFromCenter * sin(endAngle).toFloat(),
                    centerY - distanceFromCenter * cos(endAngle).toFloat(),
                    cornerCircleRadius,
                    Path.Direction.CW
                )
            }

            // Cut the corner circles out of the progress path and draw them on their own
            progressPath.op(cornerPath, Path.Op.DIFFERENCE)
            // The caps are drawn before the progress band, which no longer overlaps them after the
            // difference above. At 0% both caps sit at the top, so a dot is still drawn.
            canvas.drawPath(cornerPath, paint)

        }
        canvas.drawPath(progressPath, paint)
        // Draw border
        if (element.borderWidth > 0) {
            paint.color = element.borderColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = element.borderWidth.toFloat()
            canvas.drawPath(backgroundPath, paint)
        }
    }

    /**
     * Fills from the left edge. Only the left end is rounded; the leading edge is cut square.
     */
    fun drawHorizontalBar(
        context: Context,
        canvas: Canvas,
        paint: Paint,
        canvasLeft: Float,
        canvasTop: Float,
    ) {
        val strokeWidth = element.borderWidth / 2
        // Inset by half the border, as in the ring, so the stroke stays inside the box.
        val left = canvasLeft + strokeWidth
        val top = canvasTop + strokeWidth
        val right = canvasLeft + element.width - strokeWidth
        val bottom = canvasTop + element.height - strokeWidth
        val cornerRadius = element.radius.toFloat()
        paint.color = element.backgroundColor
        paint.style = Paint.Style.FILL
        canvas.drawRoundRect(
            left,
            top,
            right,
            bottom,
            cornerRadius,
            cornerRadius,
            paint
        )

        paint.color = element.progressColor
        paint.style = Paint.Style.FILL
        // Fill length is measured from canvasLeft using the full width, not the inset width. For
        // example, width 200 at 30% gives a fill ending 60 from the left.
        val progressWidth = element.width * element.progressPercentage()
        val progressRight = canvasLeft + progressWidth
        val radii = floatArrayOf(
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius
        )
        val roundShape = Path().apply {
            addRoundRect(
                left, top, right, bottom,
                radii,
                Path.Direction.CW
            )
        }
        val strip = Path().apply {
            // The cut begins slightly left of the progress edge, by a tenth of the corner radius.
            // With radius 20 the fill ends at 58 instead of 60.
            addRect(
                progressRight - cornerRadius / 10,
                top,
                right,
                bottom,
                Path.Direction.CW
            )
        }
        // Path(roundShape) makes a copy, so roundShape itself is left unchanged.
        val clipProgress = Path(roundShape).apply { op(strip, Path.Op.DIFFERENCE) }
        canvas.drawPath(clipProgress, paint)

        if (element.borderWidth > 0) {
            paint.color = element.borderColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = element.borderWidth.toFloat()
            canvas.drawRoundRect(
                left, top, right, bottom,
                cornerRadius, cornerRadius,
                paint
            )
        }
    }

    /**
     * Like drawHorizontalBar, but the leading edge of the fill is rounded too, by intersecting the
     * bar with a copy of itself slid left.
     */
    fun drawAutoCornerHorizontalBar(
        context: Context,
        canvas: Canvas,
        paint: Paint,
        canvasLeft: Float,
        canvasTop: Float,
    ) {
        val ratio = element.width / element.height
        // Written as a negation so that a NaN ratio (0/0) also falls back to the plain bar, along
        // with bars taller than they are wide.
        if (!(ratio >= 1)) {
            drawHorizontalBar(context, canvas, paint, canvasLeft, canvasTop)
            return
        }
        val strokeWidth = element.borderWidth / 2
        val left = canvasLeft + strokeWidth
        val top = canvasTop + strokeWidth
        val right = canvasLeft + element.width - strokeWidth
        val bottom = canvasTop + element.height - strokeWidth
        val cornerRadius = element.radius.toFloat()
        paint.color = element.backgroundColor
        paint.style = Paint.Style.FILL
        canvas.drawRoundRect(
            left,
            top,
            right,
            bottom,
            cornerRadius,
            cornerRadius,
            paint
        )

        paint.color = element.progressColor
        paint.style = Paint.Style.FILL
        val radii = floatArrayOf(
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius
        )

        val roundShape = Path().apply {
            addRoundRect(
                left, top, right, bottom,
                radii,
                Path.Direction.CW
            )
        }
        // For example, with left 0, width 200, no border and 30% progress, removeLength = 200 - 60
        // = 140. The slid copy then spans -140..60, and its rounded right end becomes the leading
        // edge. At 0% the copy ends at 0 and the intersection is empty.
        val removeLength = right - (element.progressPercentage() * element.width + canvasLeft)
        val strip = Path().apply {
            addRoundRect(
                left - removeLength,
                top,
                right - removeLength,
                bottom,
                radii,
                Path.Direction.CW
            )
        }
        // Intersecting keeps only the part of the slid copy that lies inside the bar, so the left
        // end stays rounded from the bar itself.
        val clipProgress = Path().apply {
            op(
                roundShape,
                strip,
                Path.Op.INTERSECT
            )
        }
        canvas.drawPath(clipProgress, paint)

        if (element.borderWidth > 0) {
            paint.color = element.borderColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = element.borderWidth.toFloat()
            canvas.drawRoundRect(
                left, top, right, bottom,
                cornerRadius, cornerRadius,
                paint
            )
        }
    }

    /**
     * Fills upward from the bottom edge, with a square top edge to the fill.
     */
    fun drawVerticalBar(
        context: Context,
        canvas: Canvas,
        paint: Paint,
        canvasLeft: Float,
        canvasTop: Float,
    ) {
        val strokeWidth = element.borderWidth / 2
        val left = canvasLeft + strokeWidth
        val top = canvasTop + strokeWidth
        val right = canvasLeft + element.width - strokeWidth
        val bottom = canvasTop + element.height - strokeWidth
        val cornerRadius = element.radius.toFloat()
        paint.color = element.backgroundColor
        paint.style = Paint.Style.FILL
        canvas.drawRoundRect(
            left,
            top,
            right,
            bottom,
            cornerRadius,
            cornerRadius,
            paint
        )

        paint.color = element.progressColor
        paint.style = Paint.Style.FILL
        // For example, height 100 at 25% puts the fill's top at canvasTop + 75.
        val progressTop = (1 - element.progressPercentage()) * element.height + canvasTop
        val radii = floatArrayOf(
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius
        )
        val roundShape = Path().apply {
            addRoundRect(
                left, top, right, bottom,
                radii,
                Path.Direction.CW
            )
        }
        val strip = Path().apply {
            addRect(
                left,
                top,
                right,
                progressTop,
                Path.Direction.CW
            )
        }
        // The copied bar minus the band above progressTop leaves the lower fill.
        val clipProgress = Path(roundShape).apply { op(strip, Path.Op.DIFFERENCE) }
        canvas.drawPath(clipProgress, paint)

        if (element.borderWidth > 0) {
            paint.color = element.borderColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = element.borderWidth.toFloat()
            canvas.drawRoundRect(
                left, top, right, bottom,
                cornerRadius, cornerRadius,
                paint
            )
        }
    }

    /**
     * Vertical version of the slid-copy method: the fill's top edge is rounded as well. It falls
     * back to the plain bar unless height ≥ width, which also covers NaN.
     */
    fun drawAutoCornerVerticalBar(
        context: Context,
        canvas: Canvas,
        paint: Paint,
        canvasLeft: Float,
        canvasTop: Float,
    ) {
        val ratio  = element.height / element.width
        if (!(ratio >= 1)) {
            drawVerticalBar(context, canvas, paint, canvasLeft, canvasTop)
            return
        }
        val strokeWidth = element.borderWidth / 2
        val left = canvasLeft + strokeWidth
        val top = canvasTop + strokeWidth
        val right = canvasLeft + element.width - strokeWidth
        val bottom = canvasTop + element.height - strokeWidth
        val cornerRadius = element.radius.toFloat()
        paint.color = element.backgroundColor
        paint.style = Paint.Style.FILL
        canvas.drawRoundRect(
            left,
            top,
            right,
            bottom,
            cornerRadius,
            cornerRadius,
            paint
        )

        paint.color = element.progressColor
        paint.style = Paint.Style.FILL
        val radii = floatArrayOf(
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius
        )

        val roundShape = Path().apply {
            addRoundRect(
                left, top, right, bottom,
                radii,
                Path.Direction.CW
            )
        }
        // Shift the strip down so that only the progress part stays inside the bar
        val removeLength = (1 - element.progressPercentage()) * element.height + canvasTop - top
        // For example, height 100 at 25% with border 4 (inset 2) gives removeLength = 75 - 2 = 73.
        // The copy's top lands at 2 + 73 = 75, the same line drawVerticalBar uses.
        val strip = Path().apply {
            addRoundRect(
                left,
                top + removeLength,
                right,
                bottom + removeLength,
                radii,
                Path.Direction.CW
            )
        }
        // The intersection keeps the slid copy's rounded top and the bar's own rounded bottom.
        val clipProgress = Path().apply {
            op(
                roundShape,
                strip,
                Path.Op.INTERSECT
            )
        }
        canvas.drawPath(clipProgress, paint)

        if (element.borderWidth > 0) {
            paint.color = element.borderColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = element.borderWidth.toFloat()
            canvas.drawRoundRect(
                left, top, right, bottom,
                cornerRadius, cornerRadius,
                paint
            )
        }
    }
}
