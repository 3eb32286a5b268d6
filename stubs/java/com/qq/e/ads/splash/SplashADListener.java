// Stand-in for the GDT ads SDK (com.qq.e.union:union), which the registry does not serve: no ad is ever loaded or shown.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/** Events of a splash ad; with the stand-in only onNoAD ever comes. */
public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    void onADLoaded(long expireTimestamp);
}
