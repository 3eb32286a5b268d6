package app.telemetry

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Reports each activity as a page to analytics: the page starts when it resumes and ends when it
 * pauses, under the activity's class name.
 */
object ActivityMonitor : Application.ActivityLifecycleCallbacks {
  /**
   * simpleName is empty for anonymous classes, and activities with equal simple names in different
   * packages report as the same page.
   */
  override fun onActivityResumed(activity: Activity) {
    AnalyticsWrapper.pageStart(activity.javaClass.simpleName)
  }

  /**
   * This must use the same page name as onActivityResumed so that each start is paired with its
   * end.
   */
  override fun onActivityPaused(activity: Activity) {
    AnalyticsWrapper.pageEnd(activity.javaClass.simpleName)
  }

  /**
   * The remaining callbacks are not reported, and their bodies are empty.
   */
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
  }

  override fun onActivityStarted(activity: Activity) {
  }

  override fun onActivityStopped(activity: Activity) {
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }

  override fun onActivityDestroyed(activity: Activity) {
  }
}
