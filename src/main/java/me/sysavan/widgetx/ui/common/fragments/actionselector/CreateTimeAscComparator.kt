/*
 * Orders actions by createTime ascending, oldest first, for sort preference value 1.
 */
package me.sysavan.widgetx.ui.common.fragments.actionselector

import app.model2.Action

class CreateTimeAscComparator : Comparator<Action> {
    override fun compare(o1: Action, o2: Action): Int {
        return compareValues(o1.createTime, o2.createTime)
    }
}
