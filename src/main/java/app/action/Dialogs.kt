package app.action

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Shows the message in a plain alert with an OK button. */
fun showAlertDialog(context: Context, message: CharSequence?) {
    // A null listener on OK just dismisses the dialog.
    AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
