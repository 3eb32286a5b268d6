/*
 * Job service whose handler is a ProStatusChecker built on this service; each read of handler or
 * playHandler builds a new one.
 */
package me.sysavan.widgetx.service.jobs

import app.widget2.ProStatusChecker
import app.widget2.WidgetCallbacks

class PlayJobService : BaseJobService() {
    internal val playHandler: ProStatusChecker
        get() = ProStatusChecker(this)

    override val handler: WidgetCallbacks
        get() = ProStatusChecker(this)
}
