package me.sysavan.widgetx.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue

/**
 * Desc: 放在 ViewPager2 页面中的容器。子视图能在手势方向上滚动时，阻止外层 ViewPager2 抢走触摸事件。
 */
class NestedScrollableHost : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f

    /**
     * The nearest ViewPager2 above this view, or null when the page is shown elsewhere.
     */
    private fun findPager(): ViewPager2? {
        var v = parent
        // The walk stops at the first parent that is not a View, so a page outside any ViewPager2
        // gets null.
        while (v is View && v !is ViewPager2) {
            v = v.parent
        }
        return v as? ViewPager2
    }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // Only the first child is asked whether it can scroll.
        val child = if (childCount > 0) getChildAt(0) else return false
        // A positive finger movement scrolls the content backwards, hence the negated direction.
        val direction = -delta.toInt().coerceIn(-1, 1)
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child.canScrollHorizontally(direction)
            else -> child.canScrollVertically(direction)
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        // This host never takes the gesture itself. It only tells its ancestors whether they may
        // intercept.
        return super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        // Without a pager above it, touches pass through untouched.
        val orientation = findPager()?.orientation ?: return
        if (e.action == MotionEvent.ACTION_DOWN) {
            startX = e.x
            startY = e.y
            // Until the direction is known, the pager must not take the gesture.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - startX
            val dy = e.y - startY
            val isPagerHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
            // A horizontal pager reacts to twice the slop sideways, so small sideways wobbles
            // while scrolling the page content stay with the content.
            val scaledDx = dx.absoluteValue * if (isPagerHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isPagerHorizontal) 1f else .5f
            // Below the slop, the disallow set on ACTION_DOWN stays in force.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // With a horizontal pager, dx 20 and dy 15 scale to 10 and 15. The gesture then
                // counts as vertical, across the pager.
                if (isPagerHorizontal == (scaledDy > scaledDx)) {
                    // The gesture runs across the pager: the content keeps it.
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    // The gesture runs along the pager: the content keeps it only while it can
                    // still scroll that way, after that the pager turns the page.
                    parent.requestDisallowInterceptTouchEvent(
                        canChildScroll(orientation, if (isPagerHorizontal) dx else dy)
                    )
                }
            }
        }
    }
}
