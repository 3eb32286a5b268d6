/*
 * Orders images newest creation time first by comparing the right item against the left.
 */
package me.sysavan.widgetx.ui.resource

import app.model2.ImageItem

class CreateTimeDescOrderComparator : Comparator<ImageItem> {
    override fun compare(left: ImageItem, right: ImageItem): Int {
        return compareValues(right.createTime, left.createTime)
    }
}
