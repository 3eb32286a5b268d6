package app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Premium state of the signed-in user as the server reports it (api/p/pr, or an activation
 * code's content). unitPrice is the monthly price; duration the days still left.
 */
data class Premium(
    val unitPrice: Float = 0F,
    val duration: Int? = null,
    val expireTime: Long? = null,
    val v3Forever: Boolean = false,
    val isSubscribed: Boolean = false,
    val isValid: Boolean = false
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    /**
     * The order must match the Parcel constructor. writeValue keeps a null duration or expireTime,
     * which writeInt could not.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(unitPrice)
        parcel.writeValue(duration)
        parcel.writeValue(expireTime)
        // Each boolean takes one byte and reads back as true for any non-zero value.
        parcel.writeByte(if (v3Forever) 1 else 0)
        parcel.writeByte(if (isSubscribed) 1 else 0)
        parcel.writeByte(if (isValid) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<Premium> {
        override fun createFromParcel(parcel: Parcel): Premium {
            return Premium(parcel)
        }

        override fun newArray(size: Int): Array<Premium?> {
            return arrayOfNulls(size)
        }
    }
}
