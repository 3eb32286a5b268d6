/*
 * Room access to ImageWidgetEntity rows, found by app widget id or by the images they show, with
 * insert, update and delete.
 */
package app.widget.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.model2.ImageWidgetEntity

@Dao
interface ImageWidgetDao {
    @Query("select * from ImageWidgetEntity")
    fun getAllImageWidgets(): List<ImageWidgetEntity>

    /**
     * Lists the widgets that use any of the given images; an empty collection matches no rows.
     */
    @Query("select * from ImageWidgetEntity where imageId in(:imageIds)")
    fun getImageWidgetsByImageIds(imageIds: Collection<Long>): List<ImageWidgetEntity>

    @Query("select * from ImageWidgetEntity where appWidgetId = :widgetId")
    fun getImageWidgetByAppWidgetId(widgetId: Int): ImageWidgetEntity?

    @Insert
    fun insertWidget(widget: ImageWidgetEntity): Long

    @Delete
    fun deleteWidget(entity: ImageWidgetEntity)

    @Update
    fun updateWidget(entity: ImageWidgetEntity)
}
