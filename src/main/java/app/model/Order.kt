/*
 * Immutable order holding a URL, an order id and optional extra info.
 */
package app.model

data class Order(val url: String, val orderId: String, val orderInfo: String? = null)
