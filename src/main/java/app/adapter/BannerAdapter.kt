/*
 * Renders each BannerItem as a message with a left and a right button. Taps on either button go to
 * an ActionListener supplied by the caller, which gets the tapped item back.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.BindingAdapter
import app.model.BannerItem
import app.util.gone
import app.util.visible
import me.sysavan.widgetx.databinding.RecyclerItemBannerBinding

class BannerAdapter(val callback: ActionListener) :
    BindingAdapter<BannerItem, RecyclerItemBannerBinding>() {

    override fun getModelClass() = BannerItem::class.java

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        RecyclerItemBannerBinding.inflate(inflater, parent, false)

    override fun bind(binding: RecyclerItemBannerBinding, position: Int, data: BannerItem) {
        binding.messageText.text = data.message
        // A null or blank left label hides the left button; otherwise it is made visible again, so
        // a recycled row that hid it earlier shows it once more.
        if (data.left.isNullOrBlank()) {
            binding.btnLeft.gone()
        } else {
            binding.btnLeft.visible()
        }
        binding.btnLeft.text = data.left
        binding.rightButton.text = data.right
        binding.btnLeft.setOnClickListener {
            callback.onLeftClicked(data)
        }
        binding.rightButton.setOnClickListener {
            callback.onRightClicked(data)
        }
    }

    /**
     * The screen hosting the banner implements this to react to each of the two buttons
     * separately.
     */
    interface ActionListener {
        fun onLeftClicked(item: BannerItem)
        fun onRightClicked(item: BannerItem)
    }
}
