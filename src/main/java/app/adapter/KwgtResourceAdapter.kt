/*
 * Lists KwgtResource files by path, with a preview and a checkbox that mirrors the adapter's
 * selection. Tapping the row toggles that selection.
 */
package app.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.BindingAdapter
import app.image.ImageLoader
import app.model.KwgtResource
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.RecyclerItemKwgtResourceBinding

class KwgtResourceAdapter : BindingAdapter<KwgtResource, RecyclerItemKwgtResourceBinding>() {
    override fun bind(binding: RecyclerItemKwgtResourceBinding, position: Int, data: KwgtResource) {
        // Type 0 is treated as an image and previewed from its path as a file URI. Any other type
        // shows a font icon.
        val isImage = data.type == 0
        binding.tv.text = data.path
        if (isImage) {
            ImageLoader.loadSimple(binding.ivPreview, Uri.parse("file://${data.path}"))
        } else {
            binding.ivPreview.setImageResource(R.drawable.ic_baseline_font_download_24)
        }
        // The checkbox has no listener of its own, so selection changes come only through the row
        // click.
        binding.cbSelected.isChecked = adapter.isSelected(data)
        binding.root.setOnClickListener {
            adapter.toggleSelection(data)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) = RecyclerItemKwgtResourceBinding.inflate(inflater, parent, false)

    override fun getModelClass() = KwgtResource::class.java
}
