/*
 * Removes widgets of six kinds. Each apply method first runs that kind's handler onDeleted for the
 * widget id, then removes the entity from that kind's repository, and records the id. saveIds then
 * passes all recorded ids to WidgetInfoRepository in one batch, so it must run after the apply
 * calls. Ids recorded after saveIds are not passed on unless it runs again.
 */
package app.widget3

import android.content.Context
import app.model2.CarouselWidget
import app.model2.ElementWidgetEntity
import app.model2.FakeIconWidgetEntity
import app.model2.GifWidgetEntity
import app.model2.ImageWidgetEntity
import app.model2.MultiBlockWidgetEntity
import app.widget.carousel.CarouselWidgetProvider
import app.widget.data.CarouselWidgetRepository
import app.widget.data.LegacyWidgetRepository
import app.widget.data.MultiWidgetRepository
import app.widget.data.SingleWidgetRepository
import app.widget.data.WidgetInfoRepository
import app.widget.data.WidgetRepository
import app.widget.data.WidgetRepository2
import app.widget.element.ElementWidgetProvider
import app.widget.fakeicon.FakeIconHandler
import app.widget8.ImageHandler
import app.widget.multiblock.MultiBlockHandler
import app.widget7.GifWidget

/**
 * 组件更新
 */
class WidgetRefresher(context: Context) : WidgetUpdateHandler {

    val context = context
    /**
     * Repositories are created lazily, so a run that touches only some kinds never builds the
     * others.
     */
    private val textStore by lazy { WidgetRepository() }
    private val clockStore by lazy { SingleWidgetRepository() }
    private val stackStore by lazy { LegacyWidgetRepository() }
    private val photoStore by lazy { WidgetRepository2() }
    private val imageStore by lazy { CarouselWidgetRepository() }
    private val layoutStore by lazy { MultiWidgetRepository() }

    /**
     * Filled by the apply methods and read only by saveIds. It is never cleared, so calling
     * saveIds again passes the same ids again.
     */
    private val appWidgetIds: MutableList<Int> = mutableListOf()

    /**
     * 图文组件
     */
    override fun applyTextWidget(entity: MultiBlockWidgetEntity) {
        // A null id reaches onDeleted as 0 but is not recorded, so saveIds never sees it; the same
        // holds in every apply method.
        MultiBlockHandler().onDeleted(context, entity.appWidgetId ?: 0)
        layoutStore.removeMultiWidget(entity)
        entity.appWidgetId?.let { id ->
            appWidgetIds.add(id)
        }
    }

    /**
     * 堆叠组件
     */
    override fun applyStackWidget(entity: FakeIconWidgetEntity) {
        FakeIconHandler().onDeleted(context, entity.appWidgetId ?: 0)
        stackStore.deleteWidget(entity)
        entity.appWidgetId?.let { id ->
            appWidgetIds.add(id)
        }
    }

    /**
     * 图片组件
     */
    override fun applyImageWidget(entity: ImageWidgetEntity) {
        ImageHandler().onDeleted(context, entity.appWidgetId ?: 0)
        // Each method's store is set by the repository type it holds, not by the field name, so
        // check the type before moving a call.
        clockStore.deleteWidget(entity)
        entity.appWidgetId?.let { id ->
            appWidgetIds.add(id)
        }
    }

    override fun applyPhotoWidget(entity: ElementWidgetEntity) {
        ElementWidgetProvider().onDeleted(context, entity.appWidgetId ?: 0)
        textStore.deleteWidget(entity)
        entity.appWidgetId?.let { id ->
            appWidgetIds.add(id)
        }
    }

    override fun applyClockWidget(entity: GifWidgetEntity) {
        GifWidget().onDeleted(context, entity.appWidgetId ?: 0)
        photoStore.deleteWidget(entity)
        entity.appWidgetId?.let { id ->
            appWidgetIds.add(id)
        }
    }

    /**
     * 多图组件
     */
    override fun applyLayoutWidget(entity: CarouselWidget) {
        CarouselWidgetProvider().onDeleted(context, entity.appWidgetId ?: 0)
        // saveWidget of the carousel store deletes the row and its image links.
        imageStore.saveWidget(entity)
        entity.appWidgetId?.let { id ->
            appWidgetIds.add(id)
        }
    }

    /**
     * Deletes the info rows for every id recorded by this instance's apply methods.
     */
    fun saveIds() {
        WidgetInfoRepository().deleteWidgetsByIds(appWidgetIds)
    }
}
