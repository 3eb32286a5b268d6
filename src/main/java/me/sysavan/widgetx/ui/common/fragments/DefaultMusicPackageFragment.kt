/*
 * Offers a single-choice dialog of every app that can receive ACTION_MEDIA_BUTTON broadcasts and
 * saves the picked app's package name as the default music package. Any dismissal also finishes
 * the host activity.
 */
package me.sysavan.widgetx.ui.common.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ComponentInfo
import android.content.pm.ResolveInfo
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import me.sysavan.leafwidget.R
import prefs.setBoolean
import prefs.setString

class DefaultMusicPackageFragment : DialogFragment() {

  /**
   * Returns the first non-null of provider, activity and service info. For broadcast-receiver
   * matches the receiver sits in activityInfo.
   */
  fun ResolveInfo.getComponentInfo(): ComponentInfo {
    return this.providerInfo ?: this.activityInfo ?: this.serviceInfo
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val context = requireContext()
    val pm = context.packageManager
    // 列出所有能接收媒体按键广播的应用
    val refInfo = pm.queryBroadcastReceivers(
      Intent(Intent.ACTION_MEDIA_BUTTON),
      0
    )
    // Labels and package names are filled in the same loop, so index which in the choice list
    // points to the matching entry in pkgName.
    val name = ArrayList<String>()
    val pkgName = ArrayList<String>()
    refInfo.forEach {
      name.add(it.loadLabel(pm).toString())
      pkgName.add(it.getComponentInfo().applicationInfo.packageName)
    }

    return AlertDialog.Builder(context)
      .setTitle(R.string.default_music_package)
      .setSingleChoiceItems(name.toTypedArray(), 0) { _, which ->
        setString("default_music_package", pkgName[which])
        // Clears this flag together with storing the choice. Picking an item also dismisses the
        // dialog, which finishes the activity through onDismiss.
        setBoolean("require_music_package", false)
        dismissAllowingStateLoss()
      }
      .create()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    activity?.finish() ?: return
  }

  companion object {
    fun newInstance(): DefaultMusicPackageFragment {
      val args = Bundle()
      val fragment = DefaultMusicPackageFragment()
      fragment.arguments = args
      return fragment
    }
  }
}
