package app.widget4

import android.content.Context
import app.action.TextOriginLoader
import app.action.WeatherHelper

/**
 * Run when the home screen asks the providers to update: starts the loads of the shared data that
 * widgets show (weather, text origins), each of which skips itself when it ran recently.
 */
object WidgetUpdateDispatcher {
    fun dispatch(context: Context) {
        // Each load decides for itself whether to run, so calling dispatch often is cheap.
        WeatherHelper.update(context)
        TextOriginLoader.scheduleLoad(context)
    }
}
