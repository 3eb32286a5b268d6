/*
 * Tracks whether the app has notification-listener access and records when a widget needs it.
 * markListenerNeeded compares the widget's variables with the artist, album and song symbols from
 * WidgetInfo. If one matches and access is missing, it stores a flag. isListenerEnabled answers by
 * reading the secure setting that lists the granted listeners.
 */
package app.notify

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.TextUtils
import app.widget.constants.WidgetInfo
import prefs.setBoolean

object NotificationListenerHelper {

    // 用于确认是否已经开启通知使用权
    const val ENABLED_LISTENERS = "enabled_notification_listeners"

    // 通知使用权页面的ACTION常量
    const val LISTENER_SETTINGS_ACTION = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"

    // 用于标识需要通知使用权
    const val NEED_LISTENER_FLAG = "need_notification_listener"

    /**
     * A null context does nothing. isRepeat forces the check whatever the variables hold. The flag
     * is only ever set to true here, never cleared.
     */
    fun markListenerNeeded(context: Context?, variableStrs: HashSet<String>, isRepeat: Boolean = false) {
        if (context == null) return
        val info = WidgetInfo.getInstance(context)
        if ((isRepeat
                    || variableStrs.contains(info.artistName.symbol)
                    || variableStrs.contains(info.albumName.symbol)
                    || variableStrs.contains(info.songName.symbol))
            && !isListenerEnabled(context)
        ) {
            // 强制标记或变量中包含相关字段，且尚未开启通知使用权时才标记
            setBoolean(NEED_LISTENER_FLAG, true)
        }
    }

    // 判断是否已经打开通知使用权
    fun isListenerEnabled(context: Context): Boolean {
        val packageName = context.packageName
        val flat = Settings.Secure.getString(
            context.contentResolver, ENABLED_LISTENERS
        )
        if (!TextUtils.isEmpty(flat)) {
            // The setting holds flattened component names separated by colons. For example,
            // "com.a/.L:com.b/.M" returns true when our package is com.b.
            val names = flat.split(":".toRegex()).toTypedArray()
            for (name in names) {
                // Entries that fail to parse give null and are skipped. Any listener component in
                // our package counts as enabled.
                val cn = ComponentName.unflattenFromString(name)
                if (cn != null && TextUtils.equals(packageName, cn.packageName)) {
                    return true
                }
            }
        }
        return false
    }

    // 创建打开通知使用权页面的Intent
    fun createListenerSettingsIntent(): Intent =
        Intent(LISTENER_SETTINGS_ACTION).apply {
            // NEW_TASK lets this intent be started from a context that is not an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
}
