// Stand-in for the GDT ads SDK (com.qq.e.union:union), which the registry does not serve: no ad is ever loaded or shown.
package com.qq.e.comm.managers;

import android.content.Context;

/** Set-up of the ads SDK; the stand-in contacts no ad service. */
public class GDTAdSdk {
    public static void init(Context context, String appId) {
    }
}
