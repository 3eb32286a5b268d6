/*
 * Handles the text editor's result for one element: a confirmed edit goes to the fragment's text
 * editing, otherwise the preview and the element's tab are refreshed.
 */
package me.sysavan.widgetx.widget.element.fragments

import app.model2.ElementItem
import app.model2.TextElement

class SelectionConfirmAction(
    private val fragment: ElementWidgetFragment,
    private val item: ElementItem
) : (TextElement, Boolean) -> Unit {
    override fun invoke(p1: TextElement, p2: Boolean) {
        onConfirm(p1, p2)
    }

    // 处理文本编辑回调并刷新预览/列表
    private fun onConfirm(element: TextElement, confirmed: Boolean) {
        if (confirmed) {
            // Uses the stored item, not the element passed in, and that item must be a
            // TextElement.
            fragment.editTextElementFor(item as TextElement)
        } else {
            fragment.binding.elementView.refresh()
            fragment.updateElementTab(item)
        }
    }
}
