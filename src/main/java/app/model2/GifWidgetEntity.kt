/*
 * Stores one GIF widget as a Room row and carries it, with its loaded image, between components as
 * a Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them: nullable ones through writeValue/readValue, temp through writeInt/readInt, and the image
 * last. Because image is declared in the class body, the data class's equals, hashCode and copy
 * leave it out.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A GIF widget: playType, playSpeed (frame delay in ms), sampleSize and preload set how the GIF
 * plays; audio is an optional sound file played with it.
 */
@Entity
data class GifWidgetEntity(
    @PrimaryKey
    var id: Long? = null,
    var appWidgetId: Int? = null,
    var imageId: Long? = null,
    var playType: Int? = null,
    var playSpeed: Int? = null,
    var sampleSize: Int? = null,
    var preload: Int? = null,
    var action: String? = null,
    var audio: String? = null,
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
     * Each readValue result is cast with as?, so a value of another type becomes null rather than
     * throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
    ) {
        // Read after all column fields because writeToParcel writes it last; a null image comes
        // back as null.
        image = parcel.readParcelable(ImageItem::class.java.classLoader)
    }

    /**
     * Adding a field means writing it here and reading it in the Parcel constructor at the same
     * position, or every later field shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(appWidgetId)
        parcel.writeValue(imageId)
        parcel.writeValue(playType)
        parcel.writeValue(playSpeed)
        parcel.writeValue(sampleSize)
        parcel.writeValue(preload)
        parcel.writeString(action)
        parcel.writeString(audio)
        parcel.writeInt(temp)
        parcel.writeValue(createTime)
        parcel.writeValue(modifyTime)
        parcel.writeValue(deleted)
        parcel.writeParcelable(image, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GifWidgetEntity> {
        override fun createFromParcel(parcel: Parcel): GifWidgetEntity = GifWidgetEntity(parcel)

        override fun newArray(size: Int): Array<GifWidgetEntity?> = arrayOfNulls(size)
    }
}
