package me.sysavan.widgetx.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import app.model2.ProgressElement
import kotlin.math.atan2

/**
 * Desc: 覆盖在组件上的音乐进度条。绘制组件中的进度元素，拖动它可选择新的播放进度，松手时回调 onTouchUp。
 */
class MusicProgressView(context: Context) : View(context) {

    /**
     * 要绘制的进度元素，坐标与组件内的位置相同
     */
    var progressElement: ProgressElement? = null
        set(value) {
            field = value
            // The drawer is rebuilt for every new element, and a null element leaves no drawer.
            drawer = value?.let { app.element.ProgressElement(it) }
        }

    private var drawer: app.element.ProgressElement? = null

    /**
     * 歌曲时长（毫秒）。没有时长时无法跳转，拖动不起作用
     */
    var duration: Long? = null

    /**
     * 拖动选择的进度，0 到 100
     */
    var progress: Float = 0f
        private set

    /**
     * 松手时调用，此时 progress 为选择的进度
     */
    var onTouchUp: (() -> Unit)? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val element = progressElement ?: return
        drawer?.drawElementShape(context, canvas, paint, element)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false without an element or a duration lets the touch reach the views below.
        val element = progressElement ?: return false
        if (duration == null) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Keeps scrolling parents from taking over the drag once it has started here.
                parent?.requestDisallowInterceptTouchEvent(true)
                setProgressAt(element, event.x, event.y)
            }
            MotionEvent.ACTION_UP -> {
                setProgressAt(element, event.x, event.y)
                onTouchUp?.invoke()
            }
            // A cancelled gesture never calls onTouchUp. The progress from the last move is kept.
            MotionEvent.ACTION_CANCEL -> return false
        }
        return true
    }

    /**
     * Turns a touch point into a percentage along the element: left to right for a horizontal bar,
     * bottom to top for a vertical one, clockwise from the top for a circle. A reversed bar counts
     * from the other end. The element then shows the chosen value.
     */
    private fun setProgressAt(element: ProgressElement, x: Float, y: Float) {
        val fraction = when {
            element.isCircle -> {
                val cx = element.x + element.width / 2
                val cy = element.y + element.height / 2
                // atan2(dx, cy - y) measures the angle clockwise from the top, because screen y
                // grows downwards. A point right of the centre gives 90°, which is 0.25. A point
                // left of it gives -90°, which wraps to 270°, or 0.75.
                val angle = Math.toDegrees(atan2((x - cx).toDouble(), (cy - y).toDouble()))
                (((angle + 360) % 360) / 360).toFloat()
            }
            // The bottom edge is 0 and the top edge is 1.
            element.isVertical -> (element.y + element.height - y) / element.height
            else -> (x - element.x) / element.width
        }.coerceIn(0f, 1f)
        // The reverse flag is ignored for circles.
        val reversed = !element.isCircle && element.reverse != 0
        progress = (if (reversed) 1 - fraction else fraction) * 100
        // The element's progress, min and max are overwritten with plain numbers, so the drawer
        // shows the chosen percentage.
        element.progress = progress.toString()
        element.min = "0"
        element.max = "100"
        invalidate()
    }
}
