/*
 * Orders images by modification time, newest first, with null times placed last.
 */
package me.sysavan.widgetx.ui.resource

import app.model2.ImageItem

class ModifyTimeDescComparator : Comparator<ImageItem> {
    override fun compare(left: ImageItem, right: ImageItem): Int {
        return compareValues(right.modifyTime, left.modifyTime)
    }
}
