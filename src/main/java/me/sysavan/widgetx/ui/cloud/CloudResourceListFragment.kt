/*
 * Paginated two-column grid of DownloadModel items. onLazyLoad fetches page 1, and a scroll
 * listener asks for the next page when scrolling stops with the last item visible. The loading and
 * isLastPage flags are shared by both paths: they allow one request at a time and stop requests
 * after the final page. loadedPage moves forward only on success, so a failed page is asked for
 * again on the next scroll to the end.
 */
package me.sysavan.widgetx.ui.cloud

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DownloadModelAdapter
import app.api.ApiClient
import app.model.DownloadModel
import app.model.Page
import app.util.AsyncLoader
import app.util.LayoutFactory
import app.widget.constants.resolveErrorMessage
import me.sysavan.base.BaseActivity
import me.sysavan.base.BaseFragment
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.base.databinding.FragmentListBinding
import me.sysavan.leafwidget.R

/**
 * One tab of shared cloud resources of one type (4 picture, 8 gif, 16 wpg), loaded page by page
 * from ApiClient as the list is scrolled to its end. A tap is handed to the parent fragment, or
 * else the activity, when it implements [ListCallbacks].
 */
class CloudResourceListFragment : BaseFragment<BaseActivity, FragmentListBinding>() {

    /**
     * Both methods have defaults, so a host overrides either one; onModelSelected falls through to
     * openPicture unless it is replaced.
     */
    interface ListCallbacks {
        fun openPicture(model: DownloadModel) {}

        fun onModelSelected(model: DownloadModel) = openPicture(model)
    }

    /**
     * The parent fragment is checked before the activity. If neither implements ListCallbacks, the
     * tap is ignored.
     */
    private val adapter = RecyclerAdapter().apply {
        registerBinder(DownloadModelAdapter { model ->
            ((parentFragment as? ListCallbacks) ?: (activity as? ListCallbacks))?.onModelSelected(model)
        })
    }

    /**
     * The last page added to the adapter; it is 0 before any load, so the next request is page 1.
     */
    private var loadedPage = 0

    private var loading = false

    private var isLastPage = false

    override fun getLayoutId(): Int = R.layout.fragment_list

    override fun onInit(savedInstanceState: Bundle?) {
        val layoutManager = LayoutFactory.createGridLayoutManager(requireContext(), 2)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // This also matches an empty list: itemCount - 1 is -1, and
                // findLastVisibleItemPosition returns NO_POSITION (-1). After a 20-item page,
                // stopping with item 19 visible loads page 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    layoutManager.findLastVisibleItemPosition() == adapter.itemCount - 1
                ) {
                    loadPage(loadedPage + 1)
                }
            }
        })
    }

    override fun onLazyLoad() {
        loadPage(1)
    }

    private fun loadPage(page: Int) {
        if (loading || isLastPage) return
        // A detached fragment starts no request and leaves loading false.
        val context = context ?: return
        loading = true
        // Any type other than 8 or 16, including a missing argument (0), loads pictures.
        val type = requireArguments().getInt(ARG_TYPE)
        AsyncLoader(context) {
            val client = ApiClient()
            when (type) {
                8 -> client.loadGifs(page)
                16 -> client.loadWpgs(page)
                else -> client.loadPictures(page)
            }
        }.onSuccess { result: Page<DownloadModel> ->
            loading = false
            binding.progress.hide()
            adapter.addItems(result.data)
            // Set only here, so after an error the same page number is requested again.
            loadedPage = page
            // An empty page also ends the list, since the server has nothing after it.
            isLastPage = result.data.isEmpty() || result.isLast()
        }.onError {
            // Cleared before the isAdded check, so loading stays possible even when the view is
            // gone.
            loading = false
            if (!isAdded) return@onError
            binding.progress.hide()
            showToast(it.message.resolveErrorMessage(context))
        }
    }

    companion object {
        const val ARG_TYPE = "type"

        /**
         * type is a DownloadModel type: 4 picture, 8 gif, 16 wpg.
         */
        @JvmStatic
        fun newInstance(type: Int): CloudResourceListFragment {
            // The type travels in the arguments, so it survives recreation of the fragment.
            return CloudResourceListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TYPE, type)
                }
            }
        }
    }
}
