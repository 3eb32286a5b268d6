/*
 * Wraps a ViewBinding so each RecyclerView holder keeps its binding.
 */
package me.sysavan.base.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class DataBindingViewHolder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
