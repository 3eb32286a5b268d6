// Stand-in for the Umeng analytics SDK (com.umeng.umsdk:common), which the registry does not serve: records nothing, sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/** Page and event calls of the analytics SDK; nothing is recorded or sent outside the app. */
public class MobclickAgent {
    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }
}
