/*
 * Orders actions by modifyTime descending, most recently modified first, for sort value 2.
 */
package me.sysavan.widgetx.ui.common.fragments.actionselector

import app.model2.Action

class ModifyTimeDescComparator : Comparator<Action> {
    override fun compare(o1: Action, o2: Action): Int {
        return compareValues(o2.modifyTime, o1.modifyTime)
    }
}
