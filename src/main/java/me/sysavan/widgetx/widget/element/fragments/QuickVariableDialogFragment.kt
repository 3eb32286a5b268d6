/*
 * Shows a dialog listing widget variables as buttons in a three-column grid and reports the picked
 * variable's symbol, wrapped in braces, through the callback given to newInstance. The optional
 * type filter and the remove-button flag travel in the arguments bundle and are read in
 * onCreateDialog. That method builds the list, registers one shared binder for both formatted and
 * composite variables, and wraps the list in an AlertDialog. Picking a variable, or pressing the
 * remove button when shown, reports at most once (a symbol or null) and then dismisses.
 */
package me.sysavan.widgetx.widget.element.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.adapter.ButtonVariableAdapter
import app.model.SpliceVariableModel as CompositeVariable
import app.model.SimpleVariableModel as FormattedVariable
import app.model.VariableModel
import app.widget.constants.WidgetInfo
import app.util.gridLayoutManager
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.DialogFragmentQuickVariableBinding

class QuickVariableDialogFragment : DialogFragment() {
    private lateinit var binding: DialogFragmentQuickVariableBinding
    /**
     * Set only through newInstance and held only in memory, not in the arguments bundle, so a
     * fragment recreated by the system has it uninitialized and the choice is not reported.
     */
    private lateinit var callback: (String?) -> Unit

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(requireContext()), R.layout.dialog_fragment_quick_variable, null, false)
        // newInstance stores a null array when no types are passed, so this reads back null and
        // the unfiltered branch is taken.
        val type = arguments?.getIntArray(ARG_TYPE)
        // Without a type filter every variable is offered; otherwise only formatted variables of the given types
        val data = if (type == null) {
            WidgetInfo.getOrCreate(requireContext()).variables
        } else {
            // Builds a new list, so the shared variables list is not changed; with type [1], only
            // formatted variables whose type is 1 are kept and every composite variable is
            // dropped.
            WidgetInfo.getOrCreate(requireContext()).variables
                .filterTo(ArrayList()) { it is FormattedVariable && type.contains(it.type) }
        }
        binding.list.layoutManager = 3.gridLayoutManager()
        binding.list.adapter = RecyclerAdapter(data).also { recyclerAdapter ->
            val variableAdapter = ButtonVariableAdapter {
                // The same handler serves both registered model classes; the isInitialized check
                // skips reporting when the fragment was recreated without going through
                // newInstance.
                if (::callback.isInitialized) callback(it.symbol("{", "}"))
                // Dismisses even if the instance state was already saved, where a plain dismiss
                // would throw.
                dismissAllowingStateLoss()
            }
            recyclerAdapter.registerBinder(FormattedVariable::class.java, variableAdapter)
            recyclerAdapter.registerBinder(CompositeVariable::class.java, variableAdapter)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.click_and_add_variable)
            .setView(binding.root).also {
                // Compared with true so that missing arguments count as false and add no button.
                if (arguments?.getBoolean(ARG_NEED_REMOVE) == true) {
                    it.setPositiveButton(R.string.remove_variable) { _, _ ->
                        if (::callback.isInitialized) callback(null)
                        dismissAllowingStateLoss()
                    }
                }
            }
            .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val ARG_TYPE = "type"
        const val ARG_NEED_REMOVE = "need_remove"

        /**
         * Only the filter and flag go into the bundle; the callback is kept on the instance.
         */
        fun newInstance(
            type: IntArray? = null,
            needRemove: Boolean = false,
            callback: (String?) -> Unit,
        ): QuickVariableDialogFragment {
            val args = Bundle().apply {
                putIntArray(ARG_TYPE, type)
                putBoolean(ARG_NEED_REMOVE, needRemove)
            }
            return QuickVariableDialogFragment().apply {
                this.callback = callback
                arguments = args
            }
        }
    }
}
