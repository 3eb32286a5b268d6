/*
 * Takes a loaded bitmap and swaps a picture element for a fresh copy that carries the new uri and
 * bitmap. The old element is removed from both the list adapter and the preview, and then the copy
 * is added through the fragment.
 */
package me.sysavan.widgetx.widget.element.fragments

import android.graphics.Bitmap
import android.net.Uri
import app.model2.PictureElement

class ApplyBitmapCallback(
    private val fragment: ElementWidgetFragment,
    private val element: PictureElement,
    private val uri: Uri
) : (Bitmap) -> Unit {
    override fun invoke(p1: Bitmap) {
        onBitmapLoaded(p1)
    }

    // 将加载的图片应用到新元素并插入列表
    private fun onBitmapLoaded(bitmap: Bitmap) {
        // Without a context the fragment is detached, so the result is dropped and no views are
        // touched.
        if (fragment.context == null) return
        // 图片已就绪：为新元素挂载图片并插入列表
        val newElement = element.copy(null)
        // The processed file and the crop bounds are cleared so the old picture's crop is not
        // reused.
        newElement.image = element.image?.copy(
            null,
            path = null,
            left = null,
            right = null,
            top = null,
            bottom = null
        )
        newElement.uri = uri
        newElement.bitmap = bitmap
        // 修改预览
        fragment.widgetElementAdapter.removeElement(element)
        fragment.binding.elementView.removeElement(element)
        fragment.addElement(newElement)
    }
}
