/*
 * WebView page that loads the newbie article URL from WidgetApi. Reload re-runs the current page,
 * and the back handler finishes the host activity and reports the event as handled.
 */
package me.sysavan.widgetx.ui.common.fragments

import android.webkit.WebView
import app.api.WidgetApi
import me.sysavan.base.BaseActivity

/**
 * 图文指南：the newbie article page, the text counterpart of GuideVideoFragment.
 */
class GuideArticleFragment : BaseWebViewFragment<BaseActivity>() {

    override fun onNavigateBack(): Boolean {
        hostActivity.finish()
        return true
    }

    override fun onReload() {
        webView.reload()
    }

    override fun loadContent(webView: WebView) {
        webView.loadUrl(WidgetApi.newbieArticleUrl)
    }

    companion object {
        const val TAG = "GuideArticleFragment"

        @JvmStatic
        fun newInstance() = GuideArticleFragment()
    }
}
