/*
 * Shows a non-cancelable dialog that tracks two setup steps for music control: a stored default
 * music package and notification listener access. updateViewState runs when the dialog is created
 * and on every resume. It labels each step and leaves a row clickable only while its step is
 * unfinished, so changes made in the screens that onClick opens show up on return. When both steps
 * are done it clears the listener flag and, in auto-dismiss mode, closes the dialog.
 */
package me.sysavan.widgetx.ui.common.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentMusicControlSettingsBinding
import me.sysavan.widgetx.ui.common.DialogActivity
import app.notify.NotificationListenerHelper
import prefs.getString2
import prefs.setBoolean

class MusicControlSettingsFragment : DialogFragment(), View.OnClickListener {

    private lateinit var binding: FragmentMusicControlSettingsBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps cannot close it; only the positive button or
        // updateViewState dismisses it.
        isCancelable = false
        val context = requireContext()
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_music_control_settings, null, false
        )
        // Missing arguments read as false, although newInstance defaults the flag to true.
        val autoDismiss = arguments?.getBoolean(AUTO_DISMISS_KEY) ?: false
        // In auto-dismiss mode the button reads as do-not-remind and also stores
        // never_show_music_control as true before closing; otherwise it only closes.
        val positiveText = if (autoDismiss) {
            R.string.do_not_remind_again
        } else {
            R.string.confirm
        }

        // Runs before the dialog is built so the rows start with the current state of both steps.
        updateViewState(context)

        return AlertDialog.Builder(context)
            .setView(binding.root)
            .setPositiveButton(positiveText) { _, _ ->
                if (autoDismiss) {
                    setBoolean("never_show_music_control", true)
                }
                dismissAllowingStateLoss()
            }
            .create()
    }

    private fun updateViewState(context: Context) {
        val packageName = getString2("default_music_package", null)
        val packageHighlight: String
        // Once a package is stored the row loses its listener, so it is only clickable while no
        // package is set; the permission row below follows the same rule.
        if (packageName != null) {
            binding.tvPackageSet.setOnClickListener(null)
            packageHighlight = getString(R.string.has_been_set)
        } else {
            binding.tvPackageSet.setOnClickListener(this)
            packageHighlight = getString(R.string.click_and_set)
        }

        binding.tvPackageSet.text = packageHighlight

        val notificationAccessGranted = NotificationListenerHelper.isListenerEnabled(context)
        val permissionHighlight: String
        if (notificationAccessGranted) {
            binding.tvPermissionSet.setOnClickListener(null)
            permissionHighlight = getString(R.string.permission_granted)
        } else {
            binding.tvPermissionSet.setOnClickListener(this)
            permissionHighlight = getString(R.string.click_and_set)
        }

        binding.tvPermissionSet.text = permissionHighlight

        // The flag is cleared only when both steps are complete; in confirm mode the dialog still
        // stays open until the button is tapped.
        if (notificationAccessGranted && packageName != null) {
            setBoolean(NotificationListenerHelper.NEED_LISTENER_FLAG, false)
            if (arguments?.getBoolean(AUTO_DISMISS_KEY) == true) {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onClick(v: View?) {
        // Only the two status rows use this listener, so any other view here is the permission
        // row.
        if (v?.id == R.id.tv_package_set) {
            DialogActivity.launch(v.context, "default_music_package")
        } else {
            startActivity(NotificationListenerHelper.createListenerSettingsIntent())
        }
    }

    companion object {
        private const val AUTO_DISMISS_KEY = "auto_dismiss"

        /**
         * Defaults to auto-dismiss; pass false for a dialog that stays open until it is confirmed.
         */
        fun newInstance(autoDismiss: Boolean = true): MusicControlSettingsFragment {
            val args = Bundle()
            args.putBoolean(AUTO_DISMISS_KEY, autoDismiss)
            val fragment = MusicControlSettingsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Caches findViewById results by id until onDestroyView clears it; ids not found are not
     * stored and are searched again.
     */
    private val viewCache = mutableMapOf<Int, View>()

    fun getCachedView(@IdRes viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = getView()?.findViewById<View>(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Re-checks both steps on each resume, which is how a package chosen in DialogActivity or
     * access granted in system settings shows up.
     */
    override fun onResume() {
        super.onResume()
        updateViewState(requireContext())
    }
}
