/*
 * Models one text element of a widget as a Room entity that can also be passed between Android
 * components as a Parcelable. Its fields hold the text, layout, rotation, shadow and display
 * settings. The parcel constructor reads them back in exactly the order writeToParcel writes them,
 * and nullable fields go through writeValue and readValue so that null survives the round trip.
 * Style flags are combined bitwise, the stored action string is parsed on demand, and a manager is
 * created lazily and cached in a field Room ignores.
 */
package app.model2

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.action.parseAction
import app.action.toInt
import app.element.TextElement as TextElementManager
import app.annotation.SerializedField
import app.widget6.WidgetPackageResource
import app.widget6.ZipImporter
import me.sysavan.widgetx.view.ElementView
import kotlin.jvm.JvmOverloads

@Entity
data class TextElement @JvmOverloads constructor(
    @SerializedField
    @PrimaryKey var id: Long? = null,
    @SerializedField
    var widgetId: Long? = null,
    var text: String? = null,
    var order: Int = 0,
    var textSize: Float = 15f,
    var textColor: Int = Color.BLACK,
    var x: Float = 0f,
    var y: Float = 0f,
    /* 元素长度限制*/
    var width: Float = 150f,
    var author: String? = null,
    var style: Int? = 0,
    var typeface: String? = null,
    @SerializedField
    var originId: Long? = null,
    var action: String? = null,
    var createTime: Long? = null,
    var modifyTime: Long? = null,
    var align: Int = Gravity.START,
    var rotation: Int = 0,
    var rotationVariable: String? = null,
    var pivotX: Float? = null,
    var pivotY: Float? = null,
    var shadow: Int? = null,
    var shadowColor: Int? = null,
    var displayState: Int? = null,
    @SerializedField
    var deleted: Int? = false.toInt()
) : ElementItem(), Parcelable {

    /**
     * Parses the stored action string again on every call, and returns null without calling
     * parseAction when no string is stored.
     */
    override fun action(): Action? {
        val action = this.action
        return if (null != action) {
            parseAction(action)
        } else null
    }


    /**
     * ORs the given bits into style, treating a null style as 0, so a style of 1 after addStyle(2)
     * becomes 3.
     */
    fun addStyle(style: Int) {
        this.style = style or (this.style ?: 0)
    }

    override fun createExportResolver(): ZipImporter {
        return WidgetPackageResource(this)
    }

    /**
     * Unlike elementManager, this builds a fresh manager bound to the given view on every call,
     * with no caching.
     */
    override fun createManager(elementView: ElementView): ElementView.ElementManager {
        return TextElementManager(this, elementView)
    }

    /**
     * Built from this element on first access and stored in textElementManager, so later reads
     * return the same instance until that field is replaced or cleared.
     */
    override val elementManager: ElementView.ElementManager
        get() {
            var manager = textElementManager
            if (manager == null) {
                manager = TextElementManager(this)
                textElementManager = manager
            }
            return manager
        }
    /**
     * Maps a null shadowColor to 0, as shadowNonNull below does for shadow, for callers that need
     * a plain Int.
     */
    val shadowColorNonNull: Int
        get() {
            return shadowColor ?: 0
        }

    val shadowNonNull: Int
        get() {
            return shadow ?: 0
        }

    override fun index(): Int {
        return order
    }

    /**
     * Clears only the given bits, so a style of 3 after removeStyle(2) becomes 1; a null style
     * yields 0.
     */
    fun removeStyle(style: Int) {
        this.style = style.inv() and (this.style ?: 0)
    }

    @SerializedField
    @Ignore
    var textElementManager: TextElementManager? = null

    override fun resetOrder(order: Int) {
        this.order = order
    }

    /**
     * These positional arguments must follow writeToParcel field by field, since changing the
     * order in one place shifts every later value. Fields written with writeValue, such as style,
     * must be read back with readValue.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        shadow = parcel.readValue(Int::class.java.classLoader) as? Int,
        shadowColor = parcel.readValue(Int::class.java.classLoader) as? Int,
        displayState = parcel.readValue(Int::class.java.classLoader) as? Int,
        deleted = parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
        // textOrigin is not a constructor parameter, so it is read after all the constructor
        // fields, matching the last write in writeToParcel.
        textOrigin = parcel.readParcelable(TextOrigin::class.java.classLoader)
    }

    /**
     * Ignored by Room, so this value is carried only through parcels and is never stored in the
     * table.
     */
    @Ignore
    var textOrigin: TextOrigin? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable fields use writeValue, which records a type marker so that null can be restored,
     * while non-null primitives use the typed writers.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(widgetId)
        parcel.writeString(text)
        parcel.writeInt(order)
        parcel.writeFloat(textSize)
        parcel.writeInt(textColor)
        parcel.writeFloat(x)
        parcel.writeFloat(y)
        parcel.writeFloat(width)
        parcel.writeString(author)
        parcel.writeValue(style)
        parcel.writeString(typeface)
        parcel.writeValue(originId)
        parcel.writeString(action)
        parcel.writeValue(createTime)
        parcel.writeValue(modifyTime)
        parcel.writeInt(align)
        parcel.writeInt(rotation)
        parcel.writeString(rotationVariable)
        parcel.writeValue(pivotX)
        parcel.writeValue(pivotY)
        parcel.writeValue(shadow)
        parcel.writeValue(shadowColor)
        parcel.writeValue(displayState)
        parcel.writeValue(deleted)
        parcel.writeParcelable(textOrigin, flags)
    }

    /**
     * Android looks up this CREATOR to rebuild instances from a parcel, and newArray returns an
     * array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<TextElement> {
        override fun createFromParcel(parcel: Parcel): TextElement {
            return TextElement(parcel)
        }

        override fun newArray(size: Int): Array<TextElement?> {
            return arrayOfNulls(size)
        }
    }

}
