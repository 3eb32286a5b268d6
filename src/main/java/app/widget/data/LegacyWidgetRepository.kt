/*
 * Reads and writes fake icon widget rows and attaches their image rows, with each public call
 * building and closing its own session. The list methods load widgets first, then fetch every
 * referenced image in one query and set each widget's image from an id map. Saves run inside
 * runInTransaction, so the image save, the widget insert or update and the action save happen in
 * that order on one database. Unbinding clears the app widget id on the stored row instead of
 * deleting the row.
 */
package app.widget.data

import app.action.toInt
import app.action.toJson
import app.database.DatabaseBuilder
import app.database.DatabaseSession
import app.model2.Action
import app.model2.FakeIconWidgetEntity
import app.model2.ImageItem
import me.sysavan.widgetx.data.db.WidgetXDatabase

/**
 * Repository for fake icon widget rows, with their images read from the image dao. Each call
 * opens its own session and closes it through use.
 */
class LegacyWidgetRepository : WidgetPartDao() {
    fun saveWidget(action: Action?, image: ImageItem, widget: FakeIconWidgetEntity) {
        DatabaseBuilder.build().use { session ->
            val database = session.database
            database.runInTransaction {
                saveWidgetInTransaction(database, image, widget, action)
            }
        }
    }

    fun listWidgets(deleted: Int? = null): List<FakeIconWidgetEntity> {
        return DatabaseBuilder.build().use { session ->
            val database = session.database
            // A null deleted keeps every row; otherwise only rows whose deleted value equals it
            // stay, and a row with a null deleted field counts as false.toInt().
            val widgets = database.fakeIconWidgetDao().getAllFakeIconWidgets()
                .let { list -> deleted?.let { v -> list.filter { v == (it.deleted ?: false.toInt()) } } ?: list }
            val images = database.imageDao().getImagesByIds(widgets.mapNotNull { it.imageId })
                .map { it.id to it }.toMap()
            // A widget with no image id, or with no matching image, gets a null image; if two
            // images share an id, the later one in the list wins.
            widgets.forEach { it.image = images[it.imageId] }
            widgets
        }
    }

    fun listWidgetsByMd5(md5: String): List<FakeIconWidgetEntity> {
        return DatabaseBuilder.build().use { session ->
            val database = session.database
            // Each image found by md5 needs a non-null id, or !! throws; only widgets that
            // reference these ids are loaded.
            val images = database.imageDao().getImagesByMd5(md5)
                .map { it.id!! to it }.toMap()
            val widgets = database.fakeIconWidgetDao().getFakeIconWidgetsByImageIds(images.keys)
            widgets.forEach { it.image = images[it.imageId] }
            widgets
        }
    }

    fun findWidgetByAppWidgetId(appWidgetId: Int): FakeIconWidgetEntity? {
        return DatabaseBuilder.build().use { it.database.fakeIconWidgetDao().getFakeIconWidgetByAppWidgetId(appWidgetId) }
    }

    fun findWidgetWithImage(appWidgetId: Int): FakeIconWidgetEntity? {
        return DatabaseBuilder.build().use { session ->
            val database = session.database
            // These returns leave the function from inside the inline use, which still closes the
            // session.
            val widget = database.fakeIconWidgetDao().getFakeIconWidgetByAppWidgetId(appWidgetId) ?: return null
            val imageId = widget.imageId ?: return widget
            widget.image = database.imageDao().getImageById(imageId)
            widget
        }
    }

    fun unbindWidget(appWidgetId: Int): FakeIconWidgetEntity? {
        return DatabaseBuilder.build().use { session ->
            val dao = session.database.fakeIconWidgetDao()
            val widget = dao.getFakeIconWidgetByAppWidgetId(appWidgetId)
            // The cleared id is written back, and the returned object carries it; the result is
            // null when no row matches.
            widget?.run {
                this.appWidgetId = null
                dao.updateFakeIconWidget(this)
            }
            widget
        }
    }

    fun deleteWidget(widget: FakeIconWidgetEntity?) {
        widget ?: return
        DatabaseBuilder.build().use { it.database.fakeIconWidgetDao().deleteFakeIconWidget(widget) }
    }

    fun updateWidget(widget: FakeIconWidgetEntity) {
        DatabaseBuilder.build().use { session ->
            val database = session.database
            database.runInTransaction {
                updateWidgetInTransaction(database, widget)
            }
        }
    }

    private fun saveWidgetInTransaction(database: WidgetXDatabase, image: ImageItem, widget: FakeIconWidgetEntity, action: Action?) {
        // The image is saved first so its id is on the widget before the row is written; a null
        // action yields toJson of null.
        widget.imageId = saveImage(database, image)
        widget.action = action?.clearCopy().toJson()
        val dao = database.fakeIconWidgetDao()
        if (widget.id == null) {
            dao.insertFakeIconWidget(widget)
        } else {
            dao.updateFakeIconWidget(widget)
        }
        saveActionIfNeeded(database, action)
    }

    companion object {
        private fun updateWidgetInTransaction(database: WidgetXDatabase, widget: FakeIconWidgetEntity) {
            database.fakeIconWidgetDao().updateFakeIconWidget(widget)
        }
    }
}
