/*
 * Builds activity PendingIntents and adds FLAG_MUTABLE on API 31 and later, where an explicit
 * mutability flag is required. Older versions receive the caller's flags unchanged.
 */
package app.action

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

object PendingIntents {

    val instance: PendingIntents
        get() = this

    // 获取指定Activity的PendingIntent
    fun getActivityIntent(
        context: Context,
        requestCode: Int,
        intent: Intent,
        flags: Int,
    ): PendingIntent {
        return PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                false -> flags
                true -> flags or PendingIntent.FLAG_MUTABLE
            }
        )
    }
}
