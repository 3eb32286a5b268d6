/*
 * Edits a TextElement's text and author in a dialog, writing every keystroke straight into that
 * element and reporting it through the callback. The element and callback are set only by
 * newInstance. onCreateDialog fills both fields before attaching the watchers, so that initial
 * setText does not invoke the callback. Keyboard focus is deferred until the view is posted.
 * Confirm only dismisses, while the add-variable button reports the element with the flag true.
 */
package me.sysavan.widgetx.ui.common.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import app.image.KeyboardHelper
import app.model2.TextElement

import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.DialogTextElementEditBinding

class TextElementEditDialog : DialogFragment() {
    private lateinit var binding: DialogTextElementEditBinding
    private lateinit var textElement: TextElement
    /**
     * Called with addVariable false for each edit from either watcher and true only from the
     * add-variable button.
     */
    private lateinit var callback: (textElement: TextElement, addVariable: Boolean) -> Unit
    private val contentWatcher = ContentWatcher()
    private val authorWatcher = AuthorWatcher()

    inner class ContentWatcher : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Replaces the whole text on every change rather than splicing start/count, so the
            // model always mirrors the field.
            textElement.text = s.toString()
            callback(textElement, false)
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    inner class AuthorWatcher : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Blank input such as "  " clears the author to null instead of storing whitespace.
            textElement.author = if (s.isNullOrBlank()) null else
                s.toString()
            callback(textElement, false)
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    private fun showKeyboardAndSelect(context: Context) {
        val tietText = binding.tietText
        tietText.requestFocus()
        KeyboardHelper.showKeyboard(context, tietText)
        // For text "abc" the length is 3, so the whole text is selected (0..3) when it is the
        // default string, else the cursor goes after the third character.
        val length = textElement.text?.length ?: 0

        // 如果当前内容是默认文本，则全选
        if (textElement.text.equals(getString(R.string.click_and_edit))) {
            tietText.setSelection(0, length)
        } else {
            tietText.setSelection(length)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A fragment rebuilt by the framework uses the no-arg constructor and skips newInstance,
        // leaving these lateinit fields unset, so touching them would throw; it closes at once
        // instead.
        if (!::textElement.isInitialized) {
            dismissAllowingStateLoss()
            return super.onCreateDialog(savedInstanceState)
        }
        val context = requireContext()
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_text_element_edit,
            null,
            false
        )
        binding.tietText.setText(textElement.text)
        binding.tietAuthor.setText(textElement.author)
        // Posting waits until the view is attached, so focus and the soft keyboard can take
        // effect.
        binding.root.post {
            showKeyboardAndSelect(context)
        }
        binding.tietText.addTextChangedListener(contentWatcher)
        binding.tietAuthor.addTextChangedListener(authorWatcher)
        return AlertDialog.Builder(context)
            .setTitle(R.string.edit)
            .setPositiveButton(R.string.confirm, this::dismissDialog)
            .setNegativeButton(R.string.add_variable, this::onAddVariableClick)
            .setView(binding.root)
            .create()
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dismissAllowingStateLoss()
    }

    /**
     * AlertDialog closes after a button click, so the dialog is gone once the caller gets
     * addVariable true.
     */
    private fun onAddVariableClick(dialog: DialogInterface, which: Int) {
        callback(textElement, true)
    }

    companion object {
        fun newInstance(
            textElement: TextElement,
            callback: (textElement: TextElement, addVariable: Boolean) -> Unit
        ): TextElementEditDialog {
            val fragment = TextElementEditDialog()
            fragment.textElement = textElement
            fragment.callback = callback
            return fragment
        }
    }
}
