/*
 * Holds WeChat Pay parameters as nullable strings; toString prints every field, sign included,
 * under the WXPayInfo label.
 */
package app.model

data class WeChatPayInfo(
    val appid: String?,
    val partnerid: String?,
    val prepayid: String?,
    val timeStamp: String?,
    val nonceStr: String?,
    val sign: String?
) {
    override fun toString(): String {
        return "WXPayInfo(appid=$appid, partnerid=$partnerid, prepayid=$prepayid, timeStamp=$timeStamp, nonceStr=$nonceStr, sign=$sign)"
    }
}
