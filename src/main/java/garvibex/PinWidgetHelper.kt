package garvibex

import app.api.serverUrl
import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.action.BooleanUtils
import app.widget4.WidgetToggler
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.ui.common.fragments.guide.MiuiShortcutDialogFragment
import me.sysavan.widgetx.ui.drawer.SupportActivity
import me.sysavan.widgetx.widget.AppWidget
import prefs.getBooleanOrNull

/**
 * Helper for requesting widget pin and handling fallback strategies.
 */
class PinWidgetHelper(
    private val appWidgetManager: AppWidgetManager
) {
    private var lastClickTime: Long = -1

    /**
     * Creates a helper instance from a [Context].
     */
    companion object {
        /**
         * Returns a helper bound to the system widget manager.
         *
         * @param context Any context used to access the manager.
         * @return An instance of [PinWidgetHelper].
         */
        fun create(context: Context): PinWidgetHelper {
            val manager = AppWidgetManager.getInstance(context)
            return PinWidgetHelper(manager)
        }
    }

    /**
     * Returns all active widget ids for the provided component.
     *
     * @param componentName Target widget provider.
     * @return All installed widget ids.
     */
    fun getWidgetIds(componentName: ComponentName): IntArray {
        return appWidgetManager.getAppWidgetIds(componentName)
    }

    /**
     * Resolves a provider that is safe to pin on the current device.
     *
     * @param activity Current activity.
     * @return Provider component or `null` when pin creation cannot proceed.
     */
    fun resolveProvider(activity: Activity): ComponentName? {
        val appWidget = ComponentName(activity, AppWidget::class.java)
        // With the ColorOS flag set, each provider class is given to at most one widget: the first
        // provider that has no widget yet is chosen, and when every provider already has one, null
        // is returned after a toast.
        if (getBooleanOrNull("support_coloros") == true) {
            val currentWidgetIds = appWidgetManager.getAppWidgetIds(appWidget)
            if (currentWidgetIds.isEmpty()) {
                return appWidget
            }
            WidgetToggler.WIDGET_CLASSES.forEach {
                val nextWidget = ComponentName(activity, it.java)
                val nextWidgetIds = appWidgetManager.getAppWidgetIds(nextWidget)
                if (nextWidgetIds.isEmpty()) {
                    return nextWidget
                }
            }
            // The toast is posted to the UI thread, so this method may be called from a background
            // thread.
            activity.runOnUiThread { BooleanUtils.showToast(activity, R.string.coloros_limit_message) }
            return null
        } else {
            return appWidget
        }
    }

    /**
     * Checks whether pin request is supported by framework/device.
     *
     * @return `true` for supported devices.
     */
    fun isPinSupported(): Boolean {
        // The pin API exists only from Android O, so older devices always report no support.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            appWidgetManager.isRequestPinAppWidgetSupported
        } else {
            false
        }
    }

    /**
     * Launches pin editing sheet when pin API is available.
     *
     * @param provider Target provider.
     * @param extras Optional extras passed to launcher.
     * @param successCallback Optional callback invoked on success response.
     * @return `true` when launcher accepts pin request.
     */
    fun requestPin(
        provider: ComponentName,
        extras: Bundle?,
        successCallback: PendingIntent?
    ): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (appWidgetManager.isRequestPinAppWidgetSupported) {
                // true only means the launcher accepted the request; the user may still cancel,
                // which is why pinWidget checks the widget ids again afterwards.
                return appWidgetManager.requestPinAppWidget(provider, extras, successCallback)
            }
        }
        return false
    }

    /**
     * Shows add-widget guide when launcher pin cannot be used.
     *
     * @param activity Current activity.
     */
    fun showAddWidgetHint(activity: FragmentActivity){
        openAddWidgetPage(activity)
    }

    /**
     * Shows MIUI-specific shortcut dialog for compatibility.
     *
     * @param activity Current activity.
     */
    fun showMiuiDialog(activity: FragmentActivity) {
        MiuiShortcutDialogFragment.newInstance().show(activity.supportFragmentManager, null)
    }

    /**
     * Opens the external guide page describing how users can manually pin widget.
     *
     * @param context Current context.
     */
    fun openAddWidgetPage(context: Context) {
        SupportActivity.start(context, serverUrl("https://app.example//api/pub/info/redirect/addWidget"))
    }

    /**
     * Requests widget pin and applies callback once a new widget is found.
     *
     * @param view View used to schedule the delayed check.
     * @param activity Current activity, required for extended guide/dialog.
     * @param onSuccess Success continuation with new widget id.
     */
    fun pinWidget(
        view: View,
        activity: FragmentActivity,
        onSuccess: (Int) -> Unit,
    ) {
        // Taps within 200 ms of the previous accepted tap are ignored, so a double tap cannot open
        // two pin requests; lastClickTime starts at -1, so the first tap always passes.
        if (System.currentTimeMillis() - lastClickTime < 200) {
            return
        }
        lastClickTime = System.currentTimeMillis()
        // A null provider means the ColorOS limit toast has already been shown, so no fallback
        // guide is opened here.
        val activeInfo = resolveProvider(activity) ?: return
        // The snapshot is taken before the request so that the delayed check can tell which widget
        // id the pin created.
        val oldIds = getWidgetIds(activeInfo)
        if (requestPin(activeInfo, null, null)) {
            view.postDelayed({
                val newIds = getWidgetIds(activeInfo)
                // The check runs once, 500 ms after the request, so a widget placed later than
                // that is not seen and the guide or MIUI dialog is shown instead.
                if (newIds.size > oldIds.size) {
                    // Only ids absent from the earlier snapshot count as new; when several appear,
                    // the first one in the new array's order is passed to onSuccess.
                    val diffIds = newIds.subtract(oldIds.toSet()).toList()
                    diffIds.firstOrNull()?.let(onSuccess)
                } else {
                    if (BooleanUtils.isMiui()) {
                        showMiuiDialog(activity)
                    } else {
                        showAddWidgetHint(activity)
                    }
                }
            }, 500)
        } else {
            // When the launcher refuses the request, the guide opens at once without waiting for
            // the delayed check.
            showAddWidgetHint(activity)
        }
    }
}
