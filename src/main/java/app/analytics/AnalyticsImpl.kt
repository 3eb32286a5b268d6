/*
 * Forwards the app's analytics calls to the Umeng SDK. preInit and init read the app key and
 * channel from the manifest's meta-data and hand them to UMConfigure. Every other override passes
 * its arguments straight to MobclickAgent. The object keeps no state of its own, so the order and
 * pairing of calls are left to the caller and the SDK.
 */
package app.analytics

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

object AnalyticsImpl : Analytics() {
    override fun preInit(context: Context) {
        // GET_META_DATA is what fills in metaData. The manifest must also declare meta-data,
        // because when it has none, metaData is null and the getString call below throws.
        val applicationInfo = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        )
        val bundle = applicationInfo.metaData
        UMConfigure.preInit(context, bundle.getString("umeng_app_key"), bundle.getString("channel"))
    }

    override fun init(context: Context) {
        val applicationInfo = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        )
        val bundle = applicationInfo.metaData
        UMConfigure.init(context, bundle.getString("umeng_app_key"), bundle.getString("channel"), UMConfigure.DEVICE_TYPE_PHONE, null)
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL)
        // Log output is switched off only after init has run; preInit leaves the SDK's log setting
        // unchanged.
        UMConfigure.setLogEnabled(false)
    }

    override fun onResume(activity: Activity) {
        MobclickAgent.onResume(activity)
    }

    override fun onPause(activity: Activity) {
        MobclickAgent.onPause(activity)
    }

    override fun onEvent(context: Context, eventId: String) {
        MobclickAgent.onEvent(context, eventId)
    }

    override fun onEventLabel(context: Context, eventId: String, label: String) {
        MobclickAgent.onEvent(context, eventId, label)
    }

    override fun onEventMap(context: Context, eventId: String, map: Map<String, String>) {
        MobclickAgent.onEvent(context, eventId, map)
    }

    override fun onEventValue(context: Context, eventId: String, map: Map<String, String>, value: Int) {
        MobclickAgent.onEventValue(context, eventId, map, value)
    }

    override fun onPageStart(pageName: String) {
        MobclickAgent.onPageStart(pageName)
    }

    override fun onPageEnd(pageName: String) {
        MobclickAgent.onPageEnd(pageName)
    }
}
