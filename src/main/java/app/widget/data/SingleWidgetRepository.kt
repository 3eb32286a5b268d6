/*
 * Stores and loads single-image widgets, where each row holds an image id and its action as a JSON
 * string. Reads open the database through useUse and attach image rows, in one batch for lists or
 * one lookup per widget; no separate action parts are loaded. updateWidget either clones a bound
 * widget into a new row with a copied image through saveWidgetAndImage, or binds an unbound row in
 * place. It then records the type as "image" for imageType 0 and "long_pic" for any other value.
 */
package app.widget.data

import android.content.Context
import app.action.parseAction
import app.action.toInt
import app.action.toJson
import app.database.useUse
import app.util.ImageFileUtil
import app.model2.Action
import app.model2.ImageItem
import app.model2.ImageWidgetEntity
import me.sysavan.widgetx.data.db.WidgetXDatabase

class SingleWidgetRepository : WidgetPartDao() {
    fun updateWidget(context: Context, widget: ImageWidgetEntity, appWidgetId: Int) {
        if (widget.appWidgetId != null) {
            // The clone gets a null id so saveWidgetAndImage inserts it, and the image file is
            // copied for the new row. A missing image throws before any database write happens.
            val newData = widget.copy(id = null, appWidgetId = appWidgetId)

            // 储存到数据库
            val newImageItem = widget.image?.let { ImageFileUtil.copy(it, context) }
                ?: throw RuntimeException("image is null")
            saveWidgetAndImage(
                widget.action?.parseAction(),
                newImageItem,
                newData
            )
        } else {
            // 把AppWidget id设置上
            insertWidget(appWidgetId, widget)
        }
        replaceWidgetType(appWidgetId, if (widget.imageType == 0) "image" else "long_pic")
    }

    /**
     * Despite the name, this updates the existing row after setting appWidgetId on the passed
     * entity.
     */
    fun insertWidget(appWidgetId: Int, widget: ImageWidgetEntity) {
        WidgetXDatabase.builder.useUse {
            imageWidgetDao().updateWidget(
                widget.apply {
                    this.appWidgetId = appWidgetId
                }
            )
        }
    }

    fun deleteWidget(widget: ImageWidgetEntity) {
        WidgetXDatabase.builder.useUse {
            runInTransaction {
                imageWidgetDao().deleteWidget(widget)
            }
        }
    }

    /**
     * Detaches the row by nulling appWidgetId and saving it, inside one transaction, and returns
     * it. A second call for the same id therefore returns null.
     */
    fun unbindWidget(appWidgetId: Int): ImageWidgetEntity? {
        var widget: ImageWidgetEntity? = null
        WidgetXDatabase.builder.useUse {
            runInTransaction {
                imageWidgetDao().apply {
                    widget = getImageWidgetByAppWidgetId(appWidgetId)
                    widget?.apply {
                        this.appWidgetId = null
                        updateWidget(this)
                    }
                }
            }
        }
        return widget
    }

    fun getOriginalImages(): List<ImageItem> {
        return WidgetXDatabase.builder.useUse {
            // Only images that keep an originPath are returned; the filter runs in memory over
            // every image row.
            imageDao().getAllImages().filter { it.originPath != null }
        }
    }

    fun getWidget(appWidgetId: Int): ImageWidgetEntity? =
        WidgetXDatabase.builder.useUse {
            imageWidgetDao().getImageWidgetByAppWidgetId(appWidgetId)
        }

    fun getWidgetWithImage(appWidgetId: Int): ImageWidgetEntity? =
        WidgetXDatabase.builder.useUse {
            val widget = imageWidgetDao().getImageWidgetByAppWidgetId(appWidgetId)
            // The image is attached only when the row has an imageId; otherwise image keeps
            // whatever the query loaded.
            widget?.imageId?.let { widget.image = imageDao().getImageById(it) }
            widget
        }

    fun listWidgets(deleted: Int? = null): List<ImageWidgetEntity> {
        return WidgetXDatabase.builder.useUse {
            var widgets = imageWidgetDao().getAllImageWidgets()
            if (deleted != null) {
                // The elvis binds tighter than ==, so a null deleted is compared as false.toInt().
                widgets = widgets.filter { it.deleted ?: false.toInt() == deleted }
            }
            val ids = widgets.mapNotNull { it.imageId }
            // One query loads every referenced image, and a widget whose imageId has no match gets
            // a null image.
            val images = imageDao().getImagesByIds(ids)
            val idMap = images.associateBy { it.id }
            widgets.forEach { widget ->
                widget.image = idMap[widget.imageId]
            }

            widgets
        }
    }

    fun findWidgetsByMd5(md5: String): List<ImageWidgetEntity> {
        return WidgetXDatabase.builder.useUse {
            val imageItems = imageDao().getImagesByMd5(md5)
            // The !! throws if any matched image has a null id. An md5 with no matches gives an
            // empty key set for the widget query.
            val imageItemMap = imageItems.associateBy { it.id!! }

            val widgets =
                imageWidgetDao().getImageWidgetsByImageIds(imageItemMap.keys)
            widgets.forEach { widget ->
                widget.image = imageItemMap[widget.imageId]
            }

            widgets
        }
    }

    fun saveWidgetAndImage(
        action: Action?,
        image: ImageItem,
        widget: ImageWidgetEntity
    ) {
        WidgetXDatabase.builder.useUse {
            runInTransaction {
                widget.imageId = saveImage(this, image)
                // The stored JSON comes from clearCopy of the action, while saveActionIfNeeded
                // below receives the original action object.
                widget.action = action?.clearCopy().toJson()

                // The id returned by insert is written back, so widget.id is set after either
                // branch and a later call updates the row instead of inserting it.
                widget.id = if (widget.id == null) {
                    imageWidgetDao().insertWidget(widget)
                } else {
                    imageWidgetDao().updateWidget(widget)
                    widget.id!!
                }

                // This runs in the same transaction, so a failure here also rolls back the image
                // and widget writes.
                saveActionIfNeeded(this, action)
            }
        }
    }


    fun updateWidgetRecord(widget: ImageWidgetEntity) {
        WidgetXDatabase.builder.useUse {
            // A plain row update with no transaction and no image or action handling.
            imageWidgetDao().updateWidget(widget)
        }
    }
}
