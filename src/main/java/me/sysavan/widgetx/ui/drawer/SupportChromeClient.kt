/*
 * Puts page titles into the activity's toolbar and turns the page's file-input requests into a
 * system content picker. SupportActivity.onActivityResult later delivers the picker's result.
 */
package me.sysavan.widgetx.ui.drawer

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import me.sysavan.leafwidget.R

internal class SupportChromeClient(
    private val activity: SupportActivity,
) : WebChromeClient() {

    companion object {
        private fun setTitleOnUi(activity: SupportActivity, title: String?) {
            activity.findViewById<Toolbar>(R.id.toolbar).title = title
        }

    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // Posting to the view runs the update on its UI thread. The toolbar is looked up by id
        // each time, since the activity's field is private.
        view?.post { setTitleOnUi(activity, title) }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        // Returning false tells the WebView that no chooser was opened. Returning true at the end
        // commits to answering the stored callback later.
        if (filePathCallback == null) return false
        SupportActivity.setFilePathCallback(activity,filePathCallback)

        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            if (fileChooserParams != null && fileChooserParams.acceptTypes != null) {
                val acceptTypes = fileChooserParams.acceptTypes
                if (acceptTypes.isNotEmpty()) {
                    type = acceptTypes[0]
                } else {
                    type = "*/*"
                }
            } else {
                type = "*/*"
            }
        }
        activity.startActivityForResult(
            Intent.createChooser(intent, ""), 1
        )
        return true
    }
}
