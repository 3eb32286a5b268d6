/*
 * Shows a two-column grid of cloud templates and keeps it in step with the user's login state.
 * resetData loads page 1 and replaces the list, then may insert a native ad; onResume calls it
 * again whenever login state differs from the last load. Only logged-in users page further: the
 * scroll listener appends the next page when the last item shows. Every network call runs on
 * Dispatchers.IO, and each result is applied only if the fragment is still added.
 */
package me.sysavan.widgetx.widget.template

import ad.AdHelper
import app.ads.NativeAdView
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.api.WidgetApi
import app.adapter.AdHolderAdapter
import app.adapter.TemplateBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.LayoutFactory
import app.action.Logger
import me.sysavan.base.BaseFragment
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentCloudTemplateBinding
import me.sysavan.widgetx.ui.account.login.LoginActivity
import me.sysavan.widgetx.widget.AppWidgetConfigureActivity
import me.sysavan.widgetx.widget.DownloadModelDetailsFragment
import app.model.DownloadModel
import app.user.UserManager.UserInfoStore

class CloudTemplateFragment : BaseFragment<AppWidgetConfigureActivity, FragmentCloudTemplateBinding>() {

    private val adapter = RecyclerAdapter()
    /**
     * Login state as of the last resetData; onResume compares against it to detect a change.
     */
    private var isLoggedIn = false
    private var isLoading = false
    private var isLastPage = false
    /**
     * Page most recently requested; together with loadedPage it keeps one page request in flight.
     */
    private var currentPage = 1
    /**
     * Last page whose items were appended to the adapter.
     */
    private var loadedPage = 1

    /**
     * Runs the request on IO and records isLastPage from the response; any exception is logged and
     * yields an empty list, so callers never see a failure.
     */
    private suspend fun getTemplates(page: Int): List<DownloadModel> {
        isLoading = true
        return withContext(Dispatchers.IO) {
            try {
                WidgetApi.getTemplatePage(page, if (isLoggedIn) 0 else 8).apply {
                    isLastPage = isLast()
                }.data
            } catch (e: Exception) {
                Logger.logError(this.javaClass, e.message, e)
                emptyList()
            }
        }
    }

    /**
     * Resets paging to page 1 and replaces, not appends, the adapter contents with the fetched
     * page, then stops both loading indicators.
     */
    private fun resetData(context: Context) {
        lifecycleScope.launch(Dispatchers.Main) {
            UserInfoStore.getUserInfo(context).apply {
                isLoggedIn = this != null
                currentPage = 1
                loadedPage = 1
                val data = getTemplates(1)
                if (isAdded) {
                    binding.loadingBar.hide()
                    adapter.setItems(data)
                    binding.refreshLayout.isRefreshing = false
                    tryLoadAd(context)
                }
            }
        }
    }

    /**
     * Skips ads for pro users and when AdHelper already reports a loaded ad; otherwise the cached
     * "d" flag, read as false on any error, decides whether an ad is shown.
     */
    private fun tryLoadAd(context: Context) {
        val userInfo = UserInfoStore.getUserInfo(context)
        if (userInfo != null && userInfo.isPro) {
            return
        }
        if (!AdHelper.isAdLoaded(context)) {
            lifecycleScope.launch(Dispatchers.Main) {
                val adSwitch = withContext(Dispatchers.IO) {
                    try {
                        WidgetApi.getCachedBoolean("d")
                    } catch (ex: Exception) {
                        false
                    }
                }
                if (adSwitch) {
                    if (isAdded) {
                        AdHelper.showAd(context) {
                            // The ad view is inserted at adapter position 6 among the templates.
                            adapter.addItem(6, it)
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_cloud_template
    }

    override fun onInit(savedInstanceState: Bundle?) {
        val gridLayoutManager = LayoutFactory.createStaggeredGrid(2)
        binding.listView.layoutManager = gridLayoutManager
        binding.listView.adapter = adapter
        binding.loginButton.setOnClickListener {
            LoginActivity.launch(this)
        }
        // Returning true consumes every touch, so while the mask is visible the list beneath
        // cannot be used.
        binding.maskLayout.setOnTouchListener { _, _ ->
            true
        }
        // Binders are chosen by item class, letting templates and ad views share one adapter.
        adapter.registerBinder(DownloadModel::class.java, TemplateBinder(::showDownloadDetails))
        adapter.registerBinder(NativeAdView::class.java, AdHolderAdapter())
        val context = requireContext()
        binding.refreshLayout.setOnRefreshListener {
            resetData(context)
        }
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Load the next page once the last item becomes visible
                if (isLoggedIn && newState == RecyclerView.SCROLL_STATE_IDLE && !isLastPage) {
                    gridLayoutManager.apply {
                        // A staggered grid reports one last-visible position per span, hence an
                        // array of 2.
                        val itemPositions = findLastVisibleItemPositions(IntArray(2))
                        val lastItemIndex = adapter.itemCount - 1
                        if (itemPositions.contains(lastItemIndex)) {
                            // Prevents duplicate requests: with loadedPage 1, the first idle event
                            // sets currentPage to 2 and fetches; further events before the append
                            // find currentPage already equal to 2 and do nothing.
                            if (currentPage != loadedPage + 1) {
                                currentPage = loadedPage + 1
                                lifecycleScope.launch(Dispatchers.Main) {
                                    getTemplates(currentPage).apply {
                                        if (isAdded) {
                                            adapter.addItems(this)
                                            // Advancing loadedPage after the append lets the next
                                            // scroll request page 3.
                                            loadedPage = currentPage
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
        resetData(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Ad resources are released when the fragment leaves its activity.
        AdHelper.release()
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        val userInfo = UserInfoStore.getUserInfo(context)
        val hasLogin = userInfo != null
        // Reloads only on a change, e.g. returning from LoginActivity after signing in.
        if (isLoggedIn != hasLogin) {
            resetData(context)
        }
        // The mask covers the list for logged-out users and is hidden once logged in.
        binding.maskLayout.visibility = if (hasLogin) View.GONE else View.VISIBLE
    }

    private fun showDownloadDetails(model: DownloadModel) {
        DownloadModelDetailsFragment.newInstance(model).show(childFragmentManager, null)
    }

    companion object {
        fun create(): CloudTemplateFragment = CloudTemplateFragment().apply { arguments = Bundle() }
    }
}
