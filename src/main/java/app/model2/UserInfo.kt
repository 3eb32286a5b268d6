/*
 * Room entity and Parcelable holding a user's account profile. The Parcel constructor reads fields
 * in the exact order writeToParcel writes them, then reads ban and t. Those two are marked Ignore,
 * so they travel in parcels but Room does not store them. isPro combines proType with the expiry
 * check.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
data class UserInfo(
        @PrimaryKey
        var id: Long? = null,
        var uniqueId: String? = null,
        var username: String? = null,
        var nickname: String? = null,
        var avatar: String? = null,
        var sex: Int = 0,
        var phoneNumber: String? = null,
        var email: String? = null,
        var qq: String? = null,
        var wechat: String? = null,
        var level: Int = 0,
        var password: Boolean? = null,
        var modifyTime: Long = 0,
        var proType: Boolean = false,
        var expireTime: Long? = null,
        var note: String? = null,
        var token:String=""
) : Parcelable {
    /**
     * A null expireTime counts as 0, so it reads as expired; for example, 0 is less than the
     * current millis, giving true.
     */
    fun isExpire() = (expireTime ?: 0L) < System.currentTimeMillis()

    val isPro get() = !isExpire() && proType

    @Ignore
    var ban: Boolean? = null

    @Ignore
    var t: String? = null

    /**
     * Nullable Long and Boolean fields use readValue so null survives the round trip; proType
     * comes from a byte where any nonzero value is true, and a null token becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readLong(),
            parcel.readByte() != 0.toByte(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString(),
            parcel.readString().orEmpty()
    ) {
        // Read after the primary constructor because these fields are not constructor parameters;
        // they must stay last to match the write order.
        ban = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        t = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(uniqueId)
        parcel.writeString(username)
        parcel.writeString(nickname)
        parcel.writeString(avatar)
        parcel.writeInt(sex)
        parcel.writeString(phoneNumber)
        parcel.writeString(email)
        parcel.writeString(qq)
        parcel.writeString(wechat)
        parcel.writeInt(level)
        // writeValue keeps null distinct from false, matching the readValue call in the Parcel
        // constructor.
        parcel.writeValue(password)
        parcel.writeLong(modifyTime)
        parcel.writeByte(if (proType) 1 else 0)
        parcel.writeValue(expireTime)
        parcel.writeString(note)
        parcel.writeString(token)
        parcel.writeValue(ban)
        parcel.writeString(t)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it a static field with that name, which the Parcelable
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
