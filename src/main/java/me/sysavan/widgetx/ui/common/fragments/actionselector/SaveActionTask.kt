/*
 * Wraps saving one action as a no-argument task that AsyncLoader runs.
 */
package me.sysavan.widgetx.ui.common.fragments.actionselector

import app.widget.data.ActionDao
import app.model2.Action

class SaveActionTask(
    private val action: Action
) : () -> Unit {
    override fun invoke() {
        ActionDao().saveAction(action)
    }
}
