/*
 * Binds each AddressItem to a row that shows only its name and passes the tapped item to the
 * onClick callback given by the owner. The BindingAdapter base receives the model class and the
 * inflated binding from the two overrides.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.BindingAdapter
import app.model.AddressItem
import me.sysavan.widgetx.databinding.RecyclerItemAddressNameBinding

class AddressAdapter(
    val onClick: (AddressItem) -> Unit,
) : BindingAdapter<AddressItem, RecyclerItemAddressNameBinding>() {
    override fun getModelClass() = AddressItem::class.java

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        RecyclerItemAddressNameBinding.inflate(inflater, parent, false)

    override fun bind(binding: RecyclerItemAddressNameBinding, position: Int, data: AddressItem) {
        binding.nameText.text = data.name
        binding.root.setOnClickListener {
            onClick(data)
        }
    }
}
