/*
 * Binds image URL strings to grid cells. Each URL is loaded into the preview, and clicks pass the
 * URL, the preview view and the position to the caller.
 */
package app.adapter

import adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import app.image.loadUrl
import me.sysavan.widgetx.databinding.RecyclerItemGridImageBinding

class ImageGridAdapter(
    val onClick: (item: String, view: ImageView, position: Int) -> Unit
) : BindingAdapter<String, RecyclerItemGridImageBinding>() {

    override fun bind(
        binding: RecyclerItemGridImageBinding,
        position: Int,
        data: String
    ) {
        // The URL itself is the transition name, so the target of a shared-element transition must
        // use the same string. Duplicate URLs in the list would share one name.
        ViewCompat.setTransitionName(binding.ivPreview, data)
        binding.ivPreview.loadUrl(data)
        binding.root.setOnClickListener {
            onClick(data, binding.ivPreview, position)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerItemGridImageBinding {
        return RecyclerItemGridImageBinding.inflate(inflater, parent, false)
    }

    override fun getModelClass(): Class<String> {
        return String::class.java
    }
}
