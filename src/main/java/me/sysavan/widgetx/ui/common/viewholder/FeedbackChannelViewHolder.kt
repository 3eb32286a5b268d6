/*
 * Wraps a RecyclerItemFeedbackChannelBinding; its root becomes the item view, and binding stays
 * public.
 */
package me.sysavan.widgetx.ui.common.viewholder

import androidx.recyclerview.widget.RecyclerView
import me.sysavan.widgetx.databinding.RecyclerItemFeedbackChannelBinding

class FeedbackChannelViewHolder(val binding: RecyclerItemFeedbackChannelBinding) :
    RecyclerView.ViewHolder(binding.root)
