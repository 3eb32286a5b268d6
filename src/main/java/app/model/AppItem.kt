package app.model

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo

/**
 * An installed app in the app pickers; the label is filled in by the caller.
 */
class AppItem(val packageInfo: PackageInfo) {
    var label: String = ""

    /**
     * Read from packageInfo on each access; label is not derived from it.
     */
    val appInfo: ApplicationInfo
        get() = packageInfo.applicationInfo
}
