package app.model

import app.model2.ImageItem

/**
 * A stored image with the widgets that use it.
 */
class ImageDetailItem(val image: ImageItem, val widgets: List<WidgetItem<*>>) {
    /**
     * These properties give image and widgets under the names some callers use.
     */
    val item: ImageItem
        get() = image

    val references: List<WidgetItem<*>>
        get() = widgets
}
