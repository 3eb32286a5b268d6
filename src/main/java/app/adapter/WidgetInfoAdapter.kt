/*
 * Binds widget packages to info cards, each with a title, a description and an icon loaded from a
 * resource. Tapping a card reports the package name to the caller.
 */
package app.adapter

import adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import app.image.loadResource
import app.model.WidgetPackage
import me.sysavan.widgetx.databinding.RecyclerItemWidgetInfoBinding

class WidgetInfoAdapter(
    val onClick: (packageName: String) -> Unit
) : BindingAdapter<WidgetPackage, RecyclerItemWidgetInfoBinding>() {

    override fun bind(
        binding: RecyclerItemWidgetInfoBinding,
        position: Int,
        data: WidgetPackage
    ) {
        binding.title.setText(data.title)
        binding.content.setText(data.description)
        binding.iv.loadResource(data.iconRes)
        // Only the package name goes to the callback, not the item or its position.
        binding.card.setOnClickListener {
            onClick(data.packageName)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerItemWidgetInfoBinding {
        return RecyclerItemWidgetInfoBinding.inflate(inflater, parent, false)
    }

    override fun getModelClass(): Class<WidgetPackage> {
        return WidgetPackage::class.java
    }
}
