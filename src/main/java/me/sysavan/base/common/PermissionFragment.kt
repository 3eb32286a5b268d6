/*
 * Runs an action only once a set of permissions is held, asking through CommonDialogFragment
 * first. The rationale dialog's confirm button issues the system request, and the action and
 * message wait in SparseArrays keyed by the request code until onRequestPermissionsResult. If the
 * result still leaves a permission missing, a second dialog reuses the stored message, and its
 * confirm button opens the app's settings page. The fragment also keeps its own view cache, which
 * is cleared when the view is destroyed.
 */
package me.sysavan.base.common

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import me.sysavan.base.BaseActivity
import me.sysavan.base.BaseFragment
import me.sysavan.base.R

abstract class PermissionFragment<H : BaseActivity, D : ViewDataBinding> : BaseFragment<H, D>() {
    /**
     * Entries are written in retryPermissionRequest and read by request code. A second request
     * with the same code replaces the first one's action and message.
     */
    private val pendingActions: SparseArray<() -> Unit> by lazy { SparseArray() }
    private val pendingMessages: SparseArray<String> by lazy { SparseArray() }
    private val viewCache2: MutableMap<Int, View> = mutableMapOf()

    override fun clearViewCache() {
        viewCache2.clear()
    }

    override fun getCachedView(id: Int): View? = viewCache2[id] ?: view?.findViewById<View>(id)?.also { viewCache2[id] = it }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /* ---------- 公共 API ---------- */

    fun requestPermissionsWithRationale(
        permissionMessage: String,
        requestCode: Int,
        permissions: Array<String>,
        action: () -> Unit
    ) {
        // When every permission is already held, the action runs at once, with no dialog and no
        // system request.
        if (hasAllPermissions(permissions)) {
            action()
            return
        }

        // The cancel button has no listener, so declining only closes the dialog and the action
        // never runs. With no fragmentManager the method returns before any dialog is shown, and
        // the action does not run either.
        CommonDialogFragment.newInstance().apply {
            this.message = permissionMessage
            positiveText = this@PermissionFragment.getString(R.string.permission_confirm)
            negativeText = this@PermissionFragment.getString(R.string.permission_cancel)
            positiveListener = DialogInterface.OnClickListener { di, which ->
                retryPermissionRequest(permissions, requestCode, action, permissionMessage, di, which)
            }
        }.show(fragmentManager ?: return, null)
    }

    private fun retryPermissionRequest(
        permissions: Array<String>,
        requestCode: Int,
        action: () -> Unit,
        permissionMessage: String,
        di: android.content.DialogInterface,
        which: Int
    ) {
        requestPermissions(permissions, requestCode)
        pendingActions.put(requestCode, action)
        pendingMessages.put(requestCode, permissionMessage)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // An interrupted request delivers empty arrays and is treated as a cancellation.
        if (permissions.isEmpty()) return
        // The outcome is read again from the package manager, not from grantResults. So a
        // permission that the manifest does not request counts as held here too.
        if (hasAllPermissions(permissions)) {
            pendingActions.get(requestCode)?.invoke()
            // 权限通过了，清理缓存
            pendingActions.remove(requestCode)
            pendingMessages.remove(requestCode)
        } else {
            // On a denial the stored action and message stay under this request code. The message
            // is null if nothing was stored for this code.
            CommonDialogFragment.newInstance().apply {
                message = pendingMessages.get(requestCode)
                positiveText = this@PermissionFragment.getString(R.string.permission_to_setting)
                negativeText = this@PermissionFragment.getString(R.string.permission_cancel)
                positiveListener = DialogInterface.OnClickListener { d, w ->
                    onSettingsDialogConfirmed(d, w)
                }
            }.show(fragmentManager ?: return, null)
        }
    }

    /* ---------- 内部方法 ---------- */
    private fun hasAllPermissions(permissions: Array<String>) = permissions.all {
        // A permission counts as held when it is granted, or when it is absent from
        // requestedPermissions (a null list counts as empty). all() returns true for an empty
        // array.
        hostActivity.packageManager.checkPermission(
            it, hostActivity.packageName
        ) == PackageManager.PERMISSION_GRANTED
                // A permission the manifest caps below this platform (maxSdkVersion) is not needed.
                || it !in hostActivity.packageManager.getPackageInfo(
            hostActivity.packageName, PackageManager.GET_PERMISSIONS
        ).requestedPermissions.orEmpty()
    }

    private fun onSettingsDialogConfirmed(di: android.content.DialogInterface, which: Int) {
        openAppSettings()
    }

    private fun openAppSettings() {
        // The settings action with a package: URI for this app opens the app's own detail page,
        // started from the host activity with FLAG_ACTIVITY_NEW_TASK.
        Uri.fromParts("package", hostActivity.packageName, null)
            .let { Intent("android.settings.APPLICATION_DETAILS_SETTINGS", it) }
            .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            .let { hostActivity.startActivity(it) }
    }
}
