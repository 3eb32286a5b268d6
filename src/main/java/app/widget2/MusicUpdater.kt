/*
 * Runs a background loop that estimates the current music playback position and publishes it while
 * the stored "music_state" says playing. An action of 0 stops the loop and calls onSuccess, and
 * any other action starts it if no loop is alive. Every 900 ms the loop writes "music_position"
 * and "music_progress" to preferences and broadcasts the package's MUSIC_CHANGED action. Lifecycle
 * callbacks toggle the shared suspended flag: while it is set the loop still runs but skips the
 * writes and the broadcast.
 */
package app.widget2

import android.content.Context
import android.content.Intent
import android.media.session.PlaybackState
import android.os.BaseBundle
import android.os.SystemClock
import app.action.toAppAction
import kotlin.concurrent.thread
import prefs.getIntOrNull
import prefs.getLongOrNull
import prefs.setFloatOrRemove
import prefs.setLongOrRemove

internal class MusicUpdater(val context: Context) : WidgetCallbacks, LifecycleListener {
    private var suspended = false
    private var musicThread: Thread? = null

    override fun onCreate() {
        // no-op
    }

    override fun onDestroy(context: Context) {

    }

    override fun handleWidgetAction(bundle: BaseBundle, onSuccess: () -> Unit) {
        // A bundle without "extra_action" reads as 0 and so stops the loop.
        when (bundle.getInt("extra_action")) {
            0 -> {
                musicThread?.interrupt()
                // Dropping the reference lets the next start action launch a new loop at once.
                musicThread = null
                onSuccess()
            }
            else -> {
                // Only one loop runs at a time; later start actions are ignored while musicThread
                // is running.
                if (musicThread?.isAlive != true) {
                    // publish the estimated playback position while the music keeps playing
                    musicThread = thread {
                        // The loop also ends when another component changes "music_state" away
                        // from playing.
                        while (!Thread.currentThread().isInterrupted && getIntOrNull("music_state") == PlaybackState.STATE_PLAYING) {
                            if (!suspended) {
                                // Position is the last known position plus the time elapsed since
                                // it was stored; for example, 30000 stored 5000 ms ago gives
                                // 35000, and with a duration of 70000 the progress is 0.5.
                                val position = (getLongOrNull("music_init_position") ?: 0L) +
                                        System.currentTimeMillis() - (getLongOrNull("music_update_time") ?: 0L)
                                val length = getLongOrNull("music_duration")
                                setLongOrRemove("music_position", position)
                                setFloatOrRemove(
                                    "music_progress",
                                    if (length == null) {
                                        // Without a stored duration the progress is 0; otherwise
                                        // it is clamped to the range 0 to 1.
                                        0f
                                    } else {
                                        (position.toFloat() / length).coerceIn(0f, 1f)
                                    }
                                )
                                context.sendBroadcast(Intent("MUSIC_CHANGED".toAppAction(context)).also { intent ->
                                    intent.setPackage(context.packageName)
                                })
                            }
                            // SystemClock.sleep does not throw when interrupted; the interrupt
                            // stays pending, and the loop condition sees it on the next pass.
                            SystemClock.sleep(900L)
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {

    }

    override fun onStop() {
        suspended = false
    }

    override fun onResume() {
        suspended = true
    }

    override fun onPause() {
        suspended = true
    }

    override fun refresh() {
        suspended = false
    }
}
