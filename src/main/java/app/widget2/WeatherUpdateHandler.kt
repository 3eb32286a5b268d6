/*
 * Fetches weather for the saved adcode and writes each field to preferences, with fallbacks. It
 * then stamps the update time and broadcasts a package-local "weather_changed" action. The work
 * goes to an AsyncLoader whose success and error callbacks both call onSuccess, and the bundle is
 * not read.
 */
package app.widget2

import android.content.Context
import android.content.Intent
import android.os.BaseBundle
import app.action.buildBroadcastAction
import app.api.ApiClient
import app.util.AsyncLoader
import prefs.getString2
import prefs.setInt
import prefs.setLong
import prefs.setString

/**
 * 在后台更新天气数据，保存后发送天气变化广播
 */
class WeatherUpdateHandler(val context: Context) : WidgetCallbacks {
    override fun onCreate() {
    }

    override fun onDestroy(context: Context) {
    }

    override fun handleWidgetAction(
        bundle: BaseBundle,
        onSuccess: () -> Unit
    ) {
        val updateWeatherFunction = (loadWeather@{
            val adcode = getString2("weather_adcode", null)
            // With no stored adcode or a null response, the work returns early. Nothing is written
            // or broadcast, yet it still completes normally, so onSuccess runs.
            if (adcode == null) {
                return@loadWeather
            }

            val response = ApiClient().fetchWeather(adcode)
            if (response == null) {
                return@loadWeather
            }

            // Missing text fields are stored as "unknown" and a missing temperature as -1, so
            // every key holds a value after each usable response.
            setString(
                "weather_name",
                response.weather ?: "unknown"
            )
            setString(
                "weather_humidity",
                response.humidity ?: "unknown"
            )
            setString(
                "weather_windpower",
                response.windpower ?: "unknown"
            )
            setString(
                "weather_winddirection",
                response.winddirection ?: "unknown"
            )
            setInt(
                "weather_temperature",
                response.temperature?.toInt() ?: -1
            )
            // The time is stamped after all fields and before the broadcast, so receivers read the
            // new values.
            setLong(
                "weather_update_time",
                System.currentTimeMillis()
            )

            val broadcastIntent = Intent(buildBroadcastAction("weather_changed", context))
            // Limiting the intent to this package keeps the broadcast inside the app.
            broadcastIntent.setPackage(context.packageName)
            context.sendBroadcast(broadcastIntent)
        })

        AsyncLoader(context, updateWeatherFunction)
            .doOnSuccess(WeatherSuccessCallback(onSuccess))
            .doOnError(WeatherFailureCallback(onSuccess))
    }

    companion object {
        const val TWO_MINUTES_MILLIS = 120000L
        const val TWO_HOURS_MILLIS = 7200000L

        class WeatherSuccessCallback(private val onSuccess: () -> Unit) :
            (Unit) -> Unit {
            override fun invoke(p1: Unit) {
                onSuccess()
            }
        }

        class WeatherFailureCallback(private val onSuccess: () -> Unit) :
            (Exception) -> Unit {
            override fun invoke(p1: Exception) {
                onSuccess()
            }
        }
    }
}
