/*
 * Generic holder for any data-binding layout, typed by B so callers get the concrete binding.
 */
package me.sysavan.widgetx.ui.common.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class ViewHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
