/*
 * A Room entity for one picture placed on a widget, holding its position, size, stacking order,
 * optional action string, pivot and rotation settings, timestamps and a deleted flag. It also
 * passes through a Parcel: writeToParcel writes sixteen column values and then the attached
 * ImageItem, and the Parcel constructor reads them back in that same order, so the two lists must
 * change together. Fields marked @Ignore, such as the bitmaps, uri and image, exist only at
 * runtime and are not stored by Room. Drawing is handed to an ImageElement manager.
 */
package app.model2

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.action.BooleanUtils
import app.action.parseAction
import app.element.ImageElement
import app.annotation.SerializedField
import app.widget6.KeyedZipImporter
import app.widget6.ZipImporter
import me.sysavan.widgetx.view.ElementView
import kotlin.math.min

@Entity
data class PictureElement @JvmOverloads constructor(
    @PrimaryKey
    @SerializedField
    var id: Long? = null,            // 主键
    @SerializedField
    var widgetId: Long? = null,      // 所属widgetId
    @SerializedField
    var imageId: Long? = null,          // 所属的image的id
    var x: Float = 0f,
    var y: Float = 0f,
    var width: Float = 0f,
    var height: Float = 0f,
    var order: Int = 0,
    var action: String? = null,// 动作
    var pivotX: Float? = null,
    var pivotY: Float? = null,
    var rotationVariable: String? = null,// 旋转变量
    var displayState: Int? = null,
    var createTime: Long? = null,
    var modifyTime: Long? = null,
    @SerializedField
    var deleted: Int? = BooleanUtils.toInt(false),
) : ElementItem() {
    /**
     * Ignored by Room and never written to the Parcel, so it is null again after the element is
     * rebuilt from either source.
     */
    @SerializedField
    @Ignore
    var bitmap: Bitmap? = null

    @SerializedField
    @Ignore
    var blurCache: Bitmap? = null

    @SerializedField
    @Ignore
    var imageKey: String? = null

    @SerializedField
    @Ignore
    var uri: Uri? = null

    @SerializedField
    @Ignore
    var pictureElementManager: ImageElement? = null

    @SerializedField
    @Ignore
    var shadowRatio: Float = 0f

    @Ignore
    var image: ImageItem? = null

    @SerializedField
    @Ignore
    var usefulShadow: Int = 0

    @Deprecated(message = "老的云素材要用到", ReplaceWith("image"))
    @Ignore
    var temp: ImageItem? = null

    /**
     * The stored string is parsed again on every call; a null action returns null without calling
     * parseAction.
     */
    override fun action(): Action? {
        return action?.let { parseAction(it) }
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Nullable fields use readValue
     * so a written null comes back as null, while x, y, width, height and order use plain
     * primitive reads.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readString(),
        parcel.readValue(Float::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
    ) {
        // The image is read last because it is written last; reading it earlier would shift every
        // later value.
        image = parcel.readParcelable(ImageItem::class.java.classLoader)
    }

    /**
     * Truncates the smaller side toward zero, so width 120.7 and height 80.9 give 80.
     */
    fun minSize(): Int = min(width, height).toInt()

    override fun createExportResolver(): ZipImporter {
        return KeyedZipImporter(this)
    }

    /**
     * Builds a new ImageElement bound to the given view on every call and does not store it in
     * pictureElementManager.
     */
    override fun createManager(elementView: ElementView): ElementView.ElementManager {
        return ImageElement(this, elementView)
    }

    /**
     * Creates a view-less ImageElement on first access and caches it, so later reads return that
     * same instance until pictureElementManager is replaced.
     */
    override val elementManager: ElementView.ElementManager get() {
        var manager = pictureElementManager
        if (manager == null) {
            manager = ImageElement(this)
            pictureElementManager = manager
        }
        return manager
    }

    override fun index(): Int = order

    override fun resetOrder(order: Int) {
        this.order = order
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(widgetId)
        parcel.writeValue(imageId)
        parcel.writeFloat(x)
        parcel.writeFloat(y)
        parcel.writeFloat(width)
        parcel.writeFloat(height)
        parcel.writeInt(order)
        parcel.writeString(action)
        parcel.writeValue(pivotX)
        parcel.writeValue(pivotY)
        parcel.writeString(rotationVariable)
        parcel.writeValue(displayState)
        parcel.writeValue(createTime)
        parcel.writeValue(modifyTime)
        parcel.writeValue(deleted)
        parcel.writeParcelable(image, flags)
    }

    /**
     * Parcelable requires this object to be named CREATOR; newArray returns an array filled with
     * nulls.
     */
    companion object CREATOR : Parcelable.Creator<PictureElement> {
        override fun createFromParcel(parcel: Parcel): PictureElement {
            return PictureElement(parcel)
        }

        override fun newArray(size: Int): Array<PictureElement?> {
            return arrayOfNulls(size)
        }
    }


}
