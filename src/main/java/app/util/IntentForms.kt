package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri

// The argument forms of the IntentUtils receiver helpers.

fun createViewIntent(uri: Uri): Intent = uri.createViewIntent()

/**
 * The intent comes first here, where the extension form takes it as receiver.
 */
fun startActivitySafely(intent: Intent, context: Context) = intent.startActivitySafely(context)
