/*
 * Shows one promotion looked up by the id in the fragment arguments. The loader block reads the
 * promotion through PromotionDao, sets its status to 20 and saves it back. onSuccess then fills
 * the title, description, date range and go button. Both the toolbar and the Toggleable hook close
 * the screen through the host activity.
 */
package me.sysavan.widgetx.ui.drawer.promotion

import app.action.PromotionUtils
import app.action.formatDate
import app.action.ifTrue
import app.action.logError
import app.action.showMessage
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.util.AsyncLoader
import app.widget.data.PromotionDao
import app.flags.Toggleable
import me.sysavan.base.BaseFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentPromotionDetailBinding
import app.model2.Promotion
import java.util.Date

class PromotionDetailFragment : BaseFragment<PromotionActivity, FragmentPromotionDetailBinding>(), Toggleable {

    companion object {
        const val ARG_PROMOTION_ID = "promotion_id"

        /**
         * Stores the id under ARG_PROMOTION_ID, which onInit reads back; a fragment built without
         * it loads nothing.
         */
        fun newInstance(promotionId: Long): PromotionDetailFragment {
            val fragment = PromotionDetailFragment()
            val args = Bundle()
            args.putLong(ARG_PROMOTION_ID, promotionId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Each call asks the host to close this fragment and then reports true.
     */
    override fun isEnabled(): Boolean {
        hostActivity.handleFragmentClosed(PromotionDetailFragment::class)
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_promotion_detail
    }

    override fun onInit(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { hostActivity.handleFragmentClosed(PromotionDetailFragment::class) }
        val promotionId = getArgument<Long>(ARG_PROMOTION_ID)
        // When the id is missing, no loader is started and the views keep their layout defaults.
        if (promotionId != null) {
            AsyncLoader<Promotion>(requireContext()) {
                val dao = PromotionDao()
                val promotion = dao.getPromotionById(promotionId)
                // A missing promotion is returned as null without any update.
                if (promotion != null) {
                    promotion.status = 20
                    dao.updatePromotion(promotion)
                }
                promotion
            }.onSuccess { promotion ->
                binding.tvTitle.text = promotion.title
                binding.tvContent.text = promotion.desc
                // The start shows the from_now_on text when minTime is -1 and a yyyy-MM-dd date
                // otherwise; the end is always a date.
                binding.tvTime.text = getString(
                    R.string.promotion_time_format,
                    formatMinTime(promotion.minTime()),
                    formatMaxTime(promotion.maxTime())
                )

                // The button is dimmed to 0.6 outside the range that PromotionUtils.isTimeInRange
                // checks, but the click handler below makes its own decision.
                binding.btnGo.alpha = ifTrue(PromotionUtils.isTimeInRange(promotion), 1f, 0.6f)
                binding.btnGo.setOnClickListener {
                    // The end is checked before the start, so with minTime -1 only the end
                    // matters: a past maxTime shows promotion_is_over, otherwise the URL opens.
                    if (promotion.maxTime() < System.currentTimeMillis()) {
                        showMessage(getString(R.string.promotion_is_over))
                    } else if (promotion.minTime() > System.currentTimeMillis()) {
                        showMessage(getString(R.string.promotion_has_not_started_yet))
                    } else {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(promotion.url))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                }

            }.onError {
                logError(message = it.message, throwable = it)
            }
        }
    }

    private fun formatMaxTime(maxTime: Long): String {
        return formatDate(Date(maxTime), "yyyy-MM-dd")
    }

    private fun formatMinTime(minTime: Long): String {
        return if (minTime == -1L) {
            getString(R.string.from_now_on)
        } else {
            formatDate(Date(minTime), "yyyy-MM-dd")
        }
    }
}
