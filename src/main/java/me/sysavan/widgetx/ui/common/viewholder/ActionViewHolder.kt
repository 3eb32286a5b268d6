/*
 * Wraps a RecyclerItemActionBinding, using its root as the item view and exposing binding.
 */
package me.sysavan.widgetx.ui.common.viewholder

import androidx.recyclerview.widget.RecyclerView
import me.sysavan.widgetx.databinding.RecyclerItemActionBinding

class ActionViewHolder(val binding: RecyclerItemActionBinding) : RecyclerView.ViewHolder(binding.root)
