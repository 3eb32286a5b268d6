package me.sysavan.widgetx.service.handler

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.BatteryManager
import me.sysavan.widgetx.widget.RuntimeTestBase
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

class VariableHandlerTest : RuntimeTestBase() {

    @Test
    fun aBatteryBroadcastRedrawsTheWidgetShowingTheBatteryTemperatureUntilItIsRemoved() {
        val id = placeElementWidget("{btp}°C", variables = "btp")
        // The provider hands the widget's variables to the daemon, which listens for their broadcasts.
        val daemon = startDaemon(daemonStart(1))

        // EXTRA_TEMPERATURE is in tenths of a degree: 315 shows as 31.5.
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315))
        waitUntilShows(id, "31.5°C")

        // Removed from the home screen: the daemon forgets it and, with nothing left to watch, stops.
        providerBroadcast(AppWidgetManager.ACTION_APPWIDGET_DELETED, id)
        daemon.withIntent(daemonStart(0)).startCommand(0, 2)
        // Two seconds of looper time let a stop posted with a delay run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(shadowOf(daemon.get()).isStoppedBySelf)
    }
}
