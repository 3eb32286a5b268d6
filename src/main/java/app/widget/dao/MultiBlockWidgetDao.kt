/*
 * Declares Room queries and writes for MultiBlockWidgetEntity rows; every method is blocking, so
 * calls belong off the main thread unless the database allows main-thread queries.
 */
package app.widget.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.model2.MultiBlockWidgetEntity

@Dao
interface MultiBlockWidgetDao {

    @Query("select * from MultiBlockWidgetEntity")
    fun getAll(): List<MultiBlockWidgetEntity>

    @Query("select * from MultiBlockWidgetEntity where imageId in (:imageIds)")
    fun getByImageIds(imageIds: Collection<Long>): List<MultiBlockWidgetEntity>

    /**
     * Null when no row has this appWidgetId; with several matches Room returns the first row read.
     */
    @Query("select * from MultiBlockWidgetEntity where appWidgetId = :widgetId")
    fun findByAppWidgetId(widgetId: Int): MultiBlockWidgetEntity?

    @Insert
    fun insert(entity: MultiBlockWidgetEntity): Long


    @Delete
    fun delete(entity: MultiBlockWidgetEntity)


    @Update
    fun update(entity: MultiBlockWidgetEntity)
}
