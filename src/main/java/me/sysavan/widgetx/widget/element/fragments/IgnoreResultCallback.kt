/*
 * Fills a (Unit) -> Unit slot and ignores the Unit it receives.
 */
package me.sysavan.widgetx.widget.element.fragments

object IgnoreResultCallback : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        onResult(p1)
    }

    // No-op result callback.
    private fun onResult(it: Unit) {
    }
}
