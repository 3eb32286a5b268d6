/*
 * Room entity and Parcelable data class describing one progress element of a widget: its progress,
 * max and min as strings, plus geometry, colours, type, rotation and an optional action string.
 * Three ignored float fields (progressTemp, maxTemp, minTemp) hold the numbers that
 * progressPercentage works from. They travel through a Parcel but are left out of equals, hashCode
 * and toString. The element manager is built lazily and cached, while createManager builds a fresh
 * one bound to a view. writeToParcel and the Parcel constructor must keep the same field order,
 * with the three temp floats last.
 */
package app.model2

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Px
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.action.parseAction
import app.action.toInt
import app.annotation.SerializedField
import app.image.dp2px
import app.element.ProgressElement as ProgressElementManager
import app.widget6.ZipImporter
import me.sysavan.widgetx.view.ElementView

@Entity
data class ProgressElement @JvmOverloads constructor(
    @SerializedField @PrimaryKey
    var id: Long? = null,
    @SerializedField
    var widgetId: Long? = null,
    var progress: String? = "0",
    var max: String? = "100",
    var min: String? = "0",
    var x: Float = 0f,
    var y: Float = 0f,
    var width: Float = 80f,
    var height: Float = 30f,
    var order: Int = 0,
    var type: Int = 1,
    var rotation: Int = 0,
    var rotationVariable: String? = null,
    var reverse: Int = false.toInt(),
    var backgroundColor: Int = Color.WHITE,
    var borderColor: Int = Color.DKGRAY,
    var progressColor: Int = Color.GRAY,
    @Px
    var borderWidth: Int = 1,
    @Px
    var radius: Int = 0,
    var autoCorner: Boolean? = false,
    var action: String? = null,
    var pivotX: Float? = null,
    var pivotY: Float? = null,
    var createTime: Long? = null,
    var modifyTime: Long? = null,
    @SerializedField
    var deleted: Int? = false.toInt()
) : ElementItem(), Parcelable {
    @Ignore
    @SerializedField
    private var progressElementManager: ProgressElementManager? = null

    /**
     * Not a Room column, but it is written to and read from the Parcel after all constructor
     * fields. It is excluded from equality, so two elements with different temp values still
     * compare equal.
     */
    @Ignore
    @SerializedField
    var progressTemp: Float = 0f
    /**
     * Starts at 100, matching the default max string "100", so a fresh element has a span of 100
     * in progressPercentage.
     */
    @Ignore
    @SerializedField
    var maxTemp: Float = 100f
    /**
     * Starts at 0, matching the default min string "0".
     */
    @Ignore
    @SerializedField
    var minTemp: Float = 0f

    // type: 0 = circle, 1 = horizontal, 2 = vertical
    val isCircle: Boolean
        get() = type == 0

    val isHorizontal: Boolean
        get() = type == 1

    val isVertical: Boolean
        get() = type == 2

    /**
     * On first read this builds a manager from this element alone and stores it; later reads
     * return that same instance. createManager, by contrast, never touches this cache.
     */
    override val elementManager: ElementView.ElementManager
        get() {
            if (progressElementManager == null) {
                progressElementManager = ProgressElementManager(this)
            }
            return progressElementManager!!
        }

    /**
     * Shares the order field with resetOrder, so a reorder is immediately visible through index().
     */
    override fun index(): Int {
        return order
    }

    override fun resetOrder(order: Int) {
        this.order = order
    }

    /**
     * A stored action string always wins and is parsed. Without one, a default is derived only
     * when the element is taller than 20 dp in pixels and the progress expression contains "mps".
     * That default is an Action of type 24 carrying the id as text, which becomes "null" when id
     * is null. In every other case the result is null.
     */
    override fun action(): Action? {
        if (action == null) {
            if (height > dp2px(20) && progress != null && progress!!.contains("mps")) {
                return Action(type = 24, data = id.toString())
            }
        }
        return action?.parseAction()
    }

    /**
     * Progress elements supply no export resolver, so callers receive null here.
     */
    override fun createExportResolver(): ZipImporter? {
        return null
    }

    fun progressPercentage(): Float {
        // Divides by the span, not by maxTemp, after subtracting minTemp from progressTemp.
        // With progressTemp 30, maxTemp 100 and minTemp 0 this gives 0.3; with minTemp 20 it gives
        // 10 / 80 = 0.125. When maxTemp equals minTemp the float division yields Infinity or NaN
        // instead of throwing.
        return (progressTemp - minTemp) / (maxTemp - minTemp)
    }

    /**
     * Builds a new manager tied to the given view on each call. It is not stored in
     * progressElementManager.
     */
    override fun createManager(elementView: ElementView): ElementView.ElementManager {
        return ProgressElementManager(this, elementView)
    }

    /**
     * Folds the same 26 constructor fields that equals compares, using 31 as the multiplier and 0
     * for null fields. The temp floats and the manager are left out, so hashCode stays consistent
     * with equals.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (widgetId?.hashCode() ?: 0)
        result = 31 * result + (progress?.hashCode() ?: 0)
        result = 31 * result + (max?.hashCode() ?: 0)
        result = 31 * result + (min?.hashCode() ?: 0)
        result = 31 * result + x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + order
        result = 31 * result + type
        result = 31 * result + rotation
        result = 31 * result + (rotationVariable?.hashCode() ?: 0)
        result = 31 * result + reverse
        result = 31 * result + backgroundColor
        result = 31 * result + borderColor
        result = 31 * result + progressColor
        result = 31 * result + borderWidth
        result = 31 * result + radius
        result = 31 * result + (autoCorner?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (pivotX?.hashCode() ?: 0)
        result = 31 * result + (pivotY?.hashCode() ?: 0)
        result = 31 * result + (createTime?.hashCode() ?: 0)
        result = 31 * result + (modifyTime?.hashCode() ?: 0)
        result = 31 * result + (deleted?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists only the constructor fields; the current progressTemp, maxTemp and minTemp values do
     * not appear.
     */
    override fun toString(): String {
        return "ProgressElement(id=$id, widgetId=$widgetId, progress=$progress, max=$max, min=$min, x=$x, y=$y, width=$width, height=$height, order=$order, type=$type, rotation=$rotation, rotationVariable=$rotationVariable, reverse=$reverse, backgroundColor=$backgroundColor, borderColor=$borderColor, progressColor=$progressColor, borderWidth=$borderWidth, radius=$radius, autoCorner=$autoCorner, action=$action, pivotX=$pivotX, pivotY=$pivotY, createTime=$createTime, modifyTime=$modifyTime, deleted=$deleted)"
    }

    /**
     * Nullable boxed fields go through writeValue so a null survives the round trip. The write
     * order here is the read order of the Parcel constructor, and the three temp floats come after
     * every constructor field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(widgetId)
        parcel.writeString(progress)
        parcel.writeString(max)
        parcel.writeString(min)
        parcel.writeFloat(x)
        parcel.writeFloat(y)
        parcel.writeFloat(width)
        parcel.writeFloat(height)
        parcel.writeInt(order)
        parcel.writeInt(type)
        parcel.writeInt(rotation)
        parcel.writeString(rotationVariable)
        parcel.writeInt(reverse)
        parcel.writeInt(backgroundColor)
        parcel.writeInt(borderColor)
        parcel.writeInt(progressColor)
        parcel.writeInt(borderWidth)
        parcel.writeInt(radius)
        parcel.writeValue(autoCorner)
        parcel.writeString(action)
        parcel.writeValue(pivotX)
        parcel.writeValue(pivotY)
        parcel.writeValue(createTime)
        parcel.writeValue(modifyTime)
        parcel.writeValue(deleted)
        parcel.writeFloat(progressTemp)
        parcel.writeFloat(maxTemp)
        parcel.writeFloat(minTemp)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Checks the constructor fields one by one and returns false at the first mismatch. The
     * transient temp values and the manager are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressElement) return false

        if (id != other.id) return false
        if (widgetId != other.widgetId) return false
        if (progress != other.progress) return false
        if (max != other.max) return false
        if (min != other.min) return false
        if (x != other.x) return false
        if (y != other.y) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (order != other.order) return false
        if (type != other.type) return false
        if (rotation != other.rotation) return false
        if (rotationVariable != other.rotationVariable) return false
        if (reverse != other.reverse) return false
        if (backgroundColor != other.backgroundColor) return false
        if (borderColor != other.borderColor) return false
        if (progressColor != other.progressColor) return false
        if (borderWidth != other.borderWidth) return false
        if (radius != other.radius) return false
        if (autoCorner != other.autoCorner) return false
        if (action != other.action) return false
        if (pivotX != other.pivotX) return false
        if (pivotY != other.pivotY) return false
        if (createTime != other.createTime) return false
        if (modifyTime != other.modifyTime) return false
        if (deleted != other.deleted) return false

        return true
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgressElement> = object : Parcelable.Creator<ProgressElement> {
            override fun createFromParcel(parcel: Parcel): ProgressElement {
                return ProgressElement(parcel)
            }

            override fun newArray(size: Int): Array<ProgressElement?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. The as? casts turn a value of an
     * unexpected type into null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
            id = parcel.readValue(Long::class.java.classLoader) as? Long,
            widgetId = parcel.readValue(Long::class.java.classLoader) as? Long,
            progress = parcel.readString(),
            max = parcel.readString(),
            min = parcel.readString(),
            x = parcel.readFloat(),
            y = parcel.readFloat(),
            width = parcel.readFloat(),
            height = parcel.readFloat(),
            order = parcel.readInt(),
            type = parcel.readInt(),
            rotation = parcel.readInt(),
            rotationVariable = parcel.readString(),
            reverse = parcel.readInt(),
            backgroundColor = parcel.readInt(),
            borderColor = parcel.readInt(),
            progressColor = parcel.readInt(),
            borderWidth = parcel.readInt(),
            radius = parcel.readInt(),
            autoCorner = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            action = parcel.readString(),
            pivotX = parcel.readValue(Float::class.java.classLoader) as? Float,
            pivotY = parcel.readValue(Float::class.java.classLoader) as? Float,
            createTime = parcel.readValue(Long::class.java.classLoader) as? Long,
            modifyTime = parcel.readValue(Long::class.java.classLoader) as? Long,
            deleted = parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
        // The temp floats are not constructor parameters, so they are read in the body after the
        // primary constructor has consumed the earlier fields.
        progressTemp = parcel.readFloat()
        maxTemp = parcel.readFloat()
        minTemp = parcel.readFloat()
    }
}
