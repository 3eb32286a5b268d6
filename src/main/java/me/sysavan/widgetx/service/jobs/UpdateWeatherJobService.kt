/*
 * Job service whose handler is a WeatherUpdateHandler, built anew from this service on each read.
 */
package me.sysavan.widgetx.service.jobs

import app.widget2.WeatherUpdateHandler
import app.widget2.WidgetCallbacks

class UpdateWeatherJobService : BaseJobService() {
    override val handler: WidgetCallbacks
        get() = WeatherUpdateHandler(this)
}
