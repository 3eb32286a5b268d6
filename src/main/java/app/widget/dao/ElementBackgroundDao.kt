/*
 * Room access to ElementBackground rows, which are read by the widget or image they belong to and
 * written one at a time or in batches.
 */
package app.widget.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.model2.ElementBackground

@Dao
interface ElementBackgroundDao {
    /*查*/
    @Query("select * from ElementBackground where widgetId = :widgetId")
    fun getBackgroundsByWidgetId(widgetId: Long): List<ElementBackground>

    /**
     * Finds the backgrounds that use any of the given images; an empty collection matches no rows.
     */
    @Query("select * from ElementBackground where imageId in (:imageIds)")
    fun getBackgroundsByImageIds(imageIds: Collection<Long>): List<ElementBackground>

    @Query("select * from ElementBackground where widgetId in (:widgetIds)")
    fun getBackgroundsByWidgetIds(widgetIds: List<Long>): List<ElementBackground>


    /*更新*/
    @Update
    fun updateBackgrounds(backgrounds: Collection<ElementBackground>)

    @Update
    fun updateBackground(background: ElementBackground)

    /*插*/
    @Insert
    fun insertBackground(background: ElementBackground): Long

    /*删*/
    @Delete
    fun deleteBackgrounds(backgrounds: List<ElementBackground>)

    /**
     * Deletes by primary key; a row that is not in the table is ignored.
     */
    @Delete
    fun deleteBackground(backgrounds: ElementBackground)
}
