package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Lets an activity colour its own system bars: the window draws the bar backgrounds and the
 * translucent-bar flags are cleared, so statusBarColor and navigationBarColor take effect.
 */
object WindowStyleHelper {
    fun apply(activity: Activity) {
        val window = activity.window
        // While a translucent flag is set, the window's own colour for that bar is not shown, so
        // both flags are cleared.
        @Suppress("DEPRECATION")
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        // Without this flag the window does not draw the bar backgrounds, and statusBarColor and
        // navigationBarColor have no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }
}

/** The system settings page of this app, where its permissions are granted. */
fun createSettingsIntent(context: Context): Intent =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

/** Inflates a data-binding layout as a child of the parent, not yet attached. */
fun <T : ViewDataBinding> inflate(parent: ViewGroup, @LayoutRes layoutId: Int): T =
    DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
