/*
 * Forwards only pause and resume of each activity to AnalyticsWrapper; the other five lifecycle
 * callbacks do nothing. As an object, one shared instance serves every activity once it is
 * registered with an Application.
 */
package app.telemetry

import android.app.Activity
import android.app.Application
import android.os.Bundle

object ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
  override fun onActivityPaused(activity: Activity) {
    AnalyticsWrapper.onPause(activity)
  }

  override fun onActivityResumed(activity: Activity) {
    AnalyticsWrapper.onResume(activity)
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
  }

  override fun onActivityDestroyed(activity: Activity) {
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }

  override fun onActivityStarted(activity: Activity) {
  }

  override fun onActivityStopped(activity: Activity) {
  }
}
