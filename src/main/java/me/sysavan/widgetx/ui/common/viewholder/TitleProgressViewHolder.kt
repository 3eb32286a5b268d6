/*
 * Wraps a LayoutProgressPanelBinding, using its root as the item view and exposing binding.
 */
package me.sysavan.widgetx.ui.common.viewholder

import androidx.recyclerview.widget.RecyclerView
import me.sysavan.widgetx.databinding.LayoutProgressPanelBinding

class TitleProgressViewHolder(val binding: LayoutProgressPanelBinding) : RecyclerView.ViewHolder(binding.root)
