package app.analytics

import android.app.Activity
import android.content.Context

/**
 * What the app asks of analytics; AnalyticsWrapper forwards each call to its delegate.
 */
interface AnalyticsApi {
    /** Full start of the SDK; only after the user has agreed to the policy. */
    fun init(context: Context)

    /** Start-up step that runs at every app start, before the policy is agreed. */
    fun startup(context: Context)

    fun onResume(activity: Activity)

    fun onPause(activity: Activity)

    fun trackEvent(context: Context, eventId: String)

    fun trackEventLabel(context: Context, eventId: String, label: String)

    fun trackEventMap(context: Context, eventId: String, values: Map<String, String>)

    /**
     * count travels beside the string values as a number, not inside the map.
     */
    fun trackEventWithCount(context: Context, eventId: String, values: Map<String, String>, count: Int)

    /**
     * Marks where a page view begins. pageEnd with the same name closes it.
     */
    fun pageStart(pageName: String)

    fun pageEnd(pageName: String)
}
