/*
 * A file-system exception that carries a file, an optional second file and an optional reason.
 */
package app.file

import java.io.File
import kotlin.io.FileSystemException

class FileException(file: File, other: File? = null, reason: String? = null) :
    FileSystemException(file, other, reason)
