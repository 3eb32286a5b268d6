/*
 * Runtime exception that carries a numeric status code along with its message.
 */
package app.api

class ApiException(val code: Int, message: String?) : RuntimeException(message)
