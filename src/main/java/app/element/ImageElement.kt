/*
 * Exposes a PictureElement through the BaseElement editing interface, so that drags, direct
 * property edits and drawing all read and write the element's position, size and image settings.
 * Rendering goes through drawElement: it rotates the canvas, prefers the blur cache over the plain
 * bitmap, draws in one of three ways (a shadow-expanded rectangle, a rounded shader fill or a
 * plain draw), then restores the canvas. Size changes from drags and from setText scale width and
 * height by the same factor, so the aspect ratio is kept.
 */
package app.element

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint
import app.action.TemplateParser
import app.action.fileOf
import app.action.isSpecial
import app.action.parseAction
import app.action.resolvePath
import app.image.loadBitmap
import app.model2.ElementItem
import app.model2.PictureElement
import me.sysavan.widgetx.view.ElementView

class ImageElement(val element: PictureElement, val elementView: ElementView? = null) :
    BaseElement(elementView) {
    /**
     * Deltas are subtracted, so a positive dx moves the element left.
     */
    override fun move(dx: Float, dy: Float) {
        element.x -= dx
        element.y -= dy
        element.notifyUpdate()
    }

    /**
     * Centres the element on the point. With a width of 100 and x = 300, element.x becomes 250. No
     * update is notified here.
     */
    override fun setPosition(coordinates: PointF) {
        element.x = coordinates.x - element.width / 2
        element.y = coordinates.y - element.height / 2
    }

    override fun measureSize(context: Context, textPaint: Paint) =
        PointF(element.width, element.height)

    /**
     * Places the element so that its right edge lands at f. With f = 500 and a width of 100, x
     * becomes 400.
     */
    override fun setRotation(f: Float) {
        element.x = f - element.width
    }

    /**
     * Returns the bottom edge of the element.
     */
    override fun getRotation() = element.y + element.height
    override fun setHeight(f: Float) {
        // Turns a drag of f into a scale factor. With a height of 200, f = -50 gives f2 = 0.5 and
        // a scale of 1.5.
        val f2 = ((-f) * 2.0f) / element.height
        // A negative scale would flip the element and a scale of 0 would collapse it, so such
        // drags are ignored.
        if (f2 + 1.0f > 0.0f) {
            scaleBy(f2 + 1.0f)
        }
    }

    override fun setX(f: Float) {
        element.x = f
    }

    override fun drawContent(
        context: Context, canvas: Canvas, textPaint: TextPaint?, picturePaint: Paint?,
        offsetX: Float, offsetY: Float, drawBorder: Boolean
    ) {
        if (picturePaint == null) return
        // Resolves any rotation variable first, so the frame is drawn with the current rotation.
        onAttach(context)
        drawElement(canvas, picturePaint, offsetX, offsetY, drawBorder)
    }

    override fun getRotation2(): Int {
        return element.image?.rotation ?: 0
    }

    override fun getCenterX(): Float {
        // A stored pivot takes precedence over the geometric centre.
        return element.pivotX ?: (element.x + element.width / 2f)
    }

    override fun getCenterY(): Float {
        return element.pivotY ?: (element.y + element.height / 2f)
    }

    fun drawElement(
        canvas: Canvas,
        picturePaint: Paint,
        offsetX: Float = 0f,
        offsetY: Float = 0f,
        drawBorder: Boolean = false
    ) {
        picturePaint.style = Paint.Style.FILL
        // This rotation is used only for the border bounds after drawing.
        val rotation = (element.image?.rotation ?: 0).toFloat()
        val left = element.x - offsetX
        val top = element.y - offsetY
        rotateCanvas(canvas, offsetX, offsetY)
        val bitmap = element.blurCache ?: element.bitmap
        // With a blur cache the shadow size comes from usefulShadow; otherwise it comes from the
        // image setting.
        val shadowRadius = if (element.blurCache != null) element.usefulShadow else element.image?.shadow ?: 0
        if (bitmap != null) {
            val rect = Rect(0, 0, bitmap.width, bitmap.height)
            val rectF = RectF(left, top, left + element.width, top + element.height)
            picturePaint.alpha = element.image?.alpha ?: 255
            val radius = element.image?.radius ?: 0
            if (shadowRadius > 0) {
                // 阴影半径大于0时，绘制带阴影的位图
                val shadow = if (element.blurCache != null) element.width * element.shadowRatio else shadowRadius.toFloat()
                // apply changes rectF itself, so the destination grows in place. A shadow of 4
                // widens each side by 10.
                val shadowRect = rectF.apply {
                    // 向外扩展2.5倍阴影半径
                    inset(-2.5f * shadow, -2.5f * shadow)
                }
                canvas.drawBitmap(
                    bitmap,
                    rect,
                    shadowRect,
                    picturePaint
                )
            } else if (radius > 0) {
                // 如果已设置圆角，则使用圆角和BitmapShader绘制
                val bitmapShader = BitmapShader(
                    bitmap,
                    Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP
                )
                // The width ratio is applied to both axes, so the fill matches the rectangle only
                // when the bitmap and the element share an aspect ratio. A 400 px bitmap in a 200
                // wide element gives f = 0.5.
                val f = element.width / bitmap.width
                // Scaling around (left, top) after translating keeps bitmap pixel (0,0) pinned to
                // the rectangle's top-left corner.
                val matrix = Matrix().apply {
                    setTranslate(left, top)
                    postScale(f, f, left, top)
                }
                bitmapShader.setLocalMatrix(matrix)
                picturePaint.shader = bitmapShader
                canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), picturePaint)
                // The shader is cleared because the same paint is used for later plain draws.
                picturePaint.shader = null
            } else {
                canvas.drawBitmap(
                    bitmap,
                    rect,
                    rectF,
                    picturePaint
                )
            }
        }
        // Runs even when there is no bitmap, so every rotateCanvas call is paired with this
        // restore.
        unrotateCanvas(canvas, offsetX, offsetY)
        if (drawBorder) {
            updateBounds(left, top, offsetX, offsetY, element.width, element.height, rotation)
        }
    }

    fun scaleBy(f: Float) {
        // Shifts the origin by half the size change so the centre stays put. A width of 100 with f
        // = 1.5 moves x by -25 and sets the width to 150.
        element.x -= ((f - 1) * element.width) / 2
        element.y -= ((f - 1) * element.height) / 2
        element.width *= f
        element.height *= f
        element.notifyUpdate()
    }

    /**
     * True only while the owning view has this element selected.
     */
    override fun isLocked() = elementView?.selectedElement == this

    override fun onAttach(context: Context) {
        element.rotationVariable?.let {
            // Overwrites the stored rotation on every call with the first integer parsed from the
            // variable.
            element.image?.rotation = TemplateParser.parseFirstInt(context, it)
        }
    }

    override fun element(): ElementItem = element

    override fun setWidth(f: Float) {
        val f2 = ((-f) * 2.0f) / element.width
        if (f2 + 1.0f > 0.0f) {
            scaleBy(f2 + 1.0f)
        }
    }

    @SuppressLint("DrawAllocation")
    override fun draw2(canvas: Canvas) {
        val view = elementView ?: return
        onAttach(view.context)
        drawElement(
            canvas,
            view.picturePaint,
            0f,
            0f,
            true
        )
        // The border is given the unrotated position and size.
        updateBorder(element.x, element.y, element.width, element.height)
        super.draw2(canvas)
    }

    override fun setY(f: Float) {
        element.y = f
    }

    override fun getAlpha() = element.y

    override fun copyElement(): ElementItem {
        val action = element.action
        // The action is carried over only when it parses as special, and the copy gets no id.
        val actionToCopy = if (action != null && parseAction(action).isSpecial) action else null
        val copied = element.copy(id = null, action = actionToCopy)
        val image = element.image ?: return copied
        // Paths are reduced to bare file names of the resolved files; they become null when
        // resolution fails.
        val sourceName = image.path?.let { resolvePath(it)?.let { fileOf(it)?.name } }
        val originName = image.originPath?.let { resolvePath(it)?.let { fileOf(it)?.name } }
        copied.image = image.copy(id = null, path = sourceName, originPath = originName)
        return copied
    }

    override fun copy(context: Context): ElementView.ElementManager {
        // Loads the bitmap lazily and returns this same manager, not a new one.
        if (element.bitmap == null) {
            element.loadBitmap(context)
        }
        return this
    }

    override fun setAlpha2(f: Float) {
        element.y = f - element.height
    }

    override fun getCenter(): PointF = PointF(element.x, element.y)

    override fun getDeviceType() = element.displayState

    override fun setText(s: String?, i: Int) {
        when (s) {
            "property_x" -> {
                element.x = i.toFloat()
            }

            "property_y" -> {
                element.y = i.toFloat()
            }

            "property_width" -> {
                // i is clamped to between 0 and twice the view width, or to 0..2 when there is no
                // view. With a view 1080 wide, i = 300 and a width of 150 give a ratio of 2, which
                // doubles both sides.
                val ratio = i.coerceIn(0, (elementView?.width ?: 1) * 2) / element.width
                element.width *= ratio
                element.height *= ratio
            }

            "property_height" -> {
                val ratio = i.coerceIn(0, (elementView?.height ?: 1) * 2) / element.height
                element.width *= ratio
                element.height *= ratio
            }

            "property_alpha" -> {
                element.image?.alpha = i.coerceIn(0, 255)
            }

            "property_rotation" -> {
                element.image?.rotation = i.coerceIn(0, 360)
            }

            "property_radius" -> {
                // Caps the radius at half the shorter side.
                val max = minOf(element.width, element.height) / 2
                element.image?.radius = i.coerceIn(0, max.toInt())
            }

            else -> {
                // Unknown keys leave without redrawing or notifying.
                return
            }
        }
        elementView?.sortAndInvalidate()
        element.notifyUpdate()
    }


    override fun getWidth2() = element.x
    override fun getHeight2() = element.x + element.width
}
