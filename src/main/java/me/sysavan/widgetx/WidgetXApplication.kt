/*
 * Initializes app-wide services when the process starts, in a fixed order beginning with version
 * info, the database and the shared context, then registers two activity lifecycle trackers. The
 * remaining setup is posted to the main looper, so it runs after onCreate returns. That setup
 * refreshes user info and, until widget_check is stored as true, enables widgets on a background
 * thread.
 */
package me.sysavan.widgetx

import android.app.Application
import android.os.Handler
import android.os.Looper
import app.api.WidgetApi
import pinyin.Pinyin
import me.sysavan.widgetx.data.db.WidgetXDatabase
import app.telemetry.ActivityMonitor
import pinyin.CityDict
import prefs.AppContext
import prefs.getBooleanOrNull
import prefs.setBooleanOrRemove
import app.telemetry.ActivityLifecycleTracker
import app.telemetry.AnalyticsWrapper
import app.user.UserManager.UserInfoStore as UserStorage
import app.action.Logger
import app.widget4.WidgetToggler
import kotlin.concurrent.thread

class WidgetXApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        WidgetApi.initVersionInfo(this)
        WidgetXDatabase.init(this)
        AppContext.initContext(this)
        AnalyticsWrapper.startup(this)
        Logger.instance.initLogFile(this)
        AppInitializer.init(this)
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker)
        registerActivityLifecycleCallbacks(ActivityMonitor)

        val application = this
        Handler(Looper.getMainLooper()).post {
            runDeferredInit(application)
        }
    }

    private var initialized = false
    /**
     * This is not synchronized. The flag is set only after the config is applied, so an exception
     * leaves it false and the next call tries again.
     */
    fun initOnce() {
        if (initialized) return
        Pinyin.applyConfig(
            Pinyin.newBuilder().addDict(CityDict.getInstance(this))
        )
        initialized = true
    }

    companion object {
        private fun runDeferredInit(app: WidgetXApplication) {
            UserStorage.refreshUserInfo(app)
            if (getBooleanOrNull("widget_check") != true) {
                thread {
                    WidgetToggler.enableWidgets(app)
                    // The flag is written only after enableWidgets returns, so an exception leaves
                    // it unset and the next launch tries again.
                    setBooleanOrRemove("widget_check", true)
                }
            }
        }
    }
}
