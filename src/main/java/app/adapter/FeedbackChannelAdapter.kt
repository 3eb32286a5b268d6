/*
 * Lists feedback channels, each with a title and an optional description, and reports the tapped
 * channel to the callback.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.BindingAdapter
import app.model.FeedbackChannel
import app.util.gone
import app.util.visible
import me.sysavan.widgetx.databinding.RecyclerItemFeedbackChannelBinding

class FeedbackChannelAdapter(
    val callback: (data: FeedbackChannel) -> Unit
) : BindingAdapter<FeedbackChannel, RecyclerItemFeedbackChannelBinding>() {

    override fun getModelClass(): Class<FeedbackChannel> = FeedbackChannel::class.java

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): RecyclerItemFeedbackChannelBinding {
        return RecyclerItemFeedbackChannelBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: RecyclerItemFeedbackChannelBinding, position: Int, data: FeedbackChannel) {
        binding.tvTitle.text = data.title
        binding.tvDesc.text = data.desc
        // A blank or null description hides its view, and any other value shows it again.
        // Visibility is set on every bind, so a recycled row never keeps the hidden or shown state
        // of the item it held before.
        if (data.desc.isNullOrBlank()) {
            binding.tvDesc.gone()
        } else {
            binding.tvDesc.visible()
        }
        binding.root.setOnClickListener {
            callback(data)
        }
    }
}
