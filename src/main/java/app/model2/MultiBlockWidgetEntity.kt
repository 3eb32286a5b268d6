/*
 * Holds one grid widget's settings as a Room row: its row and column counts, image reference,
 * flags, timestamps and a crop rectangle kept as four nullable edge columns. The image and
 * per-index actions are not stored by Room, but they travel with the rest when the object is
 * written to a Parcel. The Parcel constructor must read values in exactly the order writeToParcel
 * writes them.
 */
package app.model2

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.action.toInt

@Entity
data class MultiBlockWidgetEntity(
    @PrimaryKey var id: Long? = null,
    var appWidgetId: Int? = null,
    var imageId:Long?=null,
    var row: Int = 4,
    var col: Int = 4,
    @ColumnInfo(name = "_left") var left:Int?=null,
    @ColumnInfo(name = "_right")var right:Int?=null,
    var top:Int?=null,
    var bottom:Int?=null,
    var imageType:Int=0,
    var temp:Int= true.toInt(),
    var createTime:Long? = null,
    var modifyTime:Long? = null,
    var deleted:Int? = null
) : Parcelable {
    /**
     * Built fresh on each read, so changing a returned Rect does not change the edges; it is null
     * unless all four edges are set.
     */
    var cropRect: Rect?
        get() {
            return if (
                left != null &&
                top != null &&
                right != null &&
                bottom != null
            ) {
                Rect(
                    left!!,
                    top!!,
                    right!!,
                    bottom!!,
                )
            } else {
                null
            }
        }
        set(value) {
            // Assigning null clears all four edge columns at once.
            left = value?.left
            right = value?.right
            top  = value?.top
            bottom =value?.bottom
        }
    /**
     * Room skips these two fields, so a loaded row has them null until they are set; only the
     * Parcel path keeps them.
     */
    @Ignore var image: ImageItem?=null
    @Ignore
    var actions:Map<Int,Action?>?=null
    /**
     * Image and actions are left out of this text.
     */
    override fun toString(): String {
        return "MultiBlockWidgetEntity(id=$id, appWidgetId=$appWidgetId, imageId=$imageId, row=$row, col=$col, left=$left, right=$right, top=$top, bottom=$bottom, imageType=$imageType, temp=$temp, createTime=$createTime, modifyTime=$modifyTime, deleted=$deleted)"
    }

    /**
     * Nullable fields go through readValue so a written null comes back as null, while row, col,
     * imageType and temp use plain ints; each read must match the write at the same position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
        // Read after the fourteen column values, matching the last two writes.
        image = parcel.readParcelable(ImageItem::class.java.classLoader)
        // entries without an action are skipped
         actions = parcel.createTypedArrayList(ActionIndex)?.mapNotNull { a -> a.action?.let { a.index to it } }?.toMap()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(appWidgetId)
        parcel.writeValue(imageId)
        parcel.writeInt(row)
        parcel.writeInt(col)
        parcel.writeValue(left)
        parcel.writeValue(right)
        parcel.writeValue(top)
        parcel.writeValue(bottom)
        parcel.writeInt(imageType)
        parcel.writeInt(temp)
        parcel.writeValue(createTime)
        parcel.writeValue(modifyTime)
        parcel.writeValue(deleted)
        parcel.writeParcelable(image, flags)
        // A null map writes a null list and reads back as null; for example {0 to a, 1 to null}
        // writes two entries and reads back as {0 to a}.
        parcel.writeTypedList(actions?.map { ActionIndex(it.key,it.value) })
    }

    override fun describeContents(): Int {
        return 0
    }
    // One entry of the actions map, used to write it to a parcel
    data class ActionIndex(val index:Int,val action: Action?):Parcelable{
        /**
         * Reads the index, then the action, in the same order writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readParcelable<Action?>(Action::class.java.classLoader))

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(index)
            parcel.writeParcelable(action, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcel.createTypedArrayList uses this creator to rebuild each entry.
         */
        companion object CREATOR : Parcelable.Creator<ActionIndex> {
            override fun createFromParcel(parcel: Parcel): ActionIndex {
                return ActionIndex(parcel)
            }

            override fun newArray(size: Int): Array<ActionIndex?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Android uses this creator to rebuild the entity from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MultiBlockWidgetEntity> {
        override fun createFromParcel(parcel: Parcel): MultiBlockWidgetEntity {
            return MultiBlockWidgetEntity(parcel)
        }

        override fun newArray(size: Int): Array<MultiBlockWidgetEntity?> {
            return arrayOfNulls(size)
        }
    }

}
