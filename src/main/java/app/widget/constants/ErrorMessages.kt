package app.widget.constants

import android.content.Context
import me.sysavan.leafwidget.R

/**
 * Turns an error message into text for the user. Server errors arrive as codes such as
 * "token_expired"; a code that names one of the app's string resources is shown through that
 * string, any other message as it is, and a missing message as the unknown-error text.
 */
@JvmName("resolveErrorMessageOf")
fun resolveErrorMessage(message: String?, context: Context?): String {
    // Without a context no resource can be looked up; a null message then gives an empty string.
    if (context == null) return message.orEmpty()
    if (message.isNullOrBlank()) return context.getString(R.string.unknown_error)
    val res = context.resources
    // getIdentifier gives 0 for no match; "token_expired" tries token_expired first, then
    // token_expired_message.
    val id = res.getIdentifier(message, "string", context.packageName)
        .takeIf { it != 0 } ?: res.getIdentifier(message + "_message", "string", context.packageName)
    return if (id != 0) res.getString(id) else message
}

@JvmName("resolveErrorMessageOf2")
fun String?.resolveErrorMessage(context: Context?): String = resolveErrorMessage(this, context)
