package app.widget2

import android.app.job.JobScheduler
import app.action.WeatherHelper
import me.sysavan.widgetx.service.jobs.UpdateWeatherJobService
import me.sysavan.widgetx.widget.RuntimeTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import prefs.getString2
import prefs.setString

class WeatherUpdateHandlerTest : RuntimeTestBase() {

    @Test
    fun theWeatherJobFetchesThePickedPlaceAndTheWidgetShowsIt() {
        // The place picked in the settings (SelectLocationTest picks it the user's way).
        setString("weather_province", "浙江省")
        setString("weather_city", "杭州市")
        setString("weather_adcode", "330100")
        // The text names three variables and `variables` lists the same three, so the widget is
        // kept current for them; the expected line below reads city, weather name, temperature.
        val id = placeElementWidget("{w_c} {wn} {w_temp}", variables = "w_c,wn,w_temp")
        startDaemon(daemonStart(1))

        // The widget's update scheduled the weather job; it fetches the place's weather from the server.
        runJob(UpdateWeatherJobService::class.java)
        // Only the stored fields are checked here; the temperature is checked on the widget
        // instead.
        assertEquals(listOf("多云", "东", "≤3", "65"),
            listOf("weather_name", "weather_winddirection", "weather_windpower", "weather_humidity").map { getString2(it, null) })
        waitUntilShows(id, "杭州市 多云 12")
    }

    @Test
    fun withoutAPlaceNothingIsFetchedAndAFreshUpdateIsNotRepeated() {
        val scheduler = app.getSystemService(JobScheduler::class.java)
        // No place picked yet: the job ends without storing any weather.
        WeatherHelper.update(app)
        runJob(UpdateWeatherJobService::class.java)
        assertNull(getString2("weather_name", null))

        // Only the code is set: with province and city unset, the job still fetches.
        setString("weather_adcode", "440100")
        runJob(UpdateWeatherJobService::class.java)
        assertEquals("小雨", getString2("weather_name", null))
        // Just updated: neither the widgets' update (two hours) nor the settings' forced one (two minutes) asks again.
        scheduler.cancelAll()
        WeatherHelper.update(app)
        WeatherHelper.update(app, force = true)
        assertEquals(emptyList<Any>(), scheduler.allPendingJobs)
    }
}
