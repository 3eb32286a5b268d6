/*
 * Wraps one SDK express ad view as an AdItem; show renders it.
 */
package app.ads

import android.view.View
import com.qq.e.ads.nativ.NativeExpressADView

internal class NativeAdView(val adView: NativeExpressADView) : AdItem {

    override fun getView(): View = adView

    override fun show() {
        adView.render()
    }

}
