/*
 * Room access to ElementWidgetEntity rows, looked up by database id, app widget id, a list of ids
 * or the temp column, plus insert, update and delete.
 */
package app.widget.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.model2.ElementWidgetEntity

@Dao
interface ElementWidgetDao {
    @Query("select * from ElementWidgetEntity")
    fun getAllElementWidgets(): List<ElementWidgetEntity>

    /**
     * limit 0,1 skips no rows and returns at most one; the result is null when the id is absent.
     */
    @Query("select * from ElementWidgetEntity where id = :id limit 0,1")
    fun getElementWidgetById(id: Long): ElementWidgetEntity?

    @Query("select * from ElementWidgetEntity where appWidgetId = :appWidgetId")
    fun getElementWidgetByAppWidgetId(appWidgetId: Int): ElementWidgetEntity?

    @Query("select * from ElementWidgetEntity where id in (:widgetIds)")
    fun getElementWidgetsByIds(widgetIds: List<Long>): List<ElementWidgetEntity>

    /**
     * Backticks stop temp from being parsed as the SQL keyword TEMP.
     */
    @Query("select * from ElementWidgetEntity where `temp` = :temp")
    fun getElementWidgetsByTemp(temp: Int): List<ElementWidgetEntity>

    @Insert
    fun insertElementWidget(w: ElementWidgetEntity): Long

    @Update
    fun updateElementWidget(w: ElementWidgetEntity)

    @Delete
    fun deleteElementWidget(w: ElementWidgetEntity)
}
