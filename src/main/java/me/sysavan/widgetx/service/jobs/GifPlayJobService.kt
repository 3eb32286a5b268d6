/*
 * Job service backed by the shared WidgetService object.
 */
package me.sysavan.widgetx.service.jobs

import app.widget2.WidgetCallbacks
import app.widget2.WidgetService

class GifPlayJobService : BaseJobService() {
    override val handler: WidgetCallbacks = WidgetService

    /**
     * Runs at construction, so WidgetService has its context before onCreate reaches it.
     */
    init {
        // 注入appContext
        WidgetService.setAppContext(this)
    }
}
