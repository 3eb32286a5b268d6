/*
 * Binds one cached text entry: the content, an author line shown only when an author is present,
 * and the creation time formatted through the date formatter. No click handling is set up here.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.BindingAdapter
import app.action.DateFormatter as TimeFormatter
import app.model2.TextOriginCache
import app.util.setGone
import app.util.setVisible
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.RecyclerItemTextCacheBinding

/**
 * 文字缓存列表 Adapter
 */
class TextCacheBinder : BindingAdapter<TextOriginCache, RecyclerItemTextCacheBinding>() {
    override fun bind(
        binding: RecyclerItemTextCacheBinding,
        position: Int,
        data: TextOriginCache
    ) {
        binding.contentText.text = data.content
        // A null, empty or blank author hides the line. Otherwise the view is made visible again,
        // in case a recycled row had hidden it, and the name fills the author format string.
        if (data.author.isNullOrBlank()) {
            binding.tvAuthor.setGone()
        } else {
            binding.tvAuthor.setVisible()
            binding.tvAuthor.text =
                binding.root.context.getString(R.string.author_colon, data.author)
        }
        // createTime goes to the formatter unchanged.
        binding.createDateText.text = TimeFormatter.format(data.createTime)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerItemTextCacheBinding {
        return RecyclerItemTextCacheBinding.inflate(inflater, parent, false)
    }

    override fun getModelClass(): Class<TextOriginCache> {
        return TextOriginCache::class.java
    }
}
