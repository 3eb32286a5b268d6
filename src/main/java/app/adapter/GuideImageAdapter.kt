/*
 * Shows a list of drawable resource IDs as guide images, one resource per row.
 */
package app.adapter

import adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import me.sysavan.widgetx.databinding.ItemPictureGuideImageBinding

class GuideImageAdapter : BindingAdapter<Int, ItemPictureGuideImageBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemPictureGuideImageBinding {
        return ItemPictureGuideImageBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemPictureGuideImageBinding, position: Int, data: Int) {
        binding.ivImage.setImageResource(data)
    }

    override fun getModelClass(): Class<Int> {
        // javaObjectType gives the boxed java.lang.Integer class, which matches the generic item
        // type. Int::class.java would give the primitive int class instead.
        return Int::class.javaObjectType
    }
}
