/*
 * Stores and reads user records, matching them by their unique id rather than by row id. Most
 * methods go through DatabaseBuilder, while the lookup opens WidgetXDatabase from a Context.
 */
package app.widget.data

import android.content.Context
import app.database.DatabaseBuilder
import app.model2.UserInfo
import me.sysavan.widgetx.data.db.WidgetXDatabase

class UserDao {

    fun saveUser(user: UserInfo) {
        DatabaseBuilder
            .build()
            .use { db ->
                val dao = db.database.userInfoDao()
                // A user without a unique id returns here without anything being written.
                val uniqueId = user.uniqueId ?: return
                val userInfo = dao.getUserInfoByUniqueId(uniqueId)
                // Both branches write the stored row id back onto user, so the caller's object
                // ends up matching its row.
                if (userInfo == null) {
                    user.id = dao.insertUserInfo(user)
                } else {
                    user.id = userInfo.id
                    dao.updateUserInfo(user)
                }
            }
    }

    fun deleteUser(user: UserInfo) {
        DatabaseBuilder
            .build()
            .use { db ->
                val dao = db.database.userInfoDao()
                dao.deleteUserInfo(user)
            }
    }

    fun findUserByUniqueId(userId: String, context: Context): UserInfo? {
        WidgetXDatabase.create(context).use { db ->
            return db.database.userInfoDao().getUserInfoByUniqueId(userId)
        }
    }

    fun updateUser(user: UserInfo) {
        DatabaseBuilder
            .build()
            .use { db ->
                val dao = db.database.userInfoDao()
                dao.updateUserInfo(user)
            }
    }
}
