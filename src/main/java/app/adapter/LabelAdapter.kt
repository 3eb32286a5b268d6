/*
 * Shows each string as a plain label row, and bind only sets the text.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.BindingAdapter
import me.sysavan.widgetx.databinding.RecyclerItemLabelBinding

class LabelAdapter(val onClick: (String)->Unit) : BindingAdapter<String, RecyclerItemLabelBinding>(){
    override fun bind(binding: RecyclerItemLabelBinding, position: Int, data: String) {
        binding.tv.text = data
    }

    /**
     * Inflating with the parent but without attaching lets the RecyclerView add the row itself
     * while the layout's size attributes still apply.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): RecyclerItemLabelBinding = RecyclerItemLabelBinding.inflate(inflater, parent, false)

    override fun getModelClass()= String::class.java
}
