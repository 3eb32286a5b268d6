/*
 * Upgrades stored text origins that have no version. Each one is parsed, its rule is rebuilt from
 * content and author, and it is marked version 1. The full list is then written back, and any
 * exception is logged and the work retried.
 */
package me.sysavan.widgetx.service.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.widget.data.TextOriginDao
import app.action.logError

class MigrateTextOriginWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        try {
            val dao = TextOriginDao()
            val textOrigins = dao.getAllTextOrigins()
            textOrigins.forEach { textOrigin ->
                if (textOrigin.version == null) {
                    textOrigin.parse()
                    textOrigin.setRule(textOrigin.content.toString(), textOrigin.author)
                    textOrigin.version = 1
                }
            }
            // Writes every origin, including ones that were already versioned.
            dao.insertNewTextOrigins(textOrigins)
        } catch (e: Exception) {
            logError(e.message, e)
            return Result.retry()
        }
        return Result.success()
    }
}
