/*
 * Contract for importing one widget from a string into a Long.
 */
package app.export

import java.io.IOException

/**
 * 用于导入 widget
 */
interface ExportResolver {
    @Throws(IOException::class)
    fun resolve(info: String): Long
}
