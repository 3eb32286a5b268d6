/*
 * Orders images by modification time, oldest first, with null times placed first.
 */
package me.sysavan.widgetx.ui.resource

import app.model2.ImageItem

class ModifyTimeAscComparator : Comparator<ImageItem> {
    override fun compare(left: ImageItem, right: ImageItem): Int {
        return compareValues(left.modifyTime, right.modifyTime)
    }
}
