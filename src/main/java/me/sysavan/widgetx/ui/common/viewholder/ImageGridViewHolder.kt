/*
 * Wraps a RecyclerItemGridImageBinding, using its root as the item view and exposing binding.
 */
package me.sysavan.widgetx.ui.common.viewholder

import androidx.recyclerview.widget.RecyclerView
import me.sysavan.widgetx.databinding.RecyclerItemGridImageBinding

class ImageGridViewHolder(val binding: RecyclerItemGridImageBinding) : RecyclerView.ViewHolder(binding.root)
