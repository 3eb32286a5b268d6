/*
 * Contract every ad backend implements: SDK setup and teardown, loading one ad delivered through a
 * callback, disposing of its view, and showing a full-screen splash ad.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.view.View

interface AdProvider {

    /**
     * 初始化，用于加载第三方SDK
     */
    fun initialize(context: Context)

    /**
     * 释放资源
     */
    fun release()

    /**
     * 销毁广告视图
     */
    fun destroyView(view: View)

    /**
     * 加载一则广告
     */
    fun loadAd(context: Context, callback: (AdItem) -> Unit)

    /**
     * 显示开屏广告
     */
    fun showSplashAd(activity: Activity)
}
