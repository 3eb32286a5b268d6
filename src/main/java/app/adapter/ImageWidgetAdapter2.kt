/*
 * Binds GIF widget models to selectable image rows. The base class binds the selection state
 * first. This adapter then adds a preview from the widget image's resolved original path and a
 * label with the widget ID. Clicks pass the model, the position and the preview view to the
 * caller.
 */
package app.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import androidx.core.view.ViewCompat
import app.action.BooleanUtils
import app.image.loadPath
import app.model.GifWidgetItem as WidgetModel
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.RecyclerItemImageWidgetBinding

class ImageWidgetAdapter2(
    val onClick: (model: WidgetModel, position: Int, view: ImageView) -> Unit
) : SelectableImageAdapter<WidgetModel>() {

    @SuppressLint("SetTextI18n")
    override fun bind(
        binding: RecyclerItemImageWidgetBinding,
        position: Int,
        model: WidgetModel
    ) {
        // The selection binding runs first. The click listener set below on the root works
        // alongside the base class's long-click listener.
        super.bind(binding, position, model)
        val entity = model.entity
        // The preview is loaded only when the entity has an image.
        entity.image?.let {
            binding.ivPreview.loadPath(BooleanUtils.resolvePath(it.originPath))
        }
        ViewCompat.setTransitionName(binding.ivPreview, entity.appWidgetId.toString())
        // A null appWidgetId leaves the label followed by a single space.
        binding.tvName.text =
            binding.root.context.getString(R.string.gif_widget) + " ${entity.appWidgetId ?: ""}"
        binding.root.setOnClickListener {
            onClick(model, position, binding.ivPreview)
        }
    }

    override fun getModelClass(): Class<WidgetModel> {
        return WidgetModel::class.java
    }
}
