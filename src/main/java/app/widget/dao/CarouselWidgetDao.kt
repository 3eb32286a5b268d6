/*
 * Room reads and writes for carousel widgets, which are stored in the CarouselWidgetEntity table
 * and found by database id or by app widget id.
 */
package app.widget.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.model2.CarouselWidget

@Dao
interface CarouselWidgetDao {
    @Query("select * from CarouselWidgetEntity")
    fun getAllCarouselWidgets(): List<CarouselWidget>

    /**
     * Returns null when no row has this app widget id.
     */
    @Query("select * from CarouselWidgetEntity where appWidgetId = :widgetId")
    fun getCarouselWidgetByAppWidgetId(widgetId: Int): CarouselWidget?

    @Query("select * from CarouselWidgetEntity where id in (:widgetIds)")
    fun getCarouselWidgetsByIds(widgetIds: Collection<Long>): List<CarouselWidget>

    /**
     * Returns the new row id.
     */
    @Insert
    fun insertCarouselWidget(w: CarouselWidget): Long

    @Update
    fun updateCarouselWidget(w: CarouselWidget)

    @Delete
    fun deleteCarouselWidget(w: CarouselWidget)
}
