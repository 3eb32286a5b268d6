/*
 * Maps a widget type string to its provider; only "element" is known, and any other type throws
 * RuntimeException.
 */
package widget.preview

object WidgetFactory {

    fun create(type: String): WidgetProvider {
        val widget = when (type) {
            "element" -> {
                ElementWidget()
            }
            else -> {
                throw RuntimeException("error widget type: $type")
            }
        }
        return widget
    }
}
