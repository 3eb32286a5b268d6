package me.sysavan.widgetx.ui.common.fragments

import android.content.Context
import app.ads.AdsManager

/**
 * Applies the user's consent once the policy is agreed: the parts held back until then start now
 * (the ad SDK; analytics is started by the caller).
 */
object AgreementHelper {
    fun onAgreed(context: Context) {
        // Each call reaches AdsManager.initialize; no state is kept here.
        AdsManager.initialize(context)
    }
}
