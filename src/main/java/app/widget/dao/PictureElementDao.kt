/*
 * Room data access for PictureElement rows, fetched by image ids or by one or many widget ids,
 * with insert returning the new row id and update or delete taking one element or a list.
 */
package app.widget.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.model2.PictureElement

@Dao
interface PictureElementDao {

    /**
     * List overloads run as one batch, and Room matches each element to its row by primary key.
     */
    @Update
    fun update(elements: List<PictureElement>)

    @Query("select * from PictureElement where imageId in (:imageIds)")
    fun getByImageIds(imageIds: Collection<Long>): List<PictureElement>

    @Delete
    fun delete(elements: List<PictureElement>)

    @Query("select * from PictureElement where widgetId = :widgetId")
    fun getByWidgetId(widgetId: Long): List<PictureElement>

    @Query("select * from PictureElement where widgetId in (:widgetIds)")
    fun getByWidgetIds(widgetIds: List<Long>): List<PictureElement>

    @Update
    fun update(element: PictureElement)

    @Insert
    fun insert(element: PictureElement): Long

    @Delete
    fun delete(element: PictureElement)

}
