/*
 * Wraps each bitmap it receives in a WidgetBitmapDrawable, so rotation, radius, circle shape and a
 * size multiple can be applied to the drawn image. The four properties are stored here and, when
 * the current drawable is a WidgetBitmapDrawable, are also pushed to it with a redraw.
 * setWidgetImageDrawable copies all four into every new drawable, so the settings carry over when
 * the image changes. Other drawable types are shown as given.
 */
package me.sysavan.widgetx.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import drawable.WidgetBitmapDrawable

/**
 * Desc: 支持对 Drawable 进行旋转的 ImageView
 */
class WidgetImageView : AppCompatImageView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * 旋转角度
     */
    var degrees = 0
        set(value) {
            // The field is stored even when the drawable is of another type, so the next bitmap
            // picks up the value.
            if (drawable is WidgetBitmapDrawable) {
                (drawable as WidgetBitmapDrawable).degrees = value
                invalidate()
            }
            field = value
        }

    /**
     * 圆的半径
     */
    var radius = 0
        set(value) {
            if (drawable is WidgetBitmapDrawable) {
                (drawable as WidgetBitmapDrawable).radius = value
                invalidate()
            }
            field = value
        }

    /**
     * 是否是圆形的
     */
    var isCircle = false
        set(value) {
            if (drawable is WidgetBitmapDrawable) {
                (drawable as WidgetBitmapDrawable).isCircle = value
                invalidate()
            }
            field = value
        }

    /**
     * The JvmName functions avoid JVM clashes with the setters generated for the properties.
     */
    @JvmName("changeDegrees")
    fun setDegrees(degrees: Int) {
        this.degrees = degrees
    }

    @JvmName("changeRadius")
    fun setRadius(radius: Int) {
        this.radius = radius
    }

    @JvmName("changeCircle")
    fun setCircle(circle: Boolean) {
        isCircle = circle
    }

    /**
     * 尺寸倍数
     */
    var multiple = 1f
        set(value) {
            if (drawable is WidgetBitmapDrawable) {
                (drawable as WidgetBitmapDrawable).multiple = value
                invalidate()
            }
            field = value
        }

    /**
     * 乘以尺寸倍数后的半径
     */
    val multipleRadius
        get() = (radius * multiple).toInt()

    private fun setWidgetImageDrawable(bitmap: Bitmap) {
        // The view's current width and height are used, and both are 0 before layout.
        val drawable = WidgetBitmapDrawable(bitmap, width, height)
        drawable.degrees = degrees
        drawable.radius = radius
        drawable.isCircle = isCircle
        drawable.multiple = multiple

        setImageDrawable(drawable)
    }

    override fun setImageBitmap(bm: Bitmap?) {
        // A null bitmap is ignored, so the current drawable stays in place.
        bm?.let {
            setWidgetImageDrawable(bm)
        }
    }

    /**
     * 将 BitmapDrawable 转换为 WidgetBitmapDrawable 后再设置
     */
    override fun setImageDrawable(drawable: Drawable?) {
        // The bitmap is unwrapped so that a plain BitmapDrawable also gets the rotation, radius
        // and circle settings.
        if (drawable is BitmapDrawable) {
            setWidgetImageDrawable(drawable.bitmap)
        } else {
            super.setImageDrawable(drawable)
        }
    }

}
