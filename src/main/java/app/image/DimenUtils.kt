/*
 * Converts between dp and pixels and reads screen sizes. The Int forms round to the nearest pixel
 * by adding 0.5 before truncating, while the Float forms keep the exact product. The forms without
 * a context use the system density rather than the app's resources.
 */
package app.image

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View

/**
 * dp and pixel conversions. Without a context the system display density is used.
 */
object DimenUtils {
    /**
     * With the system density, so at density 2.75 a value of 10 gives 27.5.
     */
    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

    /**
     * At density 2.75, 10dp gives 27.5 + 0.5 = 28.0, truncated to 28 px.
     */
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun dpToPx(view: View, dp: Int): Int = dpToPx(view.context, dp.toFloat())

    fun pxToDp(context: Context, px: Int): Float = px / context.resources.displayMetrics.density

    fun toPixels(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    fun toPixels(dp: Int, resources: Resources): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

    /** Converts a distance in the view's pixels into dp, the unit element sizes are kept in. */
    fun scaleToView(view: View, px: Float): Float = px / view.resources.displayMetrics.density

    fun getStatusBarHeight(activity: Activity): Int {
        val res = activity.resources
        // Looks up the platform's status_bar_height dimension by name; when no such id exists the
        // height is 0.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    fun getScreenHeight(activity: Activity): Int = realMetrics(activity).heightPixels

    fun getScreenWidth(activity: Activity): Int = realMetrics(activity).widthPixels

    /**
     * getRealMetrics counts system decorations such as the navigation bar, so the sizes cover the
     * whole display.
     */
    private fun realMetrics(activity: Activity): DisplayMetrics {
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getRealMetrics(metrics)
        return metrics
    }
}

val Int.dp: Float
    get() = DimenUtils.dpToPx(this)

val Int.dpF: Float
    get() = DimenUtils.dpToPx(this)

fun dp2px(dp: Int): Int = (DimenUtils.dpToPx(dp) + 0.5f).toInt()

fun Context.dp2px(dp: Int): Int = DimenUtils.dpToPx(this, dp.toFloat())

fun dp2pxF(dp: Int): Float = DimenUtils.dpToPx(dp)

fun Int.dpToPx(resources: Resources): Int = DimenUtils.toPixels(this, resources)

fun viewDpToPx(view: View, dp: Int): Int = DimenUtils.dpToPx(view, dp)
