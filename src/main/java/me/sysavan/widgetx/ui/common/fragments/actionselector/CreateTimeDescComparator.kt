/*
 * Orders actions by createTime descending, newest first, for sort preference value 0.
 */
package me.sysavan.widgetx.ui.common.fragments.actionselector

import app.model2.Action

class CreateTimeDescComparator : Comparator<Action> {
    override fun compare(o1: Action, o2: Action): Int {
        return compareValues(o2.createTime, o1.createTime)
    }
}
