package app.widget6

import android.content.Context
import android.os.AsyncTask
import app.action.Logger
import app.model.InfoRecord
import app.resolver.InfoResolverFactory
import app.serializer.SerializerFactory
import s1.f_2
import s1.g_2
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.zip.ZipFile

class WidgetInfoLoadTask(val context:Context,
                         val onSuccess: (List<Long>) -> Unit
) : AsyncTask<File?, Void, List<Long>>() {
    override fun doInBackground(vararg params: File?): List<Long> {
        val builder = g_2()
        val adapterFactory = SerializerFactory()

        builder.g = true
        val gson = builder.b(adapterFactory)
                .a(adapterFactory)
                .d()

        return try {
            val records:MutableList<Long> = ArrayList()
            params.forEach {
                // Null files are skipped, and -1 results are kept in the list.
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
        if (result != null) {
            onSuccess(result)
        }
    }

    @Throws(IOException::class)
    fun readInfoValue(it: File, gson: f_2): Long {
        // The ZipFile is never closed here.
        val archive = ZipFile(it)

        var value: Long = -1
        // Every entry whose name contains "info" is resolved, and the last one wins; -1 means none
        // was found or none parsed.
        archive.entries().iterator().forEach { file ->
            val objectName = file.name
            if (objectName.contains("info") ) {
                val info = archive.getInputStream(file)?.use {
                    InputStreamReader(it).use {
                        gson.i(it, InfoRecord::class.java)
                    }
                }

                if (info != null) {
                    val resolver = InfoResolverFactory.create(context,
                            gson, archive, info.type)
                    value = resolver.resolve(info.info)
                }
            }
        }
        return value
    }
}
