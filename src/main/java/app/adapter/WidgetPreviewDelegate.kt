/*
 * Fills each widget preview row by letting the item load itself into the row's image view; no text
 * or click handling is set here.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.BindingAdapter
import app.widget.base.WidgetPreviewItem
import me.sysavan.widgetx.databinding.RecyclerItemWidgetPreviewBinding

class WidgetPreviewDelegate : BindingAdapter<WidgetPreviewItem, RecyclerItemWidgetPreviewBinding>() {
    override fun getModelClass(): Class<WidgetPreviewItem> = WidgetPreviewItem::class.java

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerItemWidgetPreviewBinding {
        return RecyclerItemWidgetPreviewBinding.inflate(inflater, parent, false)
    }

    override fun bind(
        binding: RecyclerItemWidgetPreviewBinding,
        position: Int,
        data: WidgetPreviewItem
    ) {
        // The item, not this delegate, decides what goes into binding.iv.
        data.loadInto(binding.iv)
    }
}
