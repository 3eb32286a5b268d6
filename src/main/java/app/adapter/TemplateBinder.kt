/*
 * Binds one template list row from a DownloadModel. The row shows a thumbnail of the preview
 * image, the publisher's avatar fetched in the background, an optional description, a type label,
 * the download count and the nickname. Row ids come from the filename's hash. The avatar view's
 * tag records which avatar the row expects, so a late result from a row that has since been
 * recycled is dropped.
 */
package app.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.BindingAdapter
import app.action.ImageUrlBuilder
import app.api.WidgetApi.UserRepository
import app.util.AsyncLoader
import app.image.loadUri
import app.model.DownloadModel
import app.util.setGone
import app.util.setVisible
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.RecyclerItemTemplateBinding

/**
 * 模板列表 Adapter
 */
class TemplateBinder(
    val onClick: (data: DownloadModel) -> Unit
) : BindingAdapter<DownloadModel, RecyclerItemTemplateBinding>() {

    /**
     * The stable id is the filename's hash widened to Long, so two filenames with equal hashes
     * would share an id.
     */
    override fun getItemId(model: DownloadModel, position: Int): Long? {
        return model.filename.hashCode().toLong()
    }

    override fun bind(binding: RecyclerItemTemplateBinding, position: Int, data: DownloadModel) {
        // A missing preview URL skips only the preview image; the rest of the row is still bound.
        data.previewUrl?.let { previewUrl ->
            binding.iv.loadUri(
                Uri.parse(ImageUrlBuilder.toThumbnailUrl(previewUrl, 450))
            )
        }
        // The placeholder goes in first and the tag records the wanted avatar before the async
        // lookup starts.
        binding.ivAvatar.setImageResource(R.drawable.ic_avatar)
        binding.ivAvatar.tag = data.avatar
        if (data.avatar != null) {
            // The public URL is resolved by AsyncLoader. On success it is loaded only if the tag
            // still matches; for example, a row rebound from avatar A to avatar B ignores A's late
            // URL. Failures are dropped and the placeholder stays.
            AsyncLoader(binding.root.context) {
                UserRepository.getPublicUrl(data.avatar)
            }.invoke(
                block = { url -> if (binding.ivAvatar.tag == data.avatar) AvatarImageCallback(binding)(url) }
            ).failed(
                block = IgnoreErrorCallback
            )
        }
        // A null, empty or whitespace-only description hides the text view.
        if (data.description.isNullOrBlank().not()) {
            binding.tvContent.text = data.description
            binding.tvContent.setVisible()
        } else {
            binding.tvContent.setGone()
        }
        // Type codes 4, 8 and 16 map to the picture, GIF widget and element widget labels; any
        // other code shows an empty label.
        binding.typeText.text = when (data.type) {
            4 -> context.getString(R.string.picture)
            8 -> context.getString(R.string.gif_widget)
            16 -> context.getString(R.string.element_widget)
            else -> ""
        }
        binding.downloadCountText.text = data.downloadCount.toString()
        binding.publisherText.text = data.nickname
        binding.root.setOnClickListener {
            onClick(data)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerItemTemplateBinding {
        return RecyclerItemTemplateBinding.inflate(inflater, parent, false)
    }

    override fun getModelClass(): Class<DownloadModel> {
        return DownloadModel::class.java
    }

    /**
     * Loads the resolved avatar URL into the row's avatar view.
     */
    private class AvatarImageCallback(private val binding: RecyclerItemTemplateBinding) :
        (String) -> Unit {
        override fun invoke(requestFileUrl: String) {
            binding.ivAvatar.loadUri(Uri.parse(requestFileUrl))
        }
    }

    /**
     * A shared failure handler that does nothing.
     */
    private object IgnoreErrorCallback : (Exception) -> Unit {
        override fun invoke(error: Exception) {
        }
    }
}
