/*
 * Supplies the PayBridge implementation, always as a new PayManager.
 */
package pay

import app.pay.PayBridge

object PayManagerFactory {
    internal fun createPayManager(): PayBridge =
        PayManager()
}
