/*
 * Wraps a RecyclerItemWidgetPreviewBinding; its root becomes the item view, and binding stays
 * public.
 */
package me.sysavan.widgetx.ui.common.viewholder

import androidx.recyclerview.widget.RecyclerView
import me.sysavan.widgetx.databinding.RecyclerItemWidgetPreviewBinding

class WidgetPreviewViewHolder(val binding: RecyclerItemWidgetPreviewBinding) : RecyclerView.ViewHolder(binding.root)
