/*
 * Draws a bitmap scaled to fit and centred in the drawable's bounds, rotated about its centre, and
 * optionally clipped to a rounded rectangle or a circle. Each style property setter calls
 * invalidateSelf, so the next draw reads the new values. Alpha and colour filter are kept on the
 * single shared Paint.
 */
package drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import kotlin.math.min

/**
 * Desc: 组件预览用的图片 Drawable，按组件的样式绘制位图：旋转角度、圆角或圆形。
 * width 和 height 是显示区域的尺寸，位图居中缩放到其中；不大于 0 时使用位图本身的尺寸。
 */
class WidgetBitmapDrawable(
    val bitmap: Bitmap,
    private val width: Int,
    private val height: Int
) : Drawable() {

    /**
     * 旋转角度
     */
    var degrees = 0
        set(value) {
            field = value
            invalidateSelf()
        }

    /**
     * 圆角半径（圆形时为圆的半径），单位与位图像素相同
     */
    var radius = 0
        set(value) {
            field = value
            invalidateSelf()
        }

    /**
     * 是否是圆形的
     */
    var isCircle = false
        set(value) {
            field = value
            invalidateSelf()
        }

    /**
     * 尺寸倍数，半径乘以它后再绘制
     */
    var multiple = 1f
        set(value) {
            field = value
            invalidateSelf()
        }

    /**
     * Bitmap filtering smooths the pixels when the bitmap is scaled into dst; this paint also
     * carries the alpha and colour filter.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val dst = RectF()
    private val clip = Path()

    override fun getIntrinsicWidth(): Int = if (width > 0) width else bitmap.width

    override fun getIntrinsicHeight(): Int = if (height > 0) height else bitmap.height

    override fun draw(canvas: Canvas) {
        // Drawing a recycled bitmap throws, so it is skipped.
        if (bitmap.isRecycled) return
        val b = bounds
        if (b.isEmpty) return
        // Fit the bitmap into the bounds, keeping its aspect ratio, centred.
        val scale = min(b.width().toFloat() / bitmap.width, b.height().toFloat() / bitmap.height)
        // Bounds 200 x 100 at the origin with a 400 x 400 bitmap: scale = min(0.5, 0.25) = 0.25,
        // so w = h = 100 and dst spans x 50..150.
        val w = bitmap.width * scale
        val h = bitmap.height * scale
        dst.set(b.exactCenterX() - w / 2, b.exactCenterY() - h / 2, b.exactCenterX() + w / 2, b.exactCenterY() + h / 2)
        // The radius is in bitmap pixels, so it is scaled with the bitmap: radius 40, multiple 1
        // and scale 0.25 give 10.
        val r = radius * multiple * scale
        clip.reset()
        if (isCircle) {
            // A circle without a radius takes the largest one that fits.
            val circleRadius = if (r > 0f) r else min(w, h) / 2
            clip.addCircle(dst.centerX(), dst.centerY(), circleRadius, Path.Direction.CW)
        } else if (r > 0f) {
            clip.addRoundRect(dst, r, r, Path.Direction.CW)
        }
        val save = canvas.save()
        // Rotating before clipping makes the clip path turn with the bitmap.
        canvas.rotate(degrees.toFloat(), dst.centerX(), dst.centerY())
        if (!clip.isEmpty) canvas.clipPath(clip)
        canvas.drawBitmap(bitmap, null, dst, paint)
        // Restoring removes the rotation and clip so later drawing on this canvas is unaffected.
        canvas.restoreToCount(save)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun getAlpha(): Int = paint.alpha

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Reported as translucent because clipped corners and alpha can leave pixels uncovered.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
