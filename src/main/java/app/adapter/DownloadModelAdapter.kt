/*
 * Binds one downloadable item per row: a thumbnail built from its preview URL, an avatar whose
 * address is looked up in the background through WidgetApi, an optional description, the download
 * count and the publisher name. A tap hands the bound item back through onClick. The avatar view's
 * tag records which avatar each row expects, so a late lookup result cannot land on the wrong
 * item.
 */
package app.adapter

import adapter.BindingAdapter
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import app.action.ImageUrlBuilder
import app.api.WidgetApi
import app.image.ImageLoader
import app.model.DownloadModel
import app.util.AsyncLoader
import app.util.setGone
import app.util.setVisible
import me.sysavan.widgetx.databinding.RecyclerItemDownloadModelBinding

class DownloadModelAdapter(
    val onClick: (DownloadModel) -> Unit
) :
    BindingAdapter<DownloadModel, RecyclerItemDownloadModelBinding>() {
    override fun bind(
        binding: RecyclerItemDownloadModelBinding,
        i: Int,
        data: DownloadModel
    ) {
        val imageView = binding.iv
        // 加载图片; without a preview URL the thumbnail is cleared and the rest of the row is still
        // bound.
        val uri = data.previewUrl?.let { Uri.parse(ImageUrlBuilder.toThumbnailUrl(it, 450)) }
        ImageLoader.loadSimple(imageView, uri)

        // 加载头像
        binding.ivAvatar.tag = data.avatar
        // The tag is set before this check, so an item without an avatar starts no lookup and
        // leaves a null tag. Any lookup still running for the previous item then fails the tag
        // comparison.
        data.avatar?.let { avatar ->
            AsyncLoader(binding.root.context) {
                WidgetApi.getPublicUrl(avatar)
            }.onSuccess { requestFileUrl ->
                // A row rebound while the lookup ran shows its new item's avatar instead.
                if (binding.ivAvatar.tag == avatar) {
                    ImageLoader.loadSimple(binding.ivAvatar, Uri.parse(requestFileUrl))
                }
            }.onError {
                // errors are ignored
            }
        }
        // A null, empty or whitespace-only description hides the text view. Otherwise the view is
        // made visible again, because a recycled row may have hidden it.
        if (data.description == null || data.description.isBlank()) {
            binding.tv.setGone()
        } else {
            binding.tv.text = data.description
            binding.tv.setVisible()
        }
        binding.downloadCountView.text = data.downloadCount.toString()
        binding.publisherView.text = data.nickname
        // The listener captures this bind's item, so rebinding the row replaces it with the new
        // item.
        binding.root.setOnClickListener {
            onClick(data)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerItemDownloadModelBinding {
        return RecyclerItemDownloadModelBinding.inflate(inflater, parent, false)
    }

    override fun getModelClass(): Class<DownloadModel> {
        return DownloadModel::class.java
    }
}
