/*
 * Background job that reads the stored user_flags bits and sets the need_show_first_score
 * preference from them, then records when it ran. The bit-2 and bit-4 blocks each run only while
 * their bit is clear. When WidgetApi reports the feature enabled, the block sets the bit in the
 * stored value.
 */
package me.sysavan.widgetx.service.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.api.WidgetApi
import prefs.getBoolean2
import prefs.getInt2
import prefs.setBoolean
import prefs.setInt
import prefs.setLong

class FetchUserFlagsWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        // Defaults to 0 when nothing is stored, so both checks run.
        val flags = getInt2("user_flags", 0)
        applyUserFlags(flags)
        setLong("flags_fetch_time", System.currentTimeMillis())
        return Result.success()
    }

    fun applyUserFlags(flags: Int) {
        //检测第一次打分
        if (flags and 2 == 0) {
            if (WidgetApi.isFeatureEnabled(2)) {
                setBoolean("need_show_first_score", false)
                // Stores the bit, e.g. 0 becomes 2, so later runs skip this block.
                setInt("user_flags", flags or 2)
            } else if (!getBoolean2("first_score_shown", false)) {
                setBoolean("need_show_first_score", true)
                // Returning here skips the bit-4 check for this run.
                return
            } else {
                WidgetApi.isTypeAllowed(2)
                setBoolean("need_show_first_score", false)
            }
        }
        //检测第二次打分
        if (flags and 4 == 0) {
            if (WidgetApi.isFeatureEnabled(4)) {
                setBoolean("need_show_first_score", false)
                setInt("user_flags", flags or 4)
            } else if (!getBoolean2("second_score_shown", false)) {
                setBoolean("need_show_first_score", true)
            } else {
                WidgetApi.isTypeAllowed(4)
                setBoolean("need_show_first_score", false)
            }
        }
    }
}
