/*
 * Loads the URL passed under URL_KEY into the web view supplied by BaseWebViewFragment and handles
 * back presses through that web view's history.
 */
package me.sysavan.widgetx.ui.drawer.promotion

import android.os.Bundle
import android.webkit.WebView
import app.flags.Toggleable
import me.sysavan.widgetx.ui.common.fragments.BaseWebViewFragment

class PromotionWebFragment : BaseWebViewFragment<PromotionActivity>(), Toggleable {

    companion object {
        const val URL_KEY = "promotion_url"
        fun newInstance(url: String): PromotionWebFragment {
            val fragment = PromotionWebFragment()
            val args = Bundle()
            args.putString(URL_KEY, url)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * If the web view stepped back in its history, this fragment registers itself again as a back
     * callback. If there was no history, goBack has already asked the host to close it. Either way
     * the press counts as handled.
     */
    override fun onNavigateBack(): Boolean {
        if (goBack()) {
            hostActivity.addBackCallback(this)
        }
        return true
    }

    override fun isEnabled(): Boolean = onNavigateBack()

    fun goBack(): Boolean {
        return if (webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            onReload()
            false
        }
    }

    override fun onReload() {
        hostActivity.handleFragmentClosed(PromotionWebFragment::class)
    }

    /**
     * A null URL leaves the web view empty.
     */
    override fun loadContent(webView: WebView) {
        val url = getArgument<String>(URL_KEY)
        if (url != null) {
            webView.loadUrl(url)
        }
    }
}
