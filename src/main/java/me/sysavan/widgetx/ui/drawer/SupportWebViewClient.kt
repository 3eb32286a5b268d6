/*
 * Decides where links inside the support page go: web links stay in this WebView, other schemes go
 * to the system as a view intent, and one fixed URL is ignored.
 */
package me.sysavan.widgetx.ui.drawer

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.action.Logger

internal class SupportWebViewClient(
    private val activity: SupportActivity,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url ?: return false
        val url = uri.toString()

        // Every branch returns true, so the WebView never navigates by itself, and a match here
        // simply does nothing.
        if (url.contains("https://txc.qq.com/?from=powerbymobile")) {
            // do nothing
        } else if (url.startsWith("http")) {
            view?.loadUrl(url)
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // With component and selector cleared, only the URI and the browsable category pick
            // the app, so a tel: link goes to whatever handles tel.
            intent.component = null
            intent.selector = null
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                activity.startActivity(intent)
            } catch (e: Exception) {
                Logger.instance.logError(SupportWebViewClient::class.java, e.message, e)
            }
        }
        return true
    }

}
