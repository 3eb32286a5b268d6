/*
 * Room access to ImageWidgetMap, which links widget ids to image ids. Every read sorts by the
 * `order` column in ascending order, so linked ids come back in their stored sequence.
 */
package app.widget.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import app.model2.ImageWidgetMap

@Dao
interface ImageWidgetMapDao {


    @Query("select imageId from ImageWidgetMap where widgetId = :widgetId order by `order` asc")
    fun getImageIdsByWidgetId(widgetId: Long): List<Long>

    @Query("select widgetId from ImageWidgetMap where imageId = :imageId order by `order` asc")
    fun getWidgetIdsForKey(imageId: Long): List<Long>

    @Query("select * from ImageWidgetMap where widgetId in (:widgetId) order by `order` asc")
    fun getImageWidgetMapsByWidgetIds(widgetId: List<Long>): List<ImageWidgetMap>


    @Query("select * from ImageWidgetMap where imageId = :imageId  order by `order` asc")
    fun getImageWidgetMapsByImageId(imageId: Long): List<ImageWidgetMap>

    /**
     * No distinct is applied, so a widget linked to several of the given images appears once for
     * each link.
     */
    @Query("select widgetId from ImageWidgetMap where imageId in (:imageId)  order by `order` asc")
    fun getWidgetIdsByImageIds(imageId: Collection<Long>): List<Long>

    @Query("select * from ImageWidgetMap where widgetId = :widgetId  order by `order` asc")
    fun getImageWidgetMapsByWidgetId(widgetId: Long): List<ImageWidgetMap>


    @Delete
    fun deleteImageWidgetMap(entity: ImageWidgetMap)


    /**
     * Removes every link of one widget at once, unlike deleteImageWidgetMap, which removes a
     * single row by its primary key.
     */
    @Query("delete from ImageWidgetMap where widgetId = :widgetId")
    fun deleteImageWidgetMapsByWidgetId(widgetId: Long)

    @Insert
    fun insertImageWidgetMap(entity: ImageWidgetMap)

}
