package app.action

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.InputStream

// The receiver forms of the ImageFiles helpers.

fun Context.saveBitmapToFile(filename: String, bitmap: Bitmap): String? = saveBitmapToFile(this, filename, bitmap)

/**
 * Context is the receiver here. The result is whatever the top-level form returns, null included.
 */
fun Context.copyUriToFile(filename: String, uri: Uri): String? = copyUriToFile(this, filename, uri)

/**
 * The ImageFiles functions as one object, for the callers that name it. saveBitmap stores a
 * picture like saveBitmapToFile, saveOriginImage copies the picked original like copyUriToFile.
 */
object ImageFiles {
    // Each member names app.action explicitly. An unqualified call with the same signature would
    // resolve to the member itself and recurse forever.
    fun saveBitmapToFile(context: Context, filename: String, bitmap: Bitmap): String? =
        app.action.saveBitmapToFile(context, filename, bitmap)

    fun saveBitmap(context: Context, filename: String, bitmap: Bitmap): String? =
        app.action.saveBitmapToFile(context, filename, bitmap)

    fun saveStreamToFile(context: Context, filename: String, inputStream: InputStream): String? =
        app.action.saveStreamToFile(context, filename, inputStream)

    fun copyUriToFile(context: Context, filename: String, uri: Uri): String? =
        app.action.copyUriToFile(context, filename, uri)

    fun saveOriginImage(context: Context, filename: String, uri: Uri): String? =
        app.action.copyUriToFile(context, filename, uri)

    // Only forwards; the size rule lives in app.action.cacheSizeQuarter.
    fun cacheSizeQuarter(): Int = app.action.cacheSizeQuarter()
}
