/*
 * Does the same work as LoadBitmapAction: it fetches a thumbnail for the uri with the host
 * activity and returns it as is, possibly null.
 */
package me.sysavan.widgetx.widget.element.fragments

import android.graphics.Bitmap
import android.net.Uri
import app.image.ImageLoader

class LoadBitmapFromUriAction(
    private val fragment: ElementWidgetFragment,
    private val uri: Uri
) : () -> Bitmap? {
    override fun invoke(): Bitmap? {
        // 从 uri 加载图片
        return ImageLoader.fetchThumbnail(fragment.hostActivity, uri)
    }
}
