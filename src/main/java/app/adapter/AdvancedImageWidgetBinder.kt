/*
 * Binds a grid cell for an advanced image widget on top of SelectableImageAdapter's shared
 * binding. It shows the widget's image and a numbered title, and it forwards taps together with
 * the preview ImageView so the caller can run a shared-element transition.
 */
package app.adapter

import android.widget.ImageView
import androidx.core.view.ViewCompat
import app.action.toPublicUrl
import app.image.loadSimple
import app.model.MultiBlockWidgetItem as AdvancedWidgetModel
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.RecyclerItemImageWidgetBinding

class AdvancedImageWidgetBinder(
    val onClick: (model: AdvancedWidgetModel, position: Int, imageView: ImageView) -> Unit
) : SelectableImageAdapter<AdvancedWidgetModel>() {

    override fun bind(
        binding: RecyclerItemImageWidgetBinding,
        position: Int,
        model: AdvancedWidgetModel
    ) {
        // The base class binds first; this method then fills in the preview, title and click
        // listener.
        super.bind(binding, position, model)
        val appWidget = model.entity
        // With no image on the entity, no load is started.
        appWidget.image?.let {
            binding.ivPreview.loadSimple(it.originPath.toPublicUrl)
        }
        // The widget id names the transition, which ties the preview to the caller's target view.
        ViewCompat.setTransitionName(binding.ivPreview, appWidget.appWidgetId.toString())
        // Example: id 12 gives the advanced image widget label, a space, then 12; a null id leaves
        // the label and a trailing space.
        binding.tvName.text =
            "${binding.root.context.getString(R.string.advanced_image_widget)} ${appWidget.appWidgetId ?: ""}"
        binding.root.setOnClickListener {
            onClick(model, position, binding.ivPreview)
        }
    }

    override fun getModelClass(): Class<AdvancedWidgetModel> {
        return AdvancedWidgetModel::class.java
    }
}
