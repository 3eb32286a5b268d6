package me.sysavan.widgetx

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import app.ads.AdsManager

/**
 * App-wide set-up that no library provider does here: WorkManager is started by hand, because no
 * manifest merge brings its start-up provider, and the ad SDK starts once the policy is agreed.
 */
object AppInitializer {
    fun init(app: Application) {
        // A second call (or a host that already started WorkManager) keeps the first instance.
        if (!WorkManager.isInitialized()) {
            // initialize throws if WorkManager is already set up, hence the check above.
            WorkManager.initialize(app, Configuration.Builder().build())
        }
        // Runs on every call, even when WorkManager was set up before.
        AdsManager.initialize(app)
    }
}
