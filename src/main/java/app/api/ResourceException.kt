/*
 * Unchecked exception that carries the failed request's url alongside the error text.
 */
package app.api

class ResourceException(message: String?, val url: String) : RuntimeException(message)
