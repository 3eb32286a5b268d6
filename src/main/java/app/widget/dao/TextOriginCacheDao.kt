/*
 * Room access to the cached entries of a text origin. Paged reads list unused entries before used
 * ones, newest first, so offset 20 with size 10 returns the 21st to 30th rows in that order.
 * Counts are kept separately for used and unused entries.
 */
package app.widget.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.model2.TextOriginCache

@Dao
interface TextOriginCacheDao {
    @Query("select * from TextOriginCache")
    fun getAllTextOriginCaches(): List<TextOriginCache>

    /**
     * 分页查询缓存
     * @param size 数量
     * @param offset 偏移量
     */
    @Query("select * from TextOriginCache where originId = :originId order by used asc ,createTime desc limit :offset,:size")
    fun getTextOriginCachesPage(originId: Long, offset: Int, size: Int): List<TextOriginCache>

    /**
     * 统计缓存数量
     * @param originId 数据源id
     * @param used 是否使用
     */
    @Query("select count(*) from TextOriginCache where originId = :originId and used = :used")
    fun countTextOriginCaches(originId: Long, used: Boolean): Int

    @Update
    fun updateTextOriginCache(textOrigin: TextOriginCache)

    @Insert
    fun insertTextOriginCache(textOrigin: TextOriginCache): Long

    /**
     * Removes all cache rows of the origin in one statement.
     */
    @Query("delete from TextOriginCache where originId = :originId")
    fun deleteTextOriginCaches(originId: Long)
}
