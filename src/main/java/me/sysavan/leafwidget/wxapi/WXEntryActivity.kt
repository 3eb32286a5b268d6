/*
 * Receives the WeChat sign-in result. onCreate passes the launch intent to the WeChat API, which
 * calls onResp. A successful SendAuth response then either checks a binding, when its state is
 * "bind", or signs the user in. Both paths do their network work through AsyncLoader with a
 * function object, show errors as messages and finish the activity when done. On sign-in,
 * LoginCallback stores the token, may build a notification that the success handler then posts,
 * and saves the fetched user profile.
 */
package me.sysavan.leafwidget.wxapi

import android.app.Activity
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.user.UserManager.UserInfoStore
import app.action.BooleanUtils
import app.action.PendingIntents
import app.api.WidgetApi
import app.notify.NotificationChannels
import app.util.AsyncLoader
import app.telemetry.AnalyticsWrapper
import app.widget.constants.resolveErrorMessage
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.ui.common.DialogActivity
import prefs.getBoolean2
import prefs.setBoolean
import prefs.setString

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
    }

    private val viewCache = mutableMapOf<Int, View>()

    fun clearViews() = viewCache.clear()

    fun findCachedView(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    /**
     * LoginCallback sets this only on a first registration where mode 1 is active and status 1 is
     * ok. Otherwise it stays null, and the success handler posts it only when it is non-null.
     */
    private var notification: Notification? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // handleIntent hands the response to this handler's onReq or onResp.
        wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    /**
     * Responses that are not SendAuth.Resp, or whose errCode is not ERR_OK, finish the activity.
     */
    override fun onResp(resp: BaseResp?) {
        (resp as? SendAuth.Resp)?.apply {
            if (errCode == BaseResp.ErrCode.ERR_OK) {
                // 微信授权
                if (state == "bind") {
                    // The check gives a Boolean. A false result shows the bind-failed message, and
                    // both success and error end in finish().
                    AsyncLoader(this@WXEntryActivity, BindStatusCheck(this))
                        .onSuccess {
                            if (!it) {
                                BooleanUtils.showMessage(this@WXEntryActivity, (getString(R.string.bind_failed)))
                            }
                            finish()
                        }
                        .onError {
                            BooleanUtils.showMessage(this@WXEntryActivity, it.message.resolveErrorMessage(this@WXEntryActivity))
                            finish()
                        }
                } else {
                    // Any state other than "bind", including null, takes the login path.
                    handleAuthResponse(this)
                }
            } else {
                finish()
            }
        } ?: finish()
    }

    private fun handleAuthResponse(it: SendAuth.Resp) {
        AsyncLoader(this, LoginCallback(it, this))
            .onSuccess {
                AnalyticsWrapper.trackEventLabel(this, "sms_login_or_register", "label_login_or_register")
                notification?.apply {
                    // The id is fixed at 111, so a later post with the same id replaces this
                    // notification instead of adding another.
                    NotificationManagerCompat.from(this@WXEntryActivity).notify(111, this)
                }
                finish()
            }
            .onError {
                BooleanUtils.showMessage(this, it.message.resolveErrorMessage(this))
                finish()
            }
    }

    private fun buildNotification(): Notification {
        val channelId = NotificationChannels.getNormalChannelId(this)
        val msg = getString(R.string.sms_automatic_notification_message)
        // Tapping the notification, or its full-screen launch, opens DialogActivity with tag_name
        // set to "login_automatic".
        val intent = Intent(this, DialogActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("tag_name", "login_automatic")
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means an existing matching PendingIntent is
        // reused and gets this intent's extras.
        val pendingIntent = PendingIntents.getActivityIntent(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        // Passing true to setFullScreenIntent marks it high priority. The notification is neither
        // cancelled on tap nor ongoing.
        return NotificationCompat.Builder(this, channelId)
            .setContentTitle(getString(R.string.app_name))
            .setSmallIcon(R.mipmap.ic_launcher_foreground)
            .setAutoCancel(false)
            .setOngoing(false)
            .setContentIntent(pendingIntent)
            .setFullScreenIntent(pendingIntent, true)
            .setContentText(msg)
            .build()
    }

    /**
     * Runs inside AsyncLoader and returns the server's answer for the authorization code, which is
     * the Boolean that onSuccess tests.
     */
    private class BindStatusCheck(private val resp: SendAuth.Resp) : () -> Boolean? {
        override fun invoke(): Boolean? {
            return WidgetApi.checkInviteCode(resp.code)
        }
    }

    private class LoginCallback(
        private val resp: SendAuth.Resp,
        private val activity: WXEntryActivity
    ) : () -> Unit {
        override fun invoke() {
            // A null from verifyCode ends the login with an error, so onSuccess never fires
            // without a stored login.
            val username = WidgetApi.verifyCode(resp.code) ?: error("Login returned no token")
            // The value from verifyCode is stored as the user token before any other step, so it
            // stays saved even if a later call throws.
            setString("user_token", username)
            // is_first_register defaults to true and is cleared only inside this branch. If mode 1
            // is inactive on a fresh install, the flag stays true and is checked again at the next
            // login. If mode 1 is active, the flag is cleared whether or not status 1 is ok, so
            // the notification is built at most once until the flag is reset.
            if (getBoolean2("is_first_register", true) && WidgetApi.isModeActive(1)) {
                if (WidgetApi.isStatusOk(1)) {
                    AnalyticsWrapper.trackEventLabel(activity, "label_login_or_register", "automatic_in_register")
                    activity.notification = activity.buildNotification()
                }
                setBoolean("is_first_register", false)
            }
            // A null user info or uniqueId returns normally. onSuccess still runs, but the profile
            // is not stored and reportDevice is skipped.
            val info = WidgetApi.getUserInfo() ?: return
            val uniqueId = info.uniqueId ?: return
            UserInfoStore.setUniqueId(uniqueId)
            UserInfoStore.setUser(info)
            UserInfoStore.saveUser(activity, info)
            WidgetApi.reportDevice()
        }
    }
}
