/*
 * Places an AdItem's view into the row's container and then asks the item to show itself.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.BindingAdapter
import app.ads.AdItem
import me.sysavan.widgetx.databinding.RecyclerItemAdHolderBinding

class AdHolderAdapter : BindingAdapter<AdItem, RecyclerItemAdHolderBinding>() {

    override fun bind(binding: RecyclerItemAdHolderBinding, position: Int, data: AdItem) {
        // Clearing first leaves only this item's view in the container, because a recycled row
        // still holds the previous ad.
        binding.layoutAd.removeAllViews()
        binding.layoutAd.addView(data.getView())
        data.show()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) = RecyclerItemAdHolderBinding.inflate(inflater, parent, false)

    override fun getModelClass() = AdItem::class.java
}
