/*
 * Draws one image entry with its stored radius, circle flag, rotation and alpha. The delete marker
 * is shown only for unreferenced images, and taps are forwarded only for entries without an
 * imageKey.
 */
package app.adapter

import adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.action.orFalse
import app.action.orZero
import app.image.loadImage
import app.model.ImageDetailItem
import me.sysavan.widgetx.databinding.RecyclerItemImageDetailsBinding

class ImageDetailsAdapter(
    val onClick: (ImageDetailItem) -> Unit
) : BindingAdapter<ImageDetailItem, RecyclerItemImageDetailsBinding>() {

    override fun bind(binding: RecyclerItemImageDetailsBinding, i: Int, model: ImageDetailItem) {
        val item = model.item
        loadImage(item, binding.ivPreview)
        binding.ivPreview.radius = item.radius
        // A null circle flag counts as false, and a null alpha counts as zero.
        binding.ivPreview.isCircle = item.isCircle.orFalse()
        binding.ivPreview.degrees = item.rotation
        binding.ivPreview.setAlpha(item.alpha.orZero())
        // An empty references list makes the delete marker visible; any reference hides it and
        // frees its space.
        binding.tvDelete.visibility =
            if (model.references.isEmpty()) View.VISIBLE else View.GONE

        binding.root.setOnClickListener {
            // Entries that have an imageKey ignore taps.
            if (model.item.imageKey == null) {
                onClick(model)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        RecyclerItemImageDetailsBinding.inflate(inflater, parent, false)

    override fun getModelClass() = ImageDetailItem::class.java
}
