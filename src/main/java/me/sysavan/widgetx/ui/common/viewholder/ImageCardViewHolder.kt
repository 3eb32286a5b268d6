/*
 * Wraps a RecyclerItemImageCardBinding, using its root as the item view and exposing binding.
 */
package me.sysavan.widgetx.ui.common.viewholder

import androidx.recyclerview.widget.RecyclerView
import me.sysavan.widgetx.databinding.RecyclerItemImageCardBinding

class ImageCardViewHolder(val binding: RecyclerItemImageCardBinding) : RecyclerView.ViewHolder(binding.root)
