/*
 * Facade that forwards each AdProvider call to the shared GdtAdProvider from AdManagerHolder. SDK
 * setup depends on a stored preference, and the object also offers a check for automated-test or
 * emulator runs.
 */
package app.ads

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.view.View
import prefs.getBooleanOrNull

internal object AdsManager : AdProvider {

    private val provider: GdtAdProvider =
            AdManagerHolder.getInstance()

    override fun initialize(context: Context) {
        // Initializes only when the stored value is exactly false; an absent (null) or true value
        // skips SDK setup.
        if (getBooleanOrNull("policy_dialog") == false)
            provider.initialize(context)
    }

    override fun release() = provider.release()

    override fun destroyView(view: View) = provider.destroyView(view)

    override fun loadAd(context: Context, callback: (AdItem) -> Unit) = provider.loadAd(context, callback)

    override fun showSplashAd(context: Activity) = provider.showSplashAd(context)

    fun isTestEnvironment(context: Context): Boolean {
        return try {
            when {
                ActivityManager.isUserAMonkey() -> true
                // On API 28 or lower the test-harness check is skipped, and only the monkey and
                // model checks apply.
                Build.VERSION.SDK_INT >= 29 && ActivityManager.isRunningInUserTestHarness() -> true
                Build.MODEL == "sdk" || Build.MODEL == "google_sdk" -> true
                else -> false
            }
        } catch (e: Exception) {
            // Any exception while probing counts as a test environment, so the method returns
            // true.
            true
        }
    }
}
