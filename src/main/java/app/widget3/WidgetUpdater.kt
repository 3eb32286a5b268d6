/*
 * Collects widget entities whose widget is still bound to its provider. Each apply method skips
 * entities without an id, picks the provider class for the entity's kind, and hands off to
 * notifyIfPresent. That step drops temp entities and keeps an entity only if the system lists its
 * id under that provider. Results build up in widgetSet for the caller to read afterward; nothing
 * here redraws a widget.
 */
package app.widget3

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import app.action.BooleanUtils
import app.model2.CarouselWidget
import app.model2.ElementWidgetEntity
import app.model2.FakeIconWidgetEntity
import app.model2.GifWidgetEntity
import app.model2.ImageWidgetEntity
import app.model2.MultiBlockWidgetEntity
import app.widget.LongPictureWidget
import app.widget.carousel.CarouselWidgetProvider
import app.widget.element.ElementWidgetProvider
import app.widget.fakeicon.FakeIconHandler
import app.widget.multiblock.MultiBlockHandler
import app.widget8.ImageHandler
import app.widget7.GifWidget

/**
 * 组件更新
 */
class WidgetUpdater(val context: Context) : WidgetUpdateHandler {

    val appWidgetManager = AppWidgetManager.getInstance(context)

    /**
     * As a HashSet it keeps entities that are equal by their own equals only once. It is never
     * cleared between calls.
     */
    val widgetSet = HashSet<Any>()

    /**
     * 图文组件
     */
    override fun applyTextWidget(entity: MultiBlockWidgetEntity) {
        val temp = BooleanUtils.isTrue(entity.temp)
        entity.appWidgetId?.let { widgetId ->
            notifyIfPresent(temp, MultiBlockHandler::class.java, widgetId, entity)
        }
    }

    /**
     * 堆叠组件
     */
    override fun applyStackWidget(entity: FakeIconWidgetEntity) {
        val temp = BooleanUtils.isTrue(entity.temp)
        entity.appWidgetId?.let { widgetId ->
            notifyIfPresent(temp, FakeIconHandler::class.java, widgetId, entity)
        }
    }

    /**
     * 图片组件
     */
    override fun applyImageWidget(entity: ImageWidgetEntity) {
        val temp = BooleanUtils.isTrue(entity.temp)
        // An imageType of 0 checks the ImageHandler provider; any other value, such as 1, checks
        // LongPictureWidget.
        val provider = if (entity.imageType == 0) {
            ImageHandler::class.java
        } else {
            LongPictureWidget::class.java
        }
        entity.appWidgetId?.let { widgetId ->
            notifyIfPresent(temp, provider, widgetId, entity)
        }
    }

    override fun applyPhotoWidget(entity: ElementWidgetEntity) {
        val temp = BooleanUtils.isTrue(entity.temp)
        entity.appWidgetId?.let { widgetId ->
            notifyIfPresent(temp, ElementWidgetProvider::class.java, widgetId, entity)
        }
    }

    override fun applyClockWidget(entity: GifWidgetEntity) {
        val temp = BooleanUtils.isTrue(entity.temp)
        entity.appWidgetId?.let { widgetId ->
            notifyIfPresent(temp, GifWidget::class.java, widgetId, entity)
        }
    }

    /**
     * 多图组件
     */
    override fun applyLayoutWidget(entity: CarouselWidget) {
        val temp = BooleanUtils.isTrue(entity.temp)
        entity.appWidgetId?.let { widgetId ->
            notifyIfPresent(temp, CarouselWidgetProvider::class.java, widgetId, entity)
        }
    }

    /**
     * Each call asks AppWidgetManager for all ids of the provider's component, so the cost grows
     * with the number of placed widgets. A temp entity returns before that query.
     */
    private fun notifyIfPresent(temp: Boolean, provider: Class<*>, widgetId: Int, entity: Any) {
        if (temp) return
        // An id bound under a different provider class does not count, even if it exists.
        if (appWidgetManager.getAppWidgetIds(ComponentName(context, provider)).contains(widgetId)) {
            widgetSet.add(entity)
        }
    }
}
