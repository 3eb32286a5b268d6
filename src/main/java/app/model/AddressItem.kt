/*
 * Holds a place name with an optional adcode that defaults to null.
 */
package app.model

class AddressItem(
    val name: String,
    val adcode: String? = null,
)
