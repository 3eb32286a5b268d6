package app.widget.data

import app.database.DatabaseBuilder
import app.database.DatabaseSession
import app.model2.ImageItem
import me.sysavan.widgetx.data.db.WidgetXDatabase

/**
 * Thin image access through the eighth dao, with one session per call.
 */
class ImageRepository : BaseDao() {
    fun findImagesByMd5(md5: String): List<ImageItem> {
        return DatabaseSession(DatabaseBuilder.build(WidgetXDatabase.Companion, "builder.build()") as WidgetXDatabase).use { it.database.getEighthDao().getImagesByMd5(md5) }
    }

    /**
     * Returns whatever the dao insert gives back, typed as Any.
     */
    fun insertImage(image: ImageItem): Any = DatabaseSession(DatabaseBuilder.build(WidgetXDatabase.Companion, "builder.build()") as WidgetXDatabase).use { session -> session.database.getEighthDao().insertImage(image) }

    fun updateImage(image: ImageItem) {
        DatabaseSession(DatabaseBuilder.build(WidgetXDatabase.Companion, "builder.build()") as WidgetXDatabase).use { it.database.getEighthDao().updateImage(image) }
    }

    fun deleteImage(image: ImageItem) {
        DatabaseSession(DatabaseBuilder.build(WidgetXDatabase.Companion, "builder.build()") as WidgetXDatabase).use { it.database.getEighthDao().deleteImage(image) }
    }

    fun deleteImages(images: List<ImageItem>) {
        DatabaseSession(DatabaseBuilder.build(WidgetXDatabase.Companion, "builder.build()") as WidgetXDatabase).use { it.database.getEighthDao().deleteImages(images) }
    }

}
