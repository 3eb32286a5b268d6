/*
 * Lists text sources with their title, URL and a favicon read from the source's /favicon.ico. It
 * falls back to a default drawable and reports taps with the source and its position.
 */
package app.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.BindingAdapter
import app.image.loadPlaceholder
import app.model2.TextOrigin
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.RecyclerItemTextOriginBinding

class TextOriginAdapter(
    val onClick: (data: TextOrigin, position: Int) -> Unit
) : BindingAdapter<TextOrigin, RecyclerItemTextOriginBinding>() {
    override fun getModelClass() = TextOrigin::class.java

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        RecyclerItemTextOriginBinding.inflate(inflater, parent, false)

    override fun bind(binding: RecyclerItemTextOriginBinding, position: Int, data: TextOrigin) {
        binding.title.text = data.title
        binding.content.text = data.url
        // 从指定url获取图标
        val rawFavUrl = data.url + "/favicon.ico"
        // 将除协议分隔符外的双斜杠替换为单斜杠
        val favUrl = if (rawFavUrl.contains("//")) rawFavUrl.replace(Regex("(?<!:)//+"), "/") else rawFavUrl
        val defaultIcon = binding.root.context.resources.getDrawable(R.drawable.ic_default_text_origin)
        binding.iv.loadPlaceholder(Uri.parse(favUrl), -1, defaultIcon)
        binding.root.setOnClickListener {
            onClick(data, position)
        }
    }
}
