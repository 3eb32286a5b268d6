/*
 * Wraps a RecyclerItemSelectorImageBinding; its root becomes the item view, and binding stays
 * public.
 */
package me.sysavan.widgetx.ui.common.viewholder

import androidx.recyclerview.widget.RecyclerView
import me.sysavan.widgetx.databinding.RecyclerItemSelectorImageBinding

class SelectorImageViewHolder(val binding: RecyclerItemSelectorImageBinding) : RecyclerView.ViewHolder(binding.root)
