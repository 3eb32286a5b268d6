package app.action

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Shows a short toast. A null context shows nothing. The forms below are the ones the callers
 * use: with the context first or as receiver, with a text or a string resource.
 */
@JvmName("showToastOf")
fun showToast(context: Context?, text: CharSequence?) {
    // With a null context the call returns before makeText, so nothing is shown and nothing is
    // thrown.
    context ?: return
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

@JvmName("showToastOf2")
fun showToast(context: Context?, @StringRes resId: Int) {
    context ?: return
    // The string is resolved only after the null check, because getString needs the context.
    showToast(context, context.getString(resId))
}

@JvmName("showToastOf3")
fun Context?.showToast(text: CharSequence?) = showToast(this, text)

@JvmName("showToastOf4")
fun Context?.showToast(@StringRes resId: Int) = showToast(this, resId)

fun showToastRes(context: Context?, @StringRes resId: Int) = showToast(context, resId)

fun Context?.toast(text: CharSequence?) = showToast(this, text)

fun Context?.toast(@StringRes resId: Int) = showToast(this, resId)

fun Context?.toastRes(@StringRes resId: Int) = showToast(this, resId)

@JvmName("showMessageOf")
fun showMessage(context: Context?, text: CharSequence?) = showToast(context, text)

@JvmName("showMessageOf2")
fun Context?.showMessage(text: CharSequence?) = showToast(this, text)

/**
 * A detached fragment has a null context, so the call shows nothing.
 */
fun Fragment.showMessage(text: CharSequence?) = showToast(context, text)

object ToastUtils {
    // The qualified name is required; an unqualified call would resolve to this member and
    // recurse.
    fun showToast(context: Context?, text: CharSequence?) = app.action.showToast(context, text)
}

object ToastHelper {
    fun showMessage(context: Context?, text: CharSequence?) = showToast(context, text)
}
