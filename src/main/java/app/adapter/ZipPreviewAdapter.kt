/*
 * Shows a preview image for each entry of a zip archive, decoding it in the background through
 * AsyncLoader. The archive comes from zipGetter on each bind. The row's tag holds the entry name,
 * so a result is applied only if the row still shows that entry.
 */
package app.adapter

import adapter.BindingAdapter
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import app.image.DimenUtils
import app.util.AsyncLoader
import me.sysavan.widgetx.databinding.RecyclerItemWpgPreviewImageBinding
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

class ZipPreviewAdapter(val zipGetter: () -> ZipFile) :
    BindingAdapter<ZipEntry, RecyclerItemWpgPreviewImageBinding>() {
    override fun bind(
        binding: RecyclerItemWpgPreviewImageBinding,
        i: Int,
        data: ZipEntry
    ) {
        binding.root.tag = data.name
        AsyncLoader(binding.root.context) {

            // preview.png
            if (data.name?.contains("preview.png") == true) {
                // use closes the entry's stream after decoding, whether or not decoding succeeds.
                zipGetter().getInputStream(data).use { inputStream ->
                    val options = BitmapFactory.Options().apply {
                        outWidth = DimenUtils.dpToPx(binding.root, 80)
                        outHeight = outWidth
                    }
                    BitmapFactory.decodeStream(inputStream, null, options)
                }
            } else {
                null
            }

        }.onSuccess {
            if (binding.root.tag == data.name) {
                binding.ivPreview.setImageBitmap(it)
            }
        }.onError {
            // errors are ignored
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerItemWpgPreviewImageBinding {
        return RecyclerItemWpgPreviewImageBinding.inflate(inflater, parent, false)
    }

    override fun getModelClass(): Class<ZipEntry> {
        return ZipEntry::class.java
    }

}
