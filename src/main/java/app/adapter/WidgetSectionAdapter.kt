/*
 * Turns each section's numeric type into a header title. Type 0 shows the widget string, 1 shows
 * the template string, 2 shows the not-added string, and any other value leaves the title empty.
 */
package app.adapter

import adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import app.model.WidgetSection
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.RecyclerItemWidgetSectionBinding

/**
 * Adapter for section header items.
 */
class WidgetSectionAdapter : BindingAdapter<WidgetSection, RecyclerItemWidgetSectionBinding>() {

    override fun bind(binding: RecyclerItemWidgetSectionBinding, i: Int, data: WidgetSection) {
        // Example: type 1 shows the template string, and type 5 shows an empty title.
        binding.tvTitle.text = when (data.type) {
            0 -> context.getString(R.string.widget)
            1 -> context.getString(R.string.template)
            2 -> context.getString(R.string.not_added)
            else -> ""
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        RecyclerItemWidgetSectionBinding.inflate(inflater, parent, false)

    override fun getModelClass() = WidgetSection::class.java
}
