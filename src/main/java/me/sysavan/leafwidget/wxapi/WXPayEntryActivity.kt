/*
 * Receives WeChat payment results. Both a fresh launch and a new intent to an existing instance go
 * through the WeChat API to onResp, which posts an event only for a successful payment and then
 * closes the activity.
 */
package me.sysavan.leafwidget.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.log.LogHelper
import app.log.PaySuccessEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信支付回调。只处理支付成功的回调
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
    }

    private val viewCache = mutableMapOf<Int, View>()

    fun clearViews() = viewCache.clear()

    fun findCachedView(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi.handleIntent(intent, this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        // 5 为支付回调类型
        if (resp?.type == 5 && (resp as? PayResp)?.errCode == 0) {
            LogHelper.instance.post(PaySuccessEvent())
        }
        // Every response, successful or not, unregisters from the WeChat API and finishes this
        // activity.
        wxApi.unregisterApp()
        finish()
    }
}
