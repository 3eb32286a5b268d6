package app.widget3

import app.model2.CarouselWidget
import app.model2.ElementWidgetEntity
import app.model2.FakeIconWidgetEntity
import app.model2.GifWidgetEntity
import app.model2.ImageWidgetEntity
import app.model2.MultiBlockWidgetEntity

/**
 * Has one callback per widget entity kind. The implementations here either delete each entity's
 * widget or collect the entities whose widget is still bound, so the caller picks the action by
 * picking the implementation.
 */
interface WidgetUpdateHandler {

    /**
     * 图文组件
     */
    fun applyTextWidget(entity: MultiBlockWidgetEntity)

    /**
     * 堆叠组件
     */
    fun applyStackWidget(entity: FakeIconWidgetEntity)

    /**
     * 图片组件
     */
    fun applyImageWidget(entity: ImageWidgetEntity)

    fun applyPhotoWidget(entity: ElementWidgetEntity)

    fun applyClockWidget(entity: GifWidgetEntity)

    /**
     * 多图组件
     */
    fun applyLayoutWidget(entity: CarouselWidget)
}
