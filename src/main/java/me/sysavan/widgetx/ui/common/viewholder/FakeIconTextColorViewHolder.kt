/*
 * Wraps a RecyclerItemFakeIconTextColorBinding; the root becomes the item view and binding is
 * exposed to callers.
 */
package me.sysavan.widgetx.ui.common.viewholder

import androidx.recyclerview.widget.RecyclerView
import me.sysavan.widgetx.databinding.RecyclerItemFakeIconTextColorBinding

class FakeIconTextColorViewHolder(val binding: RecyclerItemFakeIconTextColorBinding) :
    RecyclerView.ViewHolder(binding.root)
