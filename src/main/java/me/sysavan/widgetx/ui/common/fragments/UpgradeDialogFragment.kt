/*
 * Shows an update prompt built from UpgradeInfo JSON kept in the fragment arguments, with cancel,
 * ignore-version and update buttons. The prompt cannot be dismissed by back or an outside touch,
 * so one of those buttons closes it. Ignore always stores the version under "app_version_ignore";
 * update does so only when a download link exists, after opening that link.
 */
package me.sysavan.widgetx.ui.common.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import app.model.UpgradeInfo

import me.sysavan.leafwidget.R

import prefs.SettingsHelper

import com.google.gson.Gson

class UpgradeDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val json = requireArguments().getString(ARG_JSON)
        // Gson returns null for a null JSON string, which makes !! throw here.
        val info = Gson().fromJson(json, UpgradeInfo::class.java)!!
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.update_info)
        builder.setMessage(info.changelog)
        builder.setNegativeButton(R.string.cancel, null)
        builder.setNeutralButton(R.string.ignore_version) { dialog, which ->
            //忽略版本
            onIgnoreClick(info, dialog, which)
        }
        builder.setPositiveButton(R.string.update) { dialog, which ->
            //更新
            onUpdateClick(info, dialog, which)
        }
        builder.setCancelable(false)
        // DialogFragment applies its own cancelable flag to the dialog, so the builder setting
        // alone would not be enough.
        isCancelable = false
        return builder.create()
    }

    private fun onIgnoreClick(info: UpgradeInfo, dialog: DialogInterface, which: Int) {
        SettingsHelper.put("app_version_ignore", info.version)
    }

    private fun onUpdateClick(info: UpgradeInfo, dialog: DialogInterface, which: Int) {
        val download = info.download
        // Without a download link the button just closes the prompt and the version is not stored.
        if (download != null) {
            val uri = Uri.parse(download)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
            SettingsHelper.put("app_version_ignore", info.version)
        }
    }

    companion object {
        const val ARG_JSON = "json"
        /**
         * Storing the JSON in arguments lets the fragment rebuild itself after recreation.
         */
        fun newInstance(json: String): UpgradeDialogFragment {
            val args = Bundle()
            args.putString(ARG_JSON, json)
            val fragment = UpgradeDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
