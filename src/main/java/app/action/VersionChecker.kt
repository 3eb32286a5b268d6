/*
 * Decides whether a VersionRange applies now by checking the current time and the version code
 * from DeviceInfo against inclusive bounds.
 */
package app.action

import android.content.Context
import app.image.DeviceInfo
import app.model.VersionRange

object VersionChecker {

    val instance: VersionChecker
        get() = this
    fun isVersionInRange(versionCheckable: VersionRange, context: Context): Boolean {
        val versionCode = DeviceInfo.getVersionCode(context)
        // A bound of -1 or below means no limit on that side, so min 10 with max -1 accepts every
        // version code from 10 up.
        return ((versionCheckable.maxVersion() >= versionCode || versionCheckable.maxVersion() <= -1)
                && (versionCheckable.minVersion() <= versionCode || versionCheckable.minVersion() <= -1))
    }

    fun isTimeInRange(versionCheckable: VersionRange): Boolean {
        val currentTime = System.currentTimeMillis()
        return ((versionCheckable.maxTime() >= currentTime || versionCheckable.maxTime() <= -1)
                && (versionCheckable.minTime() <= currentTime || versionCheckable.minTime() <= -1))
    }

    /**
     * 判断是否在给定的区间
     * @param versionCheckable
     * @param context
     * @return false 不可用；true 可用
     */
    fun isAvailable(versionCheckable: VersionRange, context: Context): Boolean {
        // The time check runs first, so the version code is read only when the time is in range.
        return isTimeInRange(versionCheckable) && isVersionInRange(versionCheckable, context)
    }
}
