/*
 * Shows a strip of image thumbnails followed by one trailing add tile. The selected thumbnail is
 * drawn fully opaque and the others at 30% opacity. Tapping a thumbnail selects it and rebinds the
 * strip. Tapping any tile reports its position, and whether it is the add tile, to clickCallback.
 */
package me.sysavan.widgetx.ui.common.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.loadPlaceholder
import app.image.viewDpToPx
import me.sysavan.leafwidget.R
import app.model.ImageProperty

class ThumbnailAdapter(
    var images: List<ImageProperty>,
    val clickCallback: (position: Int, isFooter: Boolean) -> Unit
) :
    RecyclerView.Adapter<ThumbnailAdapter.ViewHolder>() {
    /**
     * A value of -1 means nothing is selected, so selectedImage is only valid once this holds an
     * index within images.
     */
    var selectedIndex = -1
    val selectedImage: ImageProperty
        get() = images[selectedIndex]

    override fun getItemCount(): Int {
        // Adds one extra item for the add tile, so three images give four items with the tile at
        // position 3.
        return images.size + 1
    }

    fun selectItem(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == images.size) {
            holder.imageView.setImageResource(R.drawable.bg_gray_add)
        } else {
            val placeholder = holder.itemView.resources.getDrawable(R.drawable.thumbnail_placeholder)
            loadPlaceholder(
                holder.imageView, images[position].uri,
                viewDpToPx(holder.imageView, 40), placeholder
            )
            holder.itemView.alpha = if (selectedIndex == position) 1f else .3f
        }
        // The position is captured at bind time. The tile at images.size only reports through the
        // callback and leaves the selection unchanged.
        holder.itemView.setOnClickListener {
            if (position < images.size) {
                selectItem(position)
            }
            clickCallback(position, position == images.size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.recycler_item_thumbnail, parent, false)
        )
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.iv)
    }

}
