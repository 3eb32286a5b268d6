/*
 * Wraps a RecyclerItemPromotionBinding, using its root as the item view and exposing binding.
 */
package me.sysavan.widgetx.ui.common.viewholder

import androidx.recyclerview.widget.RecyclerView
import me.sysavan.widgetx.databinding.RecyclerItemPromotionBinding

class PromotionViewHolder(val binding: RecyclerItemPromotionBinding) : RecyclerView.ViewHolder(binding.root)
