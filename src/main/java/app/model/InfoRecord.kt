/*
 * Stores a typed info entry with its creation time and a format version number.
 */
package app.model

class InfoRecord(
        val type: String,
        val info: String,
        val createTime: Long,
        val version: Int
) {
    companion object {
        const val VERSION = 2
    }
}
