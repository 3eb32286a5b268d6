// Stand-in for the GDT ads SDK (com.qq.e.union:union), which the registry does not serve: no ad is ever loaded or shown.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

/** A splash ad: fetching one answers onNoAD on the main thread, and nothing is shown. */
public class SplashAD {
    private final SplashADListener mListener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        mListener = listener;
    }

    public void setDeveloperLogo(int logoResId) {
    }

    public void fetchFullScreenAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> mListener.onNoAD(AdError.noAd()));
    }
}
