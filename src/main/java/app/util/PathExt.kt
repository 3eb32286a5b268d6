package app.util

import app.action.resolvePath
import app.action.toUriString
import java.io.File

// The app.util names of the app.action path helpers (PathExt there).

fun String?.normalizePath(): String = resolvePath(this)

/**
 * These three names all resolve the same way; null handling is resolvePath's.
 */
fun String?.asPath(): String = resolvePath(this)

fun String?.safeU2P(): String = resolvePath(this)

/**
 * Only a non-null receiver can be turned into a File here.
 */
fun String.toFile(): File = File(resolvePath(this))

fun String?.toFileUriString(): String = toUriString()

fun pathToUriString(path: String?): String = path.toUriString()
