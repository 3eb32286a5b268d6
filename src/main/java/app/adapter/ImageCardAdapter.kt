/*
 * Binds image items to card rows. Each item loads itself into the preview, and the preview is
 * tagged with the item's md5 as its shared-element transition name. The callback receives the
 * item, the preview view and the position, but only for items whose imageKey is null.
 */
package app.adapter

import adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import app.image.loadInto
import app.model2.ImageItem
import me.sysavan.widgetx.databinding.RecyclerItemImageCardBinding

class ImageCardAdapter(
    val onClick: (item: ImageItem, view: ImageView, position: Int) -> Unit
) : BindingAdapter<ImageItem, RecyclerItemImageCardBinding>() {

    override fun bind(
        binding: RecyclerItemImageCardBinding,
        position: Int,
        data: ImageItem
    ) {
        // A shared-element transition pairs views by name, so the destination view needs this same
        // md5. Two items with equal md5 would share one name.
        ViewCompat.setTransitionName(binding.ivPreview, data.md5)
        data.loadInto(binding.ivPreview)
        binding.root.setOnClickListener {
            if (data.imageKey == null) {
                onClick(data, binding.ivPreview, position)
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerItemImageCardBinding {
        return RecyclerItemImageCardBinding.inflate(inflater, parent, false)
    }

    override fun getModelClass(): Class<ImageItem> {
        return ImageItem::class.java
    }
}
