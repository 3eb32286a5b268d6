/*
 * Paints a background that fills the whole canvas as a rounded rectangle, either in a solid colour
 * or with the stored bitmap stretched to fit. The element is pinned to the canvas: its position,
 * size and rotation setters do nothing and its getters return zero, so the base class's hit tests
 * and canvas rotation do no rotation. Only radius and alpha can be changed, through setText.
 * copyElement duplicates the model with image paths cut down to file names, and copy(context)
 * loads the bitmap if it is missing before handing back this same instance.
 */
package app.element

import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint
import app.image.loadImage
import app.model2.ElementBackground
import app.model2.ElementItem
import app.util.normalizePath
import app.util.toFile
import me.sysavan.widgetx.view.ElementView

class BackgroundElement(
    private val elementBackground: ElementBackground,
    private val elementView: ElementView? = null
) : BaseElement(elementView) {

    /**
     * These setters are empty so that moving, resizing or fading the background through the shared
     * element interface has no effect.
     */
    override fun setX(x: Float) {}
    override fun setY(y: Float) {}
    override fun setAlpha2(alpha: Float) {}
    override fun setHeight(height: Float) {}
    override fun setWidth(width: Float) {}

    override fun getAlpha(): Float = 0f
    override fun getPoint(): PointF = PointF()
    override fun getWidth(): Float = 0f
    override fun getHeight(): Float = 0f
    override fun setPosition(point: PointF) {}
    override fun getRotation(): Float = 0f
    override fun setRotation(rotation: Float) {}
    /**
     * The text argument selects a property key, and the integer argument is stored unchanged as
     * the value; any other key is ignored.
     */
    override fun setText(text: String?, viewId: Int) {
        when (text) {
            "property_radius" -> {
                elementBackground.radius = viewId
            }

            "property_alpha" -> {
                elementBackground.alpha = viewId
            }
        }
    }

    override fun getCenterX() = 0f
    override fun getCenterY() = 0f
    /**
     * A rotation of zero makes BaseElement.rotatePoint return touch points unchanged and makes
     * rotateCanvas a no-op.
     */
    override fun getDegrees() = 0
    override fun measureSize(
        context: Context,
        paint: Paint
    ): PointF {
        return PointF()
    }

    override fun drawContent(
        context: Context,
        canvas: Canvas,
        textPaint: TextPaint?,
        paint: Paint?,
        paddingX: Float,
        paddingY: Float,
        isPreview: Boolean
    ) {
        // Without a paint nothing is drawn, and any padding is ignored because the rectangle
        // always covers the full canvas.
        if (paint == null) return
        // A null radius draws square corners.
        val radius = elementBackground.radius?.toFloat() ?: 0F
        val bitmap = elementBackground.bitmap
        val r = RectF(0F, 0F, canvas.width.toFloat(), canvas.height.toFloat())
        if (bitmap == null) {
            paint.style = Paint.Style.FILL
            // When no colour is set, the parsed hex constant is used instead, and a null alpha
            // means fully opaque.
            paint.color = elementBackground.color ?: Color.parseColor("#212121")
            paint.alpha = elementBackground.alpha ?: 255
            canvas.drawRoundRect(r, radius, radius, paint)
        } else {
            // The alpha is applied before the shader is attached, so it fades the bitmap in the
            // same way it fades the solid fill.
            paint.alpha = elementBackground.alpha ?: 255
            val bitmapShader = BitmapShader(
                bitmap,
                Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP
            )
            // The bitmap is stretched on each axis independently, so its proportions can change: a
            // 100x100 bitmap on a 400x200 canvas gives scaleX 4 and scaleY 2.
            val scaleX = canvas.width.toFloat() / bitmap.width.toFloat()
            val scaleY = canvas.height.toFloat() / bitmap.height.toFloat()
            val matrix = Matrix()
            matrix.postScale(scaleX, scaleY, 0F, 0F)
            bitmapShader.setLocalMatrix(matrix)
            paint.shader = bitmapShader
            canvas.drawRoundRect(r, radius, radius, paint)
            // The paint comes from the view and is shared, so the shader is cleared here or later
            // drawing with it would still paint this bitmap.
            paint.shader = null
        }
    }

    override fun move(relativeX: Float, relativeY: Float) {

    }

    override fun element(): ElementItem {
        return elementBackground
    }

    /**
     * The base pass runs first and draws the selection border, then the background is painted over
     * the whole canvas with zero padding.
     */
    override fun draw2(canvas: Canvas) {
        super.draw2(canvas)
        val elementView = elementView ?: return
        val context = elementView.context
        this@BackgroundElement.drawContent(
            context = context,
            canvas,
            elementView.textPaint,
            elementView.picturePaint,
            paddingX = 0f,
            paddingY = 0f,
            isPreview = false,
        )
    }


    override fun onAttach(context: Context) {
    }

    override fun copyElement(): ElementItem {
        // The copy keeps only the second component, with null passed for the first and third, and
        // the image is then replaced by a rebuilt copy.
        val copy = elementBackground.copy(null, elementBackground.component2(), null)
        val image = elementBackground.image ?: return copy
        // Each path is normalised and reduced to its file name, so the copied image refers to
        // files by name only; a null path stays null.
        val oldPicture = image.path?.normalizePath()?.toFile()?.name
        val oldOrigin = image.originPath?.normalizePath()?.toFile()?.name
        copy.image = image.copy(null, oldPicture, image.component3(), oldOrigin)
        return copy
    }

    override fun copy(context: Context): ElementView.ElementManager {
        // The bitmap is loaded only when it is absent, and the same element is returned rather
        // than a new one.
        if (elementBackground.bitmap == null) {
            elementBackground.loadImage(context)
        }
        return this
    }

}
