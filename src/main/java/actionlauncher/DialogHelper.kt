/*
 * Builds the app's small dialogs and sends each button to a handler in this object. The action
 * confirm dialog inflates a bound layout, and its confirm button returns the chosen action to the
 * calling activity as its result and finishes that activity. The cover tip and the color picker
 * keep state in preferences. The tip uses a one-time flag, and the picker uses a list of recent
 * colors that seeds it and is rewritten after each pick. The value editor reports through a
 * callback that receives a number and a flag saying whether the user asked for a variable instead.
 */
package actionlauncher

import app.action.formatColor
import app.action.getActionTitle
import app.action.toArrayList
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import me.sysavan.base.common.create
import app.image.DeviceInfo
import app.image.KeyboardHelper as KeyboardUtils
import me.sysavan.base.common.CommonDialogFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.colorpicker.ColorPickerDialogFragment
import me.sysavan.widgetx.databinding.DialogActionConfirmBinding
import me.sysavan.widgetx.databinding.DialogValueEditBinding
import app.model2.Action
import prefs.getBoolean2
import prefs.setBoolean
import prefs.getStringList
import prefs.setStringList
import app.util.gone

object DialogHelper {
    /**
     * Button handler with the click-listener shape; the button index is ignored and the dialog is
     * simply dismissed.
     */
    fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    /**
     * Shows the chosen action's title and, when it adds something, its description, then asks the
     * user to confirm before the action is returned to the caller.
     */
    fun showActionConfirm(action: Action, activity: Activity) {
        val binding = DataBindingUtil.inflate<DialogActionConfirmBinding>(
            activity.layoutInflater,
            R.layout.dialog_action_confirm,
            null, false
        )
        // The title is computed once because it fills the data view and is also compared with the
        // description below.
        val title = getActionTitle(action, activity)
        binding.dataView.text = title
        // The description is hidden for these action types or when it only repeats the data or title
        if (action.type == 1 || action.type == 10007) {
            binding.tvDesc.gone()
        } else if (action.data == action.description || title == action.description) {
            binding.tvDesc.gone()
        } else {
            binding.tvDesc.text = activity.getString(R.string.desc_colon_xx, action.description)
        }
        // Cancel only closes the dialog and leaves the activity running; confirm goes through
        // returnActionResult, which ends the activity.
        AlertDialog.Builder(activity)
            .setTitle(R.string.add_event_confirm_title)
            .setView(binding.root)
            .setNegativeButton(R.string.cancel) { di, _ -> dismissDialog(di, 0) }
            .setPositiveButton(R.string.confirm) { di, _ -> returnActionResult(action, activity, di, 0) }
            .show()
    }

    fun dismissDialogQuietly(dialog: DialogInterface, ignored: Int) {
        dialog.dismiss()
    }

    /**
     * Dismisses the dialog before finishing so it does not outlive the activity. The result is set
     * before finish() so the caller receives RESULT_OK with the action under "action_result".
     */
    fun returnActionResult(action: Action, activity: Activity, dialog: DialogInterface, ignored: Int) {
        dialog.dismiss()
        val result = Intent()
        result.putExtra("action_result", action)
        activity.setResult(Activity.RESULT_OK, result)
        activity.finish()
    }

    /**
     * The tip is shown only while the preference flag is still true, and the flag defaults to true
     * when it has never been written. In this code, only the positive button clears the flag,
     * through markAlbumCoverTipShown.
     */
    fun showFirstAddCoverTip(fragmentManager: FragmentManager, context: Context) {
        val isFirstTip = getBoolean2("is_first_add_album_cover", true)
        if (isFirstTip) {
            val fragment = CommonDialogFragment.create()
            fragment.message = context.getString(R.string.first_add_cover_message)
            fragment.positiveText = context.getString(R.string.i_know)
            fragment.positiveListener = DialogInterface.OnClickListener { dialog, button ->
                markAlbumCoverTipShown(fragment, dialog, button)
            }
            fragment.show(fragmentManager, null)
        }
    }

    /**
     * Clears the flag so later calls to showFirstAddCoverTip do nothing. dismissAllowingStateLoss
     * avoids an exception if the host's state has already been saved.
     */
    fun markAlbumCoverTipShown(fragment: CommonDialogFragment, dialog: DialogInterface?, which: Int) {
        setBoolean("is_first_add_album_cover", false)
        fragment.dismissAllowingStateLoss()
    }

    fun showColorPicker(
        fragmentManager: FragmentManager,
        viewColor: TextView,
        title: String,
        callback: (Int) -> Unit
    ) {
        // History entries are stored as strings; any entry that does not parse as an Int is
        // dropped rather than failing the picker.
        val recentColorString = getStringList("color_histories")
        val recentColor= recentColorString.mapNotNull { it.toIntOrNull() }
        val recentColors = recentColor.toArrayList()
        // Color for the empty state set, falling back to the default color, so the picker starts
        // from the view's current plain color.
        val initColor = viewColor.textColors.getColorForState(IntArray(0), viewColor.textColors.defaultColor)
        val fragment: ColorPickerDialogFragment = ColorPickerDialogFragment.newInstance(
            title,
            initColor,
            recentColors
        ) { color ->
            viewColor.setTextColor(color)
            // The background is chosen to contrast with the picked color: a dark color gets the
            // light background.
            if (DeviceInfo.isDarkColor(color)) {
                viewColor.setBackgroundResource(R.color.backgroundNormalLight)
            } else {
                viewColor.setBackgroundResource(R.color.backgroundNormalDark)
            }
            viewColor.text = color.formatColor("#")
            // A color already in the history keeps its place and is not moved to the front; a new
            // one goes to index 0, so the newest colors lead the list. The list is captured by
            // this callback, so repeated picks from the same picker keep adding to it.
            if (!recentColors.contains(color)) {
                recentColors.add(0, color)
            }
            val updatedRecent: MutableList<String>
            // Example: a new color added to a 24-entry history makes 25 entries, and the stored
            // list becomes the first 23. At 24 entries or fewer, everything is stored.
            if (recentColors.size > 24) {
                val recentSub = recentColors.subList(0, 23)
                updatedRecent = ArrayList()
                for (recentColor in recentSub) {
                    updatedRecent.add(recentColor.toString())
                }
            } else {
                updatedRecent = ArrayList()
                for (s in recentColors) {
                    updatedRecent.add(s.toString())
                }
            }
            // The history is persisted before the caller's callback runs, so the next picker
            // opened from the callback already sees this color.
            setStringList("color_histories", updatedRecent)
            callback.invoke(color)
        }
        fragment.show(fragmentManager, null)
    }

    /**
     * The input is prefilled with defValue. Confirm reports the typed number with addVariable
     * false; the optional second button reports -1 with addVariable true.
     */
    fun showValueEditDialog(
        context: Context,
        title: String,
        defValue: Int,
        displayType: Int,
        callback: (v: Int, addVariable: Boolean) -> Unit
    ) {
        val layoutInflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<DialogValueEditBinding>(layoutInflater, R.layout.dialog_value_edit, null, false)
        binding.tilValue.hint = title
        binding.tietValue.setText(defValue.toString())
        // Posted so focus and the keyboard are requested after the view is attached, rather than
        // while the dialog is still being built.
        binding.root.post {
            focusAndSelectInput(context, binding)
        }
        val builder = AlertDialog.Builder(context).apply {
            setTitle(title)
            setView(binding.root)
            setPositiveButton(R.string.confirm) { di, _ -> onValueConfirm(callback, binding, di, 0) }
        }
        // displayType -1 means the dialog has no add-variable button, so only confirm can report a
        // value.
        if (displayType != -1) {
            builder.setNegativeButton(R.string.add_variable) { di, i -> onValueAddVariable(callback, di, i) }
        }
        builder.show()
    }

    private fun focusAndSelectInput(context: Context, binding: DialogValueEditBinding) {
        val editText = binding.tietValue
        KeyboardUtils.showSoftInput(context, editText)
        // Selects the whole prefilled value so typing replaces it instead of appending.
        editText.setSelection(0, editText.length())
    }

    private fun onValueConfirm(
        param: (v: Int, addVariable: Boolean) -> Unit,
        binding: DialogValueEditBinding,
        di: DialogInterface,
        whichButton: Int
    ) {
        val userInput = binding.tietValue.text.toString()
        // Empty or non-numeric input, such as "12a", falls back to 0, so the callback always
        // receives an Int.
        val inputValue = userInput.toIntOrNull()
        param(inputValue ?: 0, false)
    }

    private fun onValueAddVariable(
        param: (v: Int, addVariable: Boolean) -> Unit,
        di: DialogInterface,
        which: Int
    ) {
        // -1 is reported alongside true here; the flag, not the value, tells the caller that a
        // variable was requested.
        param(-1, true)
    }

}
