package app.image

import android.content.Context
import android.graphics.Color
import android.os.Build

/**
 * Device and UI utilities.
 */
object DeviceInfo {
    /**
     * Determine if a color is dark based on perceived brightness.
     */
    fun isDarkColor(colorInt: Int): Boolean {
        val r: Int = Color.red(colorInt)
        val g: Int = Color.green(colorInt)
        val b: Int = Color.blue(colorInt)
        // These are the weights for perceived brightness. Pure white scores 255 and mid-grey
        // (128,128,128) scores 128.
        val yiq: Int = (0.299 * r + 0.587 * g + 0.114 * b).toInt()
        // Anything at or below 192 counts as dark, so light greys such as (200,200,200), which
        // score 200, are the first not to.
        return yiq <= 192
    }

    /**
     * Returns a human-readable device description (brand, model, and OS version).
     */
    fun getDeviceDescription(): String {
        // The three Build fields are joined with single spaces, giving brand, then model, then
        // release.
        return Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.RELEASE
    }

    /**
     * Returns the device brand.
     */
    fun getBrand(): String? = Build.BRAND

    /**
     * Returns the device model.
     */
    fun getModel(): String? = Build.MODEL

    /**
     * Returns the Android OS version release string.
     */
    fun getOsVersion(): String? = Build.VERSION.RELEASE

    /**
     * Returns the app's version code.
     */
    fun versionCode(context: Context): Long = readVersionCode(context)

    /**
     * Returns the app's version name.
     */
    fun versionName(context: Context): String = readVersionName(context)

    fun getVersionCode(context: Context): Long = readVersionCode(context)

    fun getVersionName(context: Context): String = readVersionName(context)
}
