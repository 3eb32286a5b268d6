/*
 * Saves the widget once it holds at least one element; an empty list saves nothing.
 */
package me.sysavan.widgetx.widget.element.fragments

class EmptyElementsCheckAction(private val fragment: ElementWidgetFragment) : () -> Unit {
    override fun invoke() {
        updateEmptyState()
    }

    // 有元素时保存小部件
    private fun updateEmptyState() {
        fragment.context ?: return
        val elements = fragment.widgetElementAdapter.getElements()
        if (elements.isNotEmpty()) {
            // needSpan is true when there is no entity or its id is null.
            fragment.saveWidget(hasSaved = true, needSpan = fragment.widgetEntity?.id == null)
        }
    }
}
