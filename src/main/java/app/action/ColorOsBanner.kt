/*
 * Supplies a tip banner keyed by bannerKey. createBanner returns it only on devices whose brand is
 * OPPO (ignoring case) and only while the color_picker_edit_mode preference is false; in every
 * other case it returns null.
 */
package app.action

import android.content.Context
import android.os.Build
import app.model.BannerItem
import me.sysavan.leafwidget.R
import prefs.getBoolean2

object ColorOsBanner {

    const val bannerKey = "color_os_banner"

    fun isOppoDevice(): Boolean {
        return "OPPO".equals(Build.BRAND, ignoreCase = true)
    }

    fun createBanner(context: Context): BannerItem? {
        // This preference defaults to false, so when no value has been stored, the edit-mode check
        // does not block the banner.
        val form = "color_picker_edit_mode".getBoolean2(false)
        if (form) {
            return null
        }

        if (!isOppoDevice()) {
            return null
        }

        return BannerItem(
            bannerKey,
            "如果你添加第二个小部件时，系统提示小部件已经无法添加了，那么可以尝试在设置里开启【ColorOS 兼容模式】选项哦",
            context.getString(R.string.to_setting),
            context.getString(R.string.i_know),
            0
        )
    }
}
