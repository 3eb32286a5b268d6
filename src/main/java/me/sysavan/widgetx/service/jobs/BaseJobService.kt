/*
 * Base class for job services that pass each job's extras to a WidgetCallbacks handler and tie
 * that handler's onCreate and onDestroy to the service's own.
 */
package me.sysavan.widgetx.service.jobs

import android.app.job.JobParameters
import android.app.job.JobService
import app.widget2.WidgetCallbacks

/**
 * Ties a handler's lifecycle to the job service: onCreate registers, onDestroy unregisters through
 * the handler's onDestroy.
 */
abstract class BaseJobService : JobService() {
    /**
     * Read on every lifecycle call, so a getter that builds a new object gives a different
     * instance each time.
     */
    abstract val handler: WidgetCallbacks

    override fun onCreate() {
        super.onCreate()
        handler.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.onDestroy(this)
    }

    override fun onStartJob(parameters: JobParameters?): Boolean {
        parameters?.extras?.let {
            handler.handleWidgetAction(it) {
                // jobFinished runs only from the handler's onSuccess, with false so the job is not
                // rescheduled.
                jobFinished(parameters, false)
            }
        }
        // true is returned even when extras are null.
        return true
    }

    override fun onStopJob(parameters: JobParameters?): Boolean {
        // true asks the system to reschedule a stopped job.
        return true
    }
}
