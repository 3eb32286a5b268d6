package app.action

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.PersistableBundle
import android.util.Log
import app.image.VersionUtils
import app.widget2.WeatherUpdateHandler
import me.sysavan.widgetx.service.jobs.UpdateWeatherJobService
import me.sysavan.widgetx.service.service.UpdateWeatherService
import prefs.getLong

/**
 * Starts WeatherUpdateHandler (through UpdateWeatherJobService, or UpdateWeatherService before O)
 * unless the weather was updated recently: within two hours, or two minutes when forced.
 */
object WeatherHelper {
    /**
     * The job id is fixed, so scheduling again replaces a pending job instead of adding a second.
     */
    private const val JOB_ID = 8739

    fun update(context: Context, force: Boolean = false) {
        val interval = if (force) WeatherUpdateHandler.TWO_MINUTES_MILLIS else WeatherUpdateHandler.TWO_HOURS_MILLIS
        // A never-written update time reads as 0, so the first call always proceeds.
        if (System.currentTimeMillis() - getLong("weather_update_time", 0L) < interval) {
            return
        }
        if (VersionUtils.isAtLeastO()) {
            val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            // The one-second override deadline lets the job run then even if the battery-not-low
            // constraint is unmet.
            val jobInfo = JobInfo.Builder(JOB_ID, ComponentName(context, UpdateWeatherJobService::class.java))
                .setExtras(PersistableBundle())
                .setOverrideDeadline(1000L)
                .setRequiresBatteryNotLow(true)
                .build()
            try {
                // A failed schedule is only logged. The update is tried again on the next call.
                scheduler.schedule(jobInfo)
            } catch (e: Exception) {
                Log.e("WeatherHelper", e.message, e)
            }
        } else {
            // BaseService hands only intents with extras to its handler.
            context.startService(Intent(context, UpdateWeatherService::class.java).putExtra("extra_action", 1))
        }
    }

    /** Called when the screen is unlocked: the weather variables get fresh values when due. */
    fun refreshWidgets(context: Context) = update(context)
}
