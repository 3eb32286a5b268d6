/*
 * Holds one widget layout as a Room entity. Size, padding, flags and timestamps are columns, while
 * text, picture, progress, shape and background elements live in in-memory lists. clearCopy builds
 * an unsaved duplicate. It clears database and widget ids on the widget and on each element, and
 * gives keyless images their own files. The Parcelable code writes and reads the column fields in
 * one fixed order, so both sides must change together. The size helpers and element views derive
 * their values from these same fields.
 */
package app.model2

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.action.BooleanUtils
import app.action.MediaFiles
import app.annotation.SerializedField
import app.image.copyFile
import java.io.File
import java.util.UUID

@Entity
data class ElementWidgetEntity @JvmOverloads constructor(
    /*
        ID，主键
     */
    @PrimaryKey @SerializedField  var id: Long? = null,

    /**
     * 小部件 ID
     */
    @SerializedField var appWidgetId: Int? = null,

    var offsetX: Float = 0F,

    var offsetY: Float = 0F,

    /**
     * 小部件宽
     */
    var width: Int = 1080,

    /*
        小部件高
     */
    var height: Int = 720,

    /*
        小部件变量
     */
    var variables: String? = null,

    /*
        内间距，左
     */
    var paddingStart: Int? = 0,

    /*
        内间距，右
     */
    var paddingEnd: Int? = 0,

    /*
       内间距，上
   */
    var paddingTop: Int? = 0,

    /*
        内间距，下
     */
    var paddingBottom: Int? = 0,

    /**
     * 触发动作
     */
    var action: String? = null,

    @SerializedField var widgetWidth: Int? = -1,

    @SerializedField var widgetHeight: Int? = -1,

    /*
        配置项宽
     */
    @SerializedField var optionWidth: Int? = -1,

    /*
        配置项高
     */
    @SerializedField var optionHeight: Int? = -1,

    var temp: Int = 0,


    /*
        准备就绪
     */
    var ready: Int? = 0,

    /**
     * 是否是复制数据
     */
    var copy: Int? = 0,

    /**
     * 是否是背景数据
     */
    var background: Int? = 0,

    /*
        自动大小
     */
    var autoSize: Int? = 1,

    /*
        创建时间
     */
    var createTime: Long? = null,

    /*
        更新时间
     */
    var modifyTime: Long? = null,

    /*
        是否已删除
     */
    @SerializedField var deleted: Int? = BooleanUtils.toInt(false)
) : Parcelable {

    /**
     * Room skips these lists. Because they sit outside the primary constructor, the data class
     * copy(), equals, hashCode and toString leave them out, and so does the parcel. A copied or
     * unparceled entity therefore starts with all of them empty.
     */
    @Ignore
    var textElements = ArrayList<TextElement>()

    @Ignore
    var pictureElements = ArrayList<PictureElement>()

    @Ignore
    var progressElements = ArrayList<ProgressElement>()

    @Ignore
    var simpleShapeElements = ArrayList<SimpleShapeElement>()

    @Ignore
    var elementBackgrounds = ArrayList<ElementBackground>()

    /**
     * The copy() call clears id and appWidgetId, marks temp false and copy true, and stamps
     * createTime; modifyTime and all layout fields carry over. Since copy() does not bring the
     * element lists, each list is rebuilt below from per-element copies with id and widgetId
     * cleared. Saving the result therefore cannot overwrite or attach to the source rows. The
     * Context is used only to find the image directory.
     */
    fun clearCopy(context: Context): ElementWidgetEntity {

        //复制对象
        val target = copy(
            id = null,
            appWidgetId = null,
            temp = BooleanUtils.toInt(false),
            copy = BooleanUtils.toInt(true),
            createTime = System.currentTimeMillis(),
        )

        //复制文字元素
        val textElementList = ArrayList<TextElement>(textElements.size)
        for ( textElement in textElements ){
            val clearId = textElement.copy(
                id = null,
                widgetId = null,
                createTime = System.currentTimeMillis()
            )
            textElementList.add(clearId)
        }
        target.textElements = BooleanUtils.toArrayList(textElementList)

        //复制图片元素
        val pictureElementList = ArrayList<PictureElement>(pictureElements.size)
        for ( pictureElement in pictureElements ){
            val pictureClearId = pictureElement.copy(
                id = null,
                widgetId = null,
                createTime = System.currentTimeMillis()
            )

            // Images with no imageKey are copied to a new file named by the current millis and a
            // random UUID, so the clone does not share the source file. Each copy gets its own
            // name, even within one millisecond.
            pictureClearId.image = pictureElement.image?.let {image->
                var file: File? = null
                var imageName: String? = null
                //没有 imageKey 时复制图片文件
                if( image.imageKey == null){
                    imageName = "${System.currentTimeMillis()}_${UUID.randomUUID()}"
                    file = File(MediaFiles.getImageFilesDir(context), imageName)
                    copyFile(File(image.path.toString()), file)

                }
                imageName = image.imageKey
                // When imageKey is null, the copy points at the newly copied file and keeps a null
                // key. When imageKey is set, file stays null, so the copy keeps the key with a
                // null path.
                image.copy(
                    id = null,
                    path = file?.path,
                    imageKey = imageName,
                    createTime = System.currentTimeMillis()
                )

            }

            pictureElementList.add(pictureClearId)
        }
        target.pictureElements = BooleanUtils.toArrayList(pictureElementList)

        //复制进度条元素
        val progressElementList = ArrayList<ProgressElement>(progressElements.size)
        for ( progressElement in progressElements ){
            val clearId = progressElement.copy(
                id = null,
                widgetId = null,
                createTime = System.currentTimeMillis()
            )
            progressElementList.add(clearId)
        }
        target.progressElements = BooleanUtils.toArrayList(progressElementList)

        //复制简单形状元素
        val simpleShapeElementList = ArrayList<SimpleShapeElement>(simpleShapeElements.size)
        for ( simpleShapeElement in simpleShapeElements ){
            // Like the other elements, shapes are linked to the widget by widgetId, which is
            // cleared here.
            val clearId = simpleShapeElement.copy(
                id = null,
                widgetId = null,
                createTime = System.currentTimeMillis()
            )
            simpleShapeElementList.add(clearId)
        }
        target.simpleShapeElements = BooleanUtils.toArrayList(simpleShapeElementList)

        //复制组件背景
        val elementBackgroundList = ArrayList<ElementBackground>(elementBackgrounds.size)
        for ( elementBackground in elementBackgrounds ){
            val clearId = elementBackground.copy(
                id = null,
                widgetId = null,
                createTime = System.currentTimeMillis()
            )

            // Background images follow the same rule as picture images above. A keyless image is
            // duplicated into a new file, and a keyed one keeps its key and gets a null path.
            clearId.image = elementBackground.image?.let {image->
                var file: File? = null
                var imageName: String? = null
                //没有 imageKey 时复制图片文件
                if( image.imageKey == null){
                    imageName = "${System.currentTimeMillis()}_${UUID.randomUUID()}"
                    file = File(MediaFiles.getImageFilesDir(context), imageName)
                    copyFile(File(image.path.toString()), file)

                }
                imageName = image.imageKey
                image.copy(
                    id = null,
                    path = file?.path,
                    imageKey = imageName,
                    createTime = System.currentTimeMillis()
                )

            }

            elementBackgroundList.add(clearId)
        }
        target.elementBackgrounds = BooleanUtils.toArrayList(elementBackgroundList)


        return target
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Nullable fields go through
     * readValue with a safe cast, so a null written by writeValue comes back as null. width,
     * height, the offsets and temp use primitive reads and must never be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    /**
     * Writes the 24 constructor fields and none of the element lists. The order must match the
     * Parcel constructor: a parcel carries no field names, so swapping two writes would shift
     * every later value on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(appWidgetId)
        parcel.writeFloat(offsetX)
        parcel.writeFloat(offsetY)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(variables)
        parcel.writeValue(paddingStart)
        parcel.writeValue(paddingEnd)
        parcel.writeValue(paddingTop)
        parcel.writeValue(paddingBottom)
        parcel.writeString(action)
        parcel.writeValue(widgetWidth)
        parcel.writeValue(widgetHeight)
        parcel.writeValue(optionWidth)
        parcel.writeValue(optionHeight)
        parcel.writeInt(temp)
        parcel.writeValue(ready)
        parcel.writeValue(copy)
        parcel.writeValue(background)
        parcel.writeValue(autoSize)
        parcel.writeValue(createTime)
        parcel.writeValue(modifyTime)
        parcel.writeValue(deleted)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Maps a null widgetWidth to -1, the constructor default, so callers get -1 for both null and
     * the default.
     */
    fun widgetWidthNonNull(): Int {
        return widgetWidth ?: -1
    }


    fun widgetHeightNonNull(): Int {
        return widgetHeight ?: -1
    }

    /**
     * Prefers a positive widgetWidth, otherwise falls back to width, then raises anything below
     * 200 to 200. For example, widgetWidth -1 with width 1080 gives 1080. widgetWidth 150 gives
     * 200, because the positive 150 is chosen first and the floor then applies.
     */
    fun getBackgroundWidth(): Int {

        val backgroundWidth = (widgetWidth?.takeIf {
            it > 0
        } ?: width).takeIf {
            it >= 200
        } ?: 200

        return backgroundWidth
    }


    /**
     * Same rule for height. widgetHeight null with height 720 gives 720. widgetHeight 0 with
     * height 120 gives 200, because 0 is skipped and 120 is below the floor.
     */
    fun getBackgroundHeight(): Int {
        val backgroundHeight = (widgetHeight?.takeIf {
            it > 0
        } ?: height).takeIf {
            it >= 200
        } ?: 200

        return backgroundHeight
    }

    /**
     * Concatenates text, picture, progress and shape elements and sorts them by index().
     * sortedWith is stable, so items with equal index keep this concatenation order. Background
     * elements are left out, and the list is rebuilt on every read.
     */
    val elements: List<ElementItem>
        get() {
            val arrayList = ArrayList<ElementItem>(
                textElements + pictureElements + progressElements + simpleShapeElements
            )
            return arrayList.sortedWith(ElementIndexComparator<ElementItem>())
        }

    /**
     * Appends backgrounds after the already sorted elements without sorting them. Backgrounds
     * therefore always come last, whatever their index.
     */
    val elementsWithBackground: List<ElementItem>
        get() {
            val arrayList = ArrayList<ElementItem>(
                elements + elementBackgrounds
            )
            return arrayList
        }

    /**
     * Orders items by ElementItem.index(). The type parameter T is unused, and every argument is
     * cast to ElementItem, so the list being sorted must hold only ElementItem values or the cast
     * throws.
     */
    class ElementIndexComparator<T> : Comparator<Any?> {
        override fun compare(o1: Any?, o2: Any?): Int {
            return compareValues(
                (o1 as ElementItem).index(),
                (o2 as ElementItem).index()
            )
        }

    }

    /**
     * Android's Parcelable contract finds this companion through the static CREATOR field and
     * rebuilds entities with the Parcel constructor. newArray returns an all-null array of the
     * requested size.
     */
    companion object CREATOR : Parcelable.Creator<ElementWidgetEntity> {
        override fun createFromParcel(parcel: Parcel): ElementWidgetEntity {
            return ElementWidgetEntity(parcel)
        }

        override fun newArray(size: Int): Array<ElementWidgetEntity?> {
            return arrayOfNulls(size)
        }
    }
}
