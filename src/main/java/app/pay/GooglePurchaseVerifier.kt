package app.pay

import android.content.Context
import android.os.Handler
import android.os.Looper
import prefs.setBoolean
import prefs.setLong

/**
 * Checks the user's Google Play subscription and records the outcome in the pref
 * "google_subscription_valid", then calls back with an error message, or null when the check
 * itself went through.
 *
 * This build carries no Google Play billing client, so no Play purchase can be found: the
 * subscription is recorded as not valid. Premium comes only from the app's own server.
 */
class GooglePurchaseVerifier {

    /**
     * The purchases Google Play reports for this user; none without a billing client.
     */
    private fun queryPurchases(context: Context): List<String> = emptyList()

    /**
     * The check time is stored on every call, whatever the outcome.
     */
    fun getPurchasesLive(context: Context, force: Boolean, callback: (String?) -> Unit) {
        val valid = queryPurchases(context).isNotEmpty()
        // Always false here, because queryPurchases returns an empty list.
        setBoolean("google_subscription_valid", valid)
        setLong("google_subscription_check_time", System.currentTimeMillis())
        // Posted to the main looper, so the callback runs after this returns even when called on
        // the main thread. The null means no error.
        Handler(Looper.getMainLooper()).post { callback(null) }
    }
}
