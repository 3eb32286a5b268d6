/*
 * Draws a fixed grid of 12 columns by 2 rows of color swatches from historyColors and reports the
 * tapped swatch's color through onColorPick. Drawing and hit-testing both map a cell to a list
 * index row by row (index = y * COLUMNS + x), so the two stay in step; cells with no entry paint
 * white and ignore taps.
 */
package me.sysavan.widgetx.colorpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class ColorHistoryView : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    companion object {
        const val COLUMNS = 12
        const val ROWS = 2
    }

    var historyColors = ArrayList<Int>()
    var onColorPick: ((Int) -> Unit)? = null

    var paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Integer division, so leftover pixels stay unpainted: a width of 100 gives columns 8 wide
        // and leaves a 4 px strip on the right.
        val columnWidth = width / COLUMNS
        val rowHeight = height / ROWS

        for (x in 0 until COLUMNS) {
            for (y in 0 until ROWS) {
                val left = x * columnWidth;
                val top = y * rowHeight;
                val rect = Rect(left, top, left + columnWidth, top + rowHeight)
                // Cell (x=3, y=1) reads index 15; entries past index 23 are never shown.
                val color = historyColors.getOrNull(y * COLUMNS + x) ?: Color.WHITE
                // One Paint serves both fill and outline, so color and style are reset before
                // every rectangle.
                paint.color = color
                paint.style = Paint.Style.FILL
                canvas?.drawRect(rect, paint)
                paint.color = Color.GRAY
                paint.style = Paint.Style.STROKE
                canvas?.drawRect(rect, paint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            val columnWidth = width / COLUMNS;
            val rowHeight = height / ROWS;
            val x = (event.x / columnWidth).toInt();
            val y = (event.y / rowHeight).toInt();
            val index = y * COLUMNS + x;
            // The bounds check keeps taps on empty (white) cells from reaching the callback.
            if (index >= 0 && index < historyColors.size) {
                onColorPick?.invoke(historyColors[index])
            }
        }
        // Consuming every event keeps the gesture routed here until ACTION_UP arrives.
        return true
    }
}
