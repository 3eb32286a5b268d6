/*
 * Creates MediaPlayers that start once prepared, and stops and releases them while logging any
 * release error instead of throwing it.
 */
package app.action

import android.media.MediaPlayer
import java.io.File

object PlayerHelper {

    val instance: PlayerHelper
        get() = this

    fun releasePlayer(player: MediaPlayer?) {
        player?.let {
            try {
                if (it.isPlaying) it.stop()
                it.release()
            } catch (e: Exception) {
                Logger.logError(PlayerHelper::class.java, e.message, e)
            }
        }
    }

    fun createPlayer(file: File): MediaPlayer = MediaPlayer().apply {
        setDataSource(file.path)
        // 准备完成后立即播放
        setOnPreparedListener { start() }
        // prepare is synchronous, so the file is opened on the calling thread and any failure
        // throws from createPlayer.
        prepare()
    }
}
