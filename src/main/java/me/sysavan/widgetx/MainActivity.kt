/*
 * Hosts the main screen. onCreate sets up the window, loads MainFragment, may open the ad screen
 * and logs an analytics event at most once a day. When the window first gains focus, and only if
 * policy_dialog is stored as false, a posted main-thread task runs the automatic dialog check,
 * queues two daily background work requests, and runs the update and integrity checks. Saved
 * update info can show an upgrade dialog, both during startup and on each LogEvent received while
 * the activity is resumed. Results from other activities are passed to the registered listeners,
 * and finish may also remove the task from the recent list.
 */
package me.sysavan.widgetx

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.api.WidgetApi
import org.greenrobot.eventbus.Subscribe
import com.google.gson.Gson
import com.google.gson.JsonParseException
import app.log.LogEvent
import app.log.LogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.AsyncLoader
import app.util.WindowStyleHelper
import me.sysavan.base.BaseActivity
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.service.worker.FetchUserFlagsWorker
import me.sysavan.widgetx.service.worker.SyncTextOriginWorker
import me.sysavan.widgetx.ui.MainFragment
import me.sysavan.widgetx.ui.common.DActivity
import me.sysavan.widgetx.ui.common.fragments.AutomaticDialogFragment
import me.sysavan.widgetx.ui.common.fragments.PolicyDialogFragment
import me.sysavan.widgetx.ui.common.fragments.UpgradeDialogFragment
import app.model.UpgradeInfo
import org.json.JSONException
import prefs.getBoolean2
import prefs.getBooleanOrNull
import prefs.getInt2
import prefs.getLong2
import prefs.getLongOrNull
import prefs.getString2
import prefs.setLongOrRemove
import app.pay.SubscriptionChecker
import app.telemetry.AnalyticsWrapper
import app.user.UserManager.UserInfoStore as UserStorage
import app.action.AppVersionMigrator
import app.action.ScreenOrientation
import app.action.ToastHelper
import app.action.UpdateChecker
import app.image.VersionUtils
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

class MainActivity : BaseActivity()
    , PolicyDialogFragment.Callback {
    override fun onPolicyDisagreed() {
        finish()
    }

    /**
     * Every result reaching onActivityResult is passed to each listener in insertion order before
     * the base class sees it. Nothing here removes entries, so listeners stay registered for the
     * life of the activity.
     */
    val activityResultListeners = ArrayList<(Int, Int, Intent?) -> Unit>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activityResultListeners.forEach {
            it(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowStyleHelper.apply(this)

        ScreenOrientation.instance.lockPortrait(this)

        window.navigationBarColor = 0xFFFFFFFF.toInt()

        AppVersionMigrator.instance.checkMigration(this)

        setContentView(R.layout.activity_contrainer)

        // This comes after setContentView, so the container layout exists when the fragment is
        // placed.
        replaceFragment(MainFragment::class.java)
        tryShowAd()

        // A missing timestamp reads as -1, so the first launch always logs. Example: a last log 25
        // hours ago gives 90,000,000 ms, which is above the 86,400,000 ms day, so the event fires
        // and the new time is stored. A last log 23 hours ago is skipped.
        val t = getLongOrNull("main_activity") ?: -1L
        if (System.currentTimeMillis() - t > 1000 * 60 * 60 * 24) {
            AnalyticsWrapper.trackEvent(this, "main_activity")
            setLongOrRemove("main_activity", System.currentTimeMillis())
        }
    }

    /**
     * This is cleared on the first focus gain even when scheduleStartup returns early, so later
     * focus changes on this instance never run the startup tasks again.
     */
    private var pendingPolicyCheck = true

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && pendingPolicyCheck) {
            scheduleStartup()
            pendingPolicyCheck = false
        }
    }

    fun scheduleStartup() {
        // The default is true, so startup work is skipped both when the flag is unset and when it
        // is true; only a stored false lets it through.
        if (getBoolean2("policy_dialog", true)) return
        val mainActivity = this
        // Posting moves the tasks to a later main-looper message instead of running them inside
        // the focus callback.
        Handler(Looper.getMainLooper()).post {
            runStartupTasks(mainActivity)
        }
    }

    private fun runStartupTasks(activity: MainActivity) {
        activity.maybeShowAutomaticDialog()
        activity.enqueueSyncTextOrigin()
        activity.enqueueFetchUserFlags()
        activity.refreshData()
        activity.verifyIntegrity()
    }

    fun maybeShowAutomaticDialog() {
        // Without stored user info, no dialog is considered.
        if (UserStorage.getUserInfo(this) == null) {
            return
        }
        // A set 0x80 bit in the stored automatic value suppresses the dialog. For example, 0x81
        // returns here, while 0x01 goes on.
        if (getInt2("automatic", 0) and 0x80 != 0) {
            return
        }
        // FlagCheck's result decides whether the dialog shows. A false result does nothing, and
        // any error goes to ExceptionIgnorer, which drops it.
        AsyncLoader(this, FlagCheck)
            .onSuccess {
                if (it) {
                    AutomaticDialogFragment.create().show(supportFragmentManager, null)
                }
            }
            .onError(ExceptionIgnorer::onError)
    }

    fun verifyIntegrity() {
        // A failed check ends the background thread with an exception that carries no stack trace
        thread(name = "") {
            // Nothing is checked unless the cached p0 value is true. When it is, either a missing
            // version name or a version without a stored flag throws.
            if (WidgetApi.getCachedBoolean("p0")) {
                val v = VersionUtils.getVersionName(this)
                    ?: throw NullPointerException("").apply { stackTrace = arrayOf() }
                if (!WidgetApi.getStoredFlag(v)) {
                    throw NullPointerException("").apply { stackTrace = arrayOf() }
                }
            }
        }
    }

    fun refreshData() {
        // Saved update info is evaluated first, then UpdateChecker runs on its own.
        checkAppUpdate()
        val updateChecker = UpdateChecker(this)
        updateChecker.execute()
    }

    fun enqueueFetchUserFlags(force: Boolean = false) {
        // Logged-out users never queue the fetch, even when force is true.
        if (!UserStorage.isLoggedIn()) return
        // The fetch time is only read here, and a missing value reads as 0, so the first call
        // always queues.
        val lastFetch = getLong2("flags_fetch_time", 0)
        // 24 小时内不重复排队
        if (!force && System.currentTimeMillis() - lastFetch < 24 * 60 * 60 * 1000L) return
        // Each call enqueues a separate request with a 10-second delay. WorkManager does not merge
        // them, so calls made before the stored time changes can queue several fetches.
        WorkManager.getInstance(this).enqueue(
            OneTimeWorkRequest.Builder(FetchUserFlagsWorker::class.java)
                .setInitialDelay(10, TimeUnit.SECONDS)
                .build()
        )
    }

    fun tryShowAd() {
        // Both null and false go on; only a stored true stops the ad path. Unlike scheduleStartup,
        // an absent value is not treated as true here.
        val shown = getBooleanOrNull("policy_dialog")
        if (shown == true) {
            return
        }
        val userInfo = UserStorage.getUserInfo(this)
        // Pro users never reach the ad check.
        if (userInfo != null && userInfo.isPro) {
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            // The cached lookup runs on the IO dispatcher, and any exception counts as false, so a
            // failing lookup never opens DActivity.
            val ad = withContext(Dispatchers.IO) {
                try {
                    WidgetApi.getCachedBoolean("d")
                } catch (e: java.lang.Exception) {
                    false
                }
            }
            if (ad) {
                val intent = Intent(this@MainActivity, DActivity::class.java)
                startActivity(intent)
            }
        }
    }

    fun checkAppUpdate() {
        // With no saved update info, there is nothing to show.
        val checkUpdateStr = getString2("app_update_info", null) ?: return
        // An unset ignored version reads as 0, so any parsed version above 0 shows the dialog.
        val versionIgnore = getLong2("app_version_ignore", 0L)
        var upgradeInfo: UpgradeInfo
        // Only JSONException and Gson's parse exceptions are caught here, so any other exception
        // goes up to the caller.
        try {
            upgradeInfo = Gson().fromJson(checkUpdateStr, UpgradeInfo::class.java)
        } catch (ex: JSONException) {
            ex.printStackTrace()
            return
        } catch (ex: JsonParseException) {
            ex.printStackTrace()
            return
        }
        // Example: an ignored version of 120 and a parsed version of 121 shows the dialog, while
        // 120 or lower does not. The dialog receives the raw saved string, not the parsed object.
        if (versionIgnore < upgradeInfo.version) {
            UpgradeDialogFragment.newInstance(checkUpdateStr).show(supportFragmentManager, null)
        }
    }

    fun enqueueSyncTextOrigin() {
        // This uses the same 24-hour window as the flags fetch, but with no login check and no
        // force option. The sync time is only read here.
        val lastSync = getLong2("sync_text_origin_time", 0)
        if (System.currentTimeMillis() - lastSync < 24 * 60 * 60 * 1000L) return
        WorkManager.getInstance(this).enqueue(
            OneTimeWorkRequest.Builder(SyncTextOriginWorker::class.java)
                .setInitialDelay(10, TimeUnit.SECONDS)
                .build()
        )
    }

    @Subscribe
    fun onEvent(logEvent: LogEvent) {
        checkAppUpdate()
    }

    override fun onPause() {
        super.onPause()
        LogHelper.instance.unregister(this)
    }

    override fun finish() {
        // This also covers onPolicyDisagreed, which calls finish. With the flag set, the task is
        // removed from the recent list as well.
        val dontShownInResentTask = getBoolean2("dont_shown_in_recent_task", false)
        if (dontShownInResentTask) {
            finishAndRemoveTask()
        } else {
            super.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        LogHelper.instance.register(this)

        // The isFinishing check drops the message when the callback arrives after the activity has
        // started finishing. runOnUiThread places the toast on the main thread whichever thread
        // calls back.
        SubscriptionChecker().check(this) {
            if (!isFinishing) {
                runOnUiThread {
                    ToastHelper.showMessage(this@MainActivity, getString(R.string.resume_subscription))
                }
            }
        }
    }
}
