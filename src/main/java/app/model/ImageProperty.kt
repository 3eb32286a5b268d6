/*
 * Describes one image with its display settings, crop, action and title, and makes it Parcelable.
 * writeToParcel writes the fields in a fixed sequence that the Parcel constructor reads back in
 * the same sequence. CREATOR builds instances through that constructor, so any field added,
 * removed or reordered must change in both places.
 */
package app.model

import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.action.BooleanUtils
import app.model2.Action

/**
 * Properties are var, so instances can be edited after creation; isCircle holds a boolean encoded
 * as an Int through BooleanUtils.toInt.
 */
data class ImageProperty(
    var uri: Uri,
    var alpha: Int = 0xFF,
    var rotation: Int = 0,
    var radius: Int = 0,
    var isCircle: Int = BooleanUtils.toInt(false),
    var order: Int = 0,
    var cropRect: Rect? = null,
    var action: Action? = null,
    var title: String? = null
): Parcelable {
    /**
     * Fields are read in the same order writeToParcel writes them: uri, five ints, cropRect,
     * action, then title.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<Parcelable>(Uri::class.java.classLoader) as Uri,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(Rect::class.java.classLoader),
        parcel.readParcelable(Action::class.java.classLoader),
        parcel.readString(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeInt(alpha)
        parcel.writeInt(rotation)
        parcel.writeInt(radius)
        parcel.writeInt(isCircle)
        parcel.writeInt(order)
        parcel.writeParcelable(cropRect, flags)
        parcel.writeParcelable(action, flags)
        parcel.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageProperty> {
            override fun createFromParcel(parcel: Parcel): ImageProperty {
                return ImageProperty(parcel)
            }

            override fun newArray(size: Int): Array<ImageProperty?> {
                return arrayOfNulls(size)
            }
        }
    }
}
