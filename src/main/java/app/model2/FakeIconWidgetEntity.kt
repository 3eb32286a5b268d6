/*
 * Holds one fake-icon widget's settings as a Room table row and lets it travel between Android
 * components as a Parcelable. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, with image appended last, so the two must change together. Nullable
 * columns go through writeValue/readValue so null survives the trip, while non-null Ints use
 * writeInt. Equality, hashing and toString cover the fifteen constructor fields but not image.
 */
package app.model2

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.action.BooleanUtils

/**
 * Each constructor property becomes a column; a new one must be added by hand to the parcel
 * constructor, writeToParcel, equals, hashCode and toString. Default textColor from "#FFFFFF" is
 * opaque white, the Int -1.
 */
@Entity
data class FakeIconWidgetEntity(
    @PrimaryKey
    var id: Long? = null,  //主键
    var appWidgetId: Int? = null, //widgetId
    var imageId: Long? = null, //图片id
    var title: String? = null, //标题
    var fontSize: Int = 12, //字体大小
    var textColor: Int = Color.parseColor("#FFFFFF"), //文字颜色，默认是白色
    var width: Int = 0,
    var height: Int = 0,
    var imagePaddingTop: Int = 0,
    var textPaddingTop: Int = 0,
    var action: String? = null,
    var temp: Int = BooleanUtils.boolToInt(true),
    var createTime: Long? = null,  //创建时间
    var modifyTime: Long? = null, //修改时间
    var deleted: Int? = null, //是否删除
) : Parcelable {

    /**
     * Room neither stores nor loads it, so an entity read from the database has it null until
     * something sets it.
     */
    @Ignore
    var image: ImageItem? = null

    /**
     * Arguments follow writeToParcel's order; a readValue whose result is not the expected type
     * becomes null through as?, while the readInt slots take the non-null ints written there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
    ) {
        // Read after every column because writeToParcel writes it last; a null image is written as
        // null and reads back as null.
        image = parcel.readParcelable(ImageItem::class.java.classLoader)
    }

    /**
     * The field order here is the wire format the parcel constructor depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(appWidgetId)
        parcel.writeValue(imageId)
        parcel.writeString(title)
        parcel.writeInt(fontSize)
        parcel.writeInt(textColor)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(imagePaddingTop)
        parcel.writeInt(textPaddingTop)
        parcel.writeString(action)
        parcel.writeInt(temp)
        parcel.writeValue(createTime)
        parcel.writeValue(modifyTime)
        parcel.writeValue(deleted)
        parcel.writeParcelable(image, flags)
    }

    /**
     * Nothing written here is a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Leaves out image, so two entities differing only in their image print the same text.
     */
    override fun toString(): String {
        return "FakeIconWidgetEntity(" +
            "id=$id, " +
            "appWidgetId=$appWidgetId, " +
            "imageId=$imageId, " +
            "title=$title, " +
            "fontSize=$fontSize, " +
            "textColor=$textColor, " +
            "width=$width, " +
            "height=$height, " +
            "imagePaddingTop=$imagePaddingTop, " +
            "textPaddingTop=$textPaddingTop, " +
            "action=$action, " +
            "temp=$temp, " +
            "createTime=$createTime, " +
            "modifyTime=$modifyTime, " +
            "deleted=$deleted)"
    }

    /**
     * Named CREATOR so the Android runtime finds the static field that Parcelable requires; both
     * methods just delegate to the constructor or allocate an empty array.
     */
    companion object CREATOR : Parcelable.Creator<FakeIconWidgetEntity> {
        override fun createFromParcel(parcel: Parcel): FakeIconWidgetEntity {
            return FakeIconWidgetEntity(parcel)
        }

        override fun newArray(size: Int): Array<FakeIconWidgetEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Checks the same fifteen fields that hashCode folds, keeping the equals/hashCode contract;
     * image is ignored, so entities differing only there compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FakeIconWidgetEntity) return false
        if (id != other.id) return false
        if (appWidgetId != other.appWidgetId) return false
        if (imageId != other.imageId) return false
        if (title != other.title) return false
        if (fontSize != other.fontSize) return false
        if (textColor != other.textColor) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (imagePaddingTop != other.imagePaddingTop) return false
        if (textPaddingTop != other.textPaddingTop) return false
        if (action != other.action) return false
        if (temp != other.temp) return false
        if (createTime != other.createTime) return false
        if (modifyTime != other.modifyTime) return false
        if (deleted != other.deleted) return false
        return true
    }

    override fun hashCode(): Int {
        // Fields fold in with a 31 multiplier and null counts as 0; for example, id null and
        // appWidgetId 5 give 0, then 31*0+5=5 before imageId is added.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (appWidgetId?.hashCode() ?: 0)
        result = 31 * result + (imageId?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + fontSize
        result = 31 * result + textColor
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + imagePaddingTop
        result = 31 * result + textPaddingTop
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + temp
        result = 31 * result + (createTime?.hashCode() ?: 0)
        result = 31 * result + (modifyTime?.hashCode() ?: 0)
        result = 31 * result + (deleted?.hashCode() ?: 0)
        return result
    }
}
