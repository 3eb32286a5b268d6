/*
 * Gives each kind of stored widget entity one list-row type, so the lists can sort, name and
 * filter widgets without knowing the entity class. Each subclass reads type, appWidgetId and
 * createTime from its entity on every access instead of copying them, so a row follows later edits
 * to its entity. accept is a double dispatch: each row calls the one WidgetUpdateHandler method
 * for its entity. The companion's type codes double as sortOrder, and createTime serves as
 * sortKey.
 */
package app.model

import app.model2.CarouselWidget
import app.model2.ElementWidgetEntity
import app.model2.FakeIconWidgetEntity
import app.model2.GifWidgetEntity
import app.model2.ImageItem
import app.model2.ImageWidgetEntity
import app.model2.MultiBlockWidgetEntity
import app.widget3.WidgetUpdateHandler

/**
 * One saved widget in the widget lists; each kind of entity has its own subclass, so every list
 * binder is registered for exactly one of them.
 */
abstract class WidgetItem<T>(entity: T) : SelectableModel<T>(entity) {

    /**
     * The widget kind, in the order the lists load the repositories.
     */
    abstract val type: Int

    /**
     * Null when the entity has no widget id yet; the default name is then null too.
     */
    abstract val appWidgetId: Int?

    abstract val createTime: Long?

    /**
     * Widgets carry no name of their own (fake icons excepted), so the widget id stands in.
     */
    open val name: String?
        get() = appWidgetId?.toString()

    /**
     * Identifies the widget in WidgetUpdater.widgetSet, which holds the entities themselves.
     */
    val key: Any?
        get() = entity

    /**
     * Equal to the type code, so an image row (0) always has a lower value than a GIF row (2).
     */
    val sortOrder: Int
        get() = type

    fun sortOrder(): Int = sortOrder

    /**
     * A missing createTime counts as 0, so all such widgets share one key and tie with each other.
     */
    fun sortKey(): Long = createTime ?: 0L

    /**
     * True when this widget shows the stored image.
     */
    abstract fun matches(image: ImageItem): Boolean

    /**
     * Each subclass passes its entity, not the row, to its handler method.
     */
    abstract fun accept(handler: WidgetUpdateHandler)

    /**
     * Changing a code also changes sortOrder, since sortOrder returns the type unchanged.
     */
    companion object {
        const val TYPE_IMAGE = 0
        const val TYPE_LONG_PICTURE = 1
        const val TYPE_GIF = 2
        const val TYPE_CAROUSEL = 3
        const val TYPE_MULTI_BLOCK = 4
        const val TYPE_ELEMENT = 5
        const val TYPE_FAKE_ICON = 6
    }
}

open class ImageWidgetItem(entity: ImageWidgetEntity) : WidgetItem<ImageWidgetEntity>(entity) {
    override val type get() = TYPE_IMAGE
    override val appWidgetId get() = entity.appWidgetId
    override val createTime get() = entity.createTime
    override fun matches(image: ImageItem) = entity.imageId == image.id
    override fun accept(handler: WidgetUpdateHandler) = handler.applyImageWidget(entity)
}

/**
 * An image widget of imageType 2, shown by the long-picture binder.
 */
class LargeImageWidgetItem(entity: ImageWidgetEntity) : ImageWidgetItem(entity) {
    /**
     * Only the type code differs; matches and accept stay those of ImageWidgetItem, so the handler
     * still gets the entity through applyImageWidget.
     */
    override val type get() = TYPE_LONG_PICTURE
}

class GifWidgetItem(entity: GifWidgetEntity) : WidgetItem<GifWidgetEntity>(entity) {
    override val type get() = TYPE_GIF
    override val appWidgetId get() = entity.appWidgetId
    override val createTime get() = entity.createTime
    override fun matches(image: ImageItem) = entity.imageId == image.id
    override fun accept(handler: WidgetUpdateHandler) = handler.applyClockWidget(entity)
}

class CarouselData(entity: CarouselWidget) : WidgetItem<CarouselWidget>(entity) {
    val widget: CarouselWidget
        get() = entity
    override val type get() = TYPE_CAROUSEL
    override val appWidgetId get() = entity.appWidgetId
    override val createTime get() = entity.createTime
    /**
     * A null images list gives null from the safe call, and the == true check turns that into
     * false.
     */
    override fun matches(image: ImageItem) = entity.images?.any { it.id == image.id } == true
    override fun accept(handler: WidgetUpdateHandler) = handler.applyLayoutWidget(entity)
}

class MultiBlockWidgetItem(entity: MultiBlockWidgetEntity) : WidgetItem<MultiBlockWidgetEntity>(entity) {
    override val type get() = TYPE_MULTI_BLOCK
    override val appWidgetId get() = entity.appWidgetId
    override val createTime get() = entity.createTime
    override fun matches(image: ImageItem) = entity.imageId == image.id
    override fun accept(handler: WidgetUpdateHandler) = handler.applyTextWidget(entity)
}

class ElementWidgetItem(entity: ElementWidgetEntity) : WidgetItem<ElementWidgetEntity>(entity) {
    override val type get() = TYPE_ELEMENT
    override val appWidgetId get() = entity.appWidgetId
    override val createTime get() = entity.createTime
    /**
     * True when any picture element or any element background refers to the image; the backgrounds
     * are checked only when no picture element matched.
     */
    override fun matches(image: ImageItem) =
        entity.pictureElements.any { it.imageId == image.id } ||
            entity.elementBackgrounds.any { it.imageId == image.id }
    override fun accept(handler: WidgetUpdateHandler) = handler.applyPhotoWidget(entity)
}

class WidgetItemModel(entity: FakeIconWidgetEntity) : WidgetItem<FakeIconWidgetEntity>(entity) {
    override val type get() = TYPE_FAKE_ICON
    override val appWidgetId get() = entity.appWidgetId
    override val createTime get() = entity.createTime
    /**
     * The title when set, else the widget id as text: a null title with appWidgetId 42 gives "42".
     */
    override val name get() = entity.title ?: super.name
    override fun matches(image: ImageItem) = entity.imageId == image.id
    override fun accept(handler: WidgetUpdateHandler) = handler.applyStackWidget(entity)
}
