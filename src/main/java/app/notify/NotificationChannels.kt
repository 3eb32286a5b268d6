/*
 * Makes sure each of the app's notification channels exists and returns its id for posting. Every
 * public getter first calls createChannel with a fixed raw id and a string-resource name.
 * createChannel passes the raw id through channelIdFor, looks the channel up, and creates it only
 * when it is missing. A new channel gets high importance plus any tweaks from the caller's setup
 * block. The getter then returns the same mapped id.
 */
package app.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.action.channelIdFor
import me.sysavan.leafwidget.R

object NotificationChannels {
    const val DELETE_CHANNEL_ID = "DELETE_ACTION"
    const val BACKGROUND_CHANNEL_ID = "BACKGROUND_ACTION"
    const val DAEMON_CHANNEL_ID = "DAEMON"
    const val DOWNLOAD_CHANNEL_ID = "DOWNLOAD"
    const val NORMAL_CHANNEL_ID = "NORMAL"

    fun backgroundChannelId(context: Context): String {
        createChannel(context, BACKGROUND_CHANNEL_ID, context.getString(R.string.channel_name_background_action))
        return channelIdFor(BACKGROUND_CHANNEL_ID, context)
    }

    fun getDaemonChannelId(context: Context): String {
        // The daemon and download channels are silenced. Their setup block sets importance to none
        // and turns off the badge, lights and vibration.
        createChannel(context, DAEMON_CHANNEL_ID, context.getString(R.string.channel_name_delete_widget)) {
            it.importance = NotificationManagerCompat.IMPORTANCE_NONE
            it.setShowBadge(false)
            it.enableLights(false)
            it.enableVibration(false)
        }
        return channelIdFor(DAEMON_CHANNEL_ID, context)
    }

    fun deleteChannelId(context: Context): String {
        createChannel(context, DELETE_CHANNEL_ID, context.getString(R.string.channel_name_delete_widget))
        return channelIdFor(DELETE_CHANNEL_ID, context)
    }

    fun getDownloadChannelId(context: Context): String {
        createChannel(context, DOWNLOAD_CHANNEL_ID, context.getString(R.string.channel_name_download)) {
            it.importance = NotificationManagerCompat.IMPORTANCE_NONE
            it.setShowBadge(false)
            it.enableLights(false)
            it.enableVibration(false)
        }
        return channelIdFor(DOWNLOAD_CHANNEL_ID, context)
    }

    fun getNormalChannelId(context: Context): String {
        createChannel(context, NORMAL_CHANNEL_ID, context.getString(R.string.other_notification))
        return channelIdFor(NORMAL_CHANNEL_ID, context)
    }

    /**
     * The method returns without doing anything when a channel with the mapped id already exists.
     * So the name and setup only take effect when the channel is first created, and later changes
     * to either never reach an existing channel.
     */
    fun createChannel(
        context: Context,
        channelId: String,
        channelName: String,
        setup: (NotificationChannel) -> Unit = {}
    ) {
        val notificationManager = NotificationManagerCompat.from(context)
        val notificationChannelId = channelIdFor(channelId, context)
        val notificationChannel = notificationManager.getNotificationChannel(notificationChannelId)
        // This also requires API 26 (Oreo) or later. On older devices nothing is created, but the
        // getters still return the mapped id.
        if (notificationChannel == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 未创建通道时才创建
            val channel = NotificationChannel(
                notificationChannelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            // Setup runs before registration, so its changes are part of the created channel. For
            // example, an importance of none replaces the default high.
            setup(channel)
            notificationManager.createNotificationChannel(channel)
        }
    }
}
