package app.action

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.PersistableBundle
import app.api.ApiClient
import app.image.VersionUtils
import app.model2.TextOrigin
import app.model2.TextOriginCache
import app.widget.data.TextOriginDao
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import me.sysavan.widgetx.service.jobs.TextOriginLoaderJobService
import me.sysavan.widgetx.service.service.TextOriginLoaderService
import prefs.getLong
import prefs.putLong

/**
 * Fetches remote text content for [TextOrigin] instances using [ApiClient].
 * Recursively parses the JSON response to find text and author nodes.
 */
object TextOriginLoader {

    /**
     * Load content from a TextOrigin if it's time and the cache limit (5) hasn't been reached.
     *
     * Parses the remote JSON response using recursive node traversal to extract
     * configured content and author values.
     *
     * @param textOriginLogic  DAO for persisting results
     * @param textOrigin       The origin to load
     */
    fun loadIfDue(
        textOriginLogic: TextOriginDao,
        textOrigin: TextOrigin
    ) {
        // A never-loaded origin counts from 0, so it is always due.
        val lastLoadTime = textOrigin.lastLoadTime ?: 0L
        val timeDiff = System.currentTimeMillis() - lastLoadTime
        // interval is in hours: 360_0000 ms is one hour, so interval 2 needs 7,200,000 ms since
        // the last load.
        if (timeDiff < textOrigin.interval * 360_0000L) return

        // a maximum of five text items are saved
        val size = textOriginLogic.countByOrigin(textOrigin.id)
        // Once five cached items exist no fetch happens at all, even when due.
        if (size >= 5) return

        val apiClient = ApiClient()
        val url = textOrigin.url ?: return
        val rootNode = apiClient.fetchText(url) ?: return

        var textOriginContent = textOrigin.content
        var textOriginAuthor = textOrigin.author
        val textResult = TextResult()
        collectText(rootNode, textResult, textOriginContent, textOriginAuthor)

        val content = textResult.content
        // The load time is only advanced when content was found, so a failed parse retries on the
        // next call.
        if (content != null) {
            textOriginLogic.insertTextOriginCache(
                TextOriginCache(
                    content = content,
                    author = textResult.author,
                    originId = textOrigin.id ?: -1L,
                    modifyTime = System.currentTimeMillis(),
                    createTime = System.currentTimeMillis()
                )
            )

            textOrigin.lastLoadTime = System.currentTimeMillis()
            textOriginLogic.saveTextOrigin(textOrigin)
        }
    }

    data class TextResult(
        var content: String? = null,
        var author: String? = null
    )

    /**
     * Recursively traverse a JSON node tree, collecting text values at
     * keys matching [originContent] and [originAuthor].
     *
     * A value is taken only while no non-blank value was found for it yet;
     * a JSON null under an unmatched key is skipped.
     */
    fun collectText(
        node: JsonElement,
        result: TextResult,
        originContent: String?,
        originAuthor: String?
    ) {
        if (node is JsonObject) {
            for (fieldName in node.keySet()) {
                val child = node.get(fieldName)
                // Once a non-blank content value is set, later keys with the same name are walked
                // into like any other field.
                if (result.content.isNullOrBlank() && originContent == fieldName) {
                    if (child is JsonPrimitive && child.isString) {
                        result.content = child.asString
                    }
                    // A matching key is never descended into, even when its value is an object or
                    // array.
                    continue
                }

                if (result.author.isNullOrBlank() && originAuthor == fieldName) {
                    if (child is JsonPrimitive && child.isString) {
                        result.author = child.asString
                    }
                    continue
                }

                // A JSON null under any unmatched key is skipped, and the remaining fields are
                // still scanned.
                if (child is JsonNull) {
                    continue
                }

                collectText(child, result, originContent, originAuthor)
            }
        } else if (node is JsonArray) {
            for (i in 0 until node.size()) {
                val child = node.get(i)
                collectText(child, result, originContent, originAuthor)
            }
        }
    }

    /**
     * Schedules a load of remote text origins if due (at most once per hour unless forced).
     *
     * When [VersionUtils.isAtLeastOreo] holds, schedules [TextOriginLoaderJobService] via
     * JobScheduler; otherwise starts [TextOriginLoaderService] directly.
     */
    fun scheduleLoad(context: Context, force: Boolean = false) {
        val lastDateModified = getLong("last_text_load_time", 0L)
        val currentDateModified = System.currentTimeMillis()
        // Calls within one hour of the last recorded time are dropped unless forced.
        if (!force && currentDateModified - lastDateModified < 3600000L) {
            return
        }

        // The time is recorded before scheduling, so a failed schedule still blocks retries for an
        // hour.
        putLong("last_text_load_time", currentDateModified)
        if (VersionUtils.isAtLeastOreo()) {
            val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            val jobInfo = JobInfo.Builder(
                (currentDateModified / 3600000L).toInt(),
                ComponentName(context, TextOriginLoaderJobService::class.java))
                .setExtras(PersistableBundle())
                .setOverrideDeadline(1000L)
                .setRequiresBatteryNotLow(true)
                .build()

            try {
                scheduler.schedule(jobInfo)
            } catch (e: Exception) {
                Logger.logError(
                    TextOriginLoader::class.java, e.message, e)
            }
        } else {
            context.startService(
                Intent(context, TextOriginLoaderService::class.java))
        }
    }
}
