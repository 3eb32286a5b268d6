package app.pay

import pay.PayView

/**
 * The premium screen as the pay bridge reports to it: a PayView whose loading indicator is
 * closed through dismissLoading.
 */
interface PremiumView : PayView {

    fun dismissLoading()

    /**
     * Implementers supply only dismissLoading, and PayView's hideLoading forwards to it.
     */
    override fun hideLoading() = dismissLoading()
}
