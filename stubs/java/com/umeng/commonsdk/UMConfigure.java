// Stand-in for the Umeng analytics SDK (com.umeng.umsdk:common), which the registry does not serve: records nothing, sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

/** Set-up calls of the analytics SDK; the stand-in keeps no key and starts nothing. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
