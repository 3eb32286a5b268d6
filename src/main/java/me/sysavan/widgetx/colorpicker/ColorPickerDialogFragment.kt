/*
 * Shows a color picker layout inside an AlertDialog and passes the chosen color to a callback.
 * newInstance stores title, initial color and history in the fragment arguments; onCreateDialog
 * reads them back, gives the inflated binding to ColorPickerPanel and sends colors to the callback
 * from two places: the panel's own pick and the confirm button. Either path closes the dialog
 * right after delivering.
 */
package me.sysavan.widgetx.colorpicker

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.colorpicker.ColorPickerPanel
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.LayoutColorPickerBinding

class ColorPickerDialogFragment : DialogFragment() {

    fun interface Callback {
        fun onColorPicked(newColor: Int)
    }

    /**
     * Resolved on every access: a parent fragment that implements Callback wins, then the
     * activity, and only if neither does the onColorPick lambda get used. That lambda lives in a
     * plain field, not in the arguments.
     */
    private val callback: Callback
        get() = when {
            parentFragment is Callback -> parentFragment as Callback
            activity is Callback -> activity as Callback
            else -> Callback {
                onColorPick?.invoke(it)
            }
        }
    var onColorPick: ((Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val binding = DataBindingUtil.inflate<LayoutColorPickerBinding>(
            LayoutInflater.from(context), R.layout.layout_color_picker, null, false
        )
        // The panel's lambda delivers a color and closes the dialog at once, without waiting for
        // confirm.
        val colorPickerManager = ColorPickerPanel(binding) {
            callback.onColorPicked(it)
            dismissAllowingStateLoss()
        }
        val title = arguments?.getString(ARG_TITLE)
        // White is used only when arguments are absent. newInstance always stores a value, turning
        // a null initColor into white.
        val initColor = arguments?.getInt(ARG_INIT_COLOR) ?: Color.WHITE
        val histories = arguments?.getIntegerArrayList(ARG_HISTORIES)
        colorPickerManager.setupPicker(initColor, histories ?: ArrayList())
        return AlertDialog.Builder(context)
            .setView(binding.root)
            .setTitle(title)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.confirm) { _, _ ->
                callback.onColorPicked(colorPickerManager.getCurrentColor())
                // dismissAllowingStateLoss does not throw if the host state has already been
                // saved.
                dismissAllowingStateLoss()
            }
            .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val ARG_TITLE = "title"
        const val ARG_INIT_COLOR = "init_color"
        const val ARG_HISTORIES = "histories"
        fun newInstance(
            title: String,
            initColor: Int?,
            histories: ArrayList<Int>,
            callback: ((Int) -> Unit)?
        ): ColorPickerDialogFragment {
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putInt(ARG_INIT_COLOR, initColor ?: Color.WHITE)
            args.putIntegerArrayList(ARG_HISTORIES, histories)
            val fragment = ColorPickerDialogFragment()
            fragment.onColorPick = callback
            fragment.arguments = args
            return fragment
        }
    }
}
