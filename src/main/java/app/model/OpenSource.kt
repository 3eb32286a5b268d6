/*
 * Immutable record pairing an open-source title with its license and URL.
 */
package app.model

data class OpenSource(val title: String,val license: String,val url: String)
