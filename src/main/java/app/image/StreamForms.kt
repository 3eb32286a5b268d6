package app.image

import java.io.File
import java.io.InputStream
import java.io.OutputStream

// The receiver forms of the StreamsKt and HashUtils helpers, as some callers write them.

fun InputStream.copyStream(out: OutputStream) = copyStream(this, out)

/**
 * The extra stream argument makes these calls resolve to the top-level functions and not to the
 * extensions themselves.
 */
fun InputStream.copyStreamWithProgress(out: OutputStream, onProgress: (Long) -> Unit = {}) =
    copyStreamWithProgress(this, out, onProgress)

fun InputStream.copyStreamToPath(filename: String) = copyStreamToPath(this, filename)

/** MD5 of the file's contents. */
fun File.md5(): String = md5File(this)

/** MD5 of the stream's contents; a null stream hashes as empty input. */
fun InputStream?.md5HexString(): String = md5Stream(this)

/** MD5 of the string. */
fun String.hashMD5(): String = md5(this)

/**
 * The HashUtils functions as one object, for the callers that name it.
 */
object HashUtils {
    // These are fully qualified because inside this object a bare md5(source) resolves to this
    // member and recurses.
    fun md5(source: String): String = app.image.md5(source)

    fun md5(stream: InputStream?): String = app.image.md5Stream(stream)

    fun md5Stream(stream: InputStream?): String = app.image.md5Stream(stream)

    fun md5File(file: File): String = app.image.md5File(file)

    fun getFileMD5(file: File): String = app.image.md5File(file)

    fun sha256(source: String): String = app.image.sha256(source)
}
