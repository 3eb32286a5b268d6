/*
 * Shows a guide page in a web view with the toolbar visible, loading the newbieVideo address built
 * by serverUrl. Both going back and reloading finish the host activity rather than navigating or
 * refreshing inside the page. The companion object opens the page by passing TAG to
 * CommonActivity.
 */
package me.sysavan.widgetx.ui.common.fragments

import app.api.serverUrl
import android.app.Activity
import android.webkit.WebView
import androidx.fragment.app.Fragment
import me.sysavan.base.BaseActivity
import me.sysavan.widgetx.ui.common.CommonActivity

/**
 * 视频指南
 */
class GuideVideoFragment : BaseWebViewFragment<BaseActivity>() {

    override val isToolbarVisible: Boolean
        get() = true

    override fun onNavigateBack(): Boolean {
        hostActivity.finish()
        return true
    }

    override fun onReload() {
        hostActivity.finish()
    }

    fun getNewbieVideoUrl() = serverUrl("https://api.example//api/pub/info/newbieVideo/v1")

    override fun loadContent(webView: WebView) {
        webView.loadUrl(getNewbieVideoUrl())
    }

    companion object {
        const val TAG = "GuideVideoFragment"

        @JvmStatic
        fun newInstance() = GuideVideoFragment()

        /**
         * TAG is the key CommonActivity receives to pick this page; newInstance is the plain
         * factory.
         */
        fun launchFromActivity(activity: Activity) {
            CommonActivity.launch(activity, TAG)
        }

        fun launchFromFragment(fragment: Fragment) {
            CommonActivity.launchFromFragment(fragment, TAG)
        }
    }
}
