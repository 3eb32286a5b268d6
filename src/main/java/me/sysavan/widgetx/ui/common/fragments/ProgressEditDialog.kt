/*
 * Edits the progress and max values of a ProgressElement in a dialog. create stores the element
 * and callback in fields rather than in arguments. Each keystroke writes the parsed value straight
 * into that same element and invokes the callback with false. The add-variable button invokes it
 * with true. Because edits are applied live, confirm only dismisses the dialog. create must be
 * used before showing, since onCreateDialog needs both fields.
 */
package me.sysavan.widgetx.ui.common.fragments

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.image.KeyboardHelper
import app.model2.ProgressElement
import me.sysavan.widgetx.databinding.DialogProgressElementEditBinding

class ProgressEditDialog : DialogFragment() {

    companion object {

        /**
         * The element is kept by reference, not copied, so the caller's object is changed as the
         * user types.
         */
        fun create(
            progressElement: ProgressElement,
            callback: (ProgressElement, Boolean) -> Unit
        ): ProgressEditDialog {
            val fragment = ProgressEditDialog()
            fragment.progressElement = progressElement
            fragment.callback = callback
            return fragment
        }
    }

    private lateinit var binding: DialogProgressElementEditBinding
    private lateinit var progressElement: ProgressElement
    /**
     * The Boolean is false for live value edits and true only when the add-variable button is
     * pressed.
     */
    private lateinit var callback: (ProgressElement, Boolean) -> Unit

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The element and callback are not restored after recreation, so the dialog closes instead.
        if (!::progressElement.isInitialized || !::callback.isInitialized) {
            dismissAllowingStateLoss()
            return super.onCreateDialog(savedInstanceState)
        }
        val context = requireContext()
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            me.sysavan.leafwidget.R.layout.dialog_progress_element_edit,
            null,
            false
        )
        binding.tietProgress.setText(progressElement.progress)
        binding.tietMax.setText(progressElement.max)
        // Focus, the keyboard and the cursor are set after the view is attached. The selection
        // puts the cursor after existing text, for example at index 2 for "42".
        binding.root.post {
            binding.tietProgress.requestFocus()
            KeyboardHelper.showKeyboard(context, binding.tietProgress)
            binding.tietProgress.setSelection(progressElement.progress?.length ?: 0)
        }

        // The watchers are added after the fields are filled, so the initial setText calls do not
        // fire the callback.
        binding.tietProgress.addTextChangedListener(progressWatcher)
        binding.tietMax.addTextChangedListener(maxWatcher)

        val dialog = AlertDialog.Builder(context)
            .setTitle(me.sysavan.leafwidget.R.string.edit)
            .setPositiveButton(me.sysavan.leafwidget.R.string.confirm) { _, _ ->
                dismissAllowingStateLoss()
            }
            .setNegativeButton(me.sysavan.leafwidget.R.string.add_variable) { _, _ ->
                dismissAllowingStateLoss()
                callback.invoke(progressElement, true)
            }.setView(binding.root)
            .create()
        return dialog
    }

    // Keeps the typed text only when it parses as a number, otherwise falls back to the default
    private val progressWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // For example, "45" and "-3" are kept, while "" or "4a" store "0". The text box still
            // shows what was typed.
            progressElement.progress = "$s".takeIf { it.toIntOrNull() != null } ?: "0"
            callback.invoke(progressElement, false)
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private val maxWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Clearing the field, or entering a number too large for Int, stores "100" while the
            // box stays empty or unchanged.
            progressElement.max = "$s".takeIf { it.toIntOrNull() != null } ?: "100"
            callback.invoke(progressElement, false)
        }

        override fun afterTextChanged(s: Editable?) {}
    }

}
