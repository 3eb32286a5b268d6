/*
 * Builds a WebView whose context, below API 23, is replaced by a configuration context created
 * from an empty Configuration. On newer versions the given context passes through unchanged.
 */
package me.sysavan.widgetx.view

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

/**
 * 在 Android 6.0 以下版本使用新配置上下文创建的 WebView
 */
class WebViewCompat : WebView {

    constructor(context: Context) : super(wrapContext(context))
    constructor(context: Context, attrs: AttributeSet?) : super(wrapContext(context), attrs)
    /**
     * Uses the four-argument WebView constructor, passing false as privateBrowsing.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(wrapContext(context), attrs, defStyleAttr, false)

    companion object {

        fun wrapContext(context: Context): Context {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return context.createConfigurationContext(Configuration())
            }
            return context
        }

    }


}
