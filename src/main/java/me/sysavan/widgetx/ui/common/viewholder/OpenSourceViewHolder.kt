/*
 * Wraps a RecyclerItemOpenSourceBinding; its root becomes the item view, and binding stays public.
 */
package me.sysavan.widgetx.ui.common.viewholder

import androidx.recyclerview.widget.RecyclerView
import me.sysavan.widgetx.databinding.RecyclerItemOpenSourceBinding

class OpenSourceViewHolder(val binding: RecyclerItemOpenSourceBinding) : RecyclerView.ViewHolder(binding.root)
