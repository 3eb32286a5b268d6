/*
 * Serves one TextOriginLoadHandler, created per service instance and kept in loader, as the base
 * handler.
 */
package me.sysavan.widgetx.service.service

import app.widget2.TextOriginLoadHandler
import app.widget2.WidgetCallbacks

/**
 * 文字拉取服务
 */
class TextOriginLoaderService : BaseService() {

    val loader = TextOriginLoadHandler(this)

    override val handler: WidgetCallbacks
        get() = loader
}
