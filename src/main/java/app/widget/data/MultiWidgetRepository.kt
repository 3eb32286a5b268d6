/*
 * Stores and loads multi-block widgets. Each widget links to one image row and to action parts
 * keyed by part id and app-widget id. Reads open the database through useUse and load the widget
 * rows. They then attach images, either in one batched lookup or one by one, and attach actions
 * through getActionsByWidget for rows that have an appWidgetId. Writes go through
 * saveMultiWidgetWithImage, which saves the image, the widget row and the action parts in one
 * transaction. updateMultiWidget picks between that path and a plain rebind, then records the
 * widget type as "multi_block".
 */
package app.widget.data

import android.content.Context
import android.util.SparseArray
import app.action.toInt
import app.database.useUse
import app.util.ImageFileUtil
import app.model2.Action
import app.model2.ImageItem
import app.model2.MultiBlockWidgetEntity
import me.sysavan.widgetx.data.db.WidgetXDatabase

class MultiWidgetRepository : WidgetPartDao() {

    fun updateMultiWidget(
        context: Context,
        widget: MultiBlockWidgetEntity,
        appWidgetId: Int
    ) {
        if (widget.appWidgetId != null) {
            // A widget already bound to a host id is duplicated rather than moved. Clearing id
            // makes saveMultiWidgetWithImage insert a new row, and the original row is not
            // touched.
            val widgetData = widget.copy(id = null, appWidgetId = appWidgetId)

            // 在数据库里保存一条新纪录
            val newImageItem = widget.image?.let { ImageFileUtil.copy(it, context) }
                ?: throw RuntimeException("image is null")
            // Action parts are rebuilt from the widget's map. Null values are skipped, keys become
            // int part ids, and each copy gets a null id so it is stored as a new row.
            val actions = SparseArray<Action>()
            widget.actions?.forEach {
                it.value?.let { action -> actions.append(it.key.toInt(), action.copy(id = null)) }
            }
            saveMultiWidgetWithImage(
                actions, newImageItem, widgetData, appWidgetId
            )
        } else {
            // An unbound widget is bound to this host id in place, keeping its row id and image.
            insertMultiWidget(appWidgetId, widget)
        }
        replaceWidgetType(appWidgetId, "multi_block")
    }

    fun insertMultiWidget(appWidgetId: Int, widget: MultiBlockWidgetEntity) {
        WidgetXDatabase.builder.useUse {
            // Despite the method name, the existing row is updated, not inserted, and the entity
            // passed in is mutated as well.
            multiBlockWidgetDao().update(
                widget.apply {
                    // 把AppWidget id设置上
                    this.appWidgetId = appWidgetId
                }
            )
        }
    }

    /**
     * 移除多块小部件
     */
    fun removeMultiWidget(widgetData: MultiBlockWidgetEntity?) {
        if (widgetData == null) {
            return
        }
        WidgetXDatabase.builder.useUse {
            multiBlockWidgetDao().delete(widgetData)
        }
    }

    fun unbindMultiWidget(appWidgetId: Int) = WidgetXDatabase.builder.useUse {
        // Returns the entity with appWidgetId cleared, or null when no row is bound to this id.
        multiBlockWidgetDao().findByAppWidgetId(appWidgetId)?.apply {
            this.appWidgetId = null
            multiBlockWidgetDao().update(this)
        }
    }

    fun getMultiWidget(appWidgetId: Int) = WidgetXDatabase.builder.useUse {
        multiBlockWidgetDao().findByAppWidgetId(appWidgetId)
    }

    fun getMultiWidgetWithDetails(appWidgetId: Int) = WidgetXDatabase.builder.useUse {
        multiBlockWidgetDao().findByAppWidgetId(appWidgetId)?.apply {
            imageId?.let { image = imageDao().getImageById(it) }
            // Actions are looked up by the host id rather than the row id, matching how
            // saveMultiWidgetWithImage stores parts per appWidgetId.
            this.actions = getActionsByWidget(this@useUse, appWidgetId)
        }
    }

    fun listMultiWidgets(deleted: Int? = null): List<MultiBlockWidgetEntity> {
        return WidgetXDatabase.builder.useUse {
            var widgets = multiBlockWidgetDao().getAll()
            if (deleted != null) {
                // The elvis binds tighter than ==, so a row with a null deleted matches only when
                // the filter value equals false.toInt().
                widgets = widgets.filter { it.deleted ?: false.toInt() == deleted }
            }
            val ids = widgets.mapNotNull { it.imageId }
            // All images are fetched in one query and matched by id. A widget with no imageId or
            // no matching image ends up with a null image.
            val images = imageDao().getImagesByIds(ids)
            val idMap = images.associateBy { it.id }
            widgets.forEach { widget ->
                widget.apply {
                    image = idMap[widget.imageId]
                    // Unbound widgets have no host id to key their parts on, so their actions
                    // field is left as it was.
                    widget.appWidgetId?.let {   // 补全设置数据
                        this.actions = getActionsByWidget(this@useUse, it)
                    }
                }
            }

            widgets
        }
    }

    fun findMultiWidgetsByMd5(md5: String): List<MultiBlockWidgetEntity> {
        return WidgetXDatabase.builder.useUse {
            val imageItems = imageDao().getImagesByMd5(md5)
            // The !! throws if any matched image has a null id. An md5 with no matches gives an
            // empty key set for the widget query.
            val imageItemMap = imageItems.associateBy { it.id!! }

            val widgets = multiBlockWidgetDao().getByImageIds(imageItemMap.keys)
            widgets.forEach { widget ->
                widget.apply {
                    image = imageItemMap[widget.imageId]
                    widget.appWidgetId?.let {
                        this.actions = getActionsByWidget(this@useUse, it)
                    }
                }
            }

            widgets
        }
    }

    /**
     * 保存图片与小部件到数据库（事务操作）
     */
    fun saveMultiWidgetWithImage(
        actions: SparseArray<Action>,
        image: ImageItem,
        widget: MultiBlockWidgetEntity,
        appWidgetId: Int
    ) {
        WidgetXDatabase.builder.useUse {
            // All writes share one transaction, so a failure rolls back the image, the widget row
            // and the parts together.
            runInTransaction {
                // 映射MultiBlockWidget对象imageId字段
                widget.imageId = saveImage(this, image)

                // 开始保存MultiBlockWidget对象
                if (widget.id != null) {
                    multiBlockWidgetDao().update(widget)
                    widget.id
                } else {
                    multiBlockWidgetDao().insert(widget)
                }

                // 清空旧的数据
                deleteByWidgetId(this, appWidgetId)

                // 设置新的Actions
                repeat(actions.size()) { idx ->
                    val partId = actions.keyAt(idx)
                    // Each SparseArray key becomes the part id, so parts are stored under the same
                    // keys the widget's action map used.
                    addActionPart(this, actions.valueAt(idx), appWidgetId, partId)
                }
            }
        }
    }
}
