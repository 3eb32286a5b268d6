/*
 * Hosts an in-app browser in which the user types an address, browses, and saves files from pages
 * into app folders. Typed text goes through loadUrlFromInput. Page downloads arrive in
 * onDownloadStart and long-pressed images in onLongClick; both derive a name with toFileName and
 * open showSaveDialog, whose choice picks the target folder in startDownload before
 * DownloadService is started. The WebView is built in setupWebView during onInit and torn down in
 * onDestroy. Between onAttach and onDetach the fragment is on the event bus, where FileRecord
 * events become toasts.
 */
package me.sysavan.widgetx.ui.resource

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.ConsoleMessage
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.action.MediaFiles
import app.action.logDebug
import app.action.logError
import app.action.logException
import app.action.logInfo
import me.sysavan.base.common.createInstance
import app.image.KeyboardHelper
import app.log.EventBusHelper
import app.log.FileRecord
import app.model.DownloadInfo
import app.util.setGone
import app.util.setVisible
import com.google.android.material.snackbar.Snackbar
import me.sysavan.base.BaseFragment
import me.sysavan.base.common.CommonDialogFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentWebResourceBinding
import me.sysavan.widgetx.service.foreground.DownloadService
import me.sysavan.widgetx.ui.common.CommonActivity
import me.sysavan.widgetx.view.WebViewCompat
import org.greenrobot.eventbus.Subscribe
import java.io.File

/**
 * Acts as its own editor-action, download and long-click listener, so the URL field and the
 * WebView call back into the methods below.
 */
class WebResourceFragment : BaseFragment<CommonActivity, FragmentWebResourceBinding>(),
    TextView.OnEditorActionListener, DownloadListener,
    View.OnLongClickListener {

    /**
     * Created in setupWebView rather than inflated, and removed in destroyWebView; being lateinit,
     * any use before onInit throws.
     */
    private lateinit var webView: WebView

    companion object {
        const val TAG = "WebResourceFragment"

        @JvmStatic
        fun newInstance(): WebResourceFragment {
            val args = Bundle()
            return WebResourceFragment().apply {
                arguments = args
            }
        }

        /**
         * Launches CommonActivity from the given fragment, passing this class's TAG.
         */
        fun openInActivity(fragment: Fragment) {
            CommonActivity.launchFromFragment(fragment, TAG)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_web_resource

    /**
     * The keyboard is hidden only when loadUrlFromInput accepted the text, so it stays open while
     * rejected input is corrected.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener {
            goBackOrFinish()
        }
        binding.ibSearch.setOnClickListener {
            if (loadUrlFromInput()) {
                val activity = requireActivity()
                KeyboardHelper.hideKeyboard(
                    activity,
                    activity.window
                )
            }
        }
        binding.etUrl.setOnEditorActionListener(this)
        setupWebView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBusHelper.register(this)
    }

    /**
     * destroyWebView reads binding.layoutParent to detach the view, so it runs before
     * super.onDestroy.
     */
    override fun onDestroy() {
        destroyWebView()
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        EventBusHelper.unregister(this)
    }

    /**
     * The item index goes straight to startDownload, so the order picture, typeface, wpg must
     * match its when branches (0, 1, 2). Cancel starts nothing.
     */
    private fun showSaveDialog(url: String, fileName: String) {
        val dialogFragment = CommonDialogFragment.createInstance()
        val items = arrayOf(
            getString(R.string.picture),
            getString(R.string.typeface),
            getString(R.string.wpg)
        )
        dialogFragment.dialogCreator = {
            AlertDialog
                .Builder(requireContext())
                .setTitle(R.string.save_resource_as)
                .setItems(items) { _, i ->
                    startDownload(i, url, fileName)
                }
                .setNegativeButton(R.string.cancel, null)
                .create()
        }
        dialogFragment.show(childFragmentManager, null)
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // Takes the second ;-separated part of Content-Disposition and the text after its last =,
        // with spaces and quotes stripped: attachment; filename="a.ttf" gives a.ttf. A null
        // header, or one with no second part, passes null, and toFileName then falls back to a
        // timestamp.
        val fileName = toFileName(
            contentDisposition?.split(";")
                ?.getOrNull(1)
                ?.split("=")
                ?.lastOrNull()
                ?.trim()
                ?.trim('"')
        )
        // A null URL opens no dialog.
        url?.let {
            showSaveDialog(it, fileName)
        }
    }

    /**
     * Returns true for every action id, so the event counts as consumed even for actions other
     * than search.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (loadUrlFromInput()) {
                val activity = requireActivity()
                KeyboardHelper.hideKeyboard(
                    activity,
                    activity.window
                )
            }
        }
        return true
    }

    /**
     * start shows the downloading message, a finished success shows the saved message, and a
     * record with neither flag set shows nothing.
     */
    @Subscribe
    fun onEvent(record: FileRecord) {
        if (record.start) {
            showToast(getString(R.string.downloading))
        } else if (record.success) {
            showToast(getString(R.string.save_success))
        }
    }

    /**
     * Only image hits are handled; returning false for other hit types leaves the WebView's
     * default long-press behaviour.
     */
    override fun onLongClick(v: View?): Boolean {
        val result = webView.hitTestResult
        // 如果是图片类型或者是带有图片链接的类型
        if (result.type == WebView.HitTestResult.IMAGE_TYPE ||
            result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            // 获取图片 URL
            val imgUrl = result.extra
            if (imgUrl == null) {
                return false
            }
            val fileName = toFileName(imgUrl.substringBefore('?').substringBefore('#').split("/").lastOrNull())
            showSaveDialog(imgUrl, fileName)
            return true
        }
        return false
    }

    /**
     * Keeps only the text after the last / or \, so a name never carries a directory part. Null,
     * blank, . and .. are replaced by System.currentTimeMillis as text.
     */
    private fun toFileName(name: String?): String {
        val base = name?.substringAfterLast('/')?.substringAfterLast('\\')
        return if (base.isNullOrBlank() || base.trim() == "." || base.trim() == "..") {
            System.currentTimeMillis().toString()
        } else {
            base
        }
    }

    /**
     * Returns true when the WebView stepped back in its history; otherwise it finishes the host
     * activity and returns false.
     */
    private fun goBackOrFinish(): Boolean {
        if (webView.canGoBack()) {
            webView.goBack()
            return true
        } else {
            hostActivity.finish()
        }
        return false
    }

    private fun createChromeClient(): WebChromeClient {
        return WebResourceChromeClient(this)
    }

    private fun createWebViewClient(): WebViewClient {
        return WebResourceClient(this)
    }

    /**
     * Assigns the lateinit webView, so it must run before anything else touches it. Both clients
     * keep a reference to this fragment in order to update the progress bar and the toolbar.
     */
    @SuppressLint("JavascriptInterface")
    private fun setupWebView() {
        val context = requireContext()
        webView = WebViewCompat(context)
        webView.webChromeClient = createChromeClient()
        webView.webViewClient = createWebViewClient()
        webView.settings.apply {
            javaScriptEnabled = true // 启用JS执行
            cacheMode = WebSettings.LOAD_NO_CACHE
            setSupportZoom(true) // 支持缩放
            displayZoomControls = false // 不显示缩放控件
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW // 混合模式
            cacheMode = WebSettings.LOAD_NO_CACHE // 禁用缓存
            domStorageEnabled = true // 启用DOM存储API
        }
        webView.setDownloadListener(this)
        webView.setOnLongClickListener(this)
        binding.layoutParent.addView(webView)
    }

    private fun isWebUrl(text: String): Boolean {
        val pattern = android.util.Patterns.WEB_URL
        return pattern.matcher(text).matches()
    }

    /**
     * Any exception, including an uninitialized webView when onInit never ran, is logged and
     * swallowed so that onDestroy still completes.
     */
    private fun destroyWebView() {
        try {
            webView.stopLoading()
            webView.settings.javaScriptEnabled = false
            binding.layoutParent.removeAllViews()
            webView.removeAllViews()
            webView.destroy()
        } catch (e: Exception) {
            logException(e.message, e)
        }
    }

    /**
     * Index 0 saves into the image cache folder and also passes the origin folder as the extra
     * path. Index 1 goes to the font folder. Index 2 and any other index go to the widget files
     * folder that WpgListFragment lists.
     */
    private fun startDownload(index: Int, downloadUrl: String, fileName: String) {
        val context = requireContext()
        val downloadDir = when (index) {
            // 图片，保存到图片目录
            0 -> MediaFiles.getImageCacheDir(context)
            // 字体，保存到字体目录
            1 -> MediaFiles.getFontDir(context)
            // 资源包，保存到资源包目录
            2 -> MediaFiles.getWidgetFilesDir(context)
            else -> MediaFiles.getWidgetFilesDir(context)
        }
        var extraFile: File? = null
        when (index) {
            0 -> {
                extraFile = MediaFiles.getOriginDir(context)
            }
        }
        // extraFile is still null here unless the index was 0.
        val downloadInfo = DownloadInfo.CREATOR.create(
            downloadDir,
            downloadUrl,
            fileName,
            extraFile?.path
        )
        DownloadService.start(context, downloadInfo)
    }

    private fun loadUrlFromInput():Boolean {
        var url = binding.etUrl.text.toString()
        if (URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url)) {

        } else {
            if (isWebUrl(url)) {
                url = "http://$url"
            } else {
                return false
            }
        }
        if (URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url)) {
            webView.loadUrl(url)
        }
        return true
    }

    /**
     * Shows the progress bar while a page loads, hides it when the page finishes, and copies the
     * page title into the toolbar.
     */
    private class WebResourceClient(private var fragment: WebResourceFragment): WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            fragment.binding.pb.setGone()
            view?.title?.let {
                fragment.binding.toolbar.title = it
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            fragment.binding.pb.setVisible()
        }

        /**
         * A null request returns false and leaves navigation to the WebView. Any other request is
         * consumed: a scheme starting with http is loaded in this same WebView, and any other
         * scheme, such as mailto, raises a Snackbar whose Open action hands the URI to an external
         * app.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            request ?: return false
            val url = request.url?.scheme?.startsWith("http") == true
            if (url) {
                view?.loadUrl(request.url.toString())
            } else {
                fragment.runOnUiThreadSafely {
                    Snackbar.make(
                        fragment.binding.root,
                        fragment.getString(R.string.open_app_in_webview_messgae),
                        Snackbar.LENGTH_LONG
                    ).setActionTextColor(Color.RED).setAction(fragment.getString(R.string.open)) {
                        openInExternalApp(request, fragment, it)
                    }.show()
                }
            }
            return true
        }

        companion object {
            /**
             * The activity is started only when some installed app resolves the intent; otherwise
             * tapping Open does nothing.
             */
            private fun openInExternalApp(request: WebResourceRequest, fragment: WebResourceFragment, view: View?) {
                val intent = Intent(Intent.ACTION_VIEW, request.url)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
                    fragment.startActivity(intent)
                }
            }
        }
    }

    private class WebResourceChromeClient(private var fragment: WebResourceFragment): WebChromeClient() {
        /**
         * ERROR, DEBUG and LOG messages go to the matching logger; other levels such as WARNING
         * are not logged.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            consoleMessage?.also {
                if (it.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                    logError("line: ${it.lineNumber()}, source id : ${it.sourceId()}, message:${it.message()}")
                } else if (it.messageLevel() == ConsoleMessage.MessageLevel.DEBUG) {
                    logDebug("line: ${it.lineNumber()}, source id : ${it.sourceId()}, message:${it.message()}")
                } else if (it.messageLevel() == ConsoleMessage.MessageLevel.LOG) {
                    logInfo("line: ${it.lineNumber()}, source id : ${it.sourceId()}, message:${it.message()}")
                }
            }
            return super.onConsoleMessage(consoleMessage)
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Page progress, 0 to 100, drives the progress bar directly.
            fragment.binding.pb.progress = newProgress
        }
    }

}
