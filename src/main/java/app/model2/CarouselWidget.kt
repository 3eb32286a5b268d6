/*
 * Room entity describing a carousel widget's settings, which can also be passed between Android
 * components as a Parcelable. Constructor properties are the stored columns; images and actions
 * are marked Ignore, so Room skips them, but they still travel in the parcel after the column
 * values. The Parcel constructor must read values in exactly the order writeToParcel writes them.
 * The actions map is flattened into an ActionIndex list for parceling and rebuilt on read. equals
 * and hashCode consider only the stored columns.
 */
package app.model2

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.action.boolToInt
import app.database.ListConverters

@Entity
@TypeConverters(ListConverters::class)
data class CarouselWidget(
        @PrimaryKey
        var id: Long? = null,
        var appWidgetId: Int? = null,
        var interval: Long = 1000L,
        var dirPath: String? = null,
        var temp: Int = 1,
        var createTime: Long? = null,
        var modifyTime: Long? = null,
        var deleted: Int? = boolToInt(false),
        var titles: ArrayList<String>? = null,
        var titleSize: Int? = 14,
        var titleColor: Int? = Color.DKGRAY
) : Parcelable {

    @Ignore
    var images: List<ImageItem>? = null

    @Ignore
    var actions: Map<Int, Action>? = null

    /**
     * Reads the eleven column values in writeToParcel's order; nullable ones go through readValue
     * so a null survives the round trip, while interval and temp use primitive reads and can never
     * be null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readLong(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.createStringArrayList(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int) {
        // The ignored fields follow the column values, matching writeToParcel; a list written as
        // null reads back as null here.
        images = parcel.createTypedArrayList(ImageItem)
        // Entries without an action are skipped
        actions = parcel.createTypedArrayList(ActionIndex)?.mapNotNull {
            // When two entries share an index, toMap keeps the later one, so [(2, a), (2, b)]
            // becomes {2=b}.
            it.action?.let { action ->
                Pair(it.index, action)
            }
        }?.toMap()
    }

    /**
     * Labels the object as CarouselWidgetEntity and leaves out images and actions.
     */
    override fun toString(): String {
        return "CarouselWidgetEntity(id=$id, appWidgetId=$appWidgetId, interval=$interval, dirPath=$dirPath, temp=$temp, createTime=$createTime, modifyTime=$modifyTime, deleted=$deleted, titles=$titles, titleSize=$titleSize, titleColor=$titleColor)"
    }

    /**
     * Any change to the order or kind of writes here must be mirrored in the Parcel constructor,
     * or every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(appWidgetId)
        parcel.writeLong(interval)
        parcel.writeString(dirPath)
        parcel.writeInt(temp)
        parcel.writeValue(createTime)
        parcel.writeValue(modifyTime)
        parcel.writeValue(deleted)
        parcel.writeStringList(titles)
        parcel.writeValue(titleSize)
        parcel.writeValue(titleColor)
        parcel.writeTypedList(images)
        // Each map entry becomes an ActionIndex with the key as its index; a null map writes a
        // null list.
        parcel.writeTypedList(actions?.map {
            ActionIndex(it.key, it.value)
        })
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares only the eleven stored fields, so two widgets differing only in images or actions
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarouselWidget) return false

        if (this.id != other.id) return false
        if (this.appWidgetId != other.appWidgetId) return false
        if (this.interval != other.interval) return false
        if (this.dirPath != other.dirPath) return false
        if (this.temp != other.temp) return false
        if (this.createTime != other.createTime) return false
        if (this.modifyTime != other.modifyTime) return false
        if (this.deleted != other.deleted) return false
        if (this.titles != other.titles) return false
        if (this.titleSize != other.titleSize) return false
        if (this.titleColor != other.titleColor) return false

        return true
    }

    /**
     * Uses the same fields as equals so equal objects hash alike; a null field adds 0 and Int
     * fields are added as their own value.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (appWidgetId ?: 0)
        result = 31 * result + interval.hashCode()
        result = 31 * result + (dirPath?.hashCode() ?: 0)
        result = 31 * result + temp
        result = 31 * result + (createTime?.hashCode() ?: 0)
        result = 31 * result + (modifyTime?.hashCode() ?: 0)
        result = 31 * result + (deleted ?: 0)
        result = 31 * result + (titles?.hashCode() ?: 0)
        result = 31 * result + (titleSize ?: 0)
        result = 31 * result + (titleColor ?: 0)
        return result
    }

    /**
     * Carries one actions entry through a parcel, since the map itself is not written directly;
     * action may be null.
     */
    data class ActionIndex(
            val index: Int,
            val action: Action?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readParcelable(Action::class.java.classLoader)) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(index)
            parcel.writeParcelable(action, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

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
     * Android calls this creator to rebuild a CarouselWidget from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<CarouselWidget> {
        override fun createFromParcel(parcel: Parcel): CarouselWidget {
            return CarouselWidget(parcel)
        }

        override fun newArray(size: Int): Array<CarouselWidget?> {
            return arrayOfNulls(size)
        }
    }
}
