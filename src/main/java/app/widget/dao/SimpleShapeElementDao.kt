/*
 * Room access to SimpleShapeElement rows owned by widgets, read for one widget or several at once
 * and written one at a time or in lists.
 */
package app.widget.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.model2.SimpleShapeElement

@Dao
interface SimpleShapeElementDao {
    /*查*/
    @Query("select * from SimpleShapeElement where widgetId = :widgetId")
    fun getElementsByWidgetId(widgetId: Long): List<SimpleShapeElement>

    /**
     * Returns the elements of all the listed widgets in one query; an empty list matches no rows.
     */
    @Query("select * from SimpleShapeElement where widgetId in (:widgetIds)")
    fun getElementsByWidgetIds(widgetIds: List<Long>): List<SimpleShapeElement>


    /*更新*/
    @Update
    fun updateElements(i: List<SimpleShapeElement>)

    @Update
    fun updateElement(i: SimpleShapeElement)

    /*插*/
    @Insert
    fun insertElement(i: SimpleShapeElement): Long

    /*删*/
    @Delete
    fun deleteElement(i: SimpleShapeElement)

    @Delete
    fun deleteElements(i: List<SimpleShapeElement>)
}
