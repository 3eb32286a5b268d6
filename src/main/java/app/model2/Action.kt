package app.model2

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A tap action: type selects what it does, data holds its target (package, url, number, id...)
 * and description its title. doubleCheck is 1 when the action asks for a confirmation first.
 */
@Entity
data class Action(
    @PrimaryKey
    var id: Long? = null,
    var type: Int? = null,
    var description: String? = null,
    var data: String? = null,
    var doubleCheck: Int = 0,
    var createTime: Long? = null,
    var modifyTime: Long? = null,
    var deleted: Int? = 0,
) : Parcelable {

    /**
     * Set while a widget is being edited when the action should also be kept in the action
     * library; not stored by Room and not carried by copies.
     */
    @Ignore
    var needSave: Boolean = false

    /**
     * A copy without the editing state (needSave), as it is stored inside a widget.
     */
    fun clearCopy(): Action = copy()

    /**
     * Fields are read in the order writeToParcel writes them. needSave is not a constructor
     * parameter, so it is read last in the body.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
    ) {
        needSave = parcel.readByte() != 0.toByte()
    }

    /**
     * needSave is written last, so a parcelled Action keeps its editing state even though copies
     * drop it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(type)
        parcel.writeString(description)
        parcel.writeString(data)
        // doubleCheck is never null, so writeInt is used. The nullable fields use writeValue so
        // that null survives the round trip.
        parcel.writeInt(doubleCheck)
        parcel.writeValue(createTime)
        parcel.writeValue(modifyTime)
        parcel.writeValue(deleted)
        parcel.writeByte(if (needSave) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * This companion supplies the static CREATOR field, and createFromParcel relies on the read
     * order in the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Action> {
        override fun createFromParcel(parcel: Parcel): Action = Action(parcel)

        override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
    }
}
