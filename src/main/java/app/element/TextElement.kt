/*
 * Lays out and draws a text model, with an optional right-aligned author line, and lets the
 * element view move, resize and edit it. measureSize and drawTextElement each build a StaticLayout
 * from the text rendered by TemplateParser, at the model width converted from dp to pixels.
 * drawTextElement also styles the paint and transforms the canvas. It stores the combined text and
 * author height in layoutHeight, which draw2 uses for the border. The stored layout feeds
 * getCenterX and the line count in setHeight, so both depend on an earlier measure or draw.
 */
package app.element

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.Gravity
import app.action.BooleanUtils
import app.action.TemplateParser
import app.action.isSpecial
import app.action.parseAction
import app.font.TypefaceCache
import app.image.DimenUtils
import app.model2.ElementItem
import app.widget.data.TextOriginDao
import me.sysavan.widgetx.view.ElementView

/**
 * Without a view, draw2 draws nothing, setText clamps width to at most 1, and setWidth and
 * setHeight throw on the forced view access.
 */
class TextElement(
    val element: app.model2.TextElement,
    val elementView: ElementView? = null,
) : BaseElement(elementView) {
    /**
     * Pixel height of the last drawn text plus author line; it is 0 until drawTextElement runs.
     */
    private var layoutHeight: Int = 0
    /**
     * Last layout built by measureSize or draw2; null before either has run.
     */
    var layout: StaticLayout? = null
    override fun measureSize(context: Context, paint: Paint): PointF {
        val alignment = when (element.align) {
            Gravity.START -> Layout.Alignment.ALIGN_NORMAL
            Gravity.CENTER_HORIZONTAL -> Layout.Alignment.ALIGN_CENTER
            Gravity.END -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_NORMAL
        }
        val width = DimenUtils.dpToPx(context, element.width)
        // The paint is copied into a new TextPaint, so the caller's paint keeps its settings.
        layout = StaticLayout(
            TemplateParser.render(context, element.text ?: ""),
            TextPaint(paint),
            width,
            alignment,
            1f, 0f, true,
        )
        // Width and height are both returned in dp, as the other elements return theirs.
        val height = DimenUtils.pxToDp(context, layout!!.height)
        return PointF(
            element.width, height
        )
    }

    override fun element(): ElementItem = element

    @SuppressLint("DrawAllocation")
    override fun draw2(canvas: Canvas) {
        // The fresh layout replaces the stored one. The border takes its width with layoutHeight,
        // so any author line is included.
        val v = elementView ?: return
        onAttach(v.context)
        val layout = drawTextElement(
            canvas, v.textPaint, v.context, element, 0f, 0f, true
        )
        this.layout = layout
        layout?.let {
            updateBorder(element.x, element.y, it.width.toFloat(), layoutHeight.toFloat())
        }
        super.draw2(canvas)
    }

    /**
     * A positive delta moves the text left or up.
     */
    override fun move(deltaX: Float, deltaY: Float) {
        element.x -= deltaX
        element.y -= deltaY
        element.notifyUpdate()
    }

    /**
     * Centres horizontally by the model width in pixels and vertically by the current bounds
     * height: with bounds 100 tall and a target y of 300, y becomes 270. Without bounds the height
     * counts as 0.
     */
    override fun centerAt(coordinates: PointF) {
        val rect = bounds ?: RectF()
        element.x = coordinates.x - DimenUtils.toPixels(element.width) / 2
        element.y = coordinates.y - (rect.height() / 2 - 20)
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
     * Returns the right edge, x plus the width in pixels.
     */
    override fun getHeight2(): Float {
        return element.x + DimenUtils.toPixels(element.width)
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
        element.x = rotation - DimenUtils.toPixels(element.width)
    }

    /**
     * Uses the bounds height, counting it as 0 when no bounds exist.
     */
    override fun getRotation(): Float {
        return element.y + (bounds?.height() ?: 0f) - 20
    }

    override fun getRotation2(): Int {
        return element.rotation
    }

    override fun setAlpha2(alpha: Float) {
        element.y = alpha - (bounds?.height() ?: 0f) + 40
    }

    override fun getAlpha(): Float {
        return element.y
    }

    /**
     * A pivot wins; otherwise x plus half the last layout width, or plain x before any layout
     * exists.
     */
    override fun getCenterX(): Float {
        return element.pivotX ?: (element.x + (layout?.let { it.width / 2f } ?: 0f))
    }

    /**
     * Falls back to the top edge; no height is added.
     */
    override fun getCenterY(): Float {
        return element.pivotY ?: element.y
    }

    override fun getDeviceType(): Int? {
        return element.displayState
    }

    /**
     * Text size is taken unclamped; unknown keys return before re-sort and notify.
     */
    override fun setText(view: String?, newValue: Int) {
        when (view) {
            "property_x" -> element.x = newValue.toFloat()
            "property_y" -> element.y = newValue.toFloat()
            "property_width" -> element.width = newValue.coerceIn(
                0, elementView?.width ?: 1
            ).toFloat()

            "property_text_size" -> element.textSize = newValue.toFloat()
            else -> return
        }
        elementView?.sortAndInvalidate()
        element.notifyUpdate()
    }

    /**
     * scaleToView converts the drag before the width shrinks by twice it, while x shifts by the
     * raw amount. A width of 0 or less resets to 10, and x moves only when the result exceeds 10.
     */
    override fun setWidth(width: Float) {
        element.width -= DimenUtils.scaleToView(elementView!!, width * 2)
        if (element.width <= 0) {
            element.width = 10f
        }
        if (element.width > 10f) {
            element.x += width
        }
        element.notifyUpdate()
    }

    override fun setHeight(height: Float) {
        // the drag distance is spread over the lines and turned into a text size factor
        val delta = -height * 2 / (layout?.lineCount ?: 1)
        // With text size 20, one line and a drag of -5, delta is 10. If scaleToView returns 10,
        // scale is 1.5 and the size becomes 30.
        val scale = DimenUtils.scaleToView(elementView!!, delta) / element.textSize + 1
        element.textSize *= scale
        // Keeps the size within 1..100.
        if (element.textSize <= 0) {
            element.textSize = 1f
        } else if (element.textSize > 100f) {
            element.textSize = 100f
        }
        element.notifyUpdate()
    }

    /**
     * The copy has no id, a filtered action and no textElementManager. Its textOrigin is found
     * again by originId among every origin TextOriginDao returns, and is null when none matches.
     */
    override fun copyElement(): ElementItem {
        val action = element.action
        return element.copy(
            id = null,
            action = action?.takeIf { parseAction(it).isSpecial },
        ).also {
            it.textElementManager = null
            val textDao = TextOriginDao()
            it.textOrigin = textDao.getAllTextOrigins().find { i -> i.id == it.originId }
        }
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
        // Without a text paint nothing is drawn.
        textPaint ?: return
        onAttach(context)
        drawTextElement(canvas, textPaint, context, element, x, y, drawBorder)
    }

    override fun onAttach(context: Context) {
        element.rotationVariable?.let {
            element.rotation = TemplateParser.parseFirstInt(context, it)
        }
    }

    /**
     * Hands back this same instance.
     */
    override fun copy(context: Context): ElementView.ElementManager {
        return this
    }

    /**
     * style is a bit set: bit 1 fakes bold, bit 2 skews by -0.25 and bit 4 adds underline. Only
     * bits 1 and 2 together pick BOLD_ITALIC; any other style resets to DEFAULT, so 5 gives fake
     * bold and underline on DEFAULT. A named typeface then replaces it when loaded and not
     * DEFAULT. A null style changes nothing.
     */
    fun applyStyle(
        element: app.model2.TextElement,
        context: Context,
        textPaint: TextPaint
    ) {
        element.style?.also {
            if (it and 1 != 0 && it and 2 != 0) {
                textPaint.typeface = Typeface.defaultFromStyle(Typeface.BOLD_ITALIC)
            } else {
                textPaint.typeface = Typeface.DEFAULT
            }
            textPaint.isFakeBoldText = it and 1 != 0
            textPaint.textSkewX = if (it and 2 != 0) -0.25f else 0f
            if (it and 4 != 0) {
                textPaint.flags = textPaint.flags or Paint.UNDERLINE_TEXT_FLAG
            } else {
                textPaint.flags = textPaint.flags and Paint.UNDERLINE_TEXT_FLAG.inv()
            }
            element.typeface?.let { name ->
                val typeface = TypefaceCache.loadTypeface(context, name)
                if (typeface != null && typeface != Typeface.DEFAULT) {
                    textPaint.typeface = typeface
                }
            }
        }
    }

    fun drawTextElement(
        canvas: Canvas,
        textPaint: TextPaint,
        context: Context,
        element: app.model2.TextElement,
        x: Float = 0f, y: Float = 0f,
        drawBorder: Boolean = false,
    ): StaticLayout {
        // The canvas is rotated first, then moved to the element corner; that move is undone
        // before unrotateCanvas, so the transforms unwind in reverse.
        rotateCanvas(canvas, x, y)
        val left = element.x - x
        val top = element.y - y
        canvas.translate(left, top)
        applyStyle(element, context, textPaint)
        textPaint.textSize = DimenUtils.dpToPx(context, element.textSize).toFloat()
        textPaint.color = element.textColor
        val alignment = when (element.align) {
            Gravity.START -> Layout.Alignment.ALIGN_NORMAL
            Gravity.CENTER_HORIZONTAL -> Layout.Alignment.ALIGN_CENTER
            Gravity.END -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_NORMAL
        }
        // A positive radius adds an unshifted shadow; otherwise it is cleared so a shadow from an
        // earlier draw on this paint does not carry over.
        if (element.shadowNonNull > 0) {
            textPaint.setShadowLayer(
                element.shadowNonNull.toFloat(), 0f,
                0f, element.shadowColorNonNull
            )
        } else {
            textPaint.clearShadowLayer()
        }
        val layout = StaticLayout(
            TemplateParser.render(
                context,
                element.text ?: "",
            ),
            textPaint,
            DimenUtils.dpToPx(context, element.width),
            alignment,
            1f, 0f, true,
        )
        layout.draw(canvas)
        // The author line is drawn below the text, right aligned, after which the canvas moves
        // back up.
        val textLayout = element.author?.let {
            canvas.translate(0f, layout.height.toFloat())
            val newLayout = StaticLayout(
                it,
                textPaint,
                DimenUtils.dpToPx(context, element.width),
                Layout.Alignment.ALIGN_OPPOSITE,
                1f, 0f, true,
            )
            newLayout.draw(canvas)
            val textWidth = textPaint.measureText(it)
            // With layout width 300, author width 100 and size 20, offset is 150 and endOffset
            // 190. The 40-pixel line ends 10 pixels before the author; negative ends clamp to 0.
            val offset =
                layout.width - textWidth - textPaint.textSize / 2 - textPaint.textSize * 2
            val endOffset = layout.width - textWidth - textPaint.textSize / 2
            val y = newLayout.height / 2
            // Thin stroke for the line, reset to 0 right after.
            textPaint.strokeWidth = textPaint.textSize / 16
            canvas.drawLine(
                BooleanUtils.select(offset > 0, offset, 0f), y.toFloat(),
                BooleanUtils.select(endOffset > 0, endOffset, 0f), y.toFloat(),
                textPaint
            )
            textPaint.strokeWidth = 0f
            canvas.translate(0f, -layout.height.toFloat())
            newLayout
        }
        canvas.translate(-left, -top)
        // Text 120 tall plus author 30 gives 150, which the bounds use with the rotation.
        layoutHeight = layout.height + (textLayout?.height ?: 0)
        if (drawBorder) {
            updateBounds(
                left, top, x, y,
                layout.width.toFloat(), layoutHeight.toFloat(), getRotation2().toFloat()
            )
        }
        unrotateCanvas(canvas, x, y)
        // Only the main text layout is returned; the author height survives only in layoutHeight.
        return layout
    }
}
