/*
 * Offers a single-choice dialog of display states for an element and passes the chosen state's int
 * code, or null for always, to the listener given in newInstance. The list is built lazily on
 * first use and adds dark-mode and light-mode entries only when isDarkModeSupported() is true.
 * Cancel dismisses without calling the listener.
 */
package me.sysavan.widgetx.widget.element.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import me.sysavan.leafwidget.R
import app.image.isDarkModeSupported

class SelectDisplayStateFragment : DialogFragment() {
    /**
     * Set only by newInstance and not saved, so after recreation it is null and choices are
     * silently ignored.
     */
    private var listener: ((Int?) -> Unit)? = null

    // A null state means the element is always displayed
    private val displayStates: List<Pair<Int?, String>> by lazy {
        // Index 3 maps to 16 only in this branch; the shorter list has three entries.
        if (isDarkModeSupported()) {
            listOf(
                null to getString(R.string.display_state_always),
                2 to getString(R.string.display_state_playing),
                1 to getString(R.string.display_state_not_playing),
                16 to getString(R.string.display_state_dark_mode),
                8 to getString(R.string.display_state_light_mode)
            )
        } else {
            listOf(
                null to getString(R.string.display_state_always),
                2 to getString(R.string.display_state_playing),
                1 to getString(R.string.display_state_not_playing)
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Labels come from mapping displayStates in order, so the clicked index lines up with the
        // same pair's code.
        return AlertDialog.Builder(context)
            .setTitle(getString(R.string.display_state))
            .setItems(displayStates.map { it.second }.toTypedArray()) { di, index ->
                listener?.invoke(displayStates[index].first)
                di.dismiss()
            }
            .setNegativeButton(R.string.cancel) { _, _ -> dismiss() }
            .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(
            callback: (Int?) -> Unit,
        ): SelectDisplayStateFragment {
            // Left empty because the dialog reads no arguments.
            val args = Bundle()
            return SelectDisplayStateFragment().apply {
                listener = callback
                arguments = args
            }
        }
    }
}
