/*
 * A notification listener that reacts when the package saved under "default_music_package" or the
 * Huawei media controller posts a notification. It then finds that package's active media session
 * through MediaSessionManager and writes title, album, artist, duration, position, progress and
 * state into preferences. It saves album art from the metadata, or from the notification's large
 * icon when the metadata has none. If "music_enabled" is set, it starts DaemonService with a
 * progress action and sends a MUSIC_CHANGED broadcast limited to this app.
 */
package me.sysavan.widgetx.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.media.MediaMetadata
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Build
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification

import app.image.isAndroidO

import app.action.Logger
import app.action.MediaFiles
import app.action.getActionName

import prefs.getBooleanOrNull
import prefs.getString2
import prefs.setFloatOrRemove
import prefs.setInt
import prefs.setLongOrRemove
import prefs.setString

import me.sysavan.widgetx.service.foreground.DaemonService

class WidgetNotificationListener : NotificationListenerService() {
    /**
     * 华为系统媒体控制器的包名
     */
    private val huaweiMediaControllerPackage = "com.huawei.mediacontroller"

    /**
     * Resolved on first use instead of at construction, by which point the service has its context
     * attached.
     */
    private val mediaSessionManagerLazy = lazy {
        getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
    }

    private val mediaSessionManager: MediaSessionManager
        get() = mediaSessionManagerLazy.value

    /**
     * 通知前台服务更新音乐进度
     */
    private fun Context.sendMusicAction(action: Int = 1) {
        // From O onward the service must be started with startForegroundService; both branches
        // send the same intent carrying extra_action.
        if (isAndroidO) {
            startForegroundService(
                Intent(this, DaemonService::class.java).setAction(
                    "action_music_progress".getActionName(
                        this
                    )
                ).putExtra("extra_action", action)
            )
        } else {
            startService(
                Intent(this, DaemonService::class.java).setAction(
                    "action_music_progress".getActionName(
                        this
                    )
                ).putExtra("extra_action", action)
            )
        }

    }

    /**
     * 下发音乐状态改变的广播
     */
    private fun notifyMusicStateChanged(state: Int) {
        // A missing preference counts as disabled, so neither the service intent nor the broadcast
        // is sent.
        val musicEnabled = getBooleanOrNull("music_enabled") ?: false
        if (!musicEnabled) {
            return
        }

        // STATE_PLAYING sends extra_action 1; every other state, including none, sends 0.
        if (state == PlaybackState.STATE_PLAYING) {
            // 音频播放时发送进度广播
            sendMusicAction()

        } else {
            // 音频未播放时发送进度广播，并且停止进度
            sendMusicAction(0)
        }
        // 同步音乐制定的广播
        val broadcastIntent = Intent("MUSIC_CHANGED".getActionName(this))
        // Limiting the broadcast to packageName means only this app's own receivers get it.
        broadcastIntent.setPackage(packageName)
        sendBroadcast(broadcastIntent)
    }

    /**
     * 同步 [pkg] 的 MediaController 的状态
     *
     * @param pkg 媒体播放包名
     */
    private fun syncMediaController(pkg: String, sbn: StatusBarNotification?) {
        // getActiveSessions takes this listener's component, and the call is allowed only while
        // the listener is enabled.
        val c = ComponentName(this, WidgetNotificationListener::class.java)

        mediaSessionManager.getActiveSessions(c).forEach { mc ->
            Logger.debug(
                WidgetNotificationListener::class.java,
                "findController: ${mc.packageName}"
            )

            // Only the configured package's session is read, even when the trigger was the Huawei
            // controller's notification.
            if (mc.packageName == pkg) {
                val metadata = mc.metadata

                if (metadata == null) {
                    Logger.debug(WidgetNotificationListener::class.java, "Metadata is null!")
                }

                metadata?.run {
                    val name = getString(MediaMetadata.METADATA_KEY_TITLE)
                    val album = getString(MediaMetadata.METADATA_KEY_ALBUM)
                    val artist = getString(MediaMetadata.METADATA_KEY_ARTIST)
                    val duration = getLong(MediaMetadata.METADATA_KEY_DURATION)
                    // Falls back to position 0 when the session has no playback state.
                    val initPosition = mc.playbackState?.position ?: 0L

                    setString("music_name", name)
                    setString("music_album", album)
                    setString("music_artist", artist)
                    setLongOrRemove("music_duration", duration)
                    setLongOrRemove("music_init_position", initPosition)
                    // Records when initPosition was read; for example, position 30000 ms of
                    // duration 120000 gives an initial music_progress of 0.25.
                    setLongOrRemove("music_update_time", System.currentTimeMillis())

                    // 给一个初始的进度值
                    setFloatOrRemove("music_progress", initPosition.toFloat() / duration)
                    setLongOrRemove("music_position", initPosition)

                    // When the metadata has no album art, the notification's large icon is used
                    // instead: an Icon loaded as a drawable from M onward, where only a
                    // BitmapDrawable is taken, or the largeIcon bitmap field below M.
                    var albumArt = getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART)
                    if (albumArt == null) {
                        sbn?.notification?.run {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                when (val drawable = getLargeIcon()?.loadDrawable(this@WidgetNotificationListener)) {
                                    is BitmapDrawable -> albumArt = drawable.bitmap
                                }
                            } else {
                                albumArt = this.largeIcon
                            }
                            // This save runs only when sbn and its notification are non-null, and
                            // albumArt may still be null here.
                            MediaFiles.saveMusicArt(this@WidgetNotificationListener, albumArt)
                        }
                    } else {
                        MediaFiles.saveMusicArt(this@WidgetNotificationListener, albumArt)
                    }

                    // The state is stored before notifyMusicStateChanged runs, and STATE_NONE is
                    // used when no playback state exists.
                    val state = mc.playbackState?.state ?: PlaybackState.STATE_NONE
                    setInt("music_state", state)
                    // A failure while starting the service or broadcasting is logged and does not
                    // stop the loop over sessions.
                    try {
                        notifyMusicStateChanged(state)
                    } catch (e: Exception) {
                        Logger.logError(
                            WidgetNotificationListener::class.java,
                            e.message,
                            e
                        )
                    }
                }
            }
        }
    }

    /**
     * Delegates so that both overloads run the same filtering and sync.
     */
    override fun onNotificationPosted(sbn: StatusBarNotification?, rankingMap: RankingMap?) {
        onNotificationPosted(sbn)
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        super.onNotificationPosted(sbn)
        // With no configured music package, every notification is ignored.
        val pkg = getString2("default_music_package", null) ?: return

        Logger.debug(WidgetNotificationListener::class.java, "onNotificationPosted: ${sbn?.packageName}")
        if (sbn?.packageName == pkg || sbn?.packageName == huaweiMediaControllerPackage) {
            // Errors from the session lookup, such as a SecurityException when notification access
            // is not granted, are logged instead of crashing the listener.
            try {
                syncMediaController(pkg, sbn)
            } catch (e: Exception) {
                Logger.logError(
                    WidgetNotificationListener::class.java,
                    e.message,
                    e
                )
            }
        }
    }
}
