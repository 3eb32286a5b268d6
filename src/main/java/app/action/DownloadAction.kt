package app.action

import android.content.Context
import app.model.DownloadInfo
import app.model.DownloadModel
import me.sysavan.widgetx.service.foreground.DownloadService

/**
 * Downloads a cloud resource through DownloadService: .wpg packages into the widget files
 * folder, pictures into the origin folder, where the FileRecord handlers look for them.
 */
class DownloadAction(private val context: Context) {

    fun download(model: DownloadModel) {
        // A model without a download URL is ignored, with no message.
        val url = model.downloadUrl ?: return
        // The folder depends only on isWpg(). Anything that is not a .wpg package goes to the
        // origin folder.
        val dir = if (model.isWpg()) MediaFiles.getWidgetFilesDir(context) else MediaFiles.getOriginDir(context)
        DownloadService.start(context, DownloadInfo.create(dir, url, MediaFiles.getFileNameFromUrl(url)))
    }
}

/** The name the widget download screens use for DownloadAction. */
typealias ModelDownloader = DownloadAction
