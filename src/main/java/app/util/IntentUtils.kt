/*
 * Intent helpers. One builds a new-task view intent for a Uri. The other starts an activity and
 * shows any thrown exception's message as a short toast instead of letting it propagate.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

fun Uri.createViewIntent(): Intent = Intent(Intent.ACTION_VIEW, this).apply {
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}

fun Intent.startActivitySafely(context: Context) = try {
    context.startActivity(this)
} catch (e: Exception) {
    Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
}
