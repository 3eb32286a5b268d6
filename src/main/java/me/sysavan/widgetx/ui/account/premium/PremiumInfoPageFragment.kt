/*
 * Shows one premium feature card inside the premium pager, with its icon chosen by the index
 * passed through createPage. The companion holds three parallel arrays of six entries each,
 * covering icons, titles and details.
 */
package me.sysavan.widgetx.ui.account.premium

import android.os.Bundle
import me.sysavan.base.BaseFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentPremiumInfoPageBinding
import me.sysavan.widgetx.ui.common.CommonActivity

class PremiumInfoPageFragment : BaseFragment<CommonActivity, FragmentPremiumInfoPageBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_premium_info_page

    override fun onInit(arg: Bundle?) {
        // requireArguments throws if the page was not built through createPage.
        val index = requireArguments().getInt(ARG_INDEX)
        // The index is capped at the last title index, 5, so an index above 5 shows the last icon.
        binding.pageIcon.setImageResource(IMAGE_RES[index.coerceAtMost(FEATURE_TITLES.lastIndex)])
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val ARG_INDEX = "index"

        /**
         * These must stay in the same order as FEATURE_TITLES and FEATURE_DETAILS, because the
         * same index selects from all three.
         */
        val IMAGE_RES = arrayOf(
            R.drawable.element,
            R.drawable.cloud_res,
            R.drawable.pro_import,
            R.drawable.text_source,
            R.drawable.carousel,
            R.drawable.block,
        )

        val FEATURE_TITLES = arrayOf(
            R.string.feature_element_widget,
            R.string.feature_cloud_res,
            R.string.feature_template,
            R.string.feature_text_origin,
            R.string.feature_carousel_widget,
            R.string.feature_block_widget,
        )

        val FEATURE_DETAILS = arrayOf(
            R.string.feature_details_element_widget,
            R.string.feature_details_cloud_res,
            R.string.feature_details_template,
            R.string.feature_details_text_origin,
            R.string.feature_details_carousel_widget,
            R.string.feature_details_block_widget,
        )

        fun createPage(index: Int): PremiumInfoPageFragment {
            // The index goes into the arguments bundle so it survives when the system recreates
            // the fragment.
            val bundle = Bundle()
            bundle.putInt(ARG_INDEX, index)
            return PremiumInfoPageFragment().apply {
                arguments = bundle
            }
        }
    }

}
