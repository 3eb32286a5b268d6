/*
 * Contract for registering an (Int, Boolean) callback and cancelling.
 */
package app.widget4

interface SelectionCallback {
    fun setSelectionCallback(callback: (Int, Boolean) -> Unit)
    fun onCancel(): Int
}
