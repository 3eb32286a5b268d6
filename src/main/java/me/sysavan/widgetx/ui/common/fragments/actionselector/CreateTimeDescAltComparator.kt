/*
 * Orders actions by createTime descending and serves any sort value outside 0 to 3.
 */
package me.sysavan.widgetx.ui.common.fragments.actionselector

import app.model2.Action

class CreateTimeDescAltComparator : Comparator<Action> {
    override fun compare(o1: Action, o2: Action): Int {
        return compareValues(o2.createTime, o1.createTime)
    }
}
