/*
 * Keeps the signed-in user in two places: an in-memory cachedUser, and key-value preferences
 * holding the token, the current user id, the publisher id and the last user name, with a DAO
 * holding the full record. Login state depends only on the stored token and the need_login flag,
 * never on the cache. saveUser writes the cache, the preferences and the DAO together.
 * loadCurrentUser reads the cache first and falls back to the DAO by the stored id. A play job is
 * scheduled at most once per 8 hours, and avatar upload runs on a background thread.
 */
package app.user

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PersistableBundle
import android.util.Log
import app.action.AvatarCache
import app.api.WidgetApi
import app.image.ImageLoader
import app.image.VersionUtils
import app.model2.UserInfo
import app.widget.data.UserDao
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import me.sysavan.widgetx.service.jobs.PlayJobService
import prefs.getBoolean
import prefs.getLong
import prefs.getString
import prefs.remove
import prefs.setBoolean
import prefs.setLong
import prefs.setString
import kotlin.concurrent.thread

object UserManager {

    /**
     * 当前用户ID的存储key
     */
    const val CURRENT_USER_ID_KEY = "current_user_id"

    /**
     * 发布者用户ID的存储key
     */
    const val PUBLISHER_KEY = "publisher"

    /**
     * 用户改变监听
     */
    var userChangeListener: (user: UserInfo) -> Unit = UserInfoStore

    /**
     * Set by saveUser and the store's setUser. While it is null, loadCurrentUser looks the user up
     * through the DAO instead.
     */
    var cachedUser: UserInfo? = null
        private set

    /**
     * 默认的用户改变监听，不做任何处理
     *
     * Also the store the screens read and write the signed-in user through.
     */
    object UserInfoStore : (UserInfo) -> Unit {

        override fun invoke(user: UserInfo) {
            // 用户改变
        }

        val cachedUser: UserInfo?
            get() = UserManager.cachedUser

        fun isLoggedIn() = UserManager.isLoggedIn

        /**
         * Pro state of the cached user; false with no cached user.
         */
        fun isPro() = cachedUser?.isPro == true

        /**
         * These three are aliases of one another, and each returns null when logged out, even if a
         * user is cached.
         */
        fun getUserInfo(ctx: Context) = UserManager.loadCurrentUser(ctx)

        fun getStoredUser(ctx: Context) = UserManager.loadCurrentUser(ctx)

        fun getUser(ctx: Context) = UserManager.loadCurrentUser(ctx)

        /**
         * Like the other save aliases, this also writes the token and clears need_login, so it
         * logs the user in.
         */
        fun save(user: UserInfo) = UserManager.saveUser(user)

        fun saveUserInfo(user: UserInfo) = UserManager.saveUser(user)

        fun setUserInfo(user: UserInfo) = UserManager.saveUser(user)

        fun saveUser(ctx: Context, user: UserInfo) = UserManager.saveUser(user)

        /**
         * Only sets the cache: unlike save, nothing is written to preferences or the DAO, and
         * login state is unchanged.
         */
        fun setUser(user: UserInfo) {
            UserManager.cachedUser = user
        }

        fun setUniqueId(uniqueId: String) = UserManager.setCurrentUserId(uniqueId)

        /**
         * Refreshes the pro state from the server through the play job; force skips its 8-hour
         * limit.
         */
        fun updateState(ctx: Context, force: Boolean) = UserManager.schedulePlayJob(ctx, force)

        /**
         * Uses the default force=false, so it does nothing within 8 hours of the last scheduled
         * refresh.
         */
        fun refreshUserInfo(ctx: Context) = UserManager.schedulePlayJob(ctx)

        /**
         * Drops the expired token and flags the expiry for the next screen, as WidgetApi does.
         */
        fun onTokenExpired() {
            UserManager.clearToken()
            setBoolean("token_expired", true)
        }

        /**
         * Drops the cached copy of this user, so the next read comes from storage.
         */
        fun removeUserInfo(uniqueId: String) {
            // Clears the cache only when the cached user has this id; stored records are left as
            // they are.
            if (UserManager.cachedUser?.uniqueId == uniqueId) {
                UserManager.cachedUser = null
            }
        }

        /**
         * Signs out: the token, the cached user and the current user id are dropped.
         */
        fun clear() {
            // last_user and publisher are kept, so lastUser still returns the old name after
            // sign-out.
            UserManager.clearToken()
            UserManager.cachedUser = null
            remove(CURRENT_USER_ID_KEY)
        }
    }

    /**
     * Returns false when either id is missing, so two absent ids never count as equal.
     */
    val isPublisher: Boolean
        get() {
            // 获取当前用户ID
            val currentUserId = getString(CURRENT_USER_ID_KEY, null) ?: return false
            // 获取发布者用户ID
            val publishUserId = getString(PUBLISHER_KEY, null) ?: return false
            return currentUserId == publishUserId
        }

    val isLoggedIn: Boolean
        get() {
            val token = getString("user_token", null)
            // Example: a token made only of spaces counts as logged out, and so does a valid token
            // while need_login is true.
            return token != null && !token.isBlank() && !getBoolean("need_login", false)
        }

    /**
     * 清除用户token
     */
    fun clearToken() {
        remove("user_token")
    }

    val lastUser: String?
        get() = getString("last_user", null)

    /**
     * 设置定时任务
     */
    fun schedulePlayJob(ctx: Context, force: Boolean = false) {
        // With no last_time stored, delta is the whole current epoch time, so the first call
        // passes the check.
        val delta = System.currentTimeMillis() - getLong("last_time", 0)
        // 28800000 ms is 8 × 3600000. For example, a call 7 hours after the last one returns here
        // unless forced.
        if (!force && delta <= 28800000 /* 8小时 */) {
            // 每8个小时最多调用一次接口
            return
        }
        if (isLoggedIn) {
            // The time is stamped before scheduling, so even a failed schedule blocks further
            // tries for 8 hours; when logged out nothing is stamped.
            setLong("last_time", System.currentTimeMillis())
            if (VersionUtils.isAtLeastO()) {
                val jobScheduler = ctx.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                // The 1000 ms override deadline makes the job run by then even if the
                // battery-not-low requirement is not met.
                val jobInfo =
                    JobInfo.Builder(JOB_ID, ComponentName(ctx, PlayJobService::class.java)).setExtras(PersistableBundle())
                        .setOverrideDeadline(1000)
                        .setRequiresBatteryNotLow(true)
                        .build()
                try {
                    jobScheduler.schedule(jobInfo)
                } catch (e: Exception) {
                    // Scheduling errors are logged and not rethrown; last_time has already been
                    // updated.
                    Log.e("UserManager", e.message, e)
                }
            } else {
                ctx.startService(Intent(ctx, PlayJobService::class.java))
            }
        }
    }

    val currentUser: UserInfo?
        get() = cachedUser

    /**
     * 获取当前用户信息
     */
    fun loadCurrentUser(ctx: Context): UserInfo? {
        return if (isLoggedIn) {
            cachedUser ?: run {
                // 本地单例没有，查询持久化存储
                val currentUserId = getString(CURRENT_USER_ID_KEY, null) ?: return null
                // The DAO result is not put into cachedUser, so each call reads storage again
                // until saveUser fills the cache.
                return UserDao().findUserByUniqueId(currentUserId, ctx)
            }
        } else {
            null
        }
    }

    /**
     * 存储发布者的用户id
     */
    fun setPublisher(externalId: String) {
        setString(PUBLISHER_KEY, externalId)
    }

    /**
     * 设置当前用户id
     */
    fun setCurrentUserId(uniqueId: String) {
        setString(CURRENT_USER_ID_KEY, uniqueId)
    }

    /**
     * 存储用户信息
     */
    fun saveUser(user: UserInfo) {
        // 设置为当前用户
        cachedUser = user
        // 设置上次用户
        setLastUser(user.nickname)
        // 设置token
        setString("user_token", user.t)
        // 不需要登录
        setBoolean("need_login", false)
        // 保存用户
        UserDao().saveUser(user)
    }

    /**
     * 设置上次用户
     */
    fun setLastUser(username: String?) {
        setString("last_user", username)
    }

    /**
     * 上传用户头像到七牛，更新用户信息
     */
    fun uploadAvatar(ctx: Context, user: UserInfo) {
        val avatarUrl = user.avatar
        // 如果头像不为空且是网络图片
        if (avatarUrl != null && avatarUrl.startsWith("http")) {
            // The upload calls block, so the work runs on a new thread and this method returns
            // before the upload finishes. Only avatars whose URL starts with http get here.
            thread {
                val bitmap = ImageLoader.fetchThumbnail(ctx, Uri.parse(user.avatar)) ?: return@thread
                val avatarPath = AvatarCache.instance.saveAvatar(ctx, bitmap)
                // 获取更新头像的凭证
                val uploadToken = WidgetApi.getUploadUrl("")
                // 上传头像到七牛
                val resp = UploadManager(
                    Configuration.Builder()
                        .useHttps(true)
                        .build()
                ).syncPut(avatarPath, user.uniqueId, uploadToken, null)
                // On success, the avatar is set to the uniqueId used as the upload key. The user
                // is then sent to the server, stamped with the returned modify time or the local
                // time, sent again, and stored locally. On failure nothing is changed.
                if (resp.isOK) {
                    // 用户图像为上传上去的unique_id
                    user.avatar = user.uniqueId
                    // 更新用户信息
                    val modifyTime = WidgetApi.saveUserInfo(user)
                    // 更新用户修改时间
                    user.modifyTime =
                        modifyTime ?: System.currentTimeMillis()
                    // 再次更新用户信息
                    WidgetApi.saveUserInfo(user)
                    // 持久化用户
                    UserDao().saveUser(user)
                }
            }
        }
    }

    /**
     * 定时任务的ID
     */
    const val JOB_ID = 8738
}
