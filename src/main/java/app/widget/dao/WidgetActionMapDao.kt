/*
 * Room access to the WidgetActionMap table, mapped to WidgetAction, which links app widget ids to
 * actions; rows are read, inserted and deleted, and this DAO has no update.
 */
package app.widget.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import app.model2.WidgetAction

@Dao
interface WidgetActionMapDao {
    @Query("select * from WidgetActionMap")
    fun getAllWidgetActionMaps(): List<WidgetAction>

    @Insert
    fun insertWidgetActionMap(m: WidgetAction)

    @Insert
    fun insertWidgetActionMaps(m: List<WidgetAction>)

    @Query("select * from WidgetActionMap where appWidgetId = :appWidgetId")
    fun getWidgetActionMapsByAppWidgetId(appWidgetId: Int): List<WidgetAction>

    /**
     * Clears all the action links of one app widget in a single statement.
     */
    @Query("delete from WidgetActionMap where appWidgetId = :appWidgetId")
    fun deleteWidgetActionMapsByAppWidgetId(appWidgetId: Int)

    @Delete
    fun deleteWidgetActionMap(m: WidgetAction)

    @Delete
    fun deleteWidgetActionMaps(m: List<WidgetAction>)
}
