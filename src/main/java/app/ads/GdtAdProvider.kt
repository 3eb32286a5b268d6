/*
 * Backs AdProvider with the com.qq.e ad SDK. initialize registers the app, and loadAd requests a
 * native express ad, then hands the first valid view back as a NativeAdView through the stored
 * callback. showSplashAd fills the activity's layout_ad container with a splash ad. The listener
 * methods receive SDK events. The pending callback is state shared between calls: loadAd sets it
 * and release clears it, so results that arrive after release are dropped.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.action.Logger
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.util.AdError
import me.sysavan.leafwidget.R

class GdtAdProvider : AdProvider, NativeExpressAD.NativeExpressADListener {

    /**
     * Only one callback is held, so a second loadAd before the first result arrives replaces it,
     * and both results then go to the newer callback.
     */
    private var callback: ((AdItem) -> Unit)? = null

    override fun initialize(context: Context) {
        GDTAdSdk.init(context.applicationContext, APP_ID)
    }

    override fun release() {
        callback = null
    }

    override fun destroyView(view: View) {
        if (view is NativeExpressADView) {
            view.destroy()
        }
    }

    override fun loadAd(context: Context, callback: (AdItem) -> Unit) {
        this.callback = callback
        val adSize = ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT)
        NativeExpressAD(context, adSize, NATIVE_POS_ID, this).loadAD(LOAD_COUNT)
    }

    override fun showSplashAd(context: Activity) {
        val splash = SplashAD(context, SPLASH_POS_ID, SplashListener(context))
        // The activity's layout must contain a ViewGroup with id layout_ad; the splash is fetched
        // and shown inside it.
        val layout = context.findViewById<ViewGroup>(R.id.layout_ad)
        /* 展示开屏的时候，底部LOGO的资源 */
        splash.setDeveloperLogo(R.mipmap.ic_launcher)
        splash.fetchFullScreenAndShowIn(layout)
    }

    override fun onADExposure(view: NativeExpressADView?) {
    }

    override fun onADClicked(view: NativeExpressADView?) {
        Logger.instance.debug(GdtAdProvider::class.java, "onADClicked")
    }

    override fun onADClosed(view: NativeExpressADView?) {
        Logger.instance.debug(GdtAdProvider::class.java, "onADClosed")
    }

    override fun onADLoaded(list: List<NativeExpressADView>?) {
        list ?: return
        // Only the first returned view is used, and only if the SDK reports it valid; otherwise
        // the callback is not called.
        val view = list[0].takeIf { it.isValid }
                ?: return
        this.callback?.invoke(
                NativeAdView(view)
        )
    }

    override fun onRenderFail(view: NativeExpressADView?) {
    }

    override fun onADLeftApplication(view: NativeExpressADView?) {
    }

    override fun onRenderSuccess(view: NativeExpressADView?) {
    }

    override fun onNoAD(error: AdError?) {
        Logger.instance.debug(this.javaClass, "onNoAD, error: $error")
    }

    class SplashListener(private val activity: Activity) : SplashADListener {

        override fun onADPresent() {
            /* 广告展示 */
        }

        override fun onADClicked() {
            /* 广告被点击 */
        }

        /**
         * Closes the hosting activity when the splash is dismissed; onNoAD does the same, so the
         * activity ends on either outcome.
         */
        override fun onADDismissed() {
            /* 广告关闭 */
            activity.finish()
        }

        override fun onADTick(time: Long) {
            /* 广告倒计时回调 */
        }

        override fun onADExposure() {
            /* 广告曝光回调 */
        }

        override fun onADLoaded(time: Long) {
            /* 广告加载成功回调 */
            Logger.instance.debug(SplashListener::class.java, "onADLoaded: $time")
        }

        override fun onNoAD(error: AdError?) {
            /* 广告加载失败回调 */
            Logger.instance.debug(SplashListener::class.java, "onNoAD: ${error?.errorMsg}")
            activity.finish()
        }
    }

    companion object {
        const val TAG = "QQAD"
        const val APP_ID = "YOUR_GDT_APP_ID"
        const val NATIVE_POS_ID = "YOUR_NATIVE_POS_ID"
        const val SPLASH_POS_ID = "YOUR_SPLASH_POS_ID"

        /**
         * Passed to loadAD; onADLoaded reads only the first returned view in any case.
         */
        const val LOAD_COUNT = 1 // 一次加载的广告数量
    }

}
