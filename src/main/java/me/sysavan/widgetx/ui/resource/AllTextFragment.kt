/*
 * Shows a bottom sheet listing cached text entries for one TextOrigin, paged from TextOriginDao in
 * the background and appended to a RecyclerView adapter. The origin comes from the fragment
 * arguments set by newInstance. The first page loads in onActivityCreated, and each later page
 * loads when scrolling stops on the last row. loadedPage, pendingPage and reachedEnd are shared by
 * the loader callbacks and the scroll listener to prevent duplicate requests and to stop at the
 * end.
 */
package me.sysavan.widgetx.ui.resource

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TextCacheBinder
import app.util.AsyncLoader
import app.util.LayoutFactory
import app.model2.TextOrigin
import app.model2.TextOriginCache
import app.widget.data.TextOriginDao
import app.action.showToast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.widgetx.databinding.FragmentAllTextBinding

class AllTextFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentAllTextBinding

    private val adapter = RecyclerAdapter().apply {
        registerBinder(TextCacheBinder())
    }

    /**
     * Last page whose items were appended; the next request is always loadedPage + 1.
     */
    private var loadedPage = 1

    /**
     * Page most recently requested; it matches loadedPage when nothing is in flight or after a
     * failure.
     */
    private var pendingPage = 1

    private var reachedEnd = false

    /**
     * Throws if the arguments lack the origin, so the fragment must be built with newInstance.
     */
    private val textOrigin: TextOrigin
        get() = arguments?.getParcelable<TextOrigin>(TEXT_ORIGIN_KEY) ?: throw RuntimeException()

    private fun loadPage(context: Context, page: Int) {
        pendingPage = page
        AsyncLoader(context, load@{
            // Without an id, an empty list is returned and reachedEnd is left unchanged.
            val id = textOrigin.id ?: return@load emptyList<TextOriginCache>()
            val list = TextOriginDao().getCachePage(id, page)
            // A page shorter than 50 items means there is nothing more to load
            reachedEnd = list.size < 50
            list
        }).onSuccess {
            loadedPage = page
            adapter.addItems(it)
        }.onError {
            // Rolling back lets the scroll check retry the failed page: if page 2 is loaded and
            // page 3 fails, pendingPage becomes 2 and the next idle scroll at the bottom requests
            // page 3 again.
            pendingPage = loadedPage
            context.showToast(it.message ?: getString(me.sysavan.leafwidget.R.string.unknown_error))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val context = requireContext()
        // Requests page 1 on first creation, since loadedPage starts at 1.
        loadPage(context, loadedPage)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, me.sysavan.leafwidget.R.layout.fragment_all_text, container,
            false
        )
        val context = requireContext()
        binding.recyclerView.adapter = adapter
        val manager = LayoutFactory.createLinearLayoutManager(context)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Load the next page once the last item is shown, unless it is already requested
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && manager.findLastVisibleItemPosition() == adapter.itemCount - 1
                    && !reachedEnd
                    && pendingPage != loadedPage + 1
                ) {
                    loadPage(context, loadedPage + 1)
                }
            }
        })
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        const val TEXT_ORIGIN_KEY = "text_origin"

        /**
         * Stores the origin under TEXT_ORIGIN_KEY, the same key the textOrigin getter reads back.
         */
        fun newInstance(textOrigin: TextOrigin) = AllTextFragment().apply {
            arguments = Bundle().apply { putParcelable(TEXT_ORIGIN_KEY, textOrigin) }
        }
    }
}
