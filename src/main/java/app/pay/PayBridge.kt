package app.pay

import android.content.Context
import androidx.fragment.app.Fragment
import app.model.Order
import app.model.PriceModel

/**
 * 支付功能接口
 */
internal interface PayBridge {

    /**
     * 初始化支付
     */
    fun init(context: Context, block: (String?) -> Unit)

    /**
     * 查询支付结果
     */
    fun queryPayStatus(context: Context, block: (PriceModel?) -> Unit)

    /**
     * 获取权限
     */
    fun getPermissions(): Array<String>

    /**
     * 拉起支付
     */
    fun launchPay(fragment: Fragment, order: Order, style: String)

    /**
     * 展示下单Banner
     * @param fragment Fragment
     * @param height 高度
     * @param style Banner样式
     */
    fun showBanner(fragment: Fragment, height: Float, style: String, style1: Int)

    /**
     * 配置服务
     */
    fun configure(context: Context, pre: Boolean, block: (String?) -> Unit)
}
