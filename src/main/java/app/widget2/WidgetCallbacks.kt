/*
 * Lifecycle hooks plus a widget-action entry point that reports completion through onSuccess.
 */
package app.widget2

import android.content.Context
import android.os.BaseBundle

interface WidgetCallbacks {
    fun onCreate()

    fun onDestroy(context: Context)

    fun handleWidgetAction(bundle: BaseBundle, onSuccess: () -> Unit)
}
