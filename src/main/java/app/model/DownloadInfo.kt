/*
 * Describes one download (source URL, local file path, file name and optional target path) and
 * carries it across Android Parcels. The companion builds instances from a directory, resolving
 * the name inside that directory to get the local path and rejecting names that would land outside
 * it. Fields are written and read in the same fixed order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import java.io.File
import java.net.URLDecoder

data class DownloadInfo(
    val url: String,
    val filePath: String,
    val filename: String,
    val targetPath: String? = null,
) : Parcelable {

    /**
     * Reads must follow the order used in writeToParcel; toString() turns a missing string into
     * the text "null" for the three required fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString(),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(filePath)
        dest.writeString(filename)
        dest.writeString(targetPath)
    }

    companion object CREATOR : Parcelable.Creator<DownloadInfo> {

        override fun createFromParcel(source: Parcel): DownloadInfo {
            return DownloadInfo(source)
        }

        override fun newArray(size: Int): Array<DownloadInfo?> {
            return arrayOfNulls(size)
        }

        // The file name is the URL-decoded last path segment of the URL.
        fun create(dir: File, url: String): DownloadInfo {
            // Splits on File.separator, so "a/b/my%20file.txt" yields "my file.txt".
            val filename = url
                .split(File.separator)
                .last()
                .let { URLDecoder.decode(it) }
            return DownloadInfo(url, resolveInside(dir, filename).path, filename)
        }

        fun create(dir: File, url: String, filename: String, targetPath: String? = null): DownloadInfo {
            return DownloadInfo(url, resolveInside(dir, filename).path, filename, targetPath)
        }

        private fun resolveInside(dir: File, filename: String): File {
            val file = File(dir, filename)
            // Canonical paths resolve "..", so a name like "../x" fails this require and throws
            // IllegalArgumentException.
            require(file.canonicalFile.toPath().startsWith(dir.canonicalFile.toPath())) {
                "File name leads outside the download directory: $filename"
            }
            return file
        }
    }
}
