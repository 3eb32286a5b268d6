/*
 * Job service that hands jobs to a single TextOriginLoadHandler, created with the service and kept
 * for its whole life.
 */
package me.sysavan.widgetx.service.jobs

import app.widget2.TextOriginLoadHandler
import app.widget2.WidgetCallbacks

class TextOriginLoaderJobService : BaseJobService() {
    override val handler: WidgetCallbacks
        get() = loader
    val loader = TextOriginLoadHandler(this)
}
