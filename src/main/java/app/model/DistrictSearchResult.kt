/*
 * Models a district search reply; each District may nest child districts of the same type.
 */
package app.model

class DistrictSearchResult(
    val status: String?,
    val info: String?,
    val count: String?,
    val districts: List<District>?,
) {

    data class District(
        val adcode: String?,
        val name: String,
        val level: String?,
        val districts: List<District>?,
    )
}
