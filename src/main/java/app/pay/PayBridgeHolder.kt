package app.pay

import pay.PayManagerFactory

/**
 * Holds the one pay bridge the premium screen works through.
 */
internal object PayBridgeHolder {
    /**
     * Created on first access and shared afterwards. lazy synchronizes that first creation by
     * default.
     */
    val bridge: PayBridge by lazy { PayManagerFactory.createPayManager() }
}
