package app.action

/**
 * Builds query URLs for remote images.
 */
object ImageUrlBuilder {
    /**
     * Generates a thumbnail URL from a full-size remote image URL.
     * Format: "{base}?imageslim&imageView2/2/w/{w}/"
     */
    fun toThumbnailUrl(url: String, width: Int): String =
        "$url?imageslim&imageView2/2/w/$width/"

    /**
     * Appends the `?imageslim` query to an image URL.
     */
    fun appendSlimSuffix(url: String): String = "$url?imageslim"
}
