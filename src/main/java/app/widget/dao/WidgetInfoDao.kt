/*
 * Room access to WidgetInfo rows, which are looked up by app widget id and deleted in bulk by
 * database id.
 */
package app.widget.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import app.model2.WidgetInfo

@Dao
interface WidgetInfoDao {
    @Query("select * from WidgetInfo")
    fun getAllWidgetInfos(): List<WidgetInfo>

    @Insert
    fun insertWidgetInfo(info: WidgetInfo): Long

    @Delete
    fun deleteWidgetInfo(info: WidgetInfo)

    /**
     * Removes the rows for all the given ids in one statement; an empty collection deletes
     * nothing.
     */
    @Query("delete from WidgetInfo where id in (:ids)")
    fun deleteWidgetInfosByIds(ids: Collection<Long>)

    @Query("select * from WidgetInfo where appWidgetId = :widgetId")
    fun getWidgetInfoByAppWidgetId(widgetId: Int): WidgetInfo?

    @Query("select * from WidgetInfo where appWidgetId in (:appWidgetIds)")
    fun getWidgetInfosByAppWidgetIds(appWidgetIds: Collection<Int>): List<WidgetInfo>
}
