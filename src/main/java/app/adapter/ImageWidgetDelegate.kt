/*
 * Fills one list row from an ImageWidgetItem: it runs the base bind first, then loads the preview
 * image, sets the preview's transition name and label from the widget id, and sends clicks to the
 * caller with the row position and the preview view.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import app.action.toUri
import app.image.ImageLoader
import app.model.ImageWidgetItem
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.RecyclerItemImageWidgetBinding

class ImageWidgetDelegate(
    val onClick: (ImageWidgetItem, Int, ImageView) -> Unit
) : SelectableImageAdapter<ImageWidgetItem>() {

    override fun getModelClass() = ImageWidgetItem::class.java

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        RecyclerItemImageWidgetBinding.inflate(inflater, parent, false)

    override fun bind(
        binding: RecyclerItemImageWidgetBinding,
        position: Int,
        model: ImageWidgetItem
    ) {
        super.bind(binding, position, model)
        val entity = model.entity
        val spec = entity.image
        // With no image spec, no load is started and the preview is left as it is.
        if (spec != null) {
            ImageLoader.loadSimple(binding.ivPreview, spec.path.toUri())
        }
        // The widget id as text becomes the shared-element transition name, and this same view
        // goes to onClick.
        ViewCompat.setTransitionName(binding.ivPreview, entity.appWidgetId.toString())
        // For example, id 7 gives the image_widget text, then a space, then 7; a null id leaves
        // only the trailing space.
        binding.tvName.text = "${binding.root.context.getString(R.string.image_widget)} ${entity.appWidgetId ?: ""}"
        binding.root.setOnClickListener {
            onClick(model, position, binding.ivPreview)
        }
    }
}
