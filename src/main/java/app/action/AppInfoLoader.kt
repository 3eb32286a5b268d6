/*
 * Reads an installed app's display label and its icon from the PackageManager, with the icon drawn
 * into an ARGB_8888 bitmap at the icon's intrinsic size.
 */
package app.action

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas

object AppInfoLoader {
    fun loadAppIcon(pkg: String, packageManager: PackageManager): Bitmap {
        // getPackageInfo throws NameNotFoundException for an unknown package, and neither method
        // catches it.
        val packageInfo = packageManager.getPackageInfo(pkg, PackageManager.GET_META_DATA)
        val icon = packageInfo.applicationInfo.loadIcon(packageManager)
        val bitmap = Bitmap.createBitmap(icon.intrinsicWidth, icon.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        icon.setBounds(0, 0, bitmap.width, bitmap.height)
        icon.draw(canvas)
        return bitmap
    }

    fun loadAppLabel(pkg: String, packageManager: PackageManager): String {
        val packageInfo = packageManager.getPackageInfo(pkg, PackageManager.GET_META_DATA)
        val label = packageInfo.applicationInfo.loadLabel(packageManager)
        return label.toString()
    }
}
