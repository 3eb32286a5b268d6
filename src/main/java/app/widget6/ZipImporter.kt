package app.widget6

import android.content.Context
import androidx.annotation.WorkerThread
import java.io.File
import java.io.IOException
import java.util.zip.ZipFile

/**
 * Restores an element's image files from an imported zip.
 */
interface ZipImporter {
    /**
     * Reads the zip and writes files, so it must not run on the main thread.
     */
    @WorkerThread
    @Throws(IOException::class)
    fun importEntries(context: Context, zipFile: ZipFile)

    /**
     * Returns the local files that belong to the element; an empty list means there is nothing to
     * include.
     */
    fun listFiles(context: Context): List<File>
}
