/*
 * Base fragment that hosts a WebView built in code inside its data-binding layout, with a toolbar
 * showing the page title and a progress bar tracking loading. onInit sets up the toolbar buttons,
 * then setupWebView builds the view with the overridable chrome and view clients, then loadContent
 * receives it; that order matters because webView is lateinit. Links with an http-prefixed scheme
 * stay in the WebView, while other schemes raise a snackbar whose action opens an external
 * activity. The fragment itself is exposed to page scripts as "android", offering getToken and
 * getDeviceInfo, and onDestroy tears the WebView down before super.
 */
package me.sysavan.widgetx.ui.common.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.material.snackbar.Snackbar
import app.image.DeviceInfo
import me.sysavan.base.BaseActivity
import me.sysavan.base.BaseFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentWebViewBinding
import me.sysavan.widgetx.view.WebViewCompat
import prefs.getString2
import app.action.logDebug
import app.action.logError
import app.action.logInfo
import app.util.setGone
import app.util.setVisible

abstract class BaseWebViewFragment<H : BaseActivity> : BaseFragment<H, FragmentWebViewBinding>() {

    /**
     * Invoked by the toolbar navigation click; the returned Boolean is ignored there.
     */
    abstract fun onNavigateBack(): Boolean

    /**
     * Invoked by clicks on ibClose.
     */
    abstract fun onReload()

    /**
     * Set in setupWebView; destroyWebView catches the exception thrown if it was never set.
     */
    protected lateinit var webView: WebView

    override fun getLayoutId(): Int = R.layout.fragment_web_view

    /**
     * Read once in onInit to show or hide the toolbar.
     */
    protected open val isToolbarVisible: Boolean
        get() = true

    open fun createChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // newProgress runs from 0 to 100, matching the progress bar's default range.
                binding.pb.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                binding.toolbar.title = title
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                if (consoleMessage != null) {
                    // ERROR, DEBUG and LOG map to error, debug and info logs; other levels such as
                    // WARNING and TIP are not logged.
                    when (consoleMessage.messageLevel()) {
                        ConsoleMessage.MessageLevel.ERROR -> {
                            logError("line: ${consoleMessage.lineNumber()}, source id : ${consoleMessage.sourceId()}, message:${consoleMessage.message()}")
                        }
                        ConsoleMessage.MessageLevel.DEBUG -> {
                            logDebug("line: ${consoleMessage.lineNumber()}, source id : ${consoleMessage.sourceId()}, message:${consoleMessage.message()}")
                        }
                        ConsoleMessage.MessageLevel.LOG -> {
                            logInfo("line: ${consoleMessage.lineNumber()}, source id : ${consoleMessage.sourceId()}, message:${consoleMessage.message()}")
                        }
                        else -> Unit
                    }
                }
                // The super result is returned, so the message keeps its default handling.
                return super.onConsoleMessage(consoleMessage)
            }
        }
    }

    private fun openUrl(url: String) {
        Snackbar.make(
            binding.root,
            getString(R.string.open_app_in_webview_messgae),
            Snackbar.LENGTH_LONG
        )
            .setActionTextColor(Color.RED)
            .setAction(getString(R.string.open)) {
                // FLAG_ACTIVITY_NEW_TASK lets the target start as its own task.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // resolveActivity checks that some app handles the link; if none does, tapping the
                // action does nothing.
                if (intent.resolveActivity(requireContext().packageManager) != null) {
                    startActivity(intent)
                }
            }
            .show()
    }

    /**
     * Same as openUrl, but uses the request's Uri as is instead of parsing a string.
     */
    private fun openRequest(request: WebResourceRequest) {
        Snackbar.make(
            binding.root,
            getString(R.string.open_app_in_webview_messgae),
            Snackbar.LENGTH_LONG
        )
            .setActionTextColor(Color.RED)
            .setAction(getString(R.string.open)) {
                val intent = Intent(Intent.ACTION_VIEW, request.url).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                if (intent.resolveActivity(requireContext().packageManager) != null) {
                    startActivity(intent)
                }
            }
            .show()
    }

    open fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url == null) {
                    return false
                }
                if (url.startsWith("http")) {
                    view?.loadUrl(url)
                } else {
                    runOnUiThreadSafely {
                        openUrl(url)
                    }
                }
                return true
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                if (request == null) {
                    return false
                }

                // A null scheme fails this test and goes to the snackbar path.
                if (request.url?.scheme?.startsWith("http") == true) {
                    view?.loadUrl(request.url.toString())
                } else {
                    runOnUiThreadSafely {
                        openRequest(request)
                    }
                }
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Shown at each page start and hidden in onPageFinished.
                binding.pb.setVisible()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.pb.setGone()

            }


        }
    }

    @SuppressLint("JavascriptInterface")
    protected fun setupWebView() {
        // Created in code and added to layoutParent in place of a WebView declared in the layout.
        webView = WebViewCompat(requireContext())
        webView.webChromeClient = createChromeClient()
        webView.webViewClient = createWebViewClient()
        webView.settings.apply {
            javaScriptEnabled = true
            // Blocks http resources on https pages; LOAD_NO_CACHE makes each load bypass the
            // cache.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            cacheMode = WebSettings.LOAD_NO_CACHE
            domStorageEnabled = true
            displayZoomControls = false
            setSupportZoom(true)
        }
        // Page scripts reach this fragment as window.android, limited to @JavascriptInterface
        // methods.
        webView.addJavascriptInterface(this, "android")
        binding.layoutParent.addView(webView)
    }

    abstract fun loadContent(webView: WebView)

    protected fun destroyWebView() {
        // Stops loading and disables scripts before detaching the view from layoutParent and
        // destroying it; any failure is only logged.
        try {
            webView.stopLoading()
            webView.settings.javaScriptEnabled = false
            binding.layoutParent.removeAllViews()
            webView.removeAllViews()
            webView.destroy()
        } catch (e: Exception) {
            logError(e.message, e)
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // Applies to every WebView in the process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false)

        binding.toolbar.visibility = if (isToolbarVisible) View.VISIBLE else View.GONE

        binding.toolbar.setNavigationOnClickListener {
            onNavigateBack()
        }

        binding.ibClose.setOnClickListener {
            onReload()
        }

        setupWebView()
        // Runs after setupWebView so the lateinit webView is assigned.
        loadContent(webView)

    }

    override fun onDestroy() {
        // The WebView is torn down while binding and the view are still reachable, before super's
        // cleanup.
        destroyWebView()
        super.onDestroy()
    }

    @JavascriptInterface
    fun getToken(): String? {
        // Reads the user_token value with "" as the fallback.
        return getString2("user_token", "")
    }

    @JavascriptInterface
    fun getDeviceInfo(): String {
        return DeviceInfo.getDeviceDescription()
    }


}
