/*
 * Shows an alert dialog with one text field prefilled from the arguments and hands the edited text
 * to a callback when confirm is pressed. newInstance puts the text in the arguments and the
 * callback in a plain field; onCreateDialog inflates the layout, fills the field and posts focus
 * and keyboard work for after layout.
 */
package me.sysavan.widgetx.ui.common.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.image.KeyboardHelper
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.DialogTextEditBinding

class TextEditDialog : DialogFragment() {

    private lateinit var binding: DialogTextEditBinding
    /**
     * Set only by newInstance; a dialog the framework recreates gets its arguments back but not
     * this field, which is why confirm checks isInitialized.
     */
    private lateinit var callback: (String) -> Unit

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_text_edit, null, false)
        val text = arguments?.getString(TEXT_KEY)
        binding.tietText.setText(text)

        // Posting defers the work until the view is attached, so focus and the keyboard take
        // effect; with no text the cursor goes to position 0, otherwise to the end.
        binding.root.post {
            // 确保文本输入框聚焦
            binding.tietText.setSelection(text?.length ?: 0)
            binding.tietText.requestFocus()
            KeyboardHelper.showKeyboard(context, binding.tietText)
        }

        return AlertDialog.Builder(context)
            .setTitle(R.string.edit)
            .setPositiveButton(R.string.confirm) { _, _ ->
                if (::callback.isInitialized) callback(binding.tietText.text.toString())
                dismissAllowingStateLoss()
            }
            .setView(binding.root)
            .create()
    }

    companion object {
        const val TEXT_KEY = "text"

        fun newInstance(text: String, callback: (String) -> Unit): TextEditDialog {
            return TextEditDialog().apply {
                arguments = Bundle().apply { putString(TEXT_KEY, text) }
                this.callback = callback
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
