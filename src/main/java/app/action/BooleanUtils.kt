/*
 * Gives callers one object for the app.action helpers; each member only forwards and holds no
 * state. Members that share a name and parameters with a top-level helper call it
 * package-qualified, because an unqualified call would resolve to the member itself and recurse.
 */
package app.action

import android.content.Context
import android.os.Build
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import app.util.disable as disableView
import app.util.enable as enableView

/**
 * The app.action helpers gathered on one object, for the callers that reach them through it. Each
 * member is the top-level helper of the same meaning (BooleanExt, PathExt, ColorExt, Toasts,
 * PackageNames).
 */
object BooleanUtils {
    fun toInt(value: Boolean): Int = value.toInt()

    fun toFlag(value: Boolean): Int = value.toInt()

    fun boolToInt(value: Boolean): Int = value.toInt()

    /**
     * Only 1 counts as true; 0, 2 and null all give false.
     */
    fun isTrue(value: Int?): Boolean = value.isTrue()

    fun toBoolean(value: Int): Boolean = value.isTrue()

    fun orFalse(value: Int?): Boolean = value.isTrue()

    fun orZero(value: Int?): Int = value.orZero()

    /**
     * Both values are evaluated before the call, so neither branch is lazy.
     */
    fun <T> select(condition: Boolean, whenTrue: T, whenFalse: T): T = condition.select(whenTrue, whenFalse)

    fun <T> choose(condition: Boolean, whenTrue: T, whenFalse: T): T = condition.select(whenTrue, whenFalse)

    fun <T> replace(condition: Boolean, whenTrue: T, whenFalse: T): T = condition.select(whenTrue, whenFalse)

    fun <T> ifTrueElse(condition: Boolean, whenTrue: T, whenFalse: T): T = condition.select(whenTrue, whenFalse)

    fun <T> toArrayList(list: Collection<T>): ArrayList<T> = list.toArrayList()

    fun resolvePath(path: String?): String = app.action.resolvePath(path)

    fun resolveOriginPath(path: String?): String = app.action.resolvePath(path)

    fun toFilePath(path: String?): String = app.action.resolvePath(path)

    fun toUriString(path: String?): String = path.toUriString()

    /**
     * Divides by 255 and clamps to 0f..1f: 128 gives about 0.502, and 300 gives 1f.
     */
    fun toAlpha(alpha: Int): Float = alpha.toAlpha()

    /**
     * An attribute that points to a colour resource gives that colour; otherwise the attribute's
     * raw data is returned.
     */
    fun attrColor(context: Context, @AttrRes attr: Int): Int = getAttrColor(context, attr)

    fun enable(view: View) = view.enableView()

    fun disable(view: View) = view.disableView()

    fun showToast(context: Context?, text: CharSequence?) = app.action.showToast(context, text)

    fun showToast(context: Context?, @StringRes resId: Int) = app.action.showToast(context, resId)

    fun showToastText(context: Context?, text: CharSequence?) = app.action.showToast(context, text)

    fun toast(context: Context?, text: CharSequence?) = app.action.showToast(context, text)

    fun showMessage(context: Context?, text: CharSequence?) = app.action.showToast(context, text)

    /** The app-wide broadcast action for a name: "<packageName>.<name>". */
    fun s(name: String, context: Context): String = getActionName(name, context)

    fun getActionName(name: String, context: Context): String = app.action.getActionName(name, context)

    fun actionOf(name: String, context: Context): String = app.action.getActionName(name, context)

    /** Whether the device runs Xiaomi's MIUI. */
    fun isMiui(): Boolean = Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)
}
