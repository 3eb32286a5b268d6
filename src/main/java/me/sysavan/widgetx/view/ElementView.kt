package me.sysavan.widgetx.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.environment.Environment
import app.model2.ElementItem

/**
 * Canvas of the element-widget editor. The elements are drawn in index order (backgrounds have the
 * lowest index), in the view's own pixels. A press selects the topmost element under the finger;
 * dragging the selection moves it, and dragging its right or bottom handle resizes it.
 */
class ElementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Paints shared by every element renderer; each renderer sets the colour and style it needs.
     */
    val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Bitmap filtering smooths pictures that are drawn scaled.
     */
    val picturePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    /**
     * Colour of the selection border.
     */
    val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#2196F3") }

    private val managers = ArrayList<ElementManager>()

    /**
     * The live list itself, not a copy, so it follows later changes.
     */
    val elements: List<ElementManager>
        get() = managers

    /**
     * The element that gets the selection border and the drags.
     */
    var selectedElement: ElementManager? = null
        set(value) {
            // Every assignment redraws, so the border follows the selection.
            field = value
            invalidate()
        }

    /**
     * Told when a press selects another element, or none.
     */
    var onSelectionChanged: ((ElementManager?) -> Unit)? = null

    private var touchMode = MODE_NONE
    private var lastX = 0f
    private var lastY = 0f

    /**
     * Shows the given elements, each through a renderer bound to this view.
     */
    fun setElements(items: List<ElementItem>) {
        managers.clear()
        items.mapTo(managers) { it.createManager(this) }
        // The old renderers are gone, so the selection is cleared; onSelectionChanged is not
        // called here.
        selectedElement = null
        sortAndInvalidate()
    }

    /**
     * Puts the elements back in index order after an index or property change and redraws.
     */
    fun sortAndInvalidate() {
        // sortBy is stable, so elements with the same index keep their order.
        managers.sortBy { it.element().index() }
        invalidate()
    }

    /**
     * Redraws after an element was edited elsewhere, such as in its option page.
     */
    fun refresh() = sortAndInvalidate()

    /**
     * Stops showing the element; a selection on it is dropped.
     */
    fun removeElement(element: ElementItem) {
        // Matched by identity, so an equal but different item stays.
        managers.removeAll { it.element() === element }
        if (selectedElement?.element() === element) selectedElement = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        managers.forEach { it.draw2(canvas) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val selected = selectedElement
                // Handles are tested before the body, so a handle lying inside the body resizes
                // instead of moving.
                touchMode = when {
                    selected == null -> MODE_NONE
                    selected.isCornerHandle(x, y) -> MODE_WIDTH
                    selected.isEdgeHandle(x, y) -> MODE_HEIGHT
                    selected.isBodyHit(x, y) -> MODE_MOVE
                    else -> MODE_NONE
                }
                if (touchMode == MODE_NONE) {
                    // the topmost element under the finger, drawn last
                    val hit = managers.lastOrNull { it.containsPoint(x, y) }
                    // The callback fires only when the selection really changes; a press on empty
                    // space clears it and reports null.
                    if (hit !== selected) {
                        selectedElement = hit
                        onSelectionChanged?.invoke(hit)
                    }
                    // Pressing an element selects it and starts moving it in the same gesture.
                    if (hit != null) touchMode = MODE_MOVE
                }
                // keeps a scrolling parent from taking over a drag of an element
                parent?.requestDisallowInterceptTouchEvent(touchMode != MODE_NONE)
                lastX = x
                lastY = y
            }

            MotionEvent.ACTION_MOVE -> {
                // With no selection, a move is consumed and changes nothing.
                val selected = selectedElement ?: return true
                // the renderers take the distance from the current to the last point
                val dx = lastX - x
                val dy = lastY - y
                when (touchMode) {
                    MODE_MOVE -> selected.move(dx, dy)
                    MODE_WIDTH -> selected.setWidth(selected.deltaWidth(dx, dy))
                    MODE_HEIGHT -> selected.setHeight(selected.deltaHeight(dx, dy))
                }
                // The last point moves with each event, so every delta covers one step, not the
                // distance from the press.
                lastX = x
                lastY = y
                invalidate()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Up and cancel both end the drag, but only up counts as a click.
                selectedElement?.onTouchUp()
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
                touchMode = MODE_NONE
                invalidate()
            }
        }
        // Always consumed, so this view receives the whole gesture after the down.
        return true
    }

    override fun performClick(): Boolean {
        // Called on ACTION_UP, so click listeners and accessibility see the tap.
        return super.performClick()
    }

    /**
     * Draws an element's content onto any canvas, such as the widget bitmap, shifted by x and y.
     * With drawBorder the renderer also records the element's bounds on that canvas.
     */
    interface Drawer {
        fun drawContent(
            context: Context,
            canvas: Canvas,
            textPaint: TextPaint?,
            paint: Paint?,
            x: Float,
            y: Float,
            drawBorder: Boolean = false
        )
    }

    /**
     * The renderer of one element: it draws the element, tests touches against it and moves,
     * resizes and edits it.
     *
     * The edges are read and written through the accessors below. Several names stand for the same
     * edge, and each renderer implements one of them; the defaults of the others call each other
     * round, so every name reaches the one a renderer implements:
     * left getX/getWidth2/getWidth, set by setX; top getY/getAlpha, set by setY;
     * right getRight/getHeight2/getHeight, set by setRotation; bottom getRotation, set by
     * setAlpha2; position getCenter/getPoint, set by setPosition/centerAt.
     */
    interface ElementManager : Drawer {
        fun element(): ElementItem
        fun measureSize(context: Context, paint: Paint): PointF
        fun draw2(canvas: Canvas)
        fun onAttach(context: Context)

        /**
         * Returns a renderer ready to draw outside the editor, with its pictures loaded.
         */
        fun copy(context: Context): ElementManager = this
        fun copyElement(): ElementItem
        fun getIcon(context: Context): Drawable
        fun getDrawer(context: Context): Drawer = this

        fun getElementBounds(): RectF?
        fun getElementBorder(): RectF?
        fun getOrigin(): PointF
        fun getDeviceType(): Int?

        /**
         * This renderer when its element is shown in the environment, else null.
         */
        fun filterVisible(env: Environment?): ElementManager?

        fun isLocked(): Boolean
        fun hitTestPoint(x: Float, y: Float): PointF
        fun containsPoint(x: Float, y: Float): Boolean
        fun isBodyHit(x: Float, y: Float): Boolean
        fun isCornerHandle(x: Float, y: Float): Boolean
        fun isEdgeHandle(x: Float, y: Float): Boolean
        fun onTouchUp()
        fun deltaWidth(dx: Float, dy: Float): Float
        fun deltaHeight(dx: Float, dy: Float): Float

        fun move(dx: Float, dy: Float)
        fun setWidth(width: Float)
        fun setHeight(height: Float)

        /**
         * Sets the property named by key (such as "property_x") to value.
         */
        fun setText(key: String?, value: Int)

        /**
         * Rotation in degrees.
         */
        fun getRotation2(): Int = 0

        /**
         * A renderer must override at least one of these three; with none, the calls go round
         * until StackOverflowError.
         */
        fun getX(): Float = getWidth2()
        fun getWidth2(): Float = getWidth()
        fun getWidth(): Float = getX()
        fun setX(x: Float)

        /**
         * A renderer must override getY or getAlpha, or the pair calls itself without end.
         */
        fun getY(): Float = getAlpha()
        fun getAlpha(): Float = getY()
        fun setY(y: Float)

        /**
         * A renderer must override one of these three, or the calls go round without end.
         */
        fun getRight(): Float = getHeight2()
        fun getHeight2(): Float = getHeight()
        fun getHeight(): Float = getRight()
        fun setRotation(rotation: Float)

        /**
         * Bottom has no default, so every renderer implements it.
         */
        fun getRotation(): Float
        fun setAlpha2(alpha: Float)

        fun getCenter(): PointF = getPoint()
        fun getPoint(): PointF = getCenter()
        /**
         * A renderer must override setPosition or centerAt, or each calls the other without end.
         */
        fun setPosition(point: PointF) {
            centerAt(point)
        }

        fun centerAt(point: PointF) {
            setPosition(point)
        }

        /**
         * The bounds recorded at the last draw.
         */
        val rect: RectF?
            get() = getElementBounds()

        /**
         * Same as filterVisible.
         */
        fun resolve(env: Environment?): ElementManager? = filterVisible(env)

        /**
         * Same as copy.
         */
        fun prepare(context: Context): ElementManager = copy(context)

        /**
         * Draws with drawBorder false, so no bounds are recorded.
         */
        fun drawWithDefaults(
            context: Context,
            canvas: Canvas,
            textPaint: TextPaint?,
            paint: Paint?,
            x: Float,
            y: Float
        ) = drawContent(context, canvas, textPaint, paint, x, y)
    }

    private companion object {
        /**
         * Touch modes: WIDTH comes from the corner handle and HEIGHT from the edge handle.
         */
        const val MODE_NONE = 0
        const val MODE_MOVE = 1
        const val MODE_WIDTH = 2
        const val MODE_HEIGHT = 3
    }
}
