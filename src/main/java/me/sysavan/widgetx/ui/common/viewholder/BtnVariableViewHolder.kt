/*
 * Wraps a RecyclerItemBtnVariableBinding; its root becomes the item view, and binding stays
 * public.
 */
package me.sysavan.widgetx.ui.common.viewholder

import androidx.recyclerview.widget.RecyclerView
import me.sysavan.widgetx.databinding.RecyclerItemBtnVariableBinding

class BtnVariableViewHolder(val binding: RecyclerItemBtnVariableBinding) : RecyclerView.ViewHolder(binding.root)
