/*
 * Reads a list of package archives in the background and turns each one into a Long value. For
 * each archive it finds entries whose name contains "info" and parses them as an InfoRecord. The
 * parsing uses a Gson that applies SerializerFactory's exclusion strategy. The record's type then
 * selects a resolver from ExportResolverFactory, and the resolver maps the record to the value.
 * The collected values are handed to onSuccess.
 */
package app.widget6

import android.content.Context
import android.os.AsyncTask
import app.action.Logger
import app.model.InfoRecord
import app.export.ExportResolverFactory
import app.serializer.SerializerFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.zip.ZipFile

class WidgetInfoLoadTask(val context:Context,
                         val onSuccess: (List<Long>) -> Unit
) : AsyncTask<File?, Void, List<Long>>() {
    override fun doInBackground(vararg params: File?): List<Long> {
        val builder = GsonBuilder()
        val adapterFactory = SerializerFactory()

        builder.serializeNulls()
        val gson = builder.addSerializationExclusionStrategy(adapterFactory)
                .addDeserializationExclusionStrategy(adapterFactory)
                .create()

        // Any exception from one file aborts the whole batch: it is logged, and an empty list
        // replaces any values already collected.
        return try {
            val records:MutableList<Long> = ArrayList()
            params.forEach {
                // Only a null file is skipped; an archive with no usable info entry still
                // contributes -1.
                val record = if (it == null) null else readInfoValue(it, gson)
                if (record != null) {
                    records.add(record)
                }
            }
            records
        } catch (e:Exception) {
            Logger.logError(WidgetInfoLoadTask::class.java, e.message, e)
            return emptyList()
        }
    }

    override fun onPostExecute(result: List<Long>?) {
        super.onPostExecute(result)
        // doInBackground never returns null, so onSuccess runs after every completed task,
        // including with an empty list after an error.
        if (result != null) {
            onSuccess(result)
        }
    }

    /**
     * The match is a substring test on the full entry path, and each matching entry overwrites
     * value, so the last one wins. The result is -1 when nothing matches or every match parses to
     * null.
     */
    @Throws(IOException::class)
    fun readInfoValue(it: File, gson: Gson): Long {
        // The ZipFile is closed once all entries have been read.
        val archive = ZipFile(it)

        var value: Long = -1
        try {
            archive.entries().iterator().forEach { file ->
                val objectName = file.name
                if (objectName.contains("info") ) {
                    val info = archive.getInputStream(file)?.use {
                        InputStreamReader(it).use {
                            gson.fromJson(it, InfoRecord::class.java)
                        }
                    }

                    if (info != null) {
                        // The resolver receives the open archive, so it must finish reading from
                        // it before the finally block closes it.
                        val resolver = ExportResolverFactory.createResolver(context,
                                gson, archive, info.type)
                        value = resolver.resolve(info.info)
                    }
                }
            }
        } finally {
            archive.close()
        }
        return value
    }
}
