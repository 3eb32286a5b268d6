/*
 * Unchecked exception with no message and no fields.
 */
package app.api

class ApiFailure : RuntimeException()
