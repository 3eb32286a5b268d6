/*
 * Downloads files in a foreground service, one AsyncTask per start command, with a per-file
 * progress notification. The companion set holds the names currently in progress and is shared by
 * the service and its tasks. A name is added when a download starts and removed when it ends or
 * the file already exists. The service stops once the set is empty. A finished file can also be
 * copied into a target directory under its MD5 name.
 */
package me.sysavan.widgetx.service.foreground

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import app.action.Logger
import app.api.ApiClient
import app.image.copyStream
import app.image.copyStreamWithProgress
import app.image.md5
import app.log.FileRecord
import app.log.LogHelper
import app.model.DownloadInfo
import app.notify.NotificationChannels

import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.HashSet

import me.sysavan.leafwidget.R

class DownloadService : Service() {

  companion object {

    private const val EXTRA_DOWNLOAD_INFO = "download_info"

    /**
     * Null whenever no download is active. It is created on the first download and reset to null
     * by stopIfIdle.
     */
    @Volatile
    var downloadingFiles: HashSet<String>? = null

    /**
     * Start download service.
     */
    fun start(context: Context, downloadInfo: DownloadInfo) {
      val intent = Intent(context, DownloadService::class.java)
      intent.putExtra(EXTRA_DOWNLOAD_INFO, downloadInfo)
      // From Android O, a background start must use startForegroundService, and onStartCommand
      // then calls startForeground.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        context.startForegroundService(intent)
      } else {
        context.startService(intent)
      }
    }
  }

  private val resourceManager = ApiClient()

  private fun startDownload(resource: DownloadInfo) {
    // Starts the set again after stopIfIdle has reset it to null.
    if (downloadingFiles == null) {
      downloadingFiles = HashSet()
    }
    // The name is recorded before the existence check. If the file already exists, it is removed
    // again right away.
    downloadingFiles?.add(resource.filename)
    val file = File(resource.filePath)
    if (file.exists()) {
      // if file exists, do nothing but log it.
      LogHelper.post(FileRecord(resource.filename, false))
      downloadingFiles?.remove(resource.filename)
      stopIfIdle()
      return
    }
    // The task keeps only a weak reference to this service.
    val task = DownloadTask(resourceManager, file, this, resource.targetPath)
    task.execute(resource.url)
  }

  /**
   * Stops only when the set exists and is empty. A null set is treated as not idle.
   */
  private fun stopIfIdle() {
    if (downloadingFiles?.isEmpty() == true) {
      downloadingFiles = null
      stopSelf()
    }
  }

  private fun buildNotification(filename: String, progress: Int = 0): Notification {
    val channelId = NotificationChannels.getDownloadChannelId(this)
    val progressMax = 100
    val progressCurrent = progress
    // A progress of 0 shows an indeterminate bar, and any other value shows a determinate bar out
    // of 100.
    val progressIndeterminate = progress == 0

    val notification = NotificationCompat.Builder(this, channelId)
      .setContentTitle(getString(R.string.downloading_xx, filename))
      .setProgress(progressMax, progressCurrent, progressIndeterminate)
      .setSmallIcon(R.mipmap.ic_launcher_foreground)
      .setWhen(0)
      .setOngoing(false)
      .setPriority(NotificationCompat.PRIORITY_MIN)
      .setShowWhen(false)
      .build()

    return notification
  }

  /**
   * Sums the character codes of the filename, for example "ab" gives 97 + 98 = 195. Names with the
   * same characters in any order share one notification.
   */
  private fun computeNotificationId(filename: String): Int {
    return filename.toCharArray().reduce { acc, c -> acc + c.code }.code
  }

  private fun notifyProgress(filename: String, progress: Int) {
    val manager = NotificationManagerCompat.from(this)
    // Progress of 100 or more removes the file's notification instead of updating it.
    if (progress < 100) {
      val notification = buildNotification(filename, progress)
      val id = computeNotificationId(filename)
      manager.notify(id, notification)
    } else {
      manager.cancel(computeNotificationId(filename))
    }
  }

  internal class DownloadTask(
    private val resourceManager: ApiClient,
    val file: File,
    downloadFontService: DownloadService,
    val targetPath: String?
  ) : AsyncTask<String, Int, Boolean>() {

    /**
     * Lets the service be collected while the task is still running. Callbacks that find it gone
     * skip the notification work.
     */
    private val serviceRef = WeakReference(downloadFontService)

    override fun onPreExecute() {
      LogHelper.post(FileRecord(file.name))
    }

    override fun doInBackground(vararg params: String): Boolean {
      try {
        // With no URL there is nothing to download, and the task reports success.
        val url = params.firstOrNull() ?: return true
        val stream = resourceManager.downloadResource(url).body() ?: return false
        val length: Long = stream.contentLength()
        val inputStream = stream.byteStream()
        FileOutputStream(file).use {
          inputStream.copyStreamWithProgress(it) { progressLength ->
            // calculate progress
            val progress = (progressLength.toDouble() / length * 100).toInt()
            // For example, 512 of 2048 bytes gives (512 / 2048 × 100) = 25.
            onProgressUpdate(progress)
          }
        }

        if (targetPath != null) {
          // if targetPath isn't null, the file will be copied to targetPath as well.
          // target file name is file's md5
          val targetFileName = file.md5()
          // The copy goes to targetPath under the downloaded file's MD5 name.
          val targetFile = File(targetPath, targetFileName)
          file.inputStream().use { input ->
            targetFile.outputStream().use { output ->
              input.copyStream(output)
            }
          }
        }
        return true
      } catch (e: Exception) {
        // Any failure deletes the partly written file, so a later start does not see it and skip
        // the download.
        Logger.logError(DownloadTask::class.java, "download fail", e)
        file.delete()
        return false
      }
    }

    override fun onProgressUpdate(vararg values: Int?) {
      val downloadFontService = serviceRef.get() ?: return
      downloadFontService.notifyProgress(file.name, values.firstOrNull() ?: 0)
    }

    /**
     * The set is keyed by file.name, which startDownload recorded as resource.filename.
     */
    override fun onPostExecute(result: Boolean?) {
      super.onPostExecute(result)
      // remove current file from downloading files
      downloadingFiles?.remove(file.name)

      // If the service is gone, the notification, the log record and the stop check are all
      // skipped.
      val service = serviceRef.get() ?: return
      service.notifyProgress(file.name, 100)
      // A null result is logged as a failure.
      LogHelper.post(FileRecord(file.name, false, result ?: false))

      service.stopIfIdle()
    }
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    // Intents without DownloadInfo are ignored, and no foreground notification is posted for them.
    intent?.getParcelableExtra<DownloadInfo>(EXTRA_DOWNLOAD_INFO)?.apply {
      val notification = buildNotification(filename)
      // Uses the same id as notifyProgress, so progress updates replace this notification and the
      // final cancel removes it.
      startForeground(computeNotificationId(filename), notification)
      startDownload(this)
    }
    return super.onStartCommand(intent, flags, startId)
  }

  override fun onBind(intent: Intent?): IBinder? {
    return null
  }
}
