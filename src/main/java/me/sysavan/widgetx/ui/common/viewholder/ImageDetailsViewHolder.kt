/*
 * Wraps a RecyclerItemImageDetailsBinding; its root becomes the item view, and binding stays
 * public.
 */
package me.sysavan.widgetx.ui.common.viewholder

import androidx.recyclerview.widget.RecyclerView
import me.sysavan.widgetx.databinding.RecyclerItemImageDetailsBinding

class ImageDetailsViewHolder(val binding: RecyclerItemImageDetailsBinding) : RecyclerView.ViewHolder(binding.root)
