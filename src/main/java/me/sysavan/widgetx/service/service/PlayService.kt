/*
 * Runs a ProStatusChecker, built with this service, as the base handler.
 */
package me.sysavan.widgetx.service.service

import app.widget2.ProStatusChecker
import app.widget2.WidgetCallbacks

class PlayService : BaseService() {

    override val handler: WidgetCallbacks = ProStatusChecker(this)

}
