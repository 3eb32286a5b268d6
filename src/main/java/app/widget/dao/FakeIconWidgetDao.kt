/*
 * Room access to FakeIconWidgetEntity rows, found by app widget id or by the images they use, with
 * insert, update and delete.
 */
package app.widget.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.model2.FakeIconWidgetEntity

@Dao
interface FakeIconWidgetDao {
    @Query("select * from FakeIconWidgetEntity")
    fun getAllFakeIconWidgets(): List<FakeIconWidgetEntity>

    /**
     * Finds the widgets that point at any of the given images; empty input returns an empty list.
     */
    @Query("select * from FakeIconWidgetEntity where imageId in (:imageIds)")
    fun getFakeIconWidgetsByImageIds(imageIds: Collection<Long>): List<FakeIconWidgetEntity>

    @Query("select * from FakeIconWidgetEntity where appWidgetId = :widgetId")
    fun getFakeIconWidgetByAppWidgetId(widgetId: Int): FakeIconWidgetEntity?

    @Insert
    fun insertFakeIconWidget(w: FakeIconWidgetEntity): Long

    /**
     * Matches the row by primary key.
     */
    @Update
    fun updateFakeIconWidget(w: FakeIconWidgetEntity)

    @Delete
    fun deleteFakeIconWidget(w: FakeIconWidgetEntity)
}
