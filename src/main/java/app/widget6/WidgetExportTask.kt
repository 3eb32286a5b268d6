/*
 * Builds an export package in the background. It recreates a temporary directory named after
 * filename in the widget cache dir and writes a metadata file there. Each non-null provider is
 * then exported into its own subdirectory, using a Gson that applies SerializerFactory's exclusion
 * strategy. Finally PackageArchiver packs the directory into a .wpg or .wpgs file in the widget
 * files dir, and the temporary directory is deleted. A failure sets errorCode and returns null,
 * and onPostExecute passes either the file or that code to the listener.
 */
package app.widget6

import android.content.Context
import android.os.AsyncTask
import app.action.MediaFiles
import app.serializer.SerializerFactory
import java.io.File
import java.io.PrintWriter
import widget.preview.WidgetProvider
import com.google.gson.GsonBuilder

class WidgetExportTask(
        val context: Context,
        val filename: String,
        val author: String?,
        val exportTypeface: Boolean,
        val forceExport: Boolean,
        val progress: ExportListener) :
        AsyncTask<WidgetProvider, Int, File?>() {

    /**
     * Set on the background thread just before returning null, and read by onPostExecute; it keeps
     * its initial value, equal to STATUS_OK, on success.
     */
    var errorCode = 0

    override fun doInBackground(vararg params: WidgetProvider?): File? {
        val cacheDir = MediaFiles.getWidgetCacheDir(context)
        val exportDir = File(cacheDir, filename)

        // A leftover directory from an earlier run is removed first, because mkdir returns false
        // when the directory already exists.
        if (exportDir.exists()) {
            exportDir.deleteRecursively()
        }

        if(!exportDir.mkdir()) {
            errorCode = STATUS_MKDIR_FAILED
            return null
        }

        // write metadata
        writeMetadata(exportDir, params)
        publishProgress(5)

        // write each widget
        val builder = GsonBuilder()
        val adapterFactory = SerializerFactory()

        builder.serializeNulls()
        val gson = builder.addSerializationExclusionStrategy(adapterFactory)
                .addDeserializationExclusionStrategy(adapterFactory)
                .create()

        var count = 0
        // Integer share of 75 percent per provider; with 3 providers step is 25, so reports run
        // 30, 55, 80 before the final 100.
        val step = 75 / params.size
        params.forEach {
            // count advances for null entries too, so skipped slots still move the progress base
            // for later providers.
            count++
            if (it != null) {
                val dirName = it.createFileName()
                val dir = File(exportDir, dirName)
                if (dir.exists()) {
                    dir.delete()
                }

                // A provider whose directory cannot be created is skipped, with no error code and
                // no progress report.
                if (dir.mkdir()) {
                    it.export(dir, gson, exportTypeface)
                    publishProgress(5 + step * count)
                }
            }
        }

        // clean old file
        val filesDir = MediaFiles.getWidgetFilesDir(context)
        // The extension depends on the array size, null entries included: one element gives .wpg,
        // anything more gives .wpgs.
        val exportFile = File(filesDir, filename + if(params.size == 1) ".wpg" else ".wpgs")
        var needRemoveOldFile = false
        // This check runs only after all widgets have been written to the cache directory.
        if (exportFile.exists()) {
            if (!forceExport) {
                errorCode = STATUS_EXISTS
                return null
            }

            needRemoveOldFile = true
        }

        if (needRemoveOldFile) {
            exportFile.delete()
        }

        // zip all files
        PackageArchiver.pack(exportDir, exportFile)

        // clean temporary directory
        exportDir.deleteRecursively()
        publishProgress(100)

        return exportFile
    }

    override fun onPostExecute(result: File?) {
        if (result != null) {
            progress.onComplete(result)
        } else {
            progress.onFailure(this.errorCode)
        }
    }

    /**
     * Only the first value is used, and it becomes 0 when missing or null.
     */
    override fun onProgressUpdate(vararg values: Int?) {
        super.onProgressUpdate(*values)
        val percent: Int = values.getOrNull(0) ?: 0
        progress.onProgress(percent)
    }

    /**
     * Writes one key=value line per pair; a null author is printed as the text null, and widgetNum
     * counts null slots as well.
     */
    fun writeMetadata(exportDir: File, widgets: Array<out WidgetProvider?>) {
        val kvp:MutableList<Pair<String, Any?>> = ArrayList()
        kvp.add(Pair("filename", filename))
        kvp.add(Pair("author", this.author))
        kvp.add(Pair("createTime", System.currentTimeMillis().toString()))
        kvp.add(Pair("widgetNum", widgets.size.toString()))
        kvp.add(Pair("version", 2))

        // write metadata
        val metaDataFile = File(exportDir, "metadata")
        metaDataFile.outputStream().use {
            // Closing the PrintWriter flushes the buffered lines, so nothing reaches the file
            // until this block ends.
            PrintWriter(it).use { writer ->
                kvp.forEach {item ->
                    writer.println("${item.first}=${item.second}")
                }
            }
        }
    }

    /**
     * These callbacks are invoked from onPostExecute and onProgressUpdate.
     */
    interface ExportListener {
        fun onFailure(errorCode:Int)
        fun onComplete(file: File)
        fun onProgress(progress:Int)
    }

    companion object {
        const val STATUS_OK = 0
        const val STATUS_EXISTS = 1
        const val STATUS_MKDIR_FAILED = 2
    }
}
