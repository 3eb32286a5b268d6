/*
 * Lifecycle and refresh hooks; WidgetUpdateHandler gives a body only to refresh.
 */
package app.widget2

interface LifecycleListener {
    fun onStart()
    fun onStop()
    fun onResume()
    fun onPause()
    fun refresh()
}
