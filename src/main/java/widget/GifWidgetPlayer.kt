/*
 * Plays a GIF onto one widget in an endless loop on a worker thread. run loads the widget and
 * decodes the GIF, then startLooper makes the calling thread a looper thread whose handler
 * re-posts frameTask every frameDelay milliseconds. Each tick takes a frame from the optional
 * preloaded cache or the decoder and posts the widget update to mainHandler. Other threads steer
 * the loop through the atomic state and frozen flags and by removing or posting frameTask.
 */
package widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import android.widget.RemoteViews
import app.action.BooleanUtils
import app.action.ImageFiles
import app.action.cacheGifFrames
import app.model2.GifWidgetEntity
import app.widget.data.WidgetRepository2
import app.widget2.WidgetService
import me.sysavan.leafwidget.R
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifDrawableBuilder
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 单张图片播放器
 * 控制以单张图片显示的小部件的播放
 */
class GifWidgetPlayer(
    val context: Context,
    private val manager: WidgetService.WidgetTaskRegistry,
    val appWidgetId: Int,
    val mainHandler: Handler
) : Runnable {

    companion object {
        /**
         * 初始状态
         */
        const val STATE_INIT = 0

        /**
         * 运行中
         */
        const val STATE_RUNNING = 1

        /**
         * 已暂停
         */
        const val STATE_PAUSED = 2

        /**
         * 已停止（可回收）
         */
        const val STATE_STOPPED = 3
    }

    /**
     * 当前播放的组件
     */
    private lateinit var widget: GifWidgetEntity

    /**
     * 当前播放的GIF
     */
    private lateinit var gifDrawable: GifDrawable

    /**
     * 当前播放的帧缓存
     */
    private var cache: LruCache<Int, Bitmap>? = null

    /**
     * 播放线程的handler
     */
    private var handler: Handler? = null

    /**
     * 当前播放的帧
     */
    private var currentFrame = 0

    /**
     * 每帧的间隔
     */
    private var frameDelay = 200L

    /**
     * 播放器状态
     */
    private val state = AtomicInteger(STATE_INIT)

    /**
     * 冻结标志
     */
    private val frozen = AtomicBoolean(false)

    /**
     * One reused instance lets removeCallbacks(frameTask) cancel a pending tick before a new one
     * is posted, so ticks don't run as two parallel chains.
     */
    private val frameTask = FrameTickRunnable()

    private inner class FrameTickRunnable : Runnable {
        override fun run() {
            if (Thread.interrupted()) return
            // 获取当前帧图片
            currentFrame %= gifDrawable.numberOfFrames
            // BitmapFrameCache.create returns null, so a miss or a recycled cached bitmap falls
            // through to decoding the frame.
            val bitmap = cache?.get(currentFrame)?.takeIf { !it.isRecycled }
                ?: gifDrawable.seekToFrameAndGet(currentFrame)
            currentFrame++
            mainHandler.post {
                applyFrame(this@GifWidgetPlayer, bitmap)
            }
            // If claimThread returns false, the player marks itself stopped and quits its looper,
            // so Looper.loop returns and run finishes.
            if (manager.claimThread(appWidgetId, Thread.currentThread()).not()) {
                state.set(STATE_STOPPED)
                handler!!.looper.quitSafely()
                return
            }
            // Pause, stop or freeze end the chain here by not re-posting; resume and unfreeze
            // restart it.
            if (state.get() == STATE_RUNNING && !frozen.get()) {
                handler!!.postDelayed(this, frameDelay)
            }
        }

        // Runs on the main thread; alpha defaults to 0xFF and a null appWidgetId falls back to 0.
        private fun applyFrame(owner: GifWidgetPlayer, bitmap: Bitmap) {
            val remoteViews = RemoteViews(owner.context.packageName, R.layout.layout_single_image_empty)
            remoteViews.setImageViewBitmap(R.id.iv, bitmap)
            remoteViews.setInt(R.id.iv, "setAlpha", owner.widget.image?.alpha ?: 0xFF)
            AppWidgetManager.getInstance(owner.context).updateAppWidget(
                owner.widget.appWidgetId ?: 0,
                remoteViews
            )
        }
    }

    /**
     * When no widget is found, widget stays uninitialized, so hasWidget is false and startLooper
     * returns at once.
     */
    fun loadWidget() {
        state.set(STATE_INIT)
        val widget = WidgetRepository2().findWidgetWithImage(appWidgetId)
        if (widget != null) {
            this.widget = widget
            this.gifDrawable = GifDrawableBuilder().from(widget.image?.originPath)
                .sampleSize(widget.sampleSize ?: 1)
                .build()
            this.frameDelay = widget.playSpeed?.toLong() ?: 200L
            if (BooleanUtils.isTrue(widget.preload)) {
                // 缓存GIF
                val cache = BitmapFrameCache(ImageFiles.cacheSizeQuarter())
                val cached = cacheGifFrames(gifDrawable, cache, widget.image?.radius?.toFloat() ?: 0f)
                // The cache is kept only when cacheGifFrames reports success; otherwise every tick
                // decodes its frame.
                if (cached) {
                    this.cache = cache
                }
            } else {
                this.cache?.evictAll()
            }
        } else {
            state.set(STATE_STOPPED)
        }
    }

    fun hasWidget(): Boolean {
        return ::widget.isInitialized
    }

    fun pause() {
        state.set(STATE_PAUSED)
        handler?.removeCallbacks(frameTask)
    }

    fun resume() {
        state.set(STATE_RUNNING)
        handler?.apply {
            removeCallbacks(frameTask)
            post(frameTask)
        }
    }

    /**
     * 冻结播放器
     */
    fun freeze() {
        // Only sets the flag: an already queued tick still shows one frame, then does not re-post.
        frozen.set(true)
    }

    /**
     * 启动循环播放
     * 循环支持pause和resume
     */
    fun startLooper() {
        // Looper.prepare throws if the thread already has a Looper; the call then blocks in
        // Looper.loop until the looper is quit.
        if (!hasWidget()) return
        Looper.prepare()
        handler = Looper.myLooper()?.let { Handler(it) } ?: return
        // This first tick runs only after Looper.loop starts, when state is already STATE_RUNNING,
        // so it reschedules itself.
        handler!!.post(frameTask)
        // 开启循环
        state.set(STATE_RUNNING)
        Looper.loop()
    }

    /**
     * 停止播放循环
     */
    fun stop() {
        state.set(STATE_STOPPED)
        handler?.apply {
            removeCallbacks(frameTask)
            // quitSafely lets due messages finish, then Looper.loop returns and run's finally
            // unregisters the player.
            looper.quitSafely()
        }
    }

    /**
     * 解冻，取消冻结
     */
    fun unfreeze() {
        frozen.set(false)
        handler?.apply {
            removeCallbacks(frameTask)
            post(frameTask)
        }
    }

    override fun run() {
        try {
            loadWidget()
            startLooper()
        } catch (e: InterruptedException) {
            return
        } finally {
            manager.removeTask(this)
        }
    }

    private class BitmapFrameCache(maxSize: Int) : LruCache<Int, Bitmap>(maxSize) {
        /**
         * Sizes are in kilobytes, so maxSize counts kilobytes: a frame with allocationByteCount
         * 640,000 costs 625.
         */
        override fun sizeOf(key: Int, value: Bitmap): Int = value.allocationByteCount / 1024
        override fun create(key: Int): Bitmap? = null
        override fun entryRemoved(evicted: Boolean, key: Int, oldValue: Bitmap, newValue: Bitmap?) {}
    }
}
