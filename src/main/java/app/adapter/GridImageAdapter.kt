/*
 * Binds image thumbnails in a grid with a multi-select mode kept on the base class's adapter
 * object. A long press selects the pressed item, switches every row into selection mode and
 * redraws the whole list. A plain tap reports the item, its preview view and its position. Each
 * preview gets the image's md5 as its transition name.
 */
package app.adapter

import adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import app.action.BooleanUtils
import app.model2.ImageItem
import app.util.ImageFileUtil
import me.sysavan.widgetx.databinding.RecyclerItemGridImageBinding

class GridImageAdapter(
    val onLongClick: () -> Unit,
    val onClick: (ImageItem, ImageView, Int) -> Unit
) :
    BindingAdapter<ImageItem, RecyclerItemGridImageBinding>() {

    override fun bind(
        binding: RecyclerItemGridImageBinding,
        position: Int,
        data: ImageItem
    ) {
        ViewCompat.setTransitionName(binding.ivPreview, data.md5)
        ImageFileUtil.loadImageFile(data, binding.ivPreview)

        binding.root.setOnClickListener {
            onClick(data, binding.ivPreview, position)
        }
        binding.root.setOnLongClickListener {
            adapter.toggleSelection(data)
            adapter.isSelectionMode = true
            // Every row is rebound so that all of them show the selection overlay, not just the
            // pressed one.
            adapter.notifyDataSetChanged()
            onLongClick()
            true
        }
        bindSelection(binding, data)
    }

    private fun bindSelection(
        binding: RecyclerItemGridImageBinding,
        item: ImageItem
    ) {
        // 0 and 8 are View.VISIBLE and View.GONE, so the overlay shows only in selection mode.
        binding.layoutSelect.visibility = BooleanUtils.choose(adapter.isSelectionMode, 0, 8)
        binding.cbSelected.isChecked = adapter.isSelected(item)
        binding.layoutCheckable.setOnClickListener {
            adapter.toggleSelection(item)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerItemGridImageBinding {
        return RecyclerItemGridImageBinding.inflate(inflater, parent, false)
    }

    override fun getModelClass(): Class<ImageItem> {
        return ImageItem::class.java
    }
}
