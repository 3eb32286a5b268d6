package app.util

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

// The function forms of the ViewExt helpers, as the callers write them: `view.setGone()` or
// `setGone(view)`.

fun View.setGone() = gone()

fun View.setVisible() = visible()

fun View.setInvisible() = invisible()

/**
 * Named apart for the JVM: setGone(view) and view.setGone() would otherwise both compile to
 * setGone(View).
 */
@JvmName("setGoneOf")
fun setGone(view: View) = view.gone()

/**
 * Same clash as setGone above.
 */
@JvmName("setVisibleOf")
fun setVisible(view: View) = view.visible()

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}

fun View.setBackgroundTint(@ColorInt color: Int) {
    backgroundTint = color
}

fun View.setBackgroundTintRes(@ColorRes colorRes: Int) {
    backgroundTintRes = colorRes
}
