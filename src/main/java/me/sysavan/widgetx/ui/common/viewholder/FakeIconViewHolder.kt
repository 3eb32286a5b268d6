/*
 * Wraps a RecyclerItemFakeIconBinding, using its root as the item view and exposing binding.
 */
package me.sysavan.widgetx.ui.common.viewholder

import androidx.recyclerview.widget.RecyclerView
import me.sysavan.widgetx.databinding.RecyclerItemFakeIconBinding

class FakeIconViewHolder(val binding: RecyclerItemFakeIconBinding) : RecyclerView.ViewHolder(binding.root)
