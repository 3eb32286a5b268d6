/*
 * Dims and highlights a tab-strip target while a drag hovers over it. While it hovers, a
 * ScrollRunnable repeatedly scrolls the tab strip until the drag drops or leaves.
 */
package me.sysavan.widgetx.widget.element.fragments

import android.view.DragEvent
import android.view.View
import app.action.VibrationHelper
import me.sysavan.leafwidget.R

class DragListener(
    toLeft: Boolean,
    private val fragment: ElementWidgetFragment,
    private val view: View
) : View.OnDragListener {
    private val scrollRunnable = ScrollRunnable(toLeft, fragment, view)

    override fun onDrag(v: View?, event: DragEvent?): Boolean {
        when (event?.action) {
            DragEvent.ACTION_DRAG_ENTERED -> {
                this@DragListener.view.alpha = 0.3f
                this@DragListener.view.background = fragment.binding.root.resources.getDrawable(R.drawable.bg_r8_gray)
                VibrationHelper.vibrate(fragment.binding.root.context)
                // Posting starts the self-reposting scroll loop, and only removeCallbacks below
                // stops it, so ENTERED must be followed by EXITED or DROP.
                this@DragListener.view.post(scrollRunnable)
            }

            DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_EXITED -> {
                this@DragListener.view.background = null
                this@DragListener.view.alpha = 1f
                this@DragListener.view.removeCallbacks(scrollRunnable)
            }
        }
        // Returning true for every event, including ACTION_DRAG_STARTED, keeps this view receiving
        // the drag's later events.
        return true
    }
}
