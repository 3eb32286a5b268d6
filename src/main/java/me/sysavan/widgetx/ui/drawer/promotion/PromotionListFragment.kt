/*
 * Lists the promotions returned by PromotionDao in a vertical RecyclerView and routes a tap to the
 * host activity. Once the loader succeeds, the progress view is hidden and a RecyclerAdapter with
 * one PromotionDelegate binder is installed. The toolbar back arrow closes the fragment through
 * the host.
 */
package me.sysavan.widgetx.ui.drawer.promotion

import app.adapter.PromotionDelegate
import android.os.Bundle
import app.util.AsyncLoader
import app.widget.data.PromotionDao
import app.util.linearLayoutManager
import me.sysavan.base.BaseFragment
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.base.databinding.FragmentListSimpleBinding
import me.sysavan.leafwidget.R
import app.model2.Promotion

class PromotionListFragment : BaseFragment<PromotionActivity, FragmentListSimpleBinding>() {

    companion object {
        fun newInstance(): PromotionListFragment {
            val fragment = PromotionListFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_list_simple
    }

    override fun onInit(savedInstanceState: Bundle?) {
        binding.toolbar.setTitle(R.string.promotion)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        binding.toolbar.setNavigationOnClickListener { hostActivity.handleFragmentClosed(PromotionListFragment::class) }
        binding.list.layoutManager = requireContext().linearLayoutManager
        AsyncLoader<List<Promotion>>(requireContext()) {
            val dao = PromotionDao()
            // Only the promotions returned by getActivePromotions are listed.
            dao.getActivePromotions()
        }.onSuccess { promotions ->
            binding.progress.hide()
            // The adapter is only created after the data has loaded, so the list has no adapter
            // until then.
            binding.list.adapter = RecyclerAdapter(promotions).apply {
                registerBinder(PromotionDelegate {
                    // Promotions flagged openInApp go to the host's web path; all others go to the
                    // detail screen.
                    if (it.openInApp) {
                        hostActivity.showPromotionWeb(it)
                    } else {
                        hostActivity.showPromotionDetail(it)
                    }
                })
            }
        }.onError {

        }
    }
}
