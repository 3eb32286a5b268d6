package ad

import android.content.Context
import app.ads.AdItem
import app.ads.AdsManager

/**
 * The ad feed's entry for screens: one native ad is loaded through AdsManager and kept until
 * release().
 */
object AdHelper {
    private var loadedAd: AdItem? = null

    /**
     * The context is not read. This is true from the first delivered ad until release().
     */
    fun isAdLoaded(context: Context): Boolean = loadedAd != null

    /**
     * Loads an ad and hands it to the callback once it arrives; without an ad nothing is called.
     */
    fun showAd(context: Context, callback: (AdItem) -> Unit) {
        // No timeout applies. If AdsManager never delivers an ad, neither loadedAd nor the
        // callback is ever set.
        AdsManager.loadAd(context) { ad ->
            loadedAd = ad
            callback(ad)
        }
    }

    fun release() {
        // The kept ad's view is destroyed before the reference is dropped. With no ad, only
        // AdsManager.release() runs.
        loadedAd?.let { AdsManager.destroyView(it.getView()) }
        loadedAd = null
        AdsManager.release()
    }
}
