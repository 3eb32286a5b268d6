/*
 * Scrolls the tab strip 50 pixels left or right on each run and reposts itself every 50 ms until
 * it is removed from the view's queue.
 */
package me.sysavan.widgetx.widget.element.fragments

import android.view.View

class ScrollRunnable(
    private val toLeft: Boolean,
    private val fragment: ElementWidgetFragment,
    private val view: View
) : Runnable {
    override fun run() {
        // 滚一点
        if (toLeft) {
            // Leftward scrolling clamps at 0, so a scrollX of 30 becomes 0 rather than -20.
            fragment.binding.tab.scrollX = if (fragment.binding.tab.scrollX - 50 >= 0) {
                fragment.binding.tab.scrollX - 50
            } else {
                0
            }
        } else {
            fragment.binding.tab.scrollX = if (fragment.binding.tab.scrollX + 50 >= 0) {
                fragment.binding.tab.scrollX + 50
            } else {
                0
            }
        }
        // 再来
        this.view.postDelayed(this, 50)
    }
}
