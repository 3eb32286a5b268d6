/*
 * Declares a single callback that receives a changed key, which may be null.
 */
package app.progress

interface KeyChangeListener {

    fun onKeyChanged(key: String?)
}
