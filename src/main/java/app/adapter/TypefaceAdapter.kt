/*
 * Lists fonts given as strings. Each row is labelled with the file name of the resolved path, and
 * that label is rendered in the font itself through TypefaceCache.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.net.toUri
import adapter.BindingAdapter
import app.action.tryToFilePath
import app.font.TypefaceCache
import me.sysavan.widgetx.databinding.RecyclerItemTypefaceBinding

class TypefaceAdapter(
    val onClick: (data: String) -> Unit
) : BindingAdapter<String, RecyclerItemTypefaceBinding>() {
    override fun getModelClass() = String::class.java

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): RecyclerItemTypefaceBinding {
        return RecyclerItemTypefaceBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: RecyclerItemTypefaceBinding, position: Int, data: String) {
        val filePath = data.tryToFilePath()
        // Only the last path segment is kept; for example, "/data/fonts/a.ttf" gives "a.ttf". It
        // serves as both the label and the argument to TypefaceCache, and a path with no segments
        // yields an empty string.
        val initialFilePath = filePath.toUri().pathSegments.lastOrNull().orEmpty()
        binding.text.text = initialFilePath
        binding.text.typeface = TypefaceCache.loadTypeface(binding.root.context, initialFilePath)
        binding.root.setOnClickListener {
            onClick(data)
        }
    }
}
