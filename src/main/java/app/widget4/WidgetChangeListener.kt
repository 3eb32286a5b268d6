package app.widget4

import me.sysavan.widgetx.ui.widgets.ImageEntity

/**
 * Told when the saved widgets have changed, so the list can reload; WidgetFragment's refresh of
 * its child pages is such a change.
 */
fun interface WidgetChangeListener : ImageEntity {
    fun onWidgetsChanged()

    /**
     * Any refresh of this entity reaches the listener as a change.
     */
    override fun refresh() = onWidgetsChanged()
}
