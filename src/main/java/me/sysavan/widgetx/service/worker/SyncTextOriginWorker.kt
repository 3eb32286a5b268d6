/*
 * Downloads text origins and inserts those whose uniqueId has no local match, then saves the
 * server's resource version. Local origins with a null or blank uniqueId are left out of the
 * lookup map, so they never block a remote entry. Any exception is logged and the work fails
 * without retry. On success a TextOriginSynced event is posted.
 */
package me.sysavan.widgetx.service.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.api.ApiClient
import app.widget.data.TextOriginDao
import app.log.LogHelper
import app.log.TextOriginSynced
import app.model2.TextOrigin
import prefs.getInt2
import prefs.setInt
import prefs.setLong
import app.action.logError
import app.action.toFlag

class SyncTextOriginWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        try {
            val api = ApiClient()
            // Passes the last saved sync version, or 0 if none was saved.
            val textOrigins = api.loadOrigins(1, getInt2("sync_text_origin_version", 0)).data
            val dao = TextOriginDao()
            val localTextOrigins = dao.getAllTextOrigins()
                    .filter { textOrigin ->
                        val uniqueId = textOrigin.uniqueId
                        uniqueId != null && !uniqueId.isBlank()
                    }
                    .map { dbTextOrigin ->
                        dbTextOrigin.uniqueId to dbTextOrigin
                    }.toMap()
            // Remote origins already present locally by uniqueId are skipped rather than updated.
            // New ones are copied field by field into fresh TextOrigin objects marked as not
            // deleted.
            val textOriginsWaitInsert = textOrigins.filter { textOrigin ->
                localTextOrigins[textOrigin.uniqueId] == null
            }.map { textOrigin ->
                val newDbTextOrigin = TextOrigin()
                newDbTextOrigin.title = textOrigin.title
                newDbTextOrigin.url = textOrigin.url
                newDbTextOrigin.rule = textOrigin.rule
                newDbTextOrigin.uniqueId = textOrigin.uniqueId
                newDbTextOrigin.website = textOrigin.website
                newDbTextOrigin.version = textOrigin.version
                newDbTextOrigin.createTime = textOrigin.createTime
                newDbTextOrigin.modifyTime = textOrigin.modifyTime
                newDbTextOrigin.interval = textOrigin.interval
                newDbTextOrigin.deleted = toFlag(false)
                newDbTextOrigin
            }
            if (textOriginsWaitInsert.isNotEmpty()) {
                dao.insertNewTextOrigins(textOriginsWaitInsert)
                // The sync time changes only when something was inserted.
                setLong("sync_text_origin_time", System.currentTimeMillis())
            }
            val version = api.fetchResourceVersion()
            // Saved even when nothing was inserted, but only if the insert did not throw.
            setInt("sync_text_origin_version", version)
        } catch (e: Exception) {
            logError(e.message, e)
            return Result.failure()
        }
        LogHelper.post(TextOriginSynced())
        return Result.success()
    }
}
