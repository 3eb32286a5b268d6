/*
 * Logs to logcat and also appends errors to error.log in the cache directory. initLogFile must run
 * before logError or getLogFile, because the file path is unset until then.
 */
package app.action

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter

object Logger {

    val instance: Logger
        get() = this
    private lateinit var logFile: File
    private const val errorLogName = "error.log"
    /**
     * This constant is false, so debug and log never print.
     */
    private const val debugEnabled = false
    fun initLogFile(context: Context) {
        logFile = File(context.cacheDir, errorLogName)
    }

    // 记录信息日志
    fun info(clazz: Class<*>, msg: String?) {
        Log.i(clazz.simpleName, msg.toString())
    }

    // 记录调试日志
    fun debug(clazz: Class<*>, msg: String?) {
        if (debugEnabled) {
            Log.d(clazz.simpleName, msg.toString())
        }
    }

    // 记录错误日志并追加写入日志文件
    fun logError(clazz: Class<*>, msg: String?, e: Throwable? = null) {
        if (e == null) {
            Log.e(clazz.simpleName, msg.toString())
        } else {
            Log.e(clazz.simpleName, msg.toString(), e)
        }
        // getStackTraceString gives an empty string for a null throwable, so a plain error writes
        // the message followed by a blank line.
        val logMsg = msg + "\n" + Log.getStackTraceString(e)
        try {
            // The file is opened in append mode, so entries accumulate across calls. An unset path
            // throws here and is caught below.
            FileOutputStream(logFile, true).use { fos ->
                OutputStreamWriter(fos).use { writer ->
                    writer.append(logMsg)
                    writer.appendLine()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 获取日志文件
    fun getLogFile(): File = logFile

    fun error(clazz: Class<*>, msg: String?, e: Throwable? = null) = logError(clazz, msg, e)

    fun log(clazz: Class<*>, msg: String?) = debug(clazz, msg)
}
