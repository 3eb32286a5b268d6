/*
 * Defines a Room entity for one image's file references, styling, crop edges, timestamps and
 * deleted flag, which can also travel between Android components as a Parcelable. The parcel
 * format is positional, so writeToParcel and the Parcel constructor must list fields in the same
 * order. Nullable fields use writeValue/readValue so null survives; non-null Ints use
 * writeInt/readInt. The bitmap is kept out of the table and travels only in the parcel, at its
 * end.
 */
package app.model2

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.action.BooleanUtils
import app.annotation.SerializedField

@Entity
data class ImageItem(
    @PrimaryKey var id: Long? = null,
    var path: String? = null,
    var imageKey: String? = null,
    var originPath: String? = null,
    var alpha: Int = 255,
    var rotation: Int = 0,
    var radius: Int = 0,
    var shadow: Int? = 0,
    var blur: Int? = 0,
    var isCircle: Int = BooleanUtils.toInt(false),
    var md5: String? = null,
    var alias: String? = null,
    @ColumnInfo(name = "_left") var left: Int? = null,
    @ColumnInfo(name = "_right") var right: Int? = null,
    var top: Int? = null,
    var bottom: Int? = null,
    var createTime: Long? = null,
    var modifyTime: Long? = null,
    var deleted: Int? = BooleanUtils.toInt(false),
    var type: Int? = 0,
) : Parcelable {

    /**
     * Declared outside the primary constructor, so Room skips it and the data class equals,
     * hashCode, copy and componentN functions ignore it.
     */
    @SerializedField
    @Ignore
    var bitmap: Bitmap? = null


    /**
     * Gives a Rect only when all four edges are set, passed in left, top, right, bottom order; for
     * example 10, 20, 110, 220 yields a 100 by 200 rect, and any null edge yields null.
     */
    fun cropRect(): Rect? = if (left != null && right != null && top != null && bottom != null)
        Rect(left!!, top!!, right!!, bottom!!) else null

    /**
     * A null type compares unequal to 3, so it reads as false.
     */
    val isGif: Boolean
        get() = type == 3


    override fun toString(): String {
        return "Image(id=$id, path=$path, imageKey=$imageKey, originPath=$originPath, alpha=$alpha, rotation=$rotation, radius=$radius, " +
                "shadow=$shadow, blur=$blur, isCircle=$isCircle, md5=$md5, alias=$alias, left=$left, right=$right, top=$top, bottom=$bottom, " +
                "createTime=$createTime, modifyTime=$modifyTime, deleted=$deleted, type=$type)"
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeValue(id)
        parcel.writeString(path)
        parcel.writeString(imageKey)
        parcel.writeString(originPath)
        parcel.writeInt(alpha)
        parcel.writeInt(rotation)
        parcel.writeInt(radius)
        parcel.writeValue(shadow)
        parcel.writeValue(blur)
        parcel.writeInt(isCircle)
        parcel.writeString(md5)
        parcel.writeString(alias)
        parcel.writeValue(left)
        parcel.writeValue(right)
        parcel.writeValue(top)
        parcel.writeValue(bottom)

        parcel.writeValue(createTime)
        parcel.writeValue(modifyTime)
        parcel.writeValue(deleted)
        parcel.writeValue(type)

        // Written last, after all constructor fields, to match the read in the constructor body.
        parcel.writeParcelable(bitmap, flags)
    }

    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
        // Runs after the primary constructor has consumed the twenty preceding values, keeping the
        // read order aligned with writeToParcel.
        bitmap = parcel.readParcelable(Bitmap::class.java.classLoader)
    }

    override fun describeContents(): Int = 0


    /**
     * Android finds the creator through the static field named CREATOR, which this named companion
     * object supplies.
     */
    companion object CREATOR : Parcelable.Creator<ImageItem> {

        override fun newArray(size: Int): Array<ImageItem?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): ImageItem = ImageItem(parcel)
    }

}
