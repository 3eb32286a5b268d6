/*
 * Shows one fixed row with the localized "download more font" text. Its data is Unit, so the row
 * holds no per-item state, and a tap just calls onClick.
 */
package app.adapter

import adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.RecyclerItemTypefaceBinding

class DownloadMoreAdapter(
    val onClick: () -> Unit
) : BindingAdapter<Unit, RecyclerItemTypefaceBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerItemTypefaceBinding {
        return RecyclerItemTypefaceBinding.inflate(inflater, parent, false)
    }

    override fun bind(
        binding: RecyclerItemTypefaceBinding,
        position: Int,
        data: Unit
    ) {
        // The text is read from the row's own resources on every bind, so it follows the current
        // configuration.
        binding.text.text = binding.root.resources.getString(R.string.download_more_font)
        binding.root.setOnClickListener {
            onClick()
        }
    }

    override fun getModelClass(): Class<Unit> {
        return Unit::class.java
    }
}
