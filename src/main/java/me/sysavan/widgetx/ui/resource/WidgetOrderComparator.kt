/*
 * Orders widget items by ascending sortOrder() value, as loadWidgetItems does when merging widgets
 * from all stores.
 */
package me.sysavan.widgetx.ui.resource

import app.model.WidgetItem as WidgetModel

class WidgetOrderComparator : Comparator<WidgetModel<*>> {
    override fun compare(left: WidgetModel<*>, right: WidgetModel<*>): Int {
        return compareValues(left.sortOrder(), right.sortOrder())
    }
}
