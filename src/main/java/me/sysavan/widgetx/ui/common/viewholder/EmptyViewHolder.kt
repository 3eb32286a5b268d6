/*
 * Wraps a LayoutEmptyBinding, using its root as the item view.
 */
package me.sysavan.widgetx.ui.common.viewholder

import androidx.recyclerview.widget.RecyclerView
import me.sysavan.widgetx.databinding.LayoutEmptyBinding

class EmptyViewHolder(val binding: LayoutEmptyBinding) : RecyclerView.ViewHolder(binding.root)
