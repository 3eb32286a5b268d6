/*
 * Holds a widget's size rectangle with a mutable flag for automatic sizing.
 */
package app.model

import android.graphics.RectF

data class WidgetSize(
    var autoSize: Boolean = true,
    val size: RectF = RectF(),
)
