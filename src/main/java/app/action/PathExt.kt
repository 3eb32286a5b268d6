package app.action

import android.net.Uri
import java.io.File

// Image and file paths are stored either as plain file paths or as "file://" uri strings. These
// helpers give the plain path, or the uri string, whichever was stored.

/** The plain file path of a stored path or file uri; other uris stay as they are, null gives "". */
fun resolvePath(path: String?): String = when {
    path == null -> ""
    path.startsWith("file:") -> Uri.parse(path).path ?: ""
    else -> path
}

val String?.resolvePath: String
    get() = resolvePath(this)

fun String?.tryToFilePath(): String = resolvePath(this)

/** A uri string for a stored path: a plain path becomes a file uri, null gives "". */
fun String?.toUriString(): String = when {
    this == null -> ""
    // A relative path or empty string is returned unchanged, not turned into a uri.
    startsWith("/") -> Uri.fromFile(File(this)).toString()
    else -> this
}

@JvmName("toFileUrlOf")
fun String?.toFileUrl(): String = toUriString()

@JvmName("toFileUrlOf2")
fun toFileUrl(path: String?): String = path.toUriString()

/** The uri of a stored path; null or empty gives null. */
fun String?.toUri(): Uri? = if (isNullOrEmpty()) null else Uri.parse(toUriString())

val String?.toPublicUrl: Uri?
    get() = toUri()

/**
 * Empty counts as no file. A file: uri is reduced to its path first.
 */
fun fileOf(path: String?): File? = if (path.isNullOrEmpty()) null else File(resolvePath(path))
