/*
 * Serves a WeatherUpdateHandler as the handler; the getter builds a new instance on each access.
 */
package me.sysavan.widgetx.service.service

import app.widget2.WeatherUpdateHandler
import app.widget2.WidgetCallbacks

/**
 * 天气更新服务
 */
class UpdateWeatherService : BaseService() {

    override val handler: WidgetCallbacks
        get() = WeatherUpdateHandler(this)
}
