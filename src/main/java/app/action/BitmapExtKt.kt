/*
 * Extension functions that make new ARGB_8888 bitmaps from existing ones: a RenderScript blur,
 * circle, rounded-rectangle and single-corner masks, rotation, a blurred drop shadow, and
 * pre-rendering of GIF frames into an LruCache. Each mask function first draws an opaque shape,
 * then draws the source with SRC_IN, so only source pixels inside the shape remain. The crop and
 * rotate functions recycle their receiver, so callers must switch to the returned bitmap.
 * renderShadow is built from shadowMask and renderBlur, and applyImageStyle chains the crops with
 * rotate.
 */
package app.action

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.LruCache
import app.model2.ImageItem
import pl.droidsonroids.gif.GifDrawable

fun Bitmap.renderBlur(
    context: Context,
    blurRadius: Int?,
    width: Float,
    height: Float,
    newSizeOffset: Int = 0
): Bitmap {
    // A null or non-positive radius returns the receiver itself, not a copy.
    if (blurRadius == null || blurRadius <= 0) return this

    // 缩放倍量
    var scaleBitmapBy = 1F
    // 模糊半径超过 25 时减半，同时缩小图片
    var realBlurRadius = blurRadius
    // ScriptIntrinsicBlur accepts radii only up to 25, so each halving of the radius doubles the
    // downscale. For radius 60 this gives 30 at scale 2, then 15 at scale 4, so a 400x200 target
    // is blurred at 100x50.
    while (realBlurRadius > 25F) {
        realBlurRadius /= 2
        scaleBitmapBy *= 2
    }

    var canvas: Canvas
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // newSizeOffset adds that many transparent pixels on every side, which gives the blur room to
    // spread past the image edges.
    val bitmap2 = Bitmap.createBitmap(
        (width / scaleBitmapBy).toInt() + newSizeOffset * 2,
        (height / scaleBitmapBy).toInt() + newSizeOffset * 2,
        Bitmap.Config.ARGB_8888
    )
    canvas = Canvas(bitmap2)
    val rect = bitmap2.bitmapBounds()
    rect.inset(newSizeOffset, newSizeOffset)
    canvas.drawBitmap(this, null, rect, paint)

    // A RenderScript context is created for each call and destroyed once allocation2's blurred
    // pixels have been copied back into bitmap2.
    val rs = RenderScript.create(context)
    val intrinsicBlur: ScriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
    val allocation = Allocation.createFromBitmap(rs, bitmap2)
    val allocation2 = Allocation.createTyped(rs, allocation.type)
    intrinsicBlur.setRadius(realBlurRadius.toFloat())
    intrinsicBlur.setInput(allocation)
    intrinsicBlur.forEach(allocation2)
    allocation2.copyTo(bitmap2)
    rs.destroy()

    val bitmap3 = Bitmap.createBitmap(
        width.toInt() + newSizeOffset * 2,
        height.toInt() + newSizeOffset * 2,
        Bitmap.Config.ARGB_8888
    )

    canvas = Canvas(bitmap3)
    val rect2 = bitmap2.bitmapBounds()
    val rect3 = bitmap3.bitmapBounds()
    // The whole small blurred bitmap is stretched onto the full-size result, which measures
    // width+2*offset by height+2*offset. bitmap2 is recycled because only bitmap3 is returned.
    canvas.drawBitmap(bitmap2, rect2, rect3, paint)

    bitmap2.recycle()

    return bitmap3
}

// 裁剪为圆形
fun Bitmap.circleCrop(radius: Float): Bitmap {
    val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint()
    paint.isAntiAlias = true
    // The centre uses integer halves of the size, so a 101-pixel width is centred at 50.
    canvas.drawCircle(
        (this.width / 2).toFloat(),
        (this.height / 2).toFloat(),
        radius,
        paint
    )
    // SRC_IN keeps source pixels only where the circle is already opaque, so everything outside it
    // becomes transparent.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, 0f, 0f, paint)
    this.recycle()
    return bitmap
}

// 裁剪为圆角矩形
fun Bitmap.roundRectCrop(radius: Float): Bitmap {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint()
    paint.isAntiAlias = true
    canvas.drawRoundRect(
        RectF(0f, 0f, width.toFloat(), height.toFloat()),
        radius,
        radius,
        paint
    )
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, 0f, 0f, paint)
    this.recycle()
    return bitmap
}

/**
 * The mask is the right part from x=radius, a left strip ending at height-radius, and a circle at
 * (radius, height-radius). For a 100x100 bitmap with radius 10, only the part of the bottom-left
 * 10x10 square outside the circle centred at (10, 90) becomes transparent.
 */
fun Bitmap.cropCornerBottomLeft(radius: Float): Bitmap {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint()
    paint.isAntiAlias = true
    canvas.drawRect(radius, 0f, width.toFloat(), height.toFloat(), paint)
    canvas.drawRect(0f, 0f, radius, height.toFloat() - radius, paint)
    canvas.drawCircle(radius, height.toFloat() - radius, radius, paint)
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, 0f, 0f, paint)
    this.recycle()
    return bitmap
}

/**
 * This mirrors the bottom-left case vertically: the left strip starts at y=radius and the circle
 * sits at (radius, radius), so only the top-left corner is rounded.
 */
fun Bitmap.cropCornerTopLeft(radius: Float): Bitmap {
    val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint()
    paint.isAntiAlias = true
    canvas.drawRect(radius, 0f, this.width.toFloat(), this.height.toFloat(), paint)
    canvas.drawRect(0f, radius, radius, this.height.toFloat(), paint)
    canvas.drawCircle(radius, radius, radius, paint)
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, 0f, 0f, paint)
    this.recycle()
    return bitmap
}

/**
 * The left part ends at width-radius, the right strip stops radius above the bottom, and the
 * circle at (width-radius, height-radius) rounds the bottom-right corner.
 */
fun Bitmap.cropCornerBottomRight(radius: Float): Bitmap {
    val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint()
    paint.isAntiAlias = true
    canvas.drawRect(0f, 0f, this.width.toFloat() - radius, this.height.toFloat(), paint)
    canvas.drawRect(this.width.toFloat() - radius, 0f, this.width.toFloat(), this.height.toFloat() - radius, paint)
    canvas.drawCircle(this.width.toFloat() - radius, this.height.toFloat() - radius, radius, paint)
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, 0f, 0f, paint)
    this.recycle()
    return bitmap
}

/**
 * This mirrors the bottom-right case: the right strip starts radius below the top, and the circle
 * at (width-radius, radius) rounds the top-right corner.
 */
fun Bitmap.cropCornerTopRight(radius: Float): Bitmap {
    val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint()
    paint.isAntiAlias = true
    canvas.drawRect(0f, 0f, this.width.toFloat() - radius, this.height.toFloat(), paint)
    canvas.drawRect(this.width.toFloat() - radius, radius, this.width.toFloat(), this.height.toFloat(), paint)
    canvas.drawCircle(this.width.toFloat() - radius, radius, radius, paint)
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, 0f, 0f, paint)
    this.recycle()
    return bitmap
}

/**
 * bitmapBounds and toRect both build the full-size rectangle. Each call returns a new Rect, so
 * callers such as renderBlur can inset it in place.
 */
fun Bitmap.bitmapBounds(): Rect {
    return Rect(0, 0, width, height)
}

fun Bitmap.toRect(): Rect {
    return Rect(0, 0, width, height)
}

fun Bitmap.minSide(): Int {
    return minOf(width, height)
}

/**
 * Decodes every frame into frameCache, keyed by frame index, and returns true only when all frames
 * fit. memorySize adds up allocationByteCount in whole kilobytes and is compared with maxSize(),
 * so the cache limit is read as kilobytes; a 400x400 frame counts as 625. As soon as the running
 * total passes the limit, the cache is emptied and false is returned. A GIF with no frames returns
 * true and caches nothing.
 */
@SuppressLint("Recycle")
fun GifDrawable.cacheGifFrames(frameCache: LruCache<Int, Bitmap>, radius: Float = 0F): Boolean {
    try {
        val lastIndex = numberOfFrames - 1

        if (lastIndex < 0) return true

        var memorySize = 0

        for (i in 0..lastIndex) {
            val frame = if (radius > 0) {
                // The rounded copy, not the decoded frame, is the bitmap that gets cached and
                // counted.
                val bitmap = seekToFrameAndGet(i).roundRectCrop(radius)
                memorySize += bitmap.allocationByteCount / 1024
                bitmap
            } else {
                val bitmap = seekToFrameAndGet(i)
                memorySize += bitmap.allocationByteCount / 1024
                bitmap
            }

            frameCache.put(i, frame)

            if (memorySize > frameCache.maxSize()) {
                frameCache.evictAll()
                return false
            }
        }

        return true
    } catch (e: Error) {
        logError(e.message, e)
        frameCache.evictAll()
        System.gc()
        return false
    }
}

// 按图片设置裁剪为圆形或圆角矩形，并旋转
fun Bitmap.applyImageStyle(image: ImageItem): Bitmap {
    val radius = image.radius
    var bitmap = this
    // The circle takes priority, and image.radius is then used as the circle's radius. With
    // neither a circle nor a positive radius, the bitmap passes through uncropped. Only positive
    // rotations are applied. Because the crops and rotate recycle their input, the receiver may be
    // recycled by the time this returns.
    if (image.isCircle.isTrue()) {
        bitmap = bitmap.circleCrop(radius.toFloat())
    } else if (radius > 0f) {
        bitmap = bitmap.roundRectCrop(radius.toFloat())
    }
    return if (image.rotation > 0) bitmap.rotate(image.rotation) else bitmap
}

// 缩放到指定尺寸并裁剪为圆角矩形
fun Bitmap.scaleRoundRectCrop(radius: Float, width: Float, height: Float): Bitmap {
    // Stretches the receiver into a width by height rectangle under a rounded mask and does not
    // recycle it. A radius of 0 or less returns the receiver unscaled.
    if (radius > 0f) {
        val bitmap = Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        val rectF = RectF(0f, 0f, width, height)
        canvas.drawRoundRect(rectF, radius, radius, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(this, null, rectF, paint)
        return bitmap
    }
    return this
}

fun Bitmap.rotate(rotation: Int): Bitmap {
    val matrix = Matrix()
    matrix.setRotate(rotation.toFloat())
    // createBitmap with a matrix sizes the output to the rotated bounds, so turning a 200x100
    // bitmap by 90 degrees gives 100x200. Filtering is on to smooth angles that are not right
    // angles.
    val bitmap = Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    this.recycle()
    return bitmap
}

// 在图片下方绘制模糊阴影
fun Bitmap.renderShadow(context: Context, radius: Int?, width: Float, height: Float): Bitmap {
    if (radius == null || radius <= 0) return this

    // The canvas is five radii larger than width and height. With radius 10 and a 100x100 target,
    // the canvas is 150x150, the blurred shadow covers 10..140 and the image covers 25..125, so
    // the shadow shows 15 pixels past the image on every side.
    val bitmap = Bitmap.createBitmap(
        (radius * 5 + width).toInt(),
        (radius * 5 + height).toInt(),
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    val shadow = shadowMask().renderBlur(context, radius, width, height, radius)
    val paint = Paint()
    paint.isAntiAlias = true
    paint.style = Paint.Style.FILL
    val rect = bitmap.bitmapBounds()
    rect.inset(radius, radius)
    canvas.drawBitmap(shadow, null, rect, paint)
    rect.inset(radius, radius)
    rect.inset(radius / 2, radius / 2)
    canvas.drawBitmap(this, null, rect, paint)
    return bitmap
}

// 生成与图片形状一致的深灰色遮罩
private fun Bitmap.shadowMask(): Bitmap {
    val paint = Paint()
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // The SRC_IN colour filter turns every pixel dark grey but keeps the source alpha, so the mask
    // has the image's shape, including rounded or circular transparency.
    paint.colorFilter = PorterDuffColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, null, bitmapBounds(), paint)
    return bitmap
}
