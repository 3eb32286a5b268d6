/*
 * Supplies a do-nothing error handler, so any error passed to it is silently dropped.
 */
package me.sysavan.widgetx

object ExceptionIgnorer {
    fun onError(it: Exception) {
    }
}
