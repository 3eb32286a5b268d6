/*
 * Plays a widget's GIF once through on the calling thread, updating the widget frame by frame and
 * optionally creating a player for the widget's audio file. When all frames have played, it
 * restores the widget through GifWidget.updateSingleImagePreview. The finally block releases the
 * player however the task ends.
 */
package widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.media.MediaPlayer
import android.widget.RemoteViews
import app.action.MediaFiles
import app.action.PlayerHelper
import app.action.roundRectCrop
import app.model2.GifWidgetEntity
import app.widget7.GifWidget
import me.sysavan.leafwidget.R
import pl.droidsonroids.gif.GifDrawableBuilder
import java.io.File

class SingleImageWidgetTask(
    val context: Context,
    var widget: GifWidgetEntity,
) : Runnable {
    override fun run() {
        var player: MediaPlayer? = null
        try {
            if (Thread.interrupted()) {
                return
            }
            // 创建播放器
            player = widget.audio?.let {
                // Only when audio is set; the name is resolved inside the directory from
                // MediaFiles.getAudioDir.
                PlayerHelper.instance.createPlayer(File(MediaFiles.instance.getAudioDir(context), it))
            }
            val gifDrawable = GifDrawableBuilder().from(widget.image?.originPath)
                .sampleSize(widget.sampleSize ?: 1)
                .build()
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // The range is exclusive, so it runs numberOfFrames times and the last pass seeks
            // to index numberOfFrames - 1.
            for (frame in 0 until gifDrawable.numberOfFrames) {
                val start = System.currentTimeMillis()
                // Corners are cropped only for a positive radius; a null or zero radius uses the
                // decoded frame as is.
                val bitmap = widget.image?.radius?.takeIf { it > 0 }?.let {
                    gifDrawable.seekToFrameAndGet(frame).roundRectCrop(it.toFloat())
                } ?: gifDrawable.seekToFrameAndGet(frame)
                val remoteViews = RemoteViews(context.packageName, R.layout.layout_single_image_empty)
                remoteViews.setImageViewBitmap(R.id.iv, bitmap)
                remoteViews.setInt(R.id.iv, "setAlpha", widget.image?.alpha ?: 255)
                var end = System.currentTimeMillis()
                // Pads each frame to playSpeed milliseconds (50 when null), counting decode time:
                // with playSpeed 100 and 30 ms spent, it sleeps 70; after 120 ms, it doesn't
                // sleep.
                val delay = (widget.playSpeed ?: 50) - (end - start)
                if (delay > 0) {
                    Thread.sleep(delay)
                }
                // The update follows the wait, so each frame appears at the end of its interval.
                appWidgetManager.updateAppWidget(widget.appWidgetId ?: 0, remoteViews)
            }
            GifWidget.updateSingleImagePreview(context, appWidgetManager, widget)
        } catch (e: InterruptedException) {
            // An interrupt during the sleep ends the task here and skips the preview update.
            return
        } finally {
            // 释放播放器
            PlayerHelper.instance.releasePlayer(player)
        }
    }
}
