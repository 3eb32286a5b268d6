/*
 * Holds the details of one downloadable item and of its uploader, and passes them between Android
 * components as a Parcelable. writeToParcel writes the fourteen fields in a fixed order. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * lists must always change together. The type predicates classify the item by its integer type
 * code.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class DownloadModel(
        val uniqueId: String? = null,
        val filename: String? = null,
        val description: String? = null,
        val previewUrl: String? = null,
        val downloadUrl: String? = null,
        val downloadCount: Int = 0,

        // user uploader
        val externalId: String? = null,
        val nickname: String? = null,
        val motto: String? = null,
        val avatar: String? = null,
        val cookapkUrl: String? = null,
        val weiboUrl: String? = null,
        val otherUrl: String? = null,

        // 4 = picture, 8 = gif, 16 = wpg
        val type: Int = 4
) : Parcelable {

    /**
     * Reads values in exactly the order writeToParcel writes them: five strings, the download
     * count, seven uploader strings, then type. Any mismatch would shift every later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()) {
    }

    fun isGif(): Boolean {
        return type == 8
    }

    /**
     * True for both pictures (4) and gifs (8). A wpg (16) or any other type code gives false.
     */
    fun isImage(): Boolean {
        return type == 8 || type == 4
    }

    fun isPicture(): Boolean {
        return type == 4
    }

    fun isWpg(): Boolean {
        return type == 16
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uniqueId)
        parcel.writeString(filename)
        parcel.writeString(description)
        parcel.writeString(previewUrl)
        parcel.writeString(downloadUrl)
        parcel.writeInt(downloadCount)
        parcel.writeString(externalId)
        parcel.writeString(nickname)
        parcel.writeString(motto)
        parcel.writeString(avatar)
        parcel.writeString(cookapkUrl)
        parcel.writeString(weiboUrl)
        parcel.writeString(otherUrl)
        // Written last so that it pairs with the final readInt in the Parcel constructor.
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DownloadModel> {
            override fun createFromParcel(parcel: Parcel): DownloadModel {
                return DownloadModel(parcel)
            }

            // Slots start as null, which is why the element type is nullable.
            override fun newArray(size: Int): Array<DownloadModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
