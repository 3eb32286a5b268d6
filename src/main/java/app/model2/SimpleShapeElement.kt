/*
 * Room entity for a basic shape element of a widget, holding position, size, rotation, colors,
 * border, corner radius and an optional click action string. It is also Parcelable: writeToParcel
 * and the Parcel constructor handle the same twenty fields in one fixed order. Rendering goes
 * through ShapeElement managers, either one cached instance without a view or a fresh one bound to
 * a given view.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Px
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.action.boolToInt
import app.action.parseAction
import app.element.ShapeElement
import app.widget6.ZipImporter
import app.annotation.SerializedField
import me.sysavan.widgetx.view.ElementView

// 基本形状元素
@Entity
data class SimpleShapeElement @JvmOverloads constructor(
    // 主键id
    @SerializedField
    @PrimaryKey
    var id: Long? = null,
    // 所属的小部件id
    @SerializedField
    var widgetId: Long? = null,
    // x坐标
    var x: Float = 0f,
    // y坐标
    var y: Float = 0f,
    // 宽度
    var width: Float = 80f,
    // 高度
    var height: Float = 30f,
    // 元素序号
    var order: Int = 0,
    // 显示侧
    var side: Int = 4,
    // 旋转角度
    var rotation: Int = 0,
    // 角度控制变量
    var rotationVariable: String? = null,
    // 背景颜色
    var backgroundColor: Int = 0xFFCCCCCC.toInt(),
    // 描边颜色
    var borderColor: Int = 0xFF444444.toInt(),
    // 描边尺寸
    @Px var borderWidth: Int = 1,
    // 圆角半径
    @Px var radius: Int = 0,
    // 点击事件
    var action: String? = null,
    // 旋转中心点x
    var pivotX: Float? = null,
    // 旋转中心点y
    var pivotY: Float? = null,
    // 创建时间
    var createTime: Long? = null,
    // 修改时间
    var modifyTime: Long? = null,
    // 删除标志
    @SerializedField var deleted: Int? = boolToInt(false),

    ) : ElementItem() {

    // 延迟创建的元素管理类
    @SerializedField
    @Ignore
    private var simpleElementManager: ShapeElement? = null

    override val elementManager: ElementView.ElementManager get() {
        // The first read builds a ShapeElement from this element and stores it; every later read
        // returns that same instance.
        return simpleElementManager ?: ShapeElement(this).also { simpleElementManager = it }
    }

    /**
     * This element type supplies no export resolver.
     */
    override fun createExportResolver(): ZipImporter? = null

    override fun createManager(elementView: ElementView): ElementView.ElementManager {
        // Each call builds a new ShapeElement for the given view and leaves the cached manager
        // untouched.
        return ShapeElement(this, elementView)
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Nullable values come through
     * readValue with a safe cast, so a stored null stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    /**
     * The element's position in the widget is its order field, which resetOrder overwrites.
     */
    override fun index(): Int = order

    override fun resetOrder(order: Int) {
        this.order = order
    }

    override fun action(): Action? {
        // A null action string returns null without calling parseAction.
        return action?.let { nonnullAction ->
            parseAction(nonnullAction)
        }
    }

    /**
     * The order here must match the Parcel constructor. Nullable fields use writeValue so that
     * null survives the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(widgetId)
        parcel.writeFloat(x)
        parcel.writeFloat(y)
        parcel.writeFloat(width)
        parcel.writeFloat(height)
        parcel.writeInt(order)
        parcel.writeInt(side)
        parcel.writeInt(rotation)
        parcel.writeString(rotationVariable)
        parcel.writeInt(backgroundColor)
        parcel.writeInt(borderColor)
        parcel.writeInt(borderWidth)
        parcel.writeInt(radius)
        parcel.writeString(action)
        parcel.writeValue(pivotX)
        parcel.writeValue(pivotY)
        parcel.writeValue(createTime)
        parcel.writeValue(modifyTime)
        parcel.writeValue(deleted)
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so Android's Parcelable lookup finds it as the static CREATOR
     * field.
     */
    companion object CREATOR : Parcelable.Creator<SimpleShapeElement> {
        override fun createFromParcel(parcel: Parcel): SimpleShapeElement = SimpleShapeElement(parcel)
        /**
         * The array starts filled with nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<SimpleShapeElement?> = arrayOfNulls(size)
    }
}
