/*
 * Keeps a map from broadcast action names to the ids of widgets that show variables refreshed by
 * that action, and reloads those widgets when the action arrives. With extra_action 1,
 * handleWidgetAction registers a widget's comma-separated variables by looking each one up in
 * WidgetInfo's itemMap and adding the widget under every updateAction of that item. With
 * extra_action 0, it removes the widget from every set. The music_enabled preference follows
 * whether the music action has any widget. The receiver is registered in onCreate with
 * VariableReceiver's filter and feeds handleIntent, which also stores the battery temperature.
 */
package me.sysavan.widgetx.service.handler

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BaseBundle
import app.widget2.LifecycleListener
import app.widget2.WidgetCallbacks
import app.widget.constants.WidgetInfo
import me.sysavan.widgetx.receiver.VariableReceiver
import prefs.setBooleanOrRemove
import prefs.setInt
import app.widget.element.ElementWidgetProvider
import app.action.BooleanUtils
import app.action.WeatherHelper

class VariableHandler(internal val context: Context) : WidgetCallbacks, LifecycleListener {
    private val receiver: VariableBroadcastReceiver = VariableBroadcastReceiver(this)
    /**
     * No set is left empty: the add path inserts an id right after creating a set, and the remove
     * path drops keys whose set empties, so containsKey means at least one widget.
     */
    private val widgetIdsByAction: HashMap<String, HashSet<Int>> = HashMap()

    override fun handleWidgetAction(
        bundle: BaseBundle,
        onSuccess: (() -> Unit)
    ) {
        val widgetId = bundle.getInt("extra_widget_id")
        val extraAction = bundle.getInt("extra_action")
        val musicAction = BooleanUtils.getActionName("MUSIC_CHANGED", context)
        when (extraAction) {
            0 -> {
                // Iterates over a shallow copy, so removing keys from widgetIdsByAction inside the
                // loop is allowed, while value.remove still edits the live sets shared with the
                // map.
                val items = HashMap(widgetIdsByAction).entries
                for ((key, value) in items) {
                    value.remove(widgetId)
                    if (value.isEmpty()) {
                        widgetIdsByAction.remove(key)
                    }
                }
                // onSuccess, which finishes the job, is called only once no action has any widget
                // left.
                if (widgetIdsByAction.isEmpty()) {
                    setBooleanOrRemove("music_enabled", false)
                    onSuccess()
                } else {
                    // 当前没有其它用了音乐的小部件时，关闭music_enabled
                    if (widgetIdsByAction.containsKey(musicAction).not()) {
                        setBooleanOrRemove("music_enabled", false)
                    }
                }
            }
            1 -> {
                // A missing extra_variables ends the call with no change.
                val variablesText = bundle.getString("extra_variables") ?: return
                val variables = variablesText.split(",")
                for (variable in variables) {
                    // Names not found in itemMap are skipped.
                    val ele = WidgetInfo.getInstance(context).itemMap[variable] ?: continue
                    for (s in ele.updateAction) {
                        // Sets drop duplicates, so registering the same variables again for a
                        // widget changes nothing.
                        val widgetSet = widgetIdsByAction.getOrPut(s) { HashSet() }
                        widgetSet.add(widgetId)
                        // Example: a variable whose updateAction holds action A and the music
                        // action puts the widget in both sets and turns music_enabled on.
                        if (s == musicAction) {
                            setBooleanOrRemove("music_enabled", true)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy(context: Context) {
        context.unregisterReceiver(receiver)
    }

    private fun handleIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        val action = intent.action ?: return
        if (Intent.ACTION_BATTERY_CHANGED == action) {
            // Stored before the lookup below, so the temperature is saved even when no widget
            // listens for battery changes; it is -1 when the extra is absent.
            setInt("battery_temperature", intent.getIntExtra("temperature", -1))
        }
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Actions with no registered widget stop here.
        val set = widgetIdsByAction[action] ?: return
        for (widgetId in set) {
            ElementWidgetProvider.loadWidgetAndUpdate(context, appWidgetManager, widgetId, false)
        }
    }

    override fun onCreate() {
        val filter = VariableReceiver.createFilter(context)
        context.registerReceiver(receiver, filter)
    }

    override fun refresh() {
        WeatherHelper.refreshWidgets(context)
    }

    override fun onStart() {

    }

    override fun onStop() {

    }

    override fun onResume() {
    }

    override fun onPause() {

    }

    class VariableBroadcastReceiver(val handler: VariableHandler) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            handler.handleIntent(intent)
        }
    }
}
