/*
 * Shows a list dialog of action types and hands the chosen type's integer code to a callback.
 * newInstance stores the code array and the callback on the fragment. onCreateDialog turns each
 * code into a label through the lazy map, and a tap passes back the code at the same position, so
 * labels and codes share one order. A small cache of looked-up views is emptied when the view is
 * destroyed.
 */
package me.sysavan.widgetx.ui.common.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import me.sysavan.leafwidget.R

/**
 * 选择动作类型Fragment
 */
class ActionTypeSelectDialog : DialogFragment() {

    private var actionTypes: Array<Int> = arrayOf()
    private var onActionSelected: ((Int) -> Unit)? = null

    /**
     * Lazy because getString needs an attached context. The order of entries here doesn't matter,
     * since the dialog follows the order of actionTypes.
     */
    private val actionLabels: Map<Int, String> by lazy {
        mapOf(
            -1 to getString(R.string.remove_event),
            -2 to getString(R.string.preset_actions),
            0 to getString(R.string.view_origin),
            8 to getString(R.string.view_other_image),
            1 to getString(R.string.launch_app),
            11 to getString(R.string.popups),


            7 to getString(R.string.show_next),
            2 to getString(R.string.open_link),

            3 to getString(R.string.open_qq_conversation),
            4 to getString(R.string.open_wechat_conversation),
            5 to getString(R.string.send_sms_to),
            6 to getString(R.string.call_somebody),
            9 to getString(R.string.refresh_text),
            10007 to getString(R.string.quickly_app),
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This local list shadows the field. For items [1, 2] the dialog lists the launch_app and
        // open_link labels, and tapping the second passes 2 from this.actionTypes. A code missing
        // from the map gets an empty label.
        val actionTypes = actionTypes.map { actionLabels[it] ?: "" }.toTypedArray()
        return AlertDialog
            .Builder(context)
            .setTitle(getString(R.string.action_type_select_title))
            .setItems(actionTypes) { di, i ->
                onActionSelected?.invoke(this.actionTypes[i])
                // The dialog is dismissed after the callback has run.
                di.dismiss()
            }
            .setNegativeButton(R.string.cancel) { _, _ -> dismiss() }
            .create()
    }

    private val viewsById = mutableMapOf<Int, View>()

    fun clearViews() {
        viewsById.clear()
    }

    fun findViewCached(id: Int): View? {
        // Only lookups that find a view are cached, so a miss is repeated on the next call.
        return viewsById[id] ?: view?.findViewById<View?>(id)?.also { viewsById[id] = it }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references to the views of the destroyed hierarchy.
        clearViews()
    }

    companion object {
        /**
         * Same code as the remove_event label in actionLabels.
         */
        const val NO_ACTION_TYPE = -1

        fun newInstance(
            items: Array<Int>,
            callback: (Int) -> Unit
        ): ActionTypeSelectDialog {
            return ActionTypeSelectDialog().apply {
                actionTypes = items
                onActionSelected = callback
            }
        }
    }
}
