/*
 * Maps each payment type key to a display label from string resources and to a brand color, so a
 * payment choice can be drawn from the key alone. Both lookups match the same five constants; any
 * other key gets an empty label and a transparent color instead of failing.
 */
package app.pay

import android.content.Context
import android.graphics.Color
import androidx.core.graphics.toColorInt
import me.sysavan.leafwidget.R

internal object PayTypeStyle {
    const val ALIPAY_WEB = "alipay_web"
    const val ALIPAY_NATIVE = "alipay_native"
    const val WEIXIN = "weixin"
    const val HWPAY = "hwpay"
    const val GOOGLEPAY = "googlepay"

    /**
     * The label is read through the given context, so it follows that context's current resources
     * and locale.
     */
    fun getLabel(context: Context, payType: String): String {
        return when (payType) {
            ALIPAY_WEB -> {
                context.getString(R.string.alipay_web)
            }

            WEIXIN -> {
                context.getString(R.string.wx_pay)
            }

            HWPAY -> {
                context.getString(R.string.huawei_pay)
            }

            ALIPAY_NATIVE -> {
                context.getString(R.string.alipay)
            }

            GOOGLEPAY -> {
                context.getString(R.string.google_pay)
            }

            else -> {
                ""
            }
        }
    }

    fun getBrandColor(payType: String): Int {
        return when (payType) {
            ALIPAY_WEB -> "#027AFF".toColorInt()
            WEIXIN -> "#4CAF50".toColorInt()
            HWPAY -> Color.RED
            // The web and native Alipay keys share one color.
            ALIPAY_NATIVE -> "#027AFF".toColorInt()
            GOOGLEPAY -> Color.BLUE
            else -> Color.TRANSPARENT
        }
    }
}
