/*
 * Room data access for PopupEntity rows: fetch all or one by id, insert returning the new row id,
 * and update or delete matched by primary key.
 */
package app.widget.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.model2.PopupEntity

@Dao
interface PopupDao {

    @Query("select * from PopupEntity")
    fun getAll(): List<PopupEntity>

    /**
     * Null when no row has this id.
     */
    @Query("select * from PopupEntity where id = :id")
    fun getById(id: Long): PopupEntity?

    @Insert
    fun insert(entity: PopupEntity): Long


    @Delete
    fun delete(entities: Collection<PopupEntity>)


    @Update
    fun update(entity: PopupEntity)

    @Delete
    fun delete(entity: PopupEntity)

}
