/*
 * Stores and loads gif widget rows, attaches their image rows and links rows to app widget ids,
 * with each public call building and closing its own session. The listing methods select widgets,
 * fetch the referenced images in one query and set each widget's image from an id map. Saves run
 * inside runInTransaction: the image first, then the widget insert or update, then the action.
 * bindWidget either sets the app widget id on an unbound row or saves a copy as a new row with a
 * copied image, and then records the widget type as gif.
 */
package app.widget.data

import android.content.Context
import app.action.parseAction
import app.action.toInt
import app.action.toJson
import app.database.DatabaseBuilder
import app.database.DatabaseSession
import app.model2.Action
import app.model2.GifWidgetEntity
import app.model2.ImageItem
import app.util.ImageFileUtil
import me.sysavan.widgetx.data.db.WidgetXDatabase

/**
 * Repository for gif widget rows in the gif widget dao. Each call opens and closes its own database
 * session.
 */
class WidgetRepository2 : WidgetPartDao() {

    fun insertWidget(appWidgetId: Int, widget: GifWidgetEntity) {
        // Sets the app widget id on the passed entity itself, then writes it through the dao's
        // update call.
        DatabaseBuilder.build().use { session ->
            session.database.gifWidgetDao().updateGifWidget(widget.apply { this.appWidgetId = appWidgetId })
        }
    }

    fun deleteWidget(widget: GifWidgetEntity?) {
        widget ?: return
        DatabaseBuilder.build().use { it.database.gifWidgetDao().deleteGifWidget(widget) }
    }

    fun saveWidget(image: ImageItem, widget: GifWidgetEntity, action: Action?) {
        DatabaseBuilder.build().use { session ->
            val database = session.database
            database.runInTransaction {
                saveWidgetInTransaction(database, image, widget, action)
            }
        }
    }

    fun listWidgets(deleted: Int? = null): List<GifWidgetEntity> {
        return DatabaseBuilder.build().use { session ->
            val database = session.database
            // A null deleted keeps all rows; any other value keeps rows whose deleted equals it,
            // with a null deleted field read as false.toInt().
            val widgets = database.gifWidgetDao().getAllGifWidgets()
                .let { list -> deleted?.let { v -> list.filter { v == (it.deleted ?: false.toInt()) } } ?: list }
            val images = database.imageDao().getImagesByIds(widgets.mapNotNull { it.imageId }).map { it.id to it }.toMap()
            widgets.forEach { it.image = images[it.imageId] }
            widgets
        }
    }

    fun listWidgetsByMd5(md5: String): List<GifWidgetEntity> {
        return DatabaseBuilder.build().use { session ->
            val database = session.database
            val widgetDao = database.gifWidgetDao()
            val imageDao = database.imageDao()
            // Images are keyed by id, and !! throws if an id is null; only widgets that reference
            // those ids are loaded.
            val images = imageDao.getImagesByMd5(md5).map { it.id!! to it }.toMap()
            val widgets = widgetDao.getGifWidgetsByImageIds(images.keys)
            widgets.forEach { it.image = images[it.imageId] }
            widgets
        }
    }

    fun findWidgetByAppWidgetId(appWidgetId: Int): GifWidgetEntity? {
        return DatabaseBuilder.build().use { session ->
            val dao = session.database.gifWidgetDao()
            // Returning null from inside the inline use still closes the session.
            val widget = dao.getGifWidgetByAppWidgetId(appWidgetId) ?: return null
            // The found widget is written back with its app widget id set
            dao.updateGifWidget(widget.apply { this.appWidgetId = appWidgetId })
            widget
        }
    }

    fun findWidgetWithImage(appWidgetId: Int): GifWidgetEntity? {
        return DatabaseBuilder.build().use { session ->
            val database = session.database
            val widget = database.gifWidgetDao().getGifWidgetByAppWidgetId(appWidgetId) ?: return null
            val imageId = widget.imageId ?: return widget
            widget.image = database.imageDao().getImageById(imageId)
            widget
        }
    }

    /**
     * No image is attached and nothing is written back, unlike the lookups above.
     */
    fun findWidgetRaw(appWidgetId: Int): GifWidgetEntity? {
        return DatabaseBuilder.build().use { it.database.gifWidgetDao().getGifWidgetByAppWidgetId(appWidgetId) }
    }

    fun listWidgetsByTypes(types: List<Int>): List<GifWidgetEntity> {
        return DatabaseBuilder.build().use { session ->
            val database = session.database
            val widgets = database.gifWidgetDao().getGifWidgetsByPlayTypes(types)
            val images = database.imageDao().getImagesByIds(widgets.mapNotNull { it.imageId }).map { it.id to it }.toMap()
            widgets.forEach { it.image = images[it.imageId] }
            widgets
        }
    }

    fun bindWidget(context: Context, widget: GifWidgetEntity, appWidgetId: Int) {
        // Example: a row with appWidgetId null just receives the new id. A row already linked to 5
        // and bound to 9 is copied with id null, so the insert path runs and the row for 5 stays
        // as it is.
        if (widget.appWidgetId == null) {
            insertWidget(appWidgetId, widget)
        } else {
            // A widget already bound elsewhere is saved again as a copy for the new app widget id
            saveWidget(
                ImageFileUtil.copy(widget.image ?: throw RuntimeException("image is null"), context)
                    ?: throw RuntimeException("image is null"),
                widget.copy(appWidgetId = appWidgetId).apply { this.id = null },
                widget.action?.parseAction()
            )
        }
        // Runs after either branch, for the new app widget id.
        replaceWidgetType(appWidgetId, "gif")
    }

    private fun saveWidgetInTransaction(database: WidgetXDatabase, image: ImageItem, widget: GifWidgetEntity, action: Action?) {
        widget.imageId = saveImage(database, image)
        widget.action = action?.clearCopy().toJson()
        val dao = database.gifWidgetDao()
        // An insert yields the new id and an update keeps the existing one; a null result returns
        // before the action is saved, leaving widget.id unchanged.
        val id = if (widget.id == null) {
            dao.insertGifWidget(widget)
        } else {
            dao.updateGifWidget(widget)
            widget.id
        } ?: return
        widget.id = id
        saveActionIfNeeded(database, action)
    }
}
