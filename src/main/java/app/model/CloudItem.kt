/*
 * Holds a remote file's metadata; every field is nullable and defaults to null.
 */
package app.model

class CloudItem(
    val uniqueId: String? = null,
    val filename: String? = null,
    val description: String? = null,
    val previewUrl: String? = null,
    val downloadUrl: String? = null,
    val downloadCount: Int? = null,
    val modifyTime: Long? = null,
    val createTime: Long? = null,
)
