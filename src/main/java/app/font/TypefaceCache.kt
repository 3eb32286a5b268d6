/*
 * Keeps typefaces in one map for the whole process, keyed by font file name, so each file in the
 * media font directory is read from disk once. loadTypeface fills the map, and renameTypeface
 * copies an entry under a new name.
 */
package app.font

import android.content.Context
import android.graphics.Typeface
import app.action.MediaFiles
import java.io.File

object TypefaceCache {
    private val typefaceCache: HashMap<String, Typeface> = hashMapOf()

    fun loadTypeface(context: Context, typeface: String): Typeface? {
        val existTypeface = typefaceCache[typeface]
        if (existTypeface != null) {
            return existTypeface
        }

        // A missing file returns null and caches nothing, so a later call checks the disk again.
        val file = MediaFiles.instance.getFontDir(context).let {
            File(it, typeface).takeIf { file -> file.exists() }
        } ?: return null

        try {
            val loadedTypeface = Typeface.createFromFile(file)
            typefaceCache[typeface] = loadedTypeface

            return loadedTypeface
        } catch (e: Exception) {
            e.printStackTrace()

            return null
        }
    }

    fun renameTypeface(originFilename: String, newFilename: String) {
        val originFile = typefaceCache[originFilename]

        // The entry under the old name stays in the map as well.
        if (originFile != null) {
            typefaceCache[newFilename] = originFile
        }
    }
}
