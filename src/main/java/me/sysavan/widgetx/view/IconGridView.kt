package me.sysavan.widgetx.view

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

/**
 * Draws the launcher icons of [selectPackages] in one row of square cells as tall as the view.
 * The icons are loaded once into [drawables]; callers clear both lists to show other packages.
 */
class IconGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val selectPackages = ArrayList<String>()

    val drawables = ArrayList<Drawable>()

    private val gap = (4 * resources.displayMetrics.density).toInt()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Icons load on the first draw only. Packages added later are not drawn until drawables is
        // cleared as well.
        if (drawables.isEmpty()) {
            for (name in selectPackages) {
                try {
                    drawables.add(context.packageManager.getApplicationIcon(name))
                } catch (e: PackageManager.NameNotFoundException) {
                    // a package that is no longer installed gets no cell
                }
            }
        }
        // Cells are square with the content height as their side: a height of 48 with padding 4
        // and 4 gives 40px cells.
        val size = height - paddingTop - paddingBottom
        var left = paddingLeft
        for (drawable in drawables) {
            // A cell that would cross the right padding ends the row, so the icons after it are
            // not drawn.
            if (left + size > width - paddingRight) {
                break
            }
            drawable.setBounds(left, paddingTop, left + size, paddingTop + size)
            drawable.draw(canvas)
            left += size + gap
        }
    }
}
