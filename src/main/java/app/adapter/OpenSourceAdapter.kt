/*
 * Shows each OpenSource entry as its title above its URL text and passes the tapped entry to
 * onClick. The adapter itself does no navigation.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.BindingAdapter
import app.model.OpenSource
import me.sysavan.widgetx.databinding.RecyclerItemOpenSourceBinding

class OpenSourceAdapter(
    val onClick: (data: OpenSource) -> Unit
) : BindingAdapter<OpenSource, RecyclerItemOpenSourceBinding>() {

    override fun getModelClass() = OpenSource::class.java

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        RecyclerItemOpenSourceBinding.inflate(inflater, parent, false)

    override fun bind(binding: RecyclerItemOpenSourceBinding, position: Int, data: OpenSource) {
        binding.titleView.text = data.title
        binding.contentView.text = data.url
        binding.root.setOnClickListener {
            onClick(data)
        }
    }
}
