/*
 * Refreshes the signed-in user's pro status. It clears the pro flag on a cached user whose expiry
 * has passed, then fetches and stores fresh user info. handleWidgetAction runs this through
 * AsyncLoader and calls onSuccess whether the load succeeds or fails, so the caller continues
 * either way.
 */
package app.widget2

import android.content.Context
import android.os.BaseBundle
import app.api.WidgetApi
import app.util.AsyncLoader
import app.model2.UserInfo
import app.user.UserManager.UserInfoStore

internal class ProStatusChecker(val context: Context) : WidgetCallbacks {
    override fun onCreate() {
        // no-op
    }

    override fun onDestroy(context: Context) {
        // no-op
    }

    override fun handleWidgetAction(bundle: BaseBundle, onSuccess: () -> Unit) {
        AsyncLoader(context, ProStatusLoader)
            .doOnSuccess(ProSuccessCallback(onSuccess))
            .doOnError(ProErrorCallback(onSuccess))
    }

    private object ProStatusLoader : () -> UserInfo? {
        override fun invoke(): UserInfo? {
            with(UserInfoStore) {
                cachedUser?.also { cachedUser ->
                    if ((cachedUser.expireTime ?: 0L) < System.currentTimeMillis()) {
                        cachedUser.proType = false
                        save(cachedUser)
                    }
                }
                // A fresh result overwrites the stored user. When the API returns null nothing
                // more is saved, and the loader returns null.
                return WidgetApi.getUserInfo()?.also { userInfo -> save(userInfo) }
            }
        }
    }

    private class ProSuccessCallback(
        private val block: () -> Unit
    ) : (UserInfo) -> Unit {
        override fun invoke(p1: UserInfo) {
            onProStatus(p1)
        }

        private fun onProStatus(info: UserInfo) {
            block.invoke()
        }
    }

    /**
     * Routes errors to the same continuation as success, so a failed check never blocks the
     * caller.
     */
    private class ProErrorCallback(
        private val block: () -> Unit
    ) : (Exception) -> Unit {
        override fun invoke(p1: Exception) {
            onError(p1)
        }

        private fun onError(e: Exception) {
            block.invoke()
        }
    }
}
