// Stand-in for the GDT ads SDK (com.qq.e.union:union), which the registry does not serve: no ad is ever loaded or shown.
package com.qq.e.comm.util;

/** Why no ad came. */
public class AdError {
    private final String mErrorMsg;

    public AdError(String errorMsg) {
        mErrorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    /** The answer of the stand-in to every ad request. */
    public static AdError noAd() {
        return new AdError("no ad: the ads SDK is a stand-in");
    }

    @Override
    public String toString() {
        return "AdError(" + mErrorMsg + ")";
    }
}
