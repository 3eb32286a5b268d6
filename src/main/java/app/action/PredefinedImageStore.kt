package app.action

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Owner of the predefined and control image files stored in the
 * `predefinedImage/` directory under filesDir.
 */
object PredefinedImageStore {

    const val PREDEFINED_DIR = "predefinedImage"

    /** Returns the predefinedImage directory under filesDir, creating it if needed. */
    fun getDir(context: Context): File {
        val dir = File(context.filesDir, PREDEFINED_DIR)
        if (!dir.exists()) {
            dir.mkdir()
        }
        return dir
    }

    /** Returns a File handle for the given filename under the directory, or null if not present. */
    fun getImageFile(context: Context, filename: String): File? {
        // Unlike getDir, this never creates the directory; a missing directory simply yields null.
        val f = File(File(context.filesDir, PREDEFINED_DIR), filename)
        return if (f.exists()) f else null
    }

    /** Returns true if the predefined image file exists. */
    fun hasImage(context: Context, filename: String?): Boolean {
        if (filename == null) return false
        return File(File(context.filesDir, PREDEFINED_DIR), filename).exists()
    }

    /** Loads a predefined image bitmap (tries filesDir first, falls back to assets). */
    fun loadBitmap(context: Context, filename: String?): Bitmap? {
        if (filename == null) return null
        val dir = File(context.filesDir, PREDEFINED_DIR)
        if (dir.exists()) {
            val file = File(dir, filename)
            if (file.exists()) {
                // The stream is closed before falling through, so an undecodable file still falls
                // back to the bundled asset of the same name.
                FileInputStream(file).use { stream ->
                    val bitmap = BitmapFactory.decodeStream(stream)
                    if (bitmap != null) return bitmap
                }
            }
        }
        // Reached when the directory or file is missing or decoding failed; the asset path mirrors
        // the same directory name.
        return assets(context, filename)
    }

    /** Copies a file into the predefinedImage directory. */
    fun copyInto(context: Context, file: File, filename: String) {
        // Only the last directory level is created; filesDir itself is expected to exist.
        val dir = File(context.filesDir, PREDEFINED_DIR)
        if (!dir.exists()) {
            dir.mkdir()
        }
        val target = File(dir, filename)
        // FileOutputStream truncates, so an existing file with this name is overwritten.
        FileInputStream(file).use { input ->
            FileOutputStream(target).use { output ->
                input.copyTo(output)
            }
        }
    }

    /** Deletes a file from the predefinedImage directory. */
    fun deleteFile(context: Context, filename: String?) {
        if (filename == null) return
        val file = File(File(context.filesDir, PREDEFINED_DIR), filename)
        if (file.exists()) {
            file.delete()
        }
    }

    /** Returns the existing control icon files for a control key (play/pause, prev, next). */
    fun getControlIcons(context: Context, key: String): ArrayList<File> {
        val dir = File(context.filesDir, PREDEFINED_DIR)
        val list = ArrayList<File>()
        // Unknown keys fall through every branch and return an empty list.
        when (key) {
            "play_or_pause" -> {
                // Order is play then pause; either may be absent, so the list holds zero, one or
                // two files.
                File(dir, "play.png").takeIf { it.exists() }?.let { list.add(it) }
                File(dir, "pause.png").takeIf { it.exists() }?.let { list.add(it) }
            }
            "previous_song" -> {
                File(dir, "previous_song.png").takeIf { it.exists() }?.let { list.add(it) }
            }
            "next_song" -> {
                File(dir, "next_song.png").takeIf { it.exists() }?.let { list.add(it) }
            }
        }
        return list
    }

    /** Returns true if the given filename is one of the four dynamic control icon files. */
    fun isKnownControlImage(controlImageRef: String?): Boolean {
        if (controlImageRef == null) return false
        // Only the last path segment is compared, so "a/b/play.png" also matches.
        return listOf("play.png", "pause.png", "previous_song.png", "next_song.png")
            .contains(controlImageRef.split("/").last())
    }

    /**
     * Loads a bitmap for the album-cover sentinel ("album_cover") or a direct
     * predefined image file, falling back to the bundled assets.
     */
    fun loadAlbumOrAssetBitmap(
        context: Context,
        filename: String
    ): android.graphics.Bitmap? {
        // The "album_cover" sentinel is resolved through MediaFiles rather than the predefined
        // directory.
        val file = if (filename == "album_cover") {
            MediaFiles.getMusicArtFile(context)
        } else {
            getImageFile(context, filename)
        }
        if (file != null && file.exists()) {
            java.io.FileInputStream(file).use { stream ->
                val bitmap = android.graphics.BitmapFactory.decodeStream(stream)
                if (bitmap != null) return bitmap
            }
        }
        // The asset fallback uses the original name, so "album_cover" looks for an asset of that
        // exact name.
        return assets(context, filename)
    }

    private fun assets(context: Context, filename: String): android.graphics.Bitmap? {
        return try {
            context.assets.open("$PREDEFINED_DIR/$filename").use { stream ->
                android.graphics.BitmapFactory.decodeStream(stream)
            }
        } catch (_: Exception) {
            null
        }
    }
}
