/*
 * Turns all thirty AppWidget provider components on or off together through PackageManager
 * component settings. Both toggling methods walk WIDGET_CLASSES in array order and pause 100 ms
 * before each change, so one call blocks its thread for at least three seconds. widgetClasses
 * returns the same array instance as WIDGET_CLASSES.
 */
package app.widget4

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.SystemClock
import app.action.logDebug
import kotlin.reflect.KClass
import me.sysavan.widgetx.widget.AppWidget
import me.sysavan.widgetx.widget.AppWidget1
import me.sysavan.widgetx.widget.AppWidget10
import me.sysavan.widgetx.widget.AppWidget11
import me.sysavan.widgetx.widget.AppWidget12
import me.sysavan.widgetx.widget.AppWidget13
import me.sysavan.widgetx.widget.AppWidget14
import me.sysavan.widgetx.widget.AppWidget15
import me.sysavan.widgetx.widget.AppWidget16
import me.sysavan.widgetx.widget.AppWidget17
import me.sysavan.widgetx.widget.AppWidget18
import me.sysavan.widgetx.widget.AppWidget19
import me.sysavan.widgetx.widget.AppWidget2
import me.sysavan.widgetx.widget.AppWidget20
import me.sysavan.widgetx.widget.AppWidget21
import me.sysavan.widgetx.widget.AppWidget22
import me.sysavan.widgetx.widget.AppWidget23
import me.sysavan.widgetx.widget.AppWidget24
import me.sysavan.widgetx.widget.AppWidget25
import me.sysavan.widgetx.widget.AppWidget26
import me.sysavan.widgetx.widget.AppWidget27
import me.sysavan.widgetx.widget.AppWidget28
import me.sysavan.widgetx.widget.AppWidget29
import me.sysavan.widgetx.widget.AppWidget3
import me.sysavan.widgetx.widget.AppWidget30
import me.sysavan.widgetx.widget.AppWidget4
import me.sysavan.widgetx.widget.AppWidget5
import me.sysavan.widgetx.widget.AppWidget6
import me.sysavan.widgetx.widget.AppWidget7
import me.sysavan.widgetx.widget.AppWidget8
import me.sysavan.widgetx.widget.AppWidget9

/**
 * 用于启用和禁用小组件
 */
object WidgetToggler {
    /**
     * The entries here are the only providers these methods touch, and their order is the order in
     * which they are toggled. A provider class left out of this array keeps whatever enabled state
     * it had.
     */
    val WIDGET_CLASSES: Array<KClass<out AppWidget>> = arrayOf(
        AppWidget1::class, AppWidget2::class,
        AppWidget3::class, AppWidget4::class, AppWidget5::class, AppWidget6::class, AppWidget7::class,
        AppWidget8::class, AppWidget9::class, AppWidget10::class, AppWidget11::class, AppWidget12::class,
        AppWidget13::class, AppWidget14::class, AppWidget15::class, AppWidget16::class, AppWidget17::class,
        AppWidget18::class, AppWidget19::class, AppWidget20::class, AppWidget21::class, AppWidget22::class,
        AppWidget23::class, AppWidget24::class, AppWidget25::class, AppWidget26::class, AppWidget27::class,
        AppWidget28::class, AppWidget29::class, AppWidget30::class
    )

    /**
     * 禁用所有小组件
     */
    fun disableWidgets(context: Context) {
        val pm = context.packageManager
        // For each class, a ComponentName is built from the app's package and that class, so only
        // this app's own components are changed.
        for (clazz in WIDGET_CLASSES) {
            val name = ComponentName(context, clazz.java)
            // The sleep runs before every change, including the first. For 30 classes this adds 30
            // × 100 ms = 3 s, and running it on the main thread would freeze the UI that long.
            SystemClock.sleep(100)
            // DONT_KILL_APP keeps the app's process alive while its own components change state.
            pm.setComponentEnabledSetting(
                name,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }
        logDebug(this, "enable finish")
    }

    /**
     * 启用所有小组件
     */
    fun enableWidgets(context: Context) {
        val pm = context.packageManager
        for (clazz in WIDGET_CLASSES) {
            val name = ComponentName(context, clazz.java)
            // This loop matches disableWidgets step for step; only the target state differs.
            SystemClock.sleep(100)
            pm.setComponentEnabledSetting(
                name,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        }
        logDebug(this, "enable finish")
    }

    /**
     * 获取所有应用小组件类
     */
    val widgetClasses: Array<KClass<out AppWidget>>
        get() = WIDGET_CLASSES
}
