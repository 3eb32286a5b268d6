/*
 * Wraps deleting one action as a no-argument task that AsyncLoader runs.
 */
package me.sysavan.widgetx.ui.common.fragments.actionselector

import app.widget.data.ActionDao
import app.model2.Action

class DeleteActionTask(
    private val action: Action
) : () -> Unit {
    override fun invoke() {
        ActionDao().deleteAction(action)
    }
}
