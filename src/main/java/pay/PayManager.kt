/*
 * Routes a chosen payment type to a web QR screen, the Alipay app SDK or the WeChat SDK, and
 * reloads pricing or membership afterwards. showBanner opens PayTypeFragment with the types from
 * getPermissions, and its callback feeds launchPay, which dispatches on the type string; unknown
 * types and native orders without orderInfo are dropped silently. Alipay and status work run on
 * GlobalScope, with blocking calls on Dispatchers.IO and results delivered on Main. Results reach
 * the UI only when the hosting fragment implements PayView and still has a context.
 */
package pay

import android.content.Context
import android.os.SystemClock
import androidx.fragment.app.Fragment
import app.api.WidgetApi
import app.model.Order
import app.model.PriceModel
import app.model.WeChatPayInfo
import app.pay.PayBridge
import app.user.UserManager
import com.google.gson.Gson as ActionSerializer
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.ui.account.premium.PayTypeFragment
import me.sysavan.widgetx.ui.common.QrActivity

internal class PayManager : PayBridge {
    /**
     * Only these three exact type strings do anything; the web type uses order.url, while both
     * native types need a non-null orderInfo.
     */
    override fun launchPay(fragment: Fragment, order: Order, type: String) {
        when (type) {
            "alipay_web" -> {
                QrActivity.launch(fragment, order.url, order.orderId)
            }
            "alipay_native" -> {
                val orderInfo = order.orderInfo ?: return
                payWithAli(fragment, orderInfo)
            }
            "weixin" -> {
                val orderInfo = order.orderInfo ?: return
                payWithWeixin(fragment, orderInfo)
            }
        }
    }

    /**
     * Any exception while loading is swallowed and reported as null, so a failure and a missing
     * pay status look the same; the callback runs on the main thread.
     */
    override fun queryPayStatus(context: Context, callback: (priceModel: PriceModel?) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            val data = try {
                loadPriceModel()
            } catch (ex: Exception) {
                null
            }
            callback(data)
        }
    }

    /**
     * These strings must match the branches in launchPay to have any effect.
     */
    override fun getPermissions(): Array<String> =
        arrayOf("alipay_native", "weixin")

    override fun init(context: Context, callback: (token: String?) -> Unit) {
    }

    override fun configure(context: Context, enable: Boolean, callback: (token: String?) -> Unit) {
    }

    override fun showBanner(
        fragment: Fragment,
        price: Float,
        priceText: String,
        priceTxtColor: Int
    ) {
        // The picker hands back an order and type, which go straight to launchPay with the
        // original fragment.
        PayTypeFragment.newInstance(price, getPermissions(), priceTxtColor) { order, type ->
            launchPay(fragment, order, type)
        }.show(fragment.childFragmentManager, null)
    }

    suspend fun loadPriceModel(): PriceModel? = withContext(Dispatchers.IO) {
        val payStatus = WidgetApi.getPayStatus() ?: return@withContext null
        val count = WidgetApi.verifyMemberCount()
        val price = payStatus.unitPrice
        // Total is unitPrice times (12 - count): unitPrice 10 with count 3 gives 10 * 9 = 90.
        val total = payStatus.unitPrice * (12 - count)
        PriceModel(
            payStatus,
            true,
            price,
            total,
            count,
            null,
            null,
            true
        )
    }

    /**
     * 手机支付宝支付
     */
    private fun payWithAli(fragment: Fragment, orderInfo: String) {
        val activity = fragment.activity ?: return
        GlobalScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                // payV2 blocks until the Alipay flow returns, so it must stay off the main thread.
                PayTask(activity).payV2(orderInfo, true)
            }
            // The fragment may have been detached during payment; skip all UI updates then.
            if (fragment.context == null) {
                return@launch
            }
            if (fragment !is PayView) {
                return@launch
            }
            // Only a resultStatus of exactly "9000" counts as paid; anything else is reported as
            // false at once.
            val paySuccess = result["resultStatus"] == "9000"
            if (!paySuccess) {
                // 未付款
                fragment.onPayResult(paySuccess)
                return@launch
            }
            val waiting = activity.getString(R.string.waiting)
            fragment.showLoading(waiting)
            // After payment the user is refetched after a one-second pause and saved, and isPro
            // becomes the reported result; a null user counts as failure.
            val isPro = withContext(Dispatchers.IO) {
                // 延迟一下
                SystemClock.sleep(1000)
                val member = WidgetApi.getUserInfo() ?: return@withContext false
                UserManager.saveUser(member)
                member.isPro
            }
            // Checked again because the fragment can detach during this second background wait.
            if (fragment.context == null) {
                return@launch
            }
            fragment.hideLoading()
            fragment.onPayResult(isPro)
        }
    }

    /**
     * 手机微信支付
     */
    private fun payWithWeixin(fragment: Fragment, orderInfo: String) {
        val activity = fragment.activity ?: return
        // The app is registered before the request is sent; sendReq only hands it to WeChat, and
        // nothing here reports a successful payment.
        val api = WXAPIFactory.createWXAPI(activity, WIDGET_WX_APPID)
        api.registerApp(WIDGET_WX_APPID)
        // orderInfo must be JSON matching WeChatPayInfo; a parse failure is reported to a PayView
        // as a failed payment.
        val info = try {
            ActionSerializer().fromJson(orderInfo, WeChatPayInfo::class.java)
        } catch (ex: Exception) {
            if (fragment is PayView) {
                fragment.onPayResult(false)
                fragment.hideLoading()
            }
            return
        }
        val req = PayReq()
        req.appId = WIDGET_WX_APPID
        req.partnerId = info.partnerid
        req.prepayId = info.prepayid
        // The raw order JSON travels with the request as extData.
        req.extData = orderInfo
        req.packageValue = "Sign=WXPay"
        req.nonceStr = info.nonceStr
        req.timeStamp = info.timeStamp
        req.sign = info.sign
        api.sendReq(req)
    }

    companion object {
        private const val WIDGET_WX_APPID = "WECHAT_APP_ID_PLACEHOLDER"
    }
}
