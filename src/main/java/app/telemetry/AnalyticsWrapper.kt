/*
 * Implements AnalyticsApi by forwarding every call to a fixed AnalyticsImpl delegate, and adds
 * Bugly crash reporting during init. startup runs the delegate's startup first and calls init only
 * when the policy_dialog flag reads false. In that case alone, crash reporting and delegate.init
 * start from startup.
 */
package app.telemetry

import app.analytics.AnalyticsApi
import android.app.Activity
import android.content.Context
import android.os.Build
import com.tencent.bugly.crashreport.CrashReport
import prefs.getBoolean2
import app.analytics.AnalyticsImpl

object AnalyticsWrapper : AnalyticsApi {
  /**
   * JvmField makes this a plain static field for Java callers, with no getter.
   */
  @JvmField
  val delegate: AnalyticsApi = AnalyticsImpl

  override fun init(context: Context) {
    delegate.init(context)
    // The strategy carries Build.MODEL as the device model into the crash reporter.
    val userStrategy = CrashReport.UserStrategy(context)
    userStrategy.setDeviceModel(Build.MODEL)
    CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, userStrategy)
  }

  override fun startup(context: Context) {
    delegate.startup(context)
    if (false == getBoolean2("policy_dialog", true)) {
      init(context)
    }
  }

  override fun pageStart(pageName: String) {
    delegate.pageStart(pageName)
  }

  override fun trackEventMap(context: Context, eventId: String, values: Map<String, String>) {
    delegate.trackEventMap(context, eventId, values)
  }

  override fun trackEventLabel(context: Context, eventId: String, label: String) {
    delegate.trackEventLabel(context, eventId, label)
  }

  override fun onResume(activity: Activity) {
    delegate.onResume(activity)
  }

  override fun trackEvent(context: Context, eventId: String) {
    delegate.trackEvent(context, eventId)
  }

  override fun onPause(activity: Activity) {
    delegate.onPause(activity)
  }

  override fun pageEnd(pageName: String) {
    delegate.pageEnd(pageName)
  }

  override fun trackEventWithCount(
    context: Context,
    eventId: String,
    values: Map<String, String>,
    count: Int
  ) {
    delegate.trackEventWithCount(context, eventId, values, count)
  }
}
