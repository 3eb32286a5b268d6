package app.pay

import android.content.Context

/**
 * Looks for a Google Play subscription that is paused and calls onPaused when there is one, so
 * the screen can ask the user to resume it. Without a Google Play billing client in this build
 * there are no Play subscriptions, so none is ever paused.
 */
class SubscriptionChecker {

    /**
     * Play subscriptions that are paused; none without a billing client.
     */
    private fun pausedSubscriptions(context: Context): List<String> = emptyList()

    /**
     * onPaused would run synchronously on the caller's thread. It is never called here, because
     * the paused list is always empty.
     */
    fun check(context: Context, onPaused: () -> Unit) {
        if (pausedSubscriptions(context).isNotEmpty()) {
            onPaused()
        }
    }
}
