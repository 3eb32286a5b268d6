/*
 * Room access to GifWidgetEntity rows, queried by app widget id, image ids or play types, with
 * insert, update and delete.
 */
package app.widget.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.model2.GifWidgetEntity

@Dao
interface GifWidgetDao {
    @Query("select * from GifWidgetEntity")
    fun getAllGifWidgets(): List<GifWidgetEntity>

    @Query("select * from GifWidgetEntity where imageId in (:imageIds)")
    fun getGifWidgetsByImageIds(imageIds: Collection<Long>): List<GifWidgetEntity>

    /**
     * Returns null when no GIF widget has this app widget id; if several rows match, Room returns
     * the first.
     */
    @Query("select * from GifWidgetEntity where appWidgetId = :widgetId")
    fun getGifWidgetByAppWidgetId(widgetId: Int): GifWidgetEntity?

    @Query("select * from GifWidgetEntity where playType in (:playTypes)")
    fun getGifWidgetsByPlayTypes(playTypes: Collection<Int>): List<GifWidgetEntity>

    /**
     * Returns the new row id.
     */
    @Insert
    fun insertGifWidget(w: GifWidgetEntity): Long

    @Update
    fun updateGifWidget(w: GifWidgetEntity)

    @Delete
    fun deleteGifWidget(w: GifWidgetEntity)
}
