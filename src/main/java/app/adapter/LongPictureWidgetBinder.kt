/*
 * Binds a grid cell for a long picture widget on top of SelectableImageAdapter. It loads the
 * widget's image, labels the cell with the widget id and passes taps on with the preview view for
 * a shared-element transition.
 */
package app.adapter

import android.widget.ImageView
import androidx.core.view.ViewCompat
import app.action.toPublicUrl
import app.image.loadSimple
import app.model.LargeImageWidgetItem
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.RecyclerItemImageWidgetBinding

class LongPictureWidgetBinder(
    val onClick: (model: LargeImageWidgetItem, position: Int, imageView: ImageView) -> Unit
) : SelectableImageAdapter<LargeImageWidgetItem>() {

    override fun bind(
        binding: RecyclerItemImageWidgetBinding,
        position: Int,
        model: LargeImageWidgetItem
    ) {
        // The shared base binding runs before this method's own fields are set.
        super.bind(binding, position, model)
        val appWidget = model.entity
        // A load starts only when the entity has an image; its original path is converted to a
        // public URL first.
        appWidget.image?.let {
            binding.ivPreview.loadSimple(it.originPath.toPublicUrl)
        }
        // The transition is named after the widget id, so the caller can match this preview on the
        // next screen.
        ViewCompat.setTransitionName(binding.ivPreview, appWidget.appWidgetId.toString())
        // Example: id 7 gives the long picture label followed by " 7".
        binding.tvName.text =
            "${binding.root.context.getString(R.string.long_picture_widget)} ${appWidget.appWidgetId ?: ""}"
        binding.root.setOnClickListener {
            onClick(model, position, binding.ivPreview)
        }
    }

    override fun getModelClass(): Class<LargeImageWidgetItem> {
        return LargeImageWidgetItem::class.java
    }

}
