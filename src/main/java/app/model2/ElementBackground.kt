/*
 * Models a widget's background as a Room row that also acts as a drawable element. It supplies
 * BackgroundElement managers for an ElementView, reports itself as a background with no action,
 * and exports through PlainZipImporter. Only the eight constructor fields are stored in Room and
 * written to a Parcel, so bitmap, uri and image are lost after a parcel round trip.
 */
package app.model2

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.annotation.SerializedField
import app.element.BackgroundElement
import app.widget6.PlainZipImporter
import app.widget6.ZipImporter
import me.sysavan.widgetx.view.ElementView

@Entity
data class ElementBackground(
    @PrimaryKey
    @SerializedField
    var id: Long? = null,
    @SerializedField
    var widgetId: Long? = null,
    @SerializedField
    var imageId: Long? = null,
    var color: Int? = null,
    var alpha: Int? = null,
    var radius: Int? = null,
    var createTime: Long? = null,
    var modifyTime: Long? = null,
): ElementItem() {
    @SerializedField
    @Ignore
    var bitmap: Bitmap? = null

    @Ignore
    var uri: Uri? = null

    @Ignore
    var image: ImageItem? = null

    /**
     * A new BackgroundElement without a view is built on every read, whereas createManager binds a
     * new one to the given ElementView.
     */
    override val elementManager: ElementView.ElementManager get() {
        return BackgroundElement(this)
    }

    override fun createManager(elementView: ElementView): ElementView.ElementManager {
        return BackgroundElement(this, elementView)
    }

    /**
     * Int.MIN_VALUE is lower than any other Int index, so an ascending sort by index puts the
     * background first.
     */
    override fun index() = Int.MIN_VALUE

    override fun isBackground(): Boolean {
        return true
    }

    /**
     * This is left empty, so the background keeps its fixed index whatever order is passed in.
     */
    override fun resetOrder(order: Int) {}

    override fun action(): Action? {
        return null
    }

    override fun createExportResolver(): ZipImporter? {
        return PlainZipImporter(this)
    }

    /**
     * The eight values are read in the same order that writeToParcel writes them. Swapping any two
     * reads would mix up fields such as color and alpha. The as? casts turn stored nulls back into
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(widgetId)
        parcel.writeValue(imageId)
        parcel.writeValue(color)
        parcel.writeValue(alpha)
        parcel.writeValue(radius)
        parcel.writeValue(createTime)
        parcel.writeValue(modifyTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android's Parcelable machinery finds it as the static
     * creator field.
     */
    companion object CREATOR : Parcelable.Creator<ElementBackground> {
        override fun createFromParcel(parcel: Parcel): ElementBackground {
            return ElementBackground(parcel)
        }

        override fun newArray(size: Int): Array<ElementBackground?> {
            return arrayOfNulls(size)
        }
    }
}
