/*
 * Shows the feedback channels fetched from WidgetApi.channelList in a list. Loading runs through
 * AsyncLoader: on success the loading indicator is hidden and the items are handed to the adapter;
 * on error a resolved message is shown and the host activity closes. Tapping a row opens that
 * channel's data as a URI in whatever app handles it.
 */
package me.sysavan.widgetx.ui.drawer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.action.showToast
import app.adapter.FeedbackChannelAdapter
import app.api.WidgetApi
import app.util.LayoutFactory
import app.util.AsyncLoader
import app.model.FeedbackChannel
import app.widget.constants.resolveErrorMessage
import me.sysavan.base.BaseActivity
import me.sysavan.base.BaseFragment
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentFeedbackBinding

/**
 * 反馈中心
 */
class FeedbackFragment : BaseFragment<BaseActivity, FragmentFeedbackBinding>() {
    /**
     * Assigned in onInit before the list or the loader can use it.
     */
    lateinit var adapter: RecyclerAdapter

    companion object {
        private const val TAG = "FeedbackFragment"

        @JvmStatic
        fun newInstance() = FeedbackFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_feedback
    }

    override fun onInit(savedInstanceState: Bundle?) {
        binding.list.layoutManager = LayoutFactory.createLayoutManager(requireContext())
        // 添加adapter
        adapter = RecyclerAdapter()
        // Any exception from openChannel, such as no app handling the URI, becomes a toast instead
        // of a crash.
        adapter.registerBinder(FeedbackChannelAdapter {
            try {
                openChannel(it)
            } catch (ignore: Exception) {
                showToast(hostActivity, getString(R.string.cannot_open_feedback_message))
            }
        })
        binding.list.adapter = adapter
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)

        // The channel list is read through the loader rather than on the calling thread; its
        // results reach the view only through the two callbacks below.
        AsyncLoader(requireContext()) { WidgetApi.channelList }
            .onSuccess {
                binding.loading.hide()
                adapter.setItems(it)
            }
            .onError { e ->
                showToast(resolveErrorMessage(e.message, requireContext()))
                hostActivity.finish()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onNavigationClick(@Suppress("UNUSED_PARAMETER") view: View) {
        hostActivity.finish()
    }

    private fun openChannel(channel: FeedbackChannel) {
        val intent = Intent(Intent.ACTION_VIEW)
        // channel.data is used as-is as the URI to view, so its scheme decides which app opens.
        intent.data = Uri.parse(channel.data)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

}
