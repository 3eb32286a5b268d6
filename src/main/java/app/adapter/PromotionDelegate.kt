/*
 * Fills one promotion row: a badge for new items, a start time, and a status badge from comparing
 * minTime() and maxTime() with the current clock. Ended promotions hide the status badge and show
 * the over text in place of the time. Clicks go to onClick with the bound promotion.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.BindingAdapter
import app.action.PromotionDates
import app.model2.Promotion
import app.util.setGone
import app.util.setVisible
import java.util.Date
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.RecyclerItemPromotionBinding

class PromotionDelegate(
    val onClick: (Promotion) -> Unit
) : BindingAdapter<Promotion, RecyclerItemPromotionBinding>() {
    override fun getModelClass() = Promotion::class.java

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): RecyclerItemPromotionBinding {
        return RecyclerItemPromotionBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: RecyclerItemPromotionBinding, position: Int, promotion: Promotion) {
        // 是否是新推广
        if (promotion.status == 10) {
            setVisible(binding.tvNew)
        } else {
            setGone(binding.tvNew)
        }
        binding.titleLabel.text = promotion.title
        // A minTime of -1 shows the from_now_on text instead of a formatted start date.
        binding.timeLabel.text =
            if (promotion.minTime == -1L) {
                binding.root.resources.getString(R.string.from_now_on)
            } else {
                PromotionDates.DateFormats.getFormatter().format(Date(promotion.minTime()))
            }
        // 是否结束
        if (promotion.maxTime() < System.currentTimeMillis()) {
            setGone(binding.tvStatus)
            binding.timeLabel.text = binding.root.context.getString(R.string.over)
        } else {
            // For example, with minTime 1000, maxTime 2000 and now 500, the row shows
            // not_started_yet; at now 1500 it shows ongoing.
            if (promotion.minTime() > System.currentTimeMillis()) {
                // 还没开始
                setVisible(binding.tvStatus)
                binding.tvStatus.text = binding.root.context.getString(R.string.not_started_yet)
            } else {
                // 正在进行
                setVisible(binding.tvStatus)
                binding.tvStatus.text = binding.root.context.getString(R.string.ongoing)
            }
        }
        // The listener is set again on each bind, so a reused row reports the promotion it now
        // shows.
        binding.root.setOnClickListener { onClick.invoke(promotion) }
    }
}
