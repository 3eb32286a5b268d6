/*
 * Sizes in-memory caches from the heap limit and writes images or streams into the app's internal
 * image and origin folders. Each writer returns the saved path, or prints the stack trace and
 * returns null on failure.
 */
package app.action

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.image.copyStreamToPath
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Heap limit in KiB divided by eight. A 256 MiB limit gives 262144 KiB and then 32768, and the
 * quarter version gives 65536.
 */
fun cacheSizeEighth(): Int =
    (Runtime.getRuntime().maxMemory().div(1024).toInt()).div(8)

fun cacheSizeQuarter(): Int =
    (Runtime.getRuntime().maxMemory().div(1024).toInt()).div(4)

fun saveBitmapToFile(context: Context, filename: String, bitmap: Bitmap): String? {
    return try {
        val file = File(MediaFiles.getImageFilesDir(context), filename)
        FileOutputStream(file.path).use {
            // A failed compress returns null from the whole function, and use still closes the
            // stream first.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) return null
        }
        file.path
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun saveStreamToFile(context: Context, filename: String, inputStream: InputStream): String? {
    return try {
        inputStream.use {
            val file = File(MediaFiles.getOriginDir(context), filename)
            // An existing file with the same name is kept unchanged and its path is returned, so a
            // repeated name never overwrites it.
            if (!file.exists()) {
                inputStream.copyStreamToPath(file.path)
            }
            file.path
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun copyUriToFile(context: Context, filename: String, uri: Uri): String? {
    return try {
        // A null descriptor makes the FileInputStream constructor throw, and the catch turns that
        // into a null result. Otherwise the keep-existing rule of saveStreamToFile applies.
        val descriptor = context.contentResolver.openFileDescriptor(uri, "r")
        val inputStream = FileInputStream(descriptor?.fileDescriptor)
        inputStream.use {
            val file = File(MediaFiles.getOriginDir(context), filename)
            if (!file.exists()) {
                inputStream.copyStreamToPath(file.path)
            }
            file.path
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
