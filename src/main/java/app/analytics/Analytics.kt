/*
 * Adapts an SDK binding to AnalyticsApi. Seven interface methods here forward to the abstract
 * SDK-style methods, so a binding implements those instead. init, onResume and onPause stay
 * abstract, and every concrete binding must still supply them.
 */
package app.analytics

import android.app.Activity
import android.content.Context

/**
 * Base of an analytics SDK binding: the SDK's own calls (preInit, onEvent…) are what a binding
 * implements, and they answer the app's AnalyticsApi calls.
 */
abstract class Analytics : AnalyticsApi {
    /**
     * This runs through startup at every app start, so it must not assume the user has agreed to
     * the policy yet.
     */
    abstract fun preInit(context: Context)

    abstract fun onEvent(context: Context, eventId: String)

    abstract fun onEventLabel(context: Context, eventId: String, label: String)

    abstract fun onEventMap(context: Context, eventId: String, map: Map<String, String>)

    abstract fun onEventValue(context: Context, eventId: String, map: Map<String, String>, value: Int)

    abstract fun onPageStart(pageName: String)

    abstract fun onPageEnd(pageName: String)

    override fun startup(context: Context) = preInit(context)

    override fun trackEvent(context: Context, eventId: String) = onEvent(context, eventId)

    override fun trackEventLabel(context: Context, eventId: String, label: String) =
        onEventLabel(context, eventId, label)

    override fun trackEventMap(context: Context, eventId: String, values: Map<String, String>) =
        onEventMap(context, eventId, values)

    /**
     * The count goes to the SDK as its value argument.
     */
    override fun trackEventWithCount(context: Context, eventId: String, values: Map<String, String>, count: Int) =
        onEventValue(context, eventId, values, count)

    override fun pageStart(pageName: String) = onPageStart(pageName)

    override fun pageEnd(pageName: String) = onPageEnd(pageName)
}
