/*
 * Callbacks a fragment implements to receive payment progress and results.
 */
package pay

interface PayView {

    fun onPayResult(payResult: Boolean)

    fun showLoading(text: String)

    fun hideLoading()

}
