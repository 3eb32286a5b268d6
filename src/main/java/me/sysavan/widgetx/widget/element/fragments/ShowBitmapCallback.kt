/*
 * Shows a loaded bitmap with its uri through the fragment, and skips it when the fragment has no
 * context.
 */
package me.sysavan.widgetx.widget.element.fragments

import android.graphics.Bitmap
import android.net.Uri

class ShowBitmapCallback(
    private val fragment: ElementWidgetFragment,
    private val uri: Uri
) : (Bitmap) -> Unit {
    override fun invoke(p1: Bitmap) {
        onBitmapShown(p1)
    }

    // 显示图片
    private fun onBitmapShown(bitmap: Bitmap) {
        if (fragment.context == null) return
        fragment.showImage(bitmap, uri)
    }
}
