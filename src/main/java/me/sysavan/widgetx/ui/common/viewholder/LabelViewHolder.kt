/*
 * Wraps a RecyclerItemLabelBinding, using its root as the item view and exposing binding.
 */
package me.sysavan.widgetx.ui.common.viewholder

import androidx.recyclerview.widget.RecyclerView
import me.sysavan.widgetx.databinding.RecyclerItemLabelBinding

class LabelViewHolder(val binding: RecyclerItemLabelBinding) : RecyclerView.ViewHolder(binding.root)
