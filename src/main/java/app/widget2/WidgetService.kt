/*
 * Runs one GifWidgetPlayer task for each home-screen widget id and maps app lifecycle events onto
 * all of those tasks. setAppContext must be called before any start action, because
 * handleWidgetAction uses that context. WidgetTaskRegistry keeps two maps by widget id: the player
 * tasks and the threads that have claimed them. onStop, onResume, onPause and refresh call
 * unfreezeAll, pauseAll, freezeAll and resumeAll respectively, and onDestroy stops and clears
 * everything.
 */
package app.widget2

import android.content.Context
import android.os.BaseBundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import androidx.core.util.forEach
import app.action.logDebug
import java.util.concurrent.ConcurrentHashMap
import me.sysavan.widgetx.widget.AppWidget
import widget.GifWidgetPlayer

object WidgetService : WidgetCallbacks, LifecycleListener {
    private lateinit var context: Context

    private val mainHandler = Handler(Looper.getMainLooper())
    private val taskRegistry = WidgetTaskRegistry()

    fun setAppContext(context: Context) {
        // Keeps only the application context, so the singleton does not hold on to the caller.
        this.context = context.applicationContext
    }

    override fun onCreate() {
        logDebug(this, "onCreate")
    }

    override fun onDestroy(context: Context) {
        AppWidget.updateAllWidgets(context)
        taskRegistry.destroyAll()
        logDebug(this, "onDestroy")
    }

    override fun handleWidgetAction(bundle: BaseBundle, onSuccess: () -> Unit) {
        val widgetId = bundle.getInt("extra_widget_id", 0)
        // Action 1, also used when the key is missing, starts a player; any other action cancels
        // that id's player. onSuccess fires only when that cancel empties a registry that still
        // had tasks.
        when (bundle.getInt("extra_action", 1)) {
            1 -> {
                val task = GifWidgetPlayer(context, taskRegistry, widgetId, mainHandler)
                taskRegistry.startTask(task)
            }
            else -> {
                if (!taskRegistry.isEmpty()) {
                    taskRegistry.cancelTask(widgetId)

                    if (taskRegistry.isEmpty()) {
                        onSuccess()
                    }
                }
            }
        }
    }

    override fun onStart() {

    }

    override fun onStop() {
        taskRegistry.unfreezeAll()
    }

    override fun onResume() {
        logDebug(this, "onScreenOff")
        taskRegistry.pauseAll()
    }

    override fun onPause() {
        taskRegistry.freezeAll()
    }

    override fun refresh() {
        taskRegistry.resumeAll()
    }

    class WidgetTaskRegistry {
        private val tasks = SparseArray<GifWidgetPlayer>()
        private val threads = ConcurrentHashMap<Int, Thread>()

        /**
         * Starting a task for an id that already has one stops the old player before replacing it,
         * so each id maps to one registered player.
         */
        fun startTask(runnable: GifWidgetPlayer) {
            val existedTask = tasks.get(runnable.appWidgetId)
            existedTask?.stop()
            tasks.put(runnable.appWidgetId, runnable)
            // This run is Kotlin's scope function, not Thread.run, so start() runs the player on
            // the new thread.
            Thread(runnable).run {
                start()
            }
        }

        /**
         * Grants a widget id to the calling thread. It returns true when that thread already owns
         * the id or the id is free, false while a different live thread holds it, and otherwise
         * replaces a finished owner.
         */
        fun claimThread(appWidgetId: Int, currentThread: Thread): Boolean {
            val thread = threads[appWidgetId]
            if (thread == currentThread) {
                return true
            }
            return if (thread == null) {
                // there is no thread yet
                threads[appWidgetId] = currentThread
                true
            } else if (thread.isAlive) {
                // there is another active thread, so we can't take this task
                false
            } else {
                // `thread` is not alive, we can safely take its place
                thread.interrupt()
                threads[appWidgetId] = currentThread
                true
            }
        }

        fun isEmpty(): Boolean {
            return tasks.size() == 0
        }

        fun cancelTask(appWidgetId: Int) {
            tasks.get(appWidgetId)?.stop()
            tasks.remove(appWidgetId)
        }

        /**
         * Removal is by widget id, so any player currently registered under runnable's id is
         * dropped from the map.
         */
        fun removeTask(runnable: GifWidgetPlayer) {
            runnable.stop()
            tasks.remove(runnable.appWidgetId)
        }

        /**
         * Stops every player and interrupts every claimed thread, then empties both maps.
         */
        fun destroyAll() {
            tasks.forEach { key, task ->
                task.stop()
            }
            threads.values.forEach { thread ->
                thread.interrupt()
            }
            tasks.clear()
            threads.clear()
        }

        fun resumeAll() {
            tasks.forEach { key, task ->
                task.resume()
            }
        }

        fun pauseAll() {
            tasks.forEach { key, task ->
                task.pause()
            }
        }

        fun freezeAll() {
            tasks.forEach { key, task ->
                task.freeze()
            }
        }

        fun unfreezeAll() {
            tasks.forEach { key, task ->
                task.unfreeze()
            }
        }

    }
}
