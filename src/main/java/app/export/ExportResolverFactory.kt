/*
 * Chooses an ExportResolver by widget type string. Only "element" is supported, giving an
 * ElementExporter; any other type throws a RuntimeException naming it.
 */
package app.export

import android.content.Context
import com.google.gson.Gson
import java.util.zip.ZipFile

object ExportResolverFactory {
    fun createResolver(
        context: Context,
        gson: Gson,
        zipFile: ZipFile,
        type: String
    ): ExportResolver {
        return when (type) {
            "element" -> ElementExporter(context, gson, zipFile)
            else -> throw RuntimeException("error widget type: $type")
        }
    }
}
