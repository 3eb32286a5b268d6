/*
 * Forwards image lookups, inserts, updates and deletes to the image dao, building a new database
 * session for each call and closing it through use when the call returns or throws.
 */
package app.widget.data

import app.database.DatabaseBuilder
import app.database.DatabaseSession
import app.model2.ImageItem
import me.sysavan.widgetx.data.db.WidgetXDatabase

/**
 * Thin image access through the image dao, with one session per call.
 */
class ImageRepository : BaseDao() {
    fun findImagesByMd5(md5: String): List<ImageItem> {
        return DatabaseBuilder.build().use { it.database.imageDao().getImagesByMd5(md5) }
    }

    /**
     * Returns whatever the dao's insert call returns, without conversion.
     */
    fun insertImage(image: ImageItem): Any = DatabaseBuilder.build().use { session -> session.database.imageDao().insertImage(image) }

    fun updateImage(image: ImageItem) {
        DatabaseBuilder.build().use { it.database.imageDao().updateImage(image) }
    }

    fun deleteImage(image: ImageItem) {
        DatabaseBuilder.build().use { it.database.imageDao().deleteImage(image) }
    }

    fun deleteImages(images: List<ImageItem>) {
        DatabaseBuilder.build().use { it.database.imageDao().deleteImages(images) }
    }

}
