/*
 * Shows a web page, loaded from the URL passed in the fragment's arguments, inside CommonActivity.
 * launch builds a bundle holding the URL under ARG_URL and passes it, with TAG, to
 * CommonActivity.launch. newInstance and create attach that bundle as the fragment's arguments,
 * and loadContent later reads the URL back from it. The close button is hidden, and back
 * navigation finishes the whole host activity.
 */
package me.sysavan.widgetx.ui.common.fragments

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import app.util.setGone
import me.sysavan.widgetx.ui.common.CommonActivity

class PolicyWebFragment : BaseWebViewFragment<CommonActivity>() {

    companion object {
        const val TAG = "PolicyWebFragment"
        const val ARG_URL = "url"

        @JvmStatic
        fun newInstance(bundle: Bundle?): PolicyWebFragment {
            return create(bundle)
        }

        @JvmStatic
        fun create(params: Bundle?): PolicyWebFragment {
            val fragment = PolicyWebFragment()
            fragment.arguments = params
            return fragment
        }

        fun launch(activity: Activity, url: String) {
            CommonActivity.launch(
                activity,
                TAG,
                Bundle().also {
                    it.putString(ARG_URL, url)
                })
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // The close button is hidden, so back navigation is the only way out of this screen.
        binding.ibClose.setGone()
    }

    override fun onReload() {
    }

    override fun loadContent(webView: WebView) {
        // requireArguments throws if the fragment was built without a bundle, so it must come from
        // create or newInstance with the launch bundle.
        webView.loadUrl("${requireArguments().getString(ARG_URL)}")
    }

    /**
     * Back finishes the host activity instead of going back through the page history, and returns
     * true.
     */
    override fun onNavigateBack(): Boolean {
        activity?.finish()
        return true
    }

}
