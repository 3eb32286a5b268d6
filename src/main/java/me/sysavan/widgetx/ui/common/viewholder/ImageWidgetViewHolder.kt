/*
 * Wraps a RecyclerItemImageWidgetBinding; its root becomes the item view, and binding stays
 * public.
 */
package me.sysavan.widgetx.ui.common.viewholder

import androidx.recyclerview.widget.RecyclerView
import me.sysavan.widgetx.databinding.RecyclerItemImageWidgetBinding

class ImageWidgetViewHolder(val binding: RecyclerItemImageWidgetBinding) : RecyclerView.ViewHolder(binding.root)
