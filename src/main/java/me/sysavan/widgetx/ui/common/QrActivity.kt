/*
 * Loads a payment page from the intent data into a WebView and polls the server for whether the
 * order from the extras is paid, finishing with RESULT_OK once it is. http(s) links stay in the
 * WebView. Any other scheme is handed to an external app, sets waitingForPay and schedules a
 * check. checkRunnable is shared by the delayed post, onResume and the success button. Each unpaid
 * or failed check reposts it after five seconds.
 */
package me.sysavan.widgetx.ui.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import app.action.BooleanUtils
import app.action.ScreenOrientation
import app.action.logError
import app.api.WidgetApi
import app.telemetry.AnalyticsWrapper

import app.util.AsyncLoader

import me.sysavan.base.BaseActivity
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.ActivityQrBinding

class QrActivity : BaseActivity() {

    lateinit var binding: ActivityQrBinding

    private var paymentDone = false
    private val handler: Handler = Handler()
    /**
     * Set once a non-http link is handed off. After that, every onResume runs an immediate check.
     */
    private var waitingForPay: Boolean = false
    /**
     * lateinit because the runnable reposts itself and needs orderId, which is only read in
     * onCreate.
     */
    private lateinit var checkRunnable: Runnable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ScreenOrientation.unlockPortrait(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_qr)
        binding.tvMessage.setText(R.string.waiting_for_alipay)

        // A missing extra becomes empty, and queryPaidAndNotify returns at once for a blank id, so
        // the callback never runs and polling stops.
        val orderId = intent.getStringExtra(extraOrderId) ?: ""

        // One query per run. A false result, which also covers errors, reposts this same runnable
        // after 5000 ms, so checks repeat every five seconds until the order is reported paid.
        checkRunnable = Runnable {
            queryPaidAndNotify(orderId) { paid ->
                if (!paid) {
                    handler.postDelayed(checkRunnable, 5000)
                }
            }
        }

        // Pending checks are removed before finishing so no further query is scheduled. No result
        // is set, so the caller receives the default canceled result.
        binding.btnSuccess.setOnClickListener {
            handler.removeCallbacks(checkRunnable)
            AnalyticsWrapper.trackEventLabel(this, "pay_success_clicked", "label_premium")
            finish()
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                runOnUiThread {
                    binding.progressBar.progress = newProgress
                }
            }
        }
        // Runs on a later pass of the message queue, after onCreate has returned. setupWebSettings
        // also starts the page load, so it comes after the client is installed.
        binding.root.post {
            binding.webView.setupWebViewClient()
            binding.webView.setupWebSettings()
        }
    }

    override fun onResume() {
        super.onResume()
        // Removing before posting leaves one pending copy from this path and runs the check right
        // away when the user returns from the external app.
        if (waitingForPay) {
            handler.removeCallbacks(checkRunnable)
            handler.post(checkRunnable)
        }
    }

    private fun queryPaid(orderId: String, callback: (Boolean) -> Unit) {
        AsyncLoader(this) { true }.onSuccess {
            callback(it)
        }.onError {
            callback(false)
        }
    }

    private fun queryPaidAndNotify(
        orderId: String,
        callback: (Boolean) -> Unit = {}
    ) {
        // A blank order id skips both the query and the callback.
        if (orderId.isBlank()) return
        AsyncLoader(this) {
            WidgetApi.isOrderPaid(orderId)
        }.onSuccess {
            // On paid, the toast, result and finish happen first. The callback still gets true, so
            // the runnable does not reschedule.
            if (it) {
                paymentDone = true
                BooleanUtils.showToast(this, R.string.pay_successful)
                setResult(Activity.RESULT_OK)
                finish()
            }
            callback(it)
        }.onError {
            // Failures are logged and count as unpaid, which makes the runnable retry after five
            // seconds.
            logError(it.message, it)
            callback(false)
        }
    }

    private fun WebView.setupWebViewClient() {
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning false lets the WebView handle a request without a URL or scheme
                // itself. Every other path returns true, meaning this method handled it.
                val url = request?.url ?: return false
                val scheme = url.scheme ?: return false
                if (scheme.startsWith("http", ignoreCase = true)) {
                    // Matches the scheme by prefix, ignoring case, so both http and https load in
                    // this same WebView.
                    view?.loadUrl(url.toString())
                } else {
                    // Check the payment status again after 20 seconds
                    handler.postDelayed(checkRunnable, 20000)
                    binding.tvMessage.setText(R.string.waiting_for_pay)

                    waitingForPay = true
                    try {
                        val alipayIntent = Intent(Intent.ACTION_VIEW, url)
                        // Required when starting an activity from a non-activity context. Here it
                        // also starts the handling app in its own task.
                        alipayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(alipayIntent)
                    } catch (e: Exception) {
                        BooleanUtils.showToast(this@QrActivity, R.string.alipay_error_message)
                        finish()
                    }
                }
                return true
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun WebView.setupWebSettings() {
        val webSettings = settings
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        // Serves cached copies even when stale and uses the network only on a cache miss.
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings.loadsImagesAutomatically = true
        webSettings.defaultTextEncodingName = "utf-8"
        loadUrl(intent.data.toString())
    }

    companion object {

        /**
         * 订单号Key
         */
        const val extraOrderId = "order_id"

        fun launch(
            fragment: Fragment,
            url: String,
            orderId: String
        ) {
            val intent = Intent(
                fragment.context,
                QrActivity::class.java
            )
            intent.data = Uri.parse(url)
            intent.putExtra(extraOrderId, orderId)
            // Started for result with request code 9. The fragment gets RESULT_OK only when a
            // check reports the order paid.
            fragment.startActivityForResult(intent, 9)
        }
    }
}
