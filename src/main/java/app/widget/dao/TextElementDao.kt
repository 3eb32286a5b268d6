/*
 * Room access to TextElement rows, read per widget or for several widgets and written singly or in
 * lists, plus a bulk typeface rename.
 */
package app.widget.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.model2.TextElement

@Dao
interface TextElementDao {
    @Update
    fun updateTextElements(textElements: List<TextElement>)

    @Update
    fun updateTextElement(textElement: TextElement)

    /**
     * Returns the new row id.
     */
    @Insert
    fun insertTextElement(textElement: TextElement): Long

    @Query("select * from TextElement where widgetId = :widgetId")
    fun getTextElementsByWidgetId(widgetId: Long): List<TextElement>

    @Query("select * from TextElement where widgetId in (:widgetIds)")
    fun getTextElementsByWidgetIds(widgetIds: List<Long>): List<TextElement>

    @Delete
    fun deleteTextElements(textElements: List<TextElement>)

    @Delete
    fun deleteTextElement(textElement: TextElement)


    /**
     * Rewrites every text element, across all widgets, whose typeface equals originName; the new
     * name is the first argument.
     */
    @Query("update TextElement set typeface = :newName where typeface = :originName")
    fun replaceTypeface(newName: String, originName: String)
}
