/*
 * Holds a file name with start and success flags, defaulting to true and false.
 */
package app.log

class FileRecord(
    val filename: String,
    val start: Boolean = true,
    val success: Boolean = false
)
