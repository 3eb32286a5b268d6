/*
 * Resolves nested folders under the app's cache and internal files roots, creates them, and
 * returns files inside them. Both roots are read once at construction. Every lookup goes through
 * ensureDir, which creates the whole folder chain before returning it.
 */
package app.action

import android.content.Context
import java.io.File

class AppDirectories(context: Context) {

    private val appContext: Context = context.applicationContext
    private val cacheDir = context.cacheDir
    private val filesDir = context.filesDir // 使用 APP 数据文件存储路径

    companion object Factory {

        // 工厂方法创建实例
        fun create(context: Context): AppDirectories = AppDirectories(context)
    }

    // 清理缓存目录
    fun clearCacheDir() {
        // Deletes everything inside the cache root but keeps the root itself. A null listing
        // leaves nothing to delete.
        cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }

    // 获取临时目录文件
    fun getTempDir(): File = getCacheSubdir("kwgt", "temp")

    fun getCacheFile(filename: String, vararg paths: String): File {
        val dir = getCacheSubdir(*paths)
        return File(dir, filename)
    }

    fun getCacheSubdir(vararg paths: String): File = ensureDir(cacheDir, *paths)

    // 内部方法：确保目录存在
    private fun ensureDir(parent: File, vararg subDirs: String): File {
        // Joins the segments with slashes, so ("kwgt", "temp") gives "kwgt/temp". An empty segment
        // list makes reduce throw.
        val path = subDirs.reduce { acc, s -> "$acc/$s" }
        return File(parent, path).apply { mkdirs() }
    }

    // 获取内部文件目录下的文件
    fun getFilesFile(filename: String, vararg paths: String): File {
        val dir = getFilesSubdir(*paths)
        return File(dir, filename)
    }

    fun getFilesSubdir(vararg paths: String): File = ensureDir(filesDir, *paths)

    fun getTempZip(): File = getCacheFile("tmp.zip", "kwgt")

}
