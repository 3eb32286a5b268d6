/*
 * Shows fonts from the API in a two-column grid, fetched page by page, and starts a download when
 * a font is tapped. Page 1 loads after init, and each later page is requested when scrolling stops
 * on the last item. loadPage hands a FontPageLoader to AsyncLoader. The loader records whether the
 * page was the last one and appends to fontList, and the success callback adds the same items to
 * the adapter and advances loadedPage. While attached, the fragment gets FileRecord events through
 * LogHelper and redraws the cell whose font URL ends with the recorded file name.
 */
package me.sysavan.widgetx.ui.resource.font

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.action.MediaFiles
import app.adapter.FontPreviewAdapter
import app.api.ApiClient
import org.greenrobot.eventbus.Subscribe
import app.widget.constants.resolveErrorMessage
import app.util.LayoutFactory
import app.util.AsyncLoader
import app.log.FileRecord
import app.log.LogHelper
import app.model.DownloadInfo
import app.model.FontData
import java.net.URLEncoder
import me.sysavan.base.BaseFragment
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.base.databinding.FragmentListSimpleBinding
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.service.foreground.DownloadService
import me.sysavan.widgetx.ui.common.CommonActivity

/**
 * 字体预览
 */
class FontPreviewListFragment : BaseFragment<CommonActivity, FragmentListSimpleBinding>() {
    /**
     * Page most recently requested. It runs one ahead of loadedPage while a request is in flight,
     * and it is reset to loadedPage on error.
     */
    private var currentPage = 0

    /**
     * Last page whose items reached the adapter; it stays 0 until the first load succeeds.
     */
    private var loadedPage = 0

    /**
     * Set by FontPageLoader from the API response; once it is true, loadPage returns at once and
     * no further pages are fetched.
     */
    private var isLastPage = false

    private val adapter = RecyclerAdapter().apply {
        registerBinder(FontPreviewAdapter { fontData, position ->
            downloadFont(fontData, position)
        })
    }

    /**
     * Filled by FontPageLoader; onEvent uses an index in this list as the adapter position to
     * refresh.
     */
    private val fontList = arrayListOf<FontData>()

    /**
     * Tapping a font ends here. A font without a URL only shows an unknown-error toast; otherwise
     * DownloadService fetches the URL into the font directory from MediaFiles.
     */
    fun downloadFont(fontData: FontData, position: Int) {
        val fontDir = MediaFiles.instance.getFontDir(requireContext())
        fontData.fontUrl?.let { fontUrl ->
            val downloadInfo = DownloadInfo.CREATOR.create(fontDir, fontUrl)
            DownloadService.start(hostActivity, downloadInfo)
        } ?: kotlin.run {
            showToast(getString(R.string.unknown_error))
        }
    }

    override fun getLayoutId() = R.layout.fragment_list_simple

    override fun onInit(savedInstanceState: Bundle?) {
        binding.list.adapter = adapter
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        binding.toolbar.setTitle(R.string.typeface)

        val layoutManager =
            LayoutFactory.createGridLayoutManager(requireContext(), 2).also { grid ->
                binding.list.layoutManager = grid
            }

        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                // Example: after page 1 loads, currentPage and loadedPage are both 1, so stopping
                // on the last item calls loadPage(2). That sets currentPage to 2, and later stops
                // skip the call until page 2 succeeds and loadedPage becomes 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisible == adapter.itemCount - 1 && currentPage != loadedPage + 1) {
                    // 如果滚动状态改变是滚动停止
                    // 最后一个可视的条目是字体列表的最后一个
                    // 并且，加载中的页和目标页不在同一页
                    loadPage(loadedPage + 1)
                }
            }
        })
    }

    override fun onPostInit(savedInstanceState: Bundle?) {
        // 加载数据
        loadPage(1)
    }

    private fun onNavigationClick(v: View) {
        hostActivity.finish()
    }

    private fun loadPage(page: Int) {
        if (isLastPage) return
        // The context is null once the fragment is detached, so the request is skipped instead of
        // being started.
        val context = context ?: return
        currentPage = page

        AsyncLoader(context, FontPageLoader(page, this))
            .onSuccess {
                adapter.addItems(it)
                binding.progress.hide()
                loadedPage = page
            }
            .onError {
                // Rolling back lets the scroll listener ask for the same page again the next time
                // scrolling stops at the end.
                currentPage = loadedPage
                showToast(it.message.resolveErrorMessage(context))
            }
    }

    /**
     * 字体列表数据加载
     */
    class FontPageLoader(
        private val page: Int,
        private val fragment: FontPreviewListFragment
    ) : () -> MutableList<FontData> {
        /**
         * Runs the API call for one page. It writes isLastPage and fontList on the fragment before
         * returning the items that onSuccess adds to the adapter.
         */
        override fun invoke(): MutableList<FontData> = ApiClient().loadFonts(page).also {
            fragment.isLastPage = it.isLast()
            fragment.fontList.addAll(it.data)
        }.data.toMutableList()
    }

    companion object {
        const val TAG = "FontPreviewListFragment"

        @JvmStatic
        fun newInstance() = FontPreviewListFragment().apply {
            val args = Bundle()
            arguments = args
        }
    }

    @Subscribe
    fun onEvent(event: FileRecord) {
        // The file name is URL-encoded so it can be compared with the end of a font URL, and only
        // the first matching font's cell is redrawn; with no match, nothing changes.
        val encodedFileName = URLEncoder.encode(event.filename)
        val index = fontList.indexOfFirst {
            it.fontUrl != null && it.fontUrl!!.endsWith(encodedFileName)
        }
        if (index >= 0 && index < fontList.size) {
            adapter.notifyItemChanged(index)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered here and unregistered in onDestroy, so FileRecord events posted between the
        // two calls reach onEvent.
        LogHelper.instance.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogHelper.instance.unregister(this)
    }
}
