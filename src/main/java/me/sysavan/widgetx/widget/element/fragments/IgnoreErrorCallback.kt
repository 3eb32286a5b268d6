/*
 * Error handler that swallows whatever exception it receives and does nothing.
 */
package me.sysavan.widgetx.widget.element.fragments

object IgnoreErrorCallback : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        onError(p1)
    }

    // No-op error callback.
    private fun onError(it: Exception) {
    }
}
