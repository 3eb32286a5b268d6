package me.sysavan.widgetx.ui.widgets

/**
 * A child page of WidgetFragment that reloads its content when the widgets change.
 */
interface ImageEntity {
    /**
     * Called when the widgets change; the page reloads what it shows.
     */
    fun refresh()
}
