/*
 * Shows a dialog configured through public fields that are set before it is shown. onCreateDialog
 * uses dialogFactory when one is set; otherwise it builds an AlertDialog from the title, message
 * and button fields. Cancel and dismiss events reach the optional callbacks after the
 * DialogFragment's own handling. Child views that are found get cached until the view is
 * destroyed.
 */
package me.sysavan.base.common

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class CommonDialogFragment : DialogFragment() {
    var title: String? = null
    var message: String? = null
    var positiveText: String? = null
    var negativeText: String? = null
    var positiveListener: DialogInterface.OnClickListener? = null
    var negativeListener: DialogInterface.OnClickListener? = null
    var dialogFactory: (() -> Dialog)? = null
    var dismissCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null

    // Other names callers use for the same fields.
    var dialogProvider by this::dialogFactory
    var dialogCreator by this::dialogFactory
    var dialogBuilder by this::dialogFactory
    /**
     * positiveCallback reads and writes positiveListener itself, so a listener set through it is
     * the one buildAlertDialog gives to the positive button.
     */
    var positiveCallback by this::positiveListener

    private val viewCache = mutableMapOf<Int, View>()

    fun clearViews() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        // On a miss the lookup falls back to the fragment's current view. Only non-null results
        // are stored, so an id that is not found yet is looked up again on the next call.
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    private fun buildAlertDialog(): AlertDialog {
        // Throws when the fragment has no context, so this only works while the fragment is
        // attached, as it is during onCreateDialog.
        val context = this.context!!

        val builder = AlertDialog.Builder(context)
        
        title?.let { builder.setTitle(it) }
        message?.let { builder.setMessage(it) }
        // A button is added only when its text is set. A null listener still gives a button, and
        // that button just closes the dialog.
        positiveText?.let { builder.setPositiveButton(it, positiveListener) }
        negativeText?.let { builder.setNegativeButton(it, negativeListener) }
        
        val dialog = builder.create()
        
        return dialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 没有自定义对话框时使用默认的 AlertDialog
        return dialogFactory?.invoke()
            ?: buildAlertDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelCallback?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    companion object {
        @JvmStatic
        fun newInstance(): CommonDialogFragment = CommonDialogFragment()
    }
}
