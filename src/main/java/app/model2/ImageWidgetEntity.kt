/*
 * Stores one image or long-picture widget as a Room row and carries it, with its loaded image,
 * through a Parcel. showOrigin, imageType and temp are non-null Ints sent with writeInt/readInt;
 * the nullable fields go through writeValue/readValue, and the image is written last as a nested
 * Parcelable. The image lives in the class body, so the data class's equals, hashCode and copy
 * ignore it.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * An image or long-picture widget (imageType 0 is an image, any other value a long picture).
 */
@Entity
data class ImageWidgetEntity(
    @PrimaryKey
    var id: Long? = null,
    var appWidgetId: Int? = null,
    var imageId: Long? = null,
    var showOrigin: Int = 0,
    var imageType: Int = 0,
    var action: String? = null,
    var paddingStart: Int? = null,
    var paddingEnd: Int? = null,
    var paddingTop: Int? = null,
    var paddingBottom: Int? = null,
    var temp: Int = 1,
    var createTime: Long? = null,
    var modifyTime: Long? = null,
    var deleted: Int? = 0,
) : Parcelable {

    /**
     * Not a Room column; filled from imageId by the repositories and carried through the Parcel.
     */
    @Ignore
    var image: ImageItem? = null

    /**
     * Reads in the same order as writeToParcel; the four padding values stay null when they were
     * null on the writing side.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readInt(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
    ) {
        // The class loader lets the Parcel find ImageItem's CREATOR for the nested object.
        image = parcel.readParcelable(ImageItem::class.java.classLoader)
    }

    /**
     * The order here is the Parcel format: moving or inserting a write without the matching read
     * in the constructor misreads every field after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(appWidgetId)
        parcel.writeValue(imageId)
        parcel.writeInt(showOrigin)
        parcel.writeInt(imageType)
        parcel.writeString(action)
        parcel.writeValue(paddingStart)
        parcel.writeValue(paddingEnd)
        parcel.writeValue(paddingTop)
        parcel.writeValue(paddingBottom)
        parcel.writeInt(temp)
        parcel.writeValue(createTime)
        parcel.writeValue(modifyTime)
        parcel.writeValue(deleted)
        parcel.writeParcelable(image, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ImageWidgetEntity> {
        override fun createFromParcel(parcel: Parcel): ImageWidgetEntity = ImageWidgetEntity(parcel)

        override fun newArray(size: Int): Array<ImageWidgetEntity?> = arrayOfNulls(size)
    }
}
