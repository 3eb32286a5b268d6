/*
 * Reads and writes carousel widgets, their ordered images and their per-app-widget actions through
 * WidgetXDatabase. Each public method opens its own DatabaseSession and closes it with use.
 * Re-saving a widget that is already bound goes from saveCarousel to saveCarouselInTransaction to
 * saveImagesAndRelations. That last step stores the images first so their ids can fill the
 * image-to-widget map rows, then writes the widget row, then the actions keyed by appWidgetId. The
 * getters load widget rows and then attach images and actions to those same objects.
 */
package app.widget.data

import android.content.Context
import app.action.BooleanUtils
import app.database.DatabaseSession
import app.database.getInstance
import app.model2.Action
import app.model2.CarouselWidget
import app.model2.ImageItem
import app.model2.ImageWidgetMap
import app.util.ImageFileUtil
import me.sysavan.widgetx.data.db.WidgetXDatabase

class CarouselWidgetRepository : WidgetPartDao() {
    companion object {
        /**
         * Passed to replaceWidgetType at the end of every saveCarousel call.
         */
        const val WIDGET_TYPE = "carousel"
    }

    /**
     * Both paths end by recording this type under appWidgetId.
     */
    fun saveCarousel(context: Context, widget: CarouselWidget, appWidgetId: Int) {
        val locWidget = widget
        // An unbound widget is simply written with the new appWidgetId. A bound one is cloned
        // instead, so the source widget keeps its own rows.
        if (locWidget.appWidgetId == null) {
            insertCarouselWidget(appWidgetId, locWidget)
        } else {
            // Clearing id makes saveImagesAndRelations insert a fresh row. Action ids are cleared
            // too, and each image is copied through ImageFileUtil.
            val newWidget = locWidget.copy(id = null, appWidgetId = appWidgetId);
            // A bound widget with a null images list throws RuntimeException while the arguments
            // are built, before any database write in this branch.
            saveCarouselInTransaction(
                locWidget.actions?.map {
                    Pair(
                        it.key,
                        it.value.copy(id = null)
                    )
                } ?: listOf(),
                locWidget.images?.map { ImageFileUtil.copy(it, context) }
                    ?: throw RuntimeException("images is null"), newWidget,
                appWidgetId
            )
        }
        replaceWidgetType(appWidgetId, WIDGET_TYPE)
    }

    /**
     * Despite the name, this goes through the DAO update call. apply sets appWidgetId on the
     * caller's own object, so the change stays visible after the call.
     */
    fun insertCarouselWidget(appWidgetId: Int, widget: CarouselWidget) {
        DatabaseSession(WidgetXDatabase.getInstance()).use { session ->
            val carouselWidgetDao = session.database.carouselWidgetDao()
            carouselWidgetDao.updateCarouselWidget(widget.apply { this.appWidgetId = appWidgetId })
        }
    }


    /** 删除部件及其图片关联 */
    fun saveWidget(widget: CarouselWidget?) {
        // A null widget is ignored.
        widget ?: return
        DatabaseSession(WidgetXDatabase.getInstance()).use { session ->
            val db = session.database
            // The row delete and the map cleanup share one transaction, so either both happen or
            // neither does.
            db.runInTransaction {
                val carouselWidgetDao = db.carouselWidgetDao()
                val widgetMapDao = db.imageWidgetMapDao()
                carouselWidgetDao.deleteCarouselWidget(widget)
                // Map rows are removed only when the widget has an id.
                widget.id?.let { widgetMapDao.deleteImageWidgetMapsByWidgetId(it) }
            }
        }
    }


    fun getWidget(appWidgetId: Int): CarouselWidget? {
        // use still closes the session even though the result is returned from inside the block.
        DatabaseSession(WidgetXDatabase.getInstance()).use { session ->
            val carouselWidgetDao = session.database.carouselWidgetDao()
            return carouselWidgetDao.getCarouselWidgetByAppWidgetId(appWidgetId)
        }
    }


    /**
     * Unbinds rather than deletes: the matching row stays, with appWidgetId set to null. The same
     * object, already cleared, is returned, or null when nothing matched.
     */
    fun removeWidget(appWidgetId: Int): CarouselWidget? {
        // Held outside the lambda so the value found inside runInTransaction can be returned
        // afterwards.
        var removed: CarouselWidget? = null
        DatabaseSession(WidgetXDatabase.getInstance()).use { session ->
            val db = session.database
            db.runInTransaction {
                val carouselWidgetDao = db.carouselWidgetDao()
                val widget = carouselWidgetDao.getCarouselWidgetByAppWidgetId(appWidgetId)
                removed = widget
                widget?.let {
                    it.appWidgetId = null
                    carouselWidgetDao.updateCarouselWidget(it)
                }
            }
        }
        return removed
    }

    fun getWidgetWithDetails(appWidgetId: Int): CarouselWidget? {
        DatabaseSession(WidgetXDatabase.getInstance()).use { session ->
            val db = session.database
            val carouselWidgetDao = db.carouselWidgetDao()
            val widget = carouselWidgetDao.getCarouselWidgetByAppWidgetId(appWidgetId) ?: return null
            val widgetMapDao = db.imageWidgetMapDao()
            // A widget without an id yields null, because its images are looked up by that id.
            val widgetId = widget.id ?: return null
            // 获取关联的图片ID
            val imageIds = widgetMapDao.getImageIdsByWidgetId(widgetId)
            val imageDao = db.imageDao()
            // Images follow the id order from the map DAO, and ids whose image is missing are
            // dropped.
            widget.images = imageIds.mapNotNull { imageId ->
                imageDao.getImageById(imageId)
            }
            // Actions are looked up by appWidgetId, not by the row id.
            widget.actions = getActionsByWidget(db, appWidgetId)
            return widget
        }
    }

    // 批量获取相关数据
    fun getWidgets(deleted: Int? = null): List<CarouselWidget> {
        DatabaseSession(WidgetXDatabase.getInstance()).use { session ->
            val db = session.database
            val carouselWidgetDao = db.carouselWidgetDao()
            val widgets = carouselWidgetDao.getAllCarouselWidgets().run {
                // A null filter keeps every row. Otherwise a row whose deleted is null is compared
                // as BooleanUtils.toInt(false).
                if (deleted == null) return@run this
                this.filter {
                    (it.deleted ?: BooleanUtils.toInt(false)) == deleted
                }
            }
            val widgetMapDao = db.imageWidgetMapDao()


            val widgetIds = widgets.mapNotNull { it.id }
            val allMaps = widgetMapDao.getImageWidgetMapsByWidgetIds(widgetIds)
            val imageDao = db.imageDao()
            val imageIds = allMaps.map { it.imageId }
            // All images are loaded in one batch. Each one goes under the widgetId of the first
            // map row with its id (0 if there is none) and is sorted by its position in imageIds.
            // For example, maps (w1,5),(w1,3) give imageIds [5,3], so image 5 comes before image
            // 3. Widgets with no images get null.
            val allImages = imageDao.getImagesByIds(imageIds)

            // 内存中关联数据
            val imagesByWidget = allImages.groupBy { image ->
                allMaps.find { it.imageId == image.id }?.widgetId ?: 0
            }

            // 组装结果
            widgets.forEach { widget ->
                widget.images = imagesByWidget[widget.id]?.sortedBy { image ->
                    imageIds.indexOf(image.id)
                }
                // Only widgets still bound to an app widget get actions.
                widget.appWidgetId?.let {
                    widget.actions = getActionsByWidget(db, it)
                }
            }

            return widgets
        }
    }

    /**
     * Finds the widgets that use any image with this md5, then loads all of those widgets' images,
     * not only the matching ones. They are grouped as in getWidgets but not sorted.
     */
    fun getWidgetsByMd5(md5: String): List<CarouselWidget> {
        DatabaseSession(WidgetXDatabase.getInstance()).use { session ->
            val db = session.database
            val carouselWidgetDao = db.carouselWidgetDao()
            val imageDao = db.imageDao()
            // 获取所有相关图片
            val allImages = imageDao.getImagesByMd5(md5)
            val widgetMapDao = db.imageWidgetMapDao()
            val widgetIds = widgetMapDao.getWidgetIdsByImageIds(allImages.mapNotNull { it.id })
            val widgets = carouselWidgetDao.getCarouselWidgetsByIds(widgetIds)


            val allMaps = widgetMapDao.getImageWidgetMapsByWidgetIds(widgetIds)
            val imageIds = allMaps.map { it.imageId }
            val allImages2 = imageDao.getImagesByIds(imageIds)


            // 内存中关联数据
            val imagesByWidget = allImages2.groupBy { image ->
                allMaps.find { it.imageId == image.id }?.widgetId ?: 0
            }


            // 组装结果
            widgets.forEach { widget ->
                widget.images = imagesByWidget[widget.id]
                widget.appWidgetId?.let {
                    widget.actions = getActionsByWidget(db, it)
                }
            }

            return widgets
        }
    }

    fun saveCarouselInTransaction(
        actions: List<Pair<Int, Action>>,
        images: List<ImageItem>,
        widget: CarouselWidget,
        appWidgetId: Int,
    ) {
        DatabaseSession(WidgetXDatabase.getInstance()).use { session ->
            val db = session.database
            // Everything saveImagesAndRelations writes commits or rolls back together.
            db.runInTransaction {
                saveImagesAndRelations(db, actions, images, widget, appWidgetId)
            }
        }
    }

    fun saveImagesAndRelations(
        db: WidgetXDatabase,
        actions: List<Pair<Int, Action>>,
        images: List<ImageItem>,
        widget: CarouselWidget,
        appWidgetId: Int
    ) {
        // Images are saved first because the returned ids, in list order, become the imageId
        // values of the map rows.
        images.map { image ->
            saveImage(db, image)
        }.also {
            val carouselWidgetDao = db.carouselWidgetDao()
            // 保存小部件
            val widgetId = if (widget.id == null) {
                // A null id means a new row, and the insert result becomes widgetId.
                carouselWidgetDao.insertCarouselWidget(widget)
            } else {
                carouselWidgetDao.updateCarouselWidget(widget)
                // If the id is null here, the function returns before the maps or actions are
                // touched.
                widget.id ?: return
            }

            val widgetMapDao = db.imageWidgetMapDao()
            // Old map rows are cleared and rewritten with sort equal to list position. For
            // example, saved ids [7,9] give rows (widgetId,7,0) and (widgetId,9,1).
            widgetMapDao.apply {
                // 删除旧关联
                deleteImageWidgetMapsByWidgetId(widgetId)
                // 插入新关联
                it.forEachIndexed { index, imageId ->
                    widgetMapDao.insertImageWidgetMap(
                        ImageWidgetMap(
                            widgetId = widgetId,
                            imageId = imageId,
                            sort = index
                        )
                    )
                }
            }
        }
        // deleteByWidgetId runs for appWidgetId before the action pairs are added. Each pair's
        // first value goes to addActionPart's last parameter.
        deleteByWidgetId(db, appWidgetId)
        actions.forEach { addActionPart(db, it.second, appWidgetId, it.first) }
    }
}
