package app.model

/**
 * A scheme saved in the Quickly app, read from its content provider.
 */
class QuicklyItem(
    val id: Long,
    val name: String?,
    val scheme: String?,
    val icon: ByteArray?
)
