/*
 * Moves bytes and text between streams, files and path strings. Nearly every byte path runs
 * through copyStream, which buffers both ends, copies in 1024-byte chunks until the end of the
 * input and closes both streams it is given. Text reading and writing go through bufferedReader
 * and bufferedWriter, which handle the charset. Most helpers print a failure and rethrow it
 * wrapped in RuntimeException. writeStringToFileWithCharset only prints it, and readStreamBytes
 * wraps it without printing. Because copyStream closes its arguments, a caller cannot keep writing
 * to an output after passing it in.
 */
package app.image

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

/**
 * Removes exactly one '\n' and only when it is the last character, so an empty builder is left
 * unchanged.
 */
fun removeTrailingNewline(str: StringBuilder) {
    if (str.lastOrNull() == '\n') {
        str.deleteCharAt(str.length - 1)
    }
}

// A null charset falls back to the platform default.
@Throws(UnsupportedEncodingException::class)
fun bufferedReader(`in`: InputStream, charset: String?): BufferedReader {
    return BufferedReader(InputStreamReader(`in`, charset ?: Charset.defaultCharset().name()))
}

// A null charset falls back to the platform default.
@Throws(UnsupportedEncodingException::class)
fun bufferedWriter(out: OutputStream, charset: String?): BufferedWriter {
    return BufferedWriter(OutputStreamWriter(out, charset ?: Charset.defaultCharset().name()))
}

@Throws(FileNotFoundException::class)
fun InputStream.copyToFile(file: File) {
    // Closes both the receiver and the new file stream, which creates or truncates the file.
    // Failures inside copyStream arrive as RuntimeException even though only FileNotFoundException
    // is declared.
    this.use { inputStream ->
        FileOutputStream(file).use { outputStream ->
            copyStream(inputStream, outputStream)
        }
    }
}

/**
 * Every failure is only printed, so the caller gets no signal. This includes a missing parent
 * directory and the RuntimeException from writeStringToStreamWithCharset.
 */
fun writeStringToFileWithCharset(str: String, outFile: File, charset: String?) {
    try {
        FileOutputStream(outFile).use { outStream ->
            writeStringToStreamWithCharset(str, outStream, charset)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@JvmOverloads
fun writeStringToStreamWithCharset(str: String, out: OutputStream, charset: String? = null) {
    try {
        // Closing the writer also closes out, so the stream cannot be reused after this call.
        bufferedWriter(out, charset).use { writer ->
            writer.write(str)
            writer.flush()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw RuntimeException(e)
    }
}

@JvmOverloads
fun writeStringToPathWithCharset(str: String, outFile: String, charset: String? = null) {
    writeStringToFileWithCharset(str, File(outFile), charset)
}

// Errors are printed and rethrown as RuntimeException.
fun copyStream(`in`: InputStream, out: OutputStream) {
    try {
        BufferedInputStream(`in`).use { input ->
            BufferedOutputStream(out).use { output ->
                val buffer = ByteArray(1024)
                // The loop ends once read returns -1 at the end of the input.
                do {
                    val numread = input.read(buffer)
                    if (numread > 0) output.write(buffer, 0, numread)
                } while (numread > 0)
                output.flush()
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw RuntimeException(e)
    }
}

// Reports the running byte count after every read; errors are printed and rethrown as
// RuntimeException.
fun copyStreamWithProgress(`in`: InputStream, out: OutputStream, onProgress: (Long) -> Unit = {}) {
    try {
        BufferedInputStream(`in`).use { input ->
            BufferedOutputStream(out).use { output ->
                val buffer = ByteArray(1024)
                var readed = 0L
                do {
                    val numread = input.read(buffer)
                    if (numread > 0) {
                        output.write(buffer, 0, numread)
                        readed += numread
                    }
                    // Runs once more after the final read returns -1 and repeats the last total.
                    // For example, reads of 1024, 1024 and 452 bytes report 1024, 2048, 2500 and
                    // then 2500 again.
                    onProgress(readed)
                } while (numread > 0)
                output.flush()
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw RuntimeException(e)
    }
}

fun readFileBytes(file: File): ByteArray =
    try {
        FileInputStream(file).use { readStreamBytes(it) }
    } catch (e: Exception) {
        e.printStackTrace()
        throw RuntimeException(e)
    }

fun readStreamBytes(`in`: InputStream): ByteArray =
    try {
        // toByteArray still works after copyStream has closed the stream, because closing a
        // ByteArrayOutputStream keeps its contents.
        ByteArrayOutputStream().use { copyStream(`in`, it); it.toByteArray() }
    } catch (e: Exception) {
        // Not printed here because copyStream has already printed its own failures before
        // rethrowing.
        throw RuntimeException(e)
    }

fun readPathBytes(filename: String): ByteArray = readFileBytes(File(filename))

fun copyStreamToPath(`in`: InputStream, filename: String) {
    try {
        FileOutputStream(filename).use { copyStream(`in`, it) }
    } catch (e: Exception) {
        e.printStackTrace()
        throw RuntimeException(e)
    }
}

@JvmOverloads
fun readStreamTextWithCharset(`in`: InputStream, charset: String? = null): String =
    try {
        bufferedReader(`in`, charset).use { reader ->
            val builder = StringBuilder()
            // A "\n" is appended after each line, so "\r\n" and "\n" endings both come out as
            // "\n".
            do {
                val line = reader.readLine()
                if (line != null) {
                    builder.append(line)
                    builder.append("\n")
                }
            } while (line != null)
            // Only the final newline is dropped, so "a\r\nb\n" and "a\nb" both yield "a\nb", while
            // "a\n\n" yields "a\n".
            removeTrailingNewline(builder)
            builder.toString()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw RuntimeException(e)
    }

fun readPathTextWithCharset(file: String, charset: String? = null): String =
    try {
        // The charset default applies only to Kotlin callers, because there is no @JvmOverloads
        // here.
        FileInputStream(file).use { readStreamTextWithCharset(it, charset) }
    } catch (e: Exception) {
        e.printStackTrace()
        throw RuntimeException(e)
    }

fun copyFile(inputFile: File, outFile: File) {
    try {
        FileInputStream(inputFile).use { inputStream ->
            FileOutputStream(outFile).use { outputStream -> copyStream(inputStream, outputStream) }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw RuntimeException(e)
    }
}

fun copyFilePath(inputFile: String, outFile: String) = copyFile(File(inputFile), File(outFile))

/**
 * copyStream already closes both streams, and the nested use blocks then call close on out and on
 * the receiver again.
 */
fun InputStream.copyStreamAndClose(out: OutputStream) = this.use { out.use { copyStream(this, out) } }
