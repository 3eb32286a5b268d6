/*
 * Orders images by creation time, oldest first, with null times placed first.
 */
package me.sysavan.widgetx.ui.resource

import app.model2.ImageItem

class CreateTimeAscComparator : Comparator<ImageItem> {
    override fun compare(left: ImageItem, right: ImageItem): Int {
        return compareValues(left.createTime, right.createTime)
    }
}
