/*
 * Lists package files. Each row shows the file name at once and fills in a thumbnail and an author
 * and widget-count line from the archive's entries in the background. loadWpgInfo tags the row
 * with the file name before the loader starts. The success handler writes to the row only if that
 * tag still matches, so a row recycled for another file during loading keeps the newer content.
 * Loader errors are ignored.
 */
package app.adapter

import adapter.BindingAdapter
import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.net.toUri
import app.util.AsyncLoader
import app.image.dp2px
import app.widget6.WidgetPreview
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.RecyclerItemWpgBinding

class WpgFileAdapter(
    val onClick: (String) -> Unit
) : BindingAdapter<File, RecyclerItemWpgBinding>() {

    @SuppressLint("SetTextI18n")
    fun loadWpgInfo(file: File, binding: RecyclerItemWpgBinding) {
        // This tag must be set before the load begins, because the success check below compares
        // against it.
        binding.root.tag = file.name
        val context = binding.root.context
        AsyncLoader(context) {
            val wpgInfo = WidgetPreview()
            // Entries are listed through the ZipInputStream, while each matched entry's bytes are
            // read through the ZipFile.
            ZipFile(file).use { zipFile ->
            BufferedInputStream(FileInputStream(file)).use {
                ZipInputStream(it).use { zipInputStream ->
                    while (true) {
                        // A null next entry means the archive is exhausted and ends the loop.
                        val entry = zipInputStream.nextEntry ?: break
                        val entryName: String? = entry.name
                        when {
                            // The name is matched with contains, so an entry in a subfolder also
                            // matches, and a later match replaces an earlier thumbnail.
                            entryName?.contains("preview.png") == true -> {
                                zipFile.getInputStream(entry).use { entryInputStream ->
                                    val options = BitmapFactory.Options()
                                    options.outWidth = context.dp2px(80)
                                    options.outHeight = options.outWidth
                                    wpgInfo.thumbnail = BitmapFactory.decodeStream(
                                        entryInputStream,
                                        null,
                                        options
                                    )
                                }
                            }
                            // Each metadata line must be key=value. Splitting on "=" must give
                            // exactly two parts, so "author=Ann" sets the author and
                            // "filename=a=b" is skipped. Unknown keys are ignored.
                            entryName?.contains("metadata") == true -> {
                                zipFile.getInputStream(entry).use { entryInputStream ->
                                    InputStreamReader(entryInputStream).readLines().forEach { line ->
                                        line.split("=").takeIf { it.size == 2 }?.let {
                                            when (it.first()) {
                                                "widgetNum" -> {
                                                    // An unparseable widgetNum falls back to 1, which
                                                    // hides the count in the row text.
                                                    wpgInfo.width = it.last().toIntOrNull() ?: 1
                                                }
                                                "createTime" -> {
                                                    // An unparseable createTime falls back to 0.
                                                    wpgInfo.timestamp =
                                                        it.last().toLongOrNull() ?: 0L
                                                }
                                                "filename" -> {
                                                    wpgInfo.name = it.last()
                                                }
                                                "author" -> {
                                                    wpgInfo.author = it.last()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            }
            // The filled WidgetPreview is the loader's result and is handed to onSuccess.
            wpgInfo
        }.onSuccess { wpgInfo ->
            if (file.name == binding.root.tag) {
                binding.ivIcon.setImageBitmap(wpgInfo.thumbnail)
                // Example: with width 3 the text is the author line followed by the widget-count
                // line; with width 1 or less only the author line is shown.
                binding.tvContent.text = context.getString(
                    R.string.author_colon,
                    wpgInfo.author
                ) + (
                    context.getString(R.string.widget_num_colon, wpgInfo.width)
                        .takeIf { wpgInfo.width > 1 } ?: ""
                    )
            }
        }.onError { }
    }

    override fun bind(binding: RecyclerItemWpgBinding, i: Int, data: File) {
        // Shows the last segment of the path, for example "/sdcard/a/b.wpg" gives "b.wpg", and an
        // empty result if there are no segments.
        binding.tvText.text = data.path.toUri().pathSegments.lastOrNull() ?: ""
        loadWpgInfo(data, binding)
        binding.root.setOnClickListener {
            // The click reports the file's path string, not the File itself.
            onClick(data.path)
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        RecyclerItemWpgBinding.inflate(inflater, parent, false)

    override fun getModelClass() = File::class.java
}
