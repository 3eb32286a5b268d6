/*
 * Shows a support web page in a WebView, with device and user details appended to its URL as a
 * query string. onCreate wires in SupportWebViewClient and SupportChromeClient, which hold this
 * activity and call back into it. The chrome client stores the page's upload callback through
 * setFilePathCallback before it opens a picker. onActivityResult then hands the picked URI to that
 * callback and clears it.
 */
package me.sysavan.widgetx.ui.drawer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import app.image.HashUtils
import app.image.VersionUtils
import app.user.UserManager
import me.sysavan.base.BaseActivity
import me.sysavan.leafwidget.R

class SupportActivity : BaseActivity() {

    companion object {
        const val URL = "url"
        const val DEFAULT_LOGO_URL =
            "https://txc.qq.com/static/desktop/img/products/def-product-logo.png"
        const val SUPPORT_URL = "https://support.qq.com/product/PRODUCT_ID"

        @JvmStatic
        fun start(context: Context, url: String = SUPPORT_URL) {
            val intent = Intent(context, SupportActivity::class.java)
                .putExtra(URL, url)
            context.startActivity(intent)
        }

        @JvmStatic
        fun setFilePathCallback(activity: SupportActivity, callback: ValueCallback<Array<Uri>>?) {
            activity.filePathCallback = callback
        }
    }

    private lateinit var webView: WebView
    private lateinit var toolbar: Toolbar
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Only values go through Uri.encode, so a model of Pixel 7 becomes os=Pixel%207. mutableMapOf
     * keeps insertion order, so the four device keys always come first. The three user keys follow
     * only when loadCurrentUser returns a user.
     */
    private fun buildQueryString(): String {
        val params = mutableMapOf<String, Any?>()
        params["clientVersion"] = VersionUtils.getVersionName(this)
        params["os"] = Build.MODEL
        params["osVersion"] = Build.VERSION.SDK_INT
        params["customInfo"] = Build.BOARD
        UserManager.loadCurrentUser(this)?.let { user ->
            params["openid"] = HashUtils.md5("${user.uniqueId}")
            params["nickname"] = user.nickname
            params["avatar"] = user.avatar ?: DEFAULT_LOGO_URL
        }
        return params.entries.joinToString("&") { "${it.key}=${Uri.encode("${it.value}")}" }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support)
        WebView.setWebContentsDebuggingEnabled(false)
        webView = findViewById(R.id.web_view)
        val url = intent.getStringExtra(URL) ?: SUPPORT_URL
        webView.settings.apply {
            this.javaScriptEnabled = true
            domStorageEnabled = true
        }
        webView.webViewClient = createWebViewClient()
        webView.webChromeClient = createChromeClient()
        webView.loadUrl("${url}?${buildQueryString()}")

        toolbar = findViewById(R.id.toolbar)
        // This placeholder stays until SupportChromeClient.onReceivedTitle replaces it with the
        // page's own title.
        toolbar.title = "Loading..."
        toolbar.setNavigationOnClickListener { finish() }

    }

    fun createWebViewClient(): WebViewClient {
        return SupportWebViewClient(this)
    }

    fun createChromeClient(): WebChromeClient {
        return SupportChromeClient(this)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK with a data URI gives a one-element array, and any other result code gives an
        // empty array. The early returns leave the stored callback as it is when no URI came back.
        val results: Array<Uri> = when (resultCode) {
            Activity.RESULT_OK -> {
                if (data == null) return
                val dataUri = data.data ?: return
                arrayOf(dataUri)
            }

            else -> {
                emptyArray()
            }
        }
        filePathCallback?.onReceiveValue(results)
        filePathCallback = null
    }

    public override fun onBackPressed() {
        // Back first steps through the WebView's page history and leaves the activity only when
        // there is none left.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

}
