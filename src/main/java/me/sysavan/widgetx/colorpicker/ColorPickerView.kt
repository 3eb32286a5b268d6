/*
 * Treats the view's bitmap as a palette. A touch is first clamped to a circle centered on the
 * view, then scaled from view to bitmap coordinates. The pixel at that spot becomes pickColor and
 * is sent to the listener. onTouchEvent moves the shared point, and draw paints a filled,
 * black-outlined cursor there in pickColor.
 */
package me.sysavan.widgetx.colorpicker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

class ColorPickerView : AppCompatImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Created from the view size on first use, then moved in place by point.set. It starts at the
     * view's center only if that first read comes after layout.
     */
    private val point by lazy { PointF(width / 2F, height / 2f) }
    var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.strokeWidth = 3F
    }
    var listener: Listener? = null

    var pickColor: Int = Color.WHITE

    /**
     * coerceIn keeps scaled coordinates inside the bitmap. A touch on the far edge maps to
     * bitmap.width and reads the last column.
     */
    fun pickColorAt(x: Int, y: Int, bitmap: Bitmap) {
        pickColor = bitmap.getPixel(
            x.coerceIn(0, bitmap.width - 1),
            y.coerceIn(0, bitmap.height - 1)
        )
        listener?.onColorPicked(pickColor)
    }


    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        if (canvas == null) {
            return
        }
        paint.color = pickColor
        paint.style = Paint.Style.FILL
        canvas.drawCircle(point.x, point.y, CURSOR_RADIUS, paint)
        paint.color = Color.BLACK
        paint.style = Paint.Style.STROKE
        canvas.drawCircle(point.x, point.y, CURSOR_RADIUS, paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        // 将触摸点限制在以视图中心为圆心的圆内
        val half = (width / 2).toFloat()
        // The center is half the width on both axes. Each coordinate is capped at the circle's rim
        // along the touch angle. With half 100, a touch at (300,100) gives an angle of 0 and cos
        // 1, so newX = min(300, 200) = 200 and newY stays 100, landing on the rim. A touch inside
        // the circle is left unchanged.
        val tan = atan((event.y - half) / (event.x - half))
        val newX = if (event.x > half) {
            min(event.x, abs(cos(tan)) * half + half)
        } else {
            max(event.x, half - abs(cos(tan)) * half)
        }
        val newY = if (event.y > half) {
            min(event.y, abs(sin(tan)) * half + half)
        } else {
            max(event.y, half - abs(sin(tan)) * half)
        }
        point.set(newX, newY)
        val drawable = this.drawable
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            if (bitmap != null) {
                // Scales view pixels to bitmap pixels. For a 400 px bitmap in a 200 px view, newX
                // 50 reads column 100.
                val radioX = bitmap.width.toFloat() / width * newX
                val radioY = bitmap.height.toFloat() / height * newY
                pickColorAt(radioX.toInt(), radioY.toInt(), bitmap)
            }
        }
        invalidate()
        // Returning true keeps move events coming, so the color updates while dragging.
        return true
    }

    interface Listener {
        fun onColorPicked(color: Int)
    }

    companion object {
        const val CURSOR_RADIUS: Float = 20F
    }
}
