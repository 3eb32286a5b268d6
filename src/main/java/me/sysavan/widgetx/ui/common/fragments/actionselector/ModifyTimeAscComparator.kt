/*
 * Orders actions by modifyTime ascending, least recently modified first, for sort value 3.
 */
package me.sysavan.widgetx.ui.common.fragments.actionselector

import app.model2.Action

class ModifyTimeAscComparator : Comparator<Action> {
    override fun compare(o1: Action, o2: Action): Int {
        return compareValues(o1.modifyTime, o2.modifyTime)
    }
}
