/*
 * Overrides the picked-app handler inherited from IntentExplorerFragment. Choosing an app returns
 * its package name to the calling activity as an OK result, then finishes that activity.
 */
package me.sysavan.widgetx.ui.common.fragments.actionselector

import android.app.Activity
import android.content.Intent
import app.model.AppItem

class AppIconExplorerFragment : IntentExplorerFragment() {
    override fun launchPackage(packageModel: AppItem) {
        // 返回 packageName
        val resultIntent = Intent()
        val activity = requireActivity()
        resultIntent.setPackage(packageModel.appInfo.packageName)
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }

    companion object {
        @JvmStatic
        fun newInstance(): AppIconExplorerFragment {
            return AppIconExplorerFragment()
        }
    }
}
