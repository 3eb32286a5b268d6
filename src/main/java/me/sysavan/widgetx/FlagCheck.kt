/*
 * Exposes, as a no-argument callable, whether WidgetApi reports mode 128 as active.
 */
package me.sysavan.widgetx

import app.api.WidgetApi

object FlagCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return WidgetApi.isModeActive(128)
    }
}
