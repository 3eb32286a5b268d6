/*
 * Shows a QuicklyItem in the same row layout used for actions: its stored icon bytes decoded into
 * a bitmap, its name as the title, and a click that passes the item to onClick.
 */
package app.adapter

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.BindingAdapter
import app.model.QuicklyItem
import me.sysavan.widgetx.databinding.RecyclerItemActionBinding
import app.util.setGone

class ActionIconAdapter(val onClick: (QuicklyItem) -> Unit) :
    BindingAdapter<QuicklyItem, RecyclerItemActionBinding>() {
    override fun bind(binding: RecyclerItemActionBinding, position: Int, data: QuicklyItem) {
        // A null icon clears whatever bitmap a recycled row last showed.
        data.icon?.let { iconBytes ->
            binding.iconView.setImageBitmap(BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.size))
        } ?: binding.iconView.setImageDrawable(null)
        binding.titleView.text = data.name
        // The second text line is hidden on every bind, so a recycled row never keeps text from
        // another item.
        binding.tvContent.setGone()
        binding.root.setOnClickListener {
            onClick(data)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) = RecyclerItemActionBinding.inflate(inflater, parent, false)

    override fun getModelClass() = QuicklyItem::class.java
}
