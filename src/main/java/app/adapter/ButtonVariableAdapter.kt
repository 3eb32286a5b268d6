/*
 * Shows each VariableModel as a button labelled with its display name for the current context, and
 * hands the tapped model to the onClick function given at construction.
 */
package app.adapter

import adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import app.model.VariableModel
import me.sysavan.widgetx.databinding.RecyclerItemBtnVariableBinding

class ButtonVariableAdapter(
    val onClick: ((VariableModel) -> Unit)
) : BindingAdapter<VariableModel, RecyclerItemBtnVariableBinding>() {

    override fun bind(binding: RecyclerItemBtnVariableBinding, i: Int, data: VariableModel) {
        binding.btn.text = data.displayName(binding.root.context)
        // The listener captures the model of this bind, and it is replaced on every rebind, so a
        // recycled row reports its current item.
        binding.btn.setOnClickListener {
            onClick(data)
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): RecyclerItemBtnVariableBinding =
        RecyclerItemBtnVariableBinding.inflate(inflater, parent, false)

    override fun getModelClass(): Class<VariableModel> = VariableModel::class.java
}
