/*
 * Mutable holder for a preview's thumbnail, size and texts, timestamped at construction.
 */
package app.widget6

import android.graphics.Bitmap

class WidgetPreview {
    var thumbnail: Bitmap? = null
    var width = 0
    var height = 0
    var name = ""
    var summary = ""
    var author = ""
    var timestamp:Long = System.currentTimeMillis()
}
