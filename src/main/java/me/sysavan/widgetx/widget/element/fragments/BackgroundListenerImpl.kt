/*
 * Connects the background editing panel to the fragment. Image picking goes through the fragment's
 * image-only selector, and lookups go through the list adapter. Most callbacks apply nothing
 * themselves and only redraw the preview, which then reads the element as it stands. Clearing the
 * image is the one case that asks the fragment to remove the element.
 */
package me.sysavan.widgetx.widget.element.fragments

import android.graphics.Rect
import android.net.Uri
import app.model2.ElementBackground
import com.zhihu.matisse.MimeType

class BackgroundListenerImpl(
    private val fragment: ElementWidgetFragment
) : ElementBackgroundFragment.ElementWidgetCallback {
    // 获取当前控件的裁剪区域
    override fun getCropRect(): Rect = fragment.widgetRect

    // 选择背景图片
    override fun requestImage(callback: (Uri) -> Unit) {
        fragment.requestSelection(MimeType.ofImage(), callback)
    }

    // 根据 id 查找背景元素
    override fun findElement(uniqueId: Long): ElementBackground {
        // The id must belong to a background element; any other element type, or no element at
        // all, makes the cast throw.
        return fragment.widgetElementAdapter.findElementById(uniqueId) as ElementBackground
    }

    // 背景颜色修改
    override fun onColorChanged(elementBackground: ElementBackground) {
        fragment.binding.elementView.refresh()
    }

    // 背景圆角修改
    override fun onRadiusChanged(elementBackground: ElementBackground) {
        fragment.binding.elementView.refresh()
    }

    // 清除背景图片
    override fun onClearImage(elementBackground: ElementBackground) {
        fragment.removeElementFor(elementBackground)
    }

    // 背景图片裁剪完成
    override fun onCropApplied(elementBackground: ElementBackground) {
        fragment.binding.elementView.refresh()
    }

    // 背景图还原为原图
    override fun onImageReset() {
        fragment.binding.elementView.refresh()
    }

    // 背景透明度修改
    override fun onAlphaChanged(elementBackground: ElementBackground) {
        fragment.binding.elementView.refresh()
    }
}
