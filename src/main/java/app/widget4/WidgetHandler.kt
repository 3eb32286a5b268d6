/*
 * Base for widget handlers. Subclasses must render a widget by id and handle its deletion, and
 * they may override the options-changed hook, which does nothing by default.
 */
package app.widget4

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import androidx.annotation.WorkerThread

abstract class WidgetHandler {
    abstract fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    )

    open fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        // do nothing
    }

    @WorkerThread
    abstract fun onDeleted(context: Context, appWidgetId: Int)

    /**
     * Both overloads would compile to postToMainThread(Context, Function0), because the extension
     * receiver becomes the first parameter, so distinct JVM names are required.
     */
    @JvmName("postToMainThreadOf")
    fun Context.postToMainThread(runnable: () -> Unit) {
        // A new Handler on the context's main looper is created per call, and the runnable is
        // queued to run later on the main thread rather than immediately.
        Handler(mainLooper).post(runnable)
    }

    @JvmName("postToMainThreadOf2")
    fun postToMainThread(context: Context, runnable: () -> Unit) = context.postToMainThread(runnable)
}
