/*
 * Shows the current user's shared cloud resources in a list inside CommonActivity and lets them
 * claim a reward for one item by tapping it. onInit builds the adapter and empty state, then
 * refresh loads the list from WidgetApi on the IO dispatcher and hands it to the adapter on the
 * main thread. A tap stores the item's id in selectedId, which the adapter's predicate reads to
 * mark that row. Then claimReward checks the id, shows the outcome, clears the selection and
 * reloads the list.
 */
package me.sysavan.widgetx.ui.widgets

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.adapter.EmptyItemBinder
import app.adapter.ShareDownloadAdapter
import app.api.WidgetApi
import app.model.EmptyModel as EmptyStateModel
import app.widget.constants.resolveErrorMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.LayoutFactory
import app.action.Logger
import me.sysavan.base.BaseFragment
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentMyShareBinding
import me.sysavan.widgetx.ui.common.CommonActivity
import me.sysavan.widgetx.ui.drawer.SupportActivity
import app.model.ManageResourceModel

class MyShareFragment : BaseFragment<CommonActivity, FragmentMyShareBinding>() {
    companion object {
        const val TAG = "MyShareFragment"

        @Suppress("unused")
        @JvmStatic
        fun newInstance(): MyShareFragment {
            val args = Bundle()
            val fragment = MyShareFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Opens this screen through CommonActivity rather than a fragment transaction, passing TAG
         * under the "tag_name" extra.
         */
        fun launch(fragment: Fragment) {
            val context = fragment.requireContext()
            val starter = Intent(context, CommonActivity::class.java)
            starter.putExtra("tag_name", TAG)
            context.startActivity(starter)
        }
    }

    /**
     * Id of the row whose claim is in progress; null means no row is selected, and the adapter
     * predicate compares against it, so at most one id matches at a time.
     */
    private var selectedId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_share
    }

    override fun onInit(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { onBackClicked() }
        val mGoodsAdapter = RecyclerAdapter().apply {
            // The first lambda tells a row whether it is selected; the second handles a tap, and
            // rows without a uniqueId are ignored.
            registerBinder(
                ManageResourceModel::class.java,
                ShareDownloadAdapter(
                    { id -> id == selectedId },
                    { cloudResourceBean ->
                        val uniqueId = cloudResourceBean.uniqueId
                        if (uniqueId != null) {
                            // 先更新选中状态
                            selectedId = uniqueId
                            // Redraws every row at once so the selection shows before the network
                            // check returns.
                            notifyDataSetChanged()
                            claimReward(uniqueId)
                        }
                    }
                )
            )
        }
        // Must be set before refresh runs, since refresh casts binding.list.adapter to
        // RecyclerAdapter.
        binding.list.adapter = mGoodsAdapter
        val emptyState = EmptyStateModel(
            icon = R.drawable.ic_widgets_24dp,
            title = getString(R.string.no_share_cloud_template_tip),
            subtitle = getString(R.string.no_share_cloud_template_tip),
            buttonText = getString(R.string.how_to_share),
            onClick = { onShareClicked() }
        )
        // The empty binder is what appears when items is empty, including after a failed load.
        mGoodsAdapter.setEmptyBinder(EmptyItemBinder(emptyState))
        binding.list.layoutManager = LayoutFactory.createLayoutManager(requireContext())
        refresh()
    }

    private fun onShareClicked() {
        // 分享模板
        SupportActivity.start(requireContext(), WidgetApi.shareTemplateUrl)
    }

    private fun onBackClicked() {
        activity?.finish()
    }

    private fun refresh() {
        val adapter = binding.list.adapter as RecyclerAdapter
        lifecycleScope.launch(Dispatchers.Main) {
            val cloudResourceModels = try {
                withContext(Dispatchers.IO) {
                    WidgetApi.listMyShares()
                }
            } catch (e: Exception) {
                Logger.logError(javaClass, e.message, e)
                mutableListOf()
            }
            adapter.items = cloudResourceModels
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun claimReward(uniqueId: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            val result = try {
                withContext(Dispatchers.IO) {
                    WidgetApi.checkUniqueId(uniqueId)
                }
            } catch (e: Exception) {
                // 显示当前Context下的错误信息
                val context1 = context ?: return@launch
                showToast(e.message.resolveErrorMessage(context1))
                false
            }
            if (result) {
                showToast("领取成功")
            } else {
                showToast("领取失败")
            }
            // Cleared on both success and failure; refresh is skipped once the fragment is no
            // longer added, because it reads binding.
            selectedId = null
            if (isAdded) {
                refresh()
            }
        }
    }
}
