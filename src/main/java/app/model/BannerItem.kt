/*
 * Holds one banner entry; toString labels it BannerModel rather than BannerItem.
 */
package app.model

data class BannerItem(
    val id: String,
    val message: String,
    val left: String?,
    val right: String?,
    val index: Int
) {
    override fun toString(): String {
        return "BannerModel(id=$id, message=$message, left=$left, right=$right, index=$index)"
    }
}
