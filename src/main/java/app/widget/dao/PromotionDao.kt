/*
 * Room access to Promotion rows, with batch insert and update, lookup by id and a query for the
 * promotions running at a given time. A promotion counts as active only when minTime < currentTime
 * < maxTime, so both bounds are exclusive.
 */
package app.widget.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.model2.Promotion

@Dao
interface PromotionDao {
    @Insert
    fun insertPromotions(p: List<Promotion>)

    @Update
    fun updatePromotions(p: List<Promotion>)


    /*查询当前可用*/
    @Query("select * from Promotion where maxTime > :currentTime AND minTime < :currentTime")
    fun getActivePromotions(currentTime: Long): List<Promotion>

    @Query("select * from Promotion")
    fun getAllPromotions(): List<Promotion>


    @Query("select * from Promotion where id = :id")
    fun getPromotionById(id: Long):Promotion?

    @Update
    fun updatePromotion(p:Promotion)
}
