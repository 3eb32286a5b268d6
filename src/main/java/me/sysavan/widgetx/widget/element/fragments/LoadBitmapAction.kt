/*
 * Supplier that fetches a thumbnail for the uri through ImageLoader with the fragment's host
 * activity; a null result is returned unchanged.
 */
package me.sysavan.widgetx.widget.element.fragments

import android.graphics.Bitmap
import android.net.Uri
import app.image.ImageLoader

class LoadBitmapAction(
    private val fragment: ElementWidgetFragment,
    private val uri: Uri
) : () -> Bitmap? {
    override fun invoke(): Bitmap? {
        return ImageLoader.fetchThumbnail(fragment.hostActivity, uri)
    }
}
