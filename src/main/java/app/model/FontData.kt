/*
 * Carries a font's URLs, name, size and optional id, all nullable.
 */
package app.model

data class FontData(
    val fontUrl: String?,
    val previewUrl: String?,
    val name: String?,
    val size: Long?,
    val id: Long? = null
)
