/*
 * Runs an update check on a background thread at most once every 24 hours. It records the attempt
 * time, fetches the server's upgrade info and compares its version with the installed version
 * code. When the server version is newer, it saves the info as JSON under app_update_info and
 * posts an UpdateAvailableEvent. The Context is held only through a WeakReference, so a pending
 * task does not keep it reachable.
 */
package app.action

import android.content.Context
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Build
import android.text.TextUtils
import android.text.format.DateUtils
import app.api.ApiClient
import com.google.gson.Gson
import app.log.LogHelper
import app.log.UpdateAvailableEvent
import app.model.UpgradeInfo
import prefs.getLong2
import prefs.getString2
import prefs.setLong
import prefs.setString
import java.lang.ref.WeakReference

class UpdateChecker(context: Context) : AsyncTask<Void, Void, Boolean>() {

    private val contextRef = WeakReference(context)

    /**
     * Returns false when skipped by the interval, when the server gives no info, when the context
     * is gone, when the changelog or download URL is empty, or when the saved info is already at
     * least as new. In all other cases it returns true, including after a cancelled run or a
     * caught exception.
     */
    override fun doInBackground(vararg voids: Void?): Boolean {
        // 24 小时内只检查一次
        val checkUpdateTime = "check_update_time".getLong2(0)
        if (System.currentTimeMillis() - checkUpdateTime < DateUtils.DAY_IN_MILLIS) { // 24小时
            return false
        }

        // The time is stored before the request, so a failed or empty fetch still waits a full day
        // before the next try.
        setLong("check_update_time", System.currentTimeMillis())

        val serverVersion = ApiClient().getLeafWidgetUpgrade() ?: return false
        return try {
            if (!isCancelled) {
                val newServerVersionCode = serverVersion.version
                val context = contextRef.get() ?: return false
                val packageName = context.packageName
                val packageInfo = context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                // The int versionCode is widened to Long here, then replaced by longVersionCode on
                // Android 9 and later.
                var versionCode: Long = packageInfo.versionCode.toLong()
                val logs = serverVersion.changelog
                val url = serverVersion.download
                if (TextUtils.isEmpty(logs) || TextUtils.isEmpty(url)) {
                    return false
                }

                // Android 版本大于等于 9
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    versionCode = packageInfo.longVersionCode
                }

                val upgradeInfoStr = "app_update_info".getString2(null)
                val gson = Gson()
                // 已保存的更新信息版本不低于服务器版本时不再提示
                if (!TextUtils.isEmpty(upgradeInfoStr) &&
                    gson.fromJson(upgradeInfoStr, UpgradeInfo::class.java).version >= serverVersion.version) {
                    return false
                }

                // Only a strictly higher server version is saved and announced. An equal or lower
                // one leaves the stored info unchanged.
                if (newServerVersionCode > versionCode) {
                    setString("app_update_info", gson.toJson(serverVersion))
                    LogHelper.post(UpdateAvailableEvent())
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }
}
