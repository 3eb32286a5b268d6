/*
 * Gives the picture guide its tip string and two screenshots, and routes its buttons. The manual
 * path opens SupportActivity with a server URL. The settings path launches the intent from
 * createSettingsIntent. Both paths then dismiss the dialog with dismissAllowingStateLoss.
 */
package me.sysavan.widgetx.ui.common.fragments.guide

import app.api.serverUrl
import android.content.ActivityNotFoundException
import android.os.Bundle
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.ui.drawer.SupportActivity
import app.util.createSettingsIntent
import app.action.showToast

class MiuiShortcutDialogFragment : BasePictureGuideFragment() {

    override val tipText: String
        get() = getString(R.string.miui_shortcut_tip)

    override val imageResIds: IntArray
        get() = intArrayOf(
            R.drawable.img_miui_shortcut_0, R.drawable.img_miui_shortcut_1
        )

    override fun onAddManually() {
        SupportActivity.start(
            requireContext(),
            serverUrl("https://api.example//api/pub/info/redirect/addWidget")
        )
        // Allowing state loss lets the dismissal go ahead even after the host has saved its state,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    override fun onOpenSettings() {
        val context = requireContext()
        val intent = createSettingsIntent(context)
        // When no activity handles the intent, a specific toast is shown. Any other launch failure
        // shows a generic toast, and the dialog is dismissed in every case.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            requireContext().showToast(R.string.permission_intent_invalid)
        } catch (e: Exception) {
            requireContext().showToast(R.string.unknown_error)
        }
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The arguments bundle stays empty, since nothing here reads from it.
         */
        fun newInstance(): MiuiShortcutDialogFragment {
            val args = Bundle()
            val fragment = MiuiShortcutDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
