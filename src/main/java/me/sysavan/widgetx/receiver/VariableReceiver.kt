/*
 * A broadcast receiver that hands every non-null Intent it gets to the callback supplied at
 * construction. createFilter builds the matching IntentFilter from the fixed system actions plus
 * custom actions resolved with getActionName for the given context.
 */
package me.sysavan.widgetx.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import app.action.getActionName

/**
 * 对标 Android 官方提供的变化广播
 */
class VariableReceiver(val callback: (Intent) -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Null intents are dropped, so the callback only ever sees a real Intent.
        if (intent == null) return
        callback.invoke(intent)
    }

    companion object {
        /**
         * The four defaultActions are added as they are, and each customActions entry is first
         * mapped through getActionName(context).
         */
        fun createFilter(context: Context): IntentFilter {
            val filter = IntentFilter()
            defaultActions.forEach {
                filter.addAction(it)
            }
            customActions.forEach {
                filter.addAction(it.getActionName(context))
            }
            return filter
        }

        /**
         * 音量变化的广播名
         */
        const val VOLUME_CHANGED_ACTION_NAME = "android.media.VOLUME_CHANGED_ACTION"

        /**
         * 默认的广播，系统提供
         */
        val defaultActions: List<String>
            get() = listOf(
                Intent.ACTION_TIME_TICK,
                Intent.ACTION_BATTERY_CHANGED,
                Intent.ACTION_DATE_CHANGED,
                VOLUME_CHANGED_ACTION_NAME
            )

        /**
         * 自定义的广播，用于音乐、天气等
         */
        val customActions: List<String>
            get() = listOf(
                "MUSIC_CHANGED",
                "weather_changed"
            )
    }
}
