/*
 * Locks an activity to portrait and later hands it to VersionUtils.restoreOrientation. Both calls
 * act only while the force_portrait preference is true, which is also its default. Both read the
 * preference, so they stay paired while the setting is unchanged.
 */
package app.action

import android.app.Activity
import android.content.pm.ActivityInfo
import app.image.VersionUtils
import prefs.getBoolean2

object ScreenOrientation {

    val instance: ScreenOrientation
        get() = this

    fun lockPortrait(activity: Activity) {
        val force = "force_portrait".getBoolean2(true)
        if (force) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    fun unlockPortrait(activity: Activity) {
        val force = "force_portrait".getBoolean2(true)
        if (force) {
            VersionUtils.restoreOrientation(activity)
        }
    }
}
