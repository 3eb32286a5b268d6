/*
 * Fills an (Exception) -> Unit slot; the exception is dropped without logging.
 */
package me.sysavan.widgetx.widget.element.fragments

object IgnoreLoadErrorCallback : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        onLoadError(p1)
    }

    // 图片加载失败时忽略
    private fun onLoadError(it: Exception) {
    }
}
