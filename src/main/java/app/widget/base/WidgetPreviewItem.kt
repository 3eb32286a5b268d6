package app.widget.base

import android.widget.ImageView

/**
 * A row of the export preview list; each widget kind draws its own preview.
 */
abstract class WidgetPreviewItem {

    abstract fun loadPreview(imageView: ImageView)

    /**
     * Not open, so a widget kind changes its preview only through loadPreview.
     */
    fun loadInto(imageView: ImageView) {
        loadPreview(imageView)
    }
}
