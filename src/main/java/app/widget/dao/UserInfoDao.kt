/*
 * Room access to UserInfo rows, looked up by uniqueId, with insert, update and delete.
 */
package app.widget.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.model2.UserInfo

@Dao
interface UserInfoDao {
    @Insert
    fun insertUserInfo(u: UserInfo): Long

    @Update
    fun updateUserInfo(u: UserInfo)

    @Delete
    fun deleteUserInfo(u: UserInfo)

    /**
     * Returns null when no row has this uniqueId.
     */
    @Query("select * from UserInfo where uniqueId = :uniqueId")
    fun getUserInfoByUniqueId(uniqueId:String): UserInfo?
}
