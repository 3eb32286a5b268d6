/*
 * Discards any exception passed in, with no logging, rethrow or message.
 */
package me.sysavan.widgetx.widget.element.fragments

object IgnoreShowErrorCallback : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        onShowError(p1)
    }

    private fun onShowError(it: Exception) {
    }
}
