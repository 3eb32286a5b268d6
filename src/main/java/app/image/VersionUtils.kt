package app.image

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat

/** The app's own version code, from the package manager. */
fun readVersionCode(context: Context): Long =
    PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

/** The app's own version name, or "" when it has none. */
fun readVersionName(context: Context): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

/**
 * True from API level 26 on.
 */
fun isOreoOrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

/**
 * Evaluated on every read, the same as isOreoOrLater().
 */
val isAndroidO: Boolean
    get() = isOreoOrLater()

/** The system dark theme exists from Android Q on. */
fun isDarkModeSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

/**
 * Platform-version checks and the app's version.
 */
object VersionUtils {
    /**
     * True from API level 24 on.
     */
    fun isAtLeastNougat(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    fun isAtLeastO(): Boolean = isOreoOrLater()

    fun isAtLeastOreo(): Boolean = isOreoOrLater()

    /** From Android N on, files are shared through the FileProvider instead of file:// uris. */
    fun supportsFileProvider(): Boolean = isAtLeastNougat()

    /**
     * The code is a Long because from Android P on it may carry a major part in its upper 32 bits.
     */
    fun getVersionCode(context: Context): Long = readVersionCode(context)

    fun getVersionName(context: Context): String = readVersionName(context)

    /** Lets the activity follow the device orientation again. */
    fun restoreOrientation(activity: Activity) {
        // This clears any fixed orientation that was requested earlier, so the system chooses
        // again.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
