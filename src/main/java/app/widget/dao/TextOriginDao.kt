/*
 * Room access to TextOrigin rows, with read all, insert one or a list, update and delete.
 */
package app.widget.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.model2.TextOrigin

@Dao
interface TextOriginDao {
    /**
     * 只查原始数据
     */
    @Query("select * from TextOrigin")
    fun getAllTextOrigins(): List<TextOrigin>

    @Delete
    fun deleteTextOrigin(origin: TextOrigin)

    @Insert
    fun insertTextOrigins(origins: List<TextOrigin>)

    /**
     * Returns the new row id, unlike the list insert, which returns nothing.
     */
    @Insert
    fun insertTextOrigin(origin: TextOrigin): Long

    @Update
    fun updateTextOrigin(origin: TextOrigin)
}
