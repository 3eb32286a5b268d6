package app.action

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import kotlin.math.roundToInt

// Alpha is kept two ways: as a view alpha from 0f to 1f, and as a colour or image alpha from 0 to
// 255. These convert between them; 1f is 255.

fun Float.toAlpha(): Int = (this * 255).roundToInt().coerceIn(0, 255)

/**
 * For example, 0.5f gives 128 (127.5 rounded up) and 128 gives about 0.502f. Values outside the
 * range are clamped, so 300 gives 1f.
 */
fun Int.toAlpha(): Float = (this / 255f).coerceIn(0f, 1f)

fun Float.toAlphaInt(): Int = toAlpha()

fun Float.alphaToInt(): Int = toAlpha()

fun Float.toAlphaValue(): Int = toAlpha()

fun alphaFloatToByte(alpha: Float): Int = alpha.toAlpha()

fun Int.toAlphaFloat(): Float = toAlpha()

fun Int.alphaToFloat(): Float = toAlpha()

fun Int.toAlphaRatio(): Float = toAlpha()

fun alphaByteToFloat(alpha: Int): Float = alpha.toAlpha()

// Colours as text: eight upper-case hex digits, alpha first ("FF2196F3"), behind the given prefix.

fun @receiver:ColorInt Int.toHexString(prefix: String): String = prefix + String.format("%08X", this)

@JvmName("toHexOf")
fun Int.toHex(): String = toHexString("")

@JvmName("toHexOf2")
fun toHex(@ColorInt color: Int): String = color.toHex()

fun Int.toHexAlpha(): String = toHexString("")

fun Int.toColorHex(prefix: String): String = toHexString(prefix)

fun Int.formatColor(prefix: String): String = toHexString(prefix)

/**
 * Opaque white gives "#FFFFFFFF". A negative Int still prints as eight unsigned hex digits.
 */
fun Int.toColorString(): String = toHexString("#")

/** The colour a theme attribute of the context resolves to. */
@ColorInt
fun getAttrColor(context: Context, @AttrRes attr: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    // A colour resource reference is read through the context, and a literal colour comes from
    // data. An unresolved attribute leaves both zero, giving 0.
    return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
}
