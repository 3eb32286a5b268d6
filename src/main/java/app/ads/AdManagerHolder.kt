/*
 * Process-wide single GdtAdProvider instance, created once when this object is first initialized.
 */
package app.ads

object AdManagerHolder {

    private val impl: GdtAdProvider = GdtAdProvider()

    fun getInstance() = impl
}
