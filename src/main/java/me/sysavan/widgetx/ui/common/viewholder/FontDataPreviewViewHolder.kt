/*
 * Wraps a RecyclerItemFontPreviewBinding; its root becomes the item view, and binding stays
 * public.
 */
package me.sysavan.widgetx.ui.common.viewholder

import androidx.recyclerview.widget.RecyclerView
import me.sysavan.widgetx.databinding.RecyclerItemFontPreviewBinding

class FontDataPreviewViewHolder(val binding: RecyclerItemFontPreviewBinding) : RecyclerView.ViewHolder(binding.root)
