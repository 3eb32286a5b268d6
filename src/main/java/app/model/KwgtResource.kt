/*
 * Pairs a resource path with a type code, IMAGE or FONT.
 */
package app.model

data class KwgtResource(
    val path: String,
    val type: Int
) {
    companion object {
        const val IMAGE = 0
        const val FONT = 1
    }
}
