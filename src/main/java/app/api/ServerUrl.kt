package app.api

/**
 * The app's server addresses are written as their given URLs. When the system property
 * "widgetx.server" is set (e.g. "http://127.0.0.1:8080", by the start command or a test), the
 * scheme and host of each are replaced with it; otherwise the given URL stands.
 */
fun serverUrl(url: String): String {
    val server = System.getProperty("widgetx.server") ?: return url
    // Path and query are kept. A trailing slash on the property is dropped, so no "//" appears.
    return url.replaceFirst(Regex("^https?://[^/]+"), server.trimEnd('/'))
}
