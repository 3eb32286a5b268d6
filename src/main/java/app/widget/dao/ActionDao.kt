/*
 * Room data access for the Action table: plain create, update and delete, plus lookups by id, by a
 * list of ids and by type.
 */
package app.widget.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.model2.Action

@Dao
interface ActionDao {
    /*只查原始数据*/
    @Query("select * from `Action`")
    fun getAllActions(): List<Action>

    @Query("select * from `Action` where id = :id")
    fun getActionById(id: Long): Action?

    @Query("delete from  `Action` where id = :actionId ")
    fun deleteActionById(actionId: Long)

    /**
     * Ids with no matching row are simply absent from the result, and an empty list matches no
     * rows.
     */
    @Query("select * from `Action` where id in (:ids)")
    fun getActionsByIds(ids: List<Long>): List<Action>

    @Update
    fun updateAction(action: Action)

    /**
     * Returns the SQLite row id of the inserted row.
     */
    @Insert
    fun insertAction(action: Action): Long

    @Delete
    fun deleteAction(action: Action)

    @Query("select * from `Action` where type = :type")
    fun getActionsByType(type: Int): List<Action>
}
