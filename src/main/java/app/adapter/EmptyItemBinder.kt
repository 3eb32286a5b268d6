/*
 * Fills an empty-state layout from one EmptyModel given at construction, so every bind shows the
 * same optional icon, title and action button.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.SimpleBindingAdapter
import app.model.EmptyModel
import app.util.setGone
import app.util.setVisible
import me.sysavan.widgetx.databinding.LayoutEmptyBinding

class EmptyItemBinder(
    val emptyModel: EmptyModel
) : SimpleBindingAdapter<LayoutEmptyBinding>() {

    override fun bindView(binding: LayoutEmptyBinding) {
        // A null icon hides the image view; otherwise it is shown again and the resource is set.
        if (emptyModel.icon == null) {
            binding.iv.setGone()
        } else {
            binding.iv.setVisible()
            binding.iv.setImageResource(emptyModel.icon)
        }
        // A null title leaves the text the layout already has.
        if (emptyModel.title != null) {
            binding.titleView.text = emptyModel.title
        }
        // The button is only ever made visible here and never hidden, so with no button text it
        // keeps the visibility the layout declares.
        if (emptyModel.buttonText != null) {
            binding.btn.setVisible()
            binding.btn.text = emptyModel.buttonText
            binding.btn.setOnClickListener(emptyModel.onClick)
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LayoutEmptyBinding {
        return LayoutEmptyBinding.inflate(inflater, parent, false)
    }
}
