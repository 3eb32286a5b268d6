/*
 * Binds font entries to preview rows that show a preview image, the name and the size. The
 * download button shows one of three looks: download, in progress or done. getDownloadState takes
 * a file name from the last segment of the font URL. If DownloadService lists that name as
 * downloading, the state is in progress. Otherwise, a file with that name in the MediaFiles font
 * directory means the font is downloaded. The download click is forwarded with the row's position.
 */
package app.adapter

import adapter.BindingAdapter
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import app.action.MediaFiles
import app.image.loadUri
import app.model.FontData
import app.util.setGone
import app.util.setVisible
import java.io.File
import java.net.URLDecoder
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.RecyclerItemFontPreviewBinding
import me.sysavan.widgetx.service.foreground.DownloadService

/**
 * 将FontData绑定到列表，点击事件由外部[onDownloadClick]传入
 */
class FontPreviewAdapter(
    val onDownloadClick: (data: FontData, position: Int) -> Unit
) : BindingAdapter<FontData, RecyclerItemFontPreviewBinding>() {

    override fun bind(
        binding: RecyclerItemFontPreviewBinding,
        position: Int,
        data: FontData
    ) {
        binding.ivPreview.loadUri(Uri.parse(data.previewUrl.toString()))

        binding.tvTitle.text = data.name
        // The size is divided by 1024 and shown with two decimals. For example, 2048 gives "2.00
        // M", and a null size shows as "0.00 M".
        binding.tvSize.text = String.format("%.2f M", (data.size ?: 0L) / 1024f)
        binding.ibDownload.setOnClickListener {
            onDownloadClick(data, position)
        }

        val context = binding.root.context

        // Most branches set the visibility of both views, because rows are reused and an earlier
        // state may have hidden either one.
        when (getDownloadState(context, data)) {
            STATE_NONE -> {
                binding.ibDownload.setVisible()
                binding.pbDownloading.setGone()
                binding.ibDownload.setImageResource(R.drawable.ic_baseline_cloud_download_24)
            }
            STATE_DOWNLOADING -> {
                binding.pbDownloading.setVisible()
                binding.ibDownload.setGone()
            }
            STATE_DOWNLOADED -> {
                binding.pbDownloading.setGone()
                binding.ibDownload.setVisible()
                binding.ibDownload.setImageResource(R.drawable.ic_baseline_cloud_done_24)
            }
            else -> {
                binding.ibDownload.setVisible()
                binding.ibDownload.setImageResource(R.drawable.ic_baseline_cloud_download_24)
            }
        }
    }

    /**
     * These are the values getDownloadState returns and bind matches on.
     */
    companion object {
        private const val STATE_NONE = 0
        private const val STATE_DOWNLOADING = 1
        private const val STATE_DOWNLOADED = 2
    }

    /**
     * A null fontUrl gives STATE_NONE. The downloading check runs before the file check, so a name
     * still listed as downloading reports STATE_DOWNLOADING even if its file already exists.
     */
    fun getDownloadState(context: Context, data: FontData): Int {
        // 文件名取自URL的最后一段
        val fileName =
            data.fontUrl?.split(File.separator)?.lastOrNull()?.let { URLDecoder.decode(it) }
                ?: return STATE_NONE

        val fontDir = MediaFiles.getFontDir(context)

        // A null downloadingFiles set is treated as nothing downloading.
        if (DownloadService.downloadingFiles?.contains(fileName) == true) {
            return STATE_DOWNLOADING
        }

        val file = File(fontDir, fileName)
        if (file.exists()) {
            return STATE_DOWNLOADED
        }

        return STATE_NONE
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerItemFontPreviewBinding {
        return RecyclerItemFontPreviewBinding.inflate(inflater, parent, false)
    }

    override fun getModelClass(): Class<FontData> {
        return FontData::class.java
    }
}
