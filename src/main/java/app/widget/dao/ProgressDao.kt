/*
 * Room data access for ProgressElement rows, following the same shape as the picture element
 * queries: lookup by id or by widget ids, with single and list overloads for update and delete.
 */
package app.widget.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.model2.ProgressElement

@Dao
interface ProgressDao {

    @Update
    fun update(elements: List<ProgressElement>)

    /**
     * Null when no row has this id.
     */
    @Query("select * from ProgressElement where id = :id")
    fun getById(id: Long): ProgressElement?

    @Delete
    fun delete(elements: List<ProgressElement>)

    @Query("select * from ProgressElement where widgetId = :widgetId")
    fun getByWidgetId(widgetId: Long): List<ProgressElement>

    /**
     * Room expands the list into the IN clause, one bound parameter per id.
     */
    @Query("select * from ProgressElement where widgetId in (:widgetIds)")
    fun getByWidgetIds(widgetIds: List<Long>): List<ProgressElement>

    @Update
    fun update(element: ProgressElement)

    @Insert
    fun insert(element: ProgressElement): Long

    @Delete
    fun delete(element: ProgressElement)

}
