package app.model

/**
 * What the premium page shows: the user's premium state and the prices on offer. A numeric price
 * or a store's price text may be missing, which hides that option. offerCount is the number of
 * months given free on a year.
 */
data class PriceModel(
    val premium: Premium? = null,
    val showV3: Boolean = false,
    val monthlyPrice: Float? = null,
    val yearlyPrice: Float? = null,
    val offerCount: Int = 0,
    val monthlyPriceText: String? = null,
    val yearlyPriceText: String? = null,
    val showActivationCode: Boolean = false
)
