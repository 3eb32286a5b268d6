package app.widget4

/**
 * Told when the saved widgets have changed, so the list can reload.
 */
fun interface WidgetChangeListener {
    fun onWidgetsChanged()
}
