/*
 * Fills a carousel widget row after the superclass bind. It previews the widget's first image,
 * labels the row with its widget id, and reports taps with the model, the bound position and the
 * preview view.
 */
package app.adapter

import android.widget.ImageView
import androidx.core.view.ViewCompat
import app.action.orEmptyString
import app.image.loadDiskOrUrl
import app.model.CarouselData
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.RecyclerItemImageWidgetBinding

class CarouselAdapter(
    val onClick: (CarouselData, Int, ImageView) -> Unit
) : SelectableImageAdapter<CarouselData>() {

    override fun bind(binding: RecyclerItemImageWidgetBinding, i: Int, model: CarouselData) {
        super.bind(binding, i, model)
        val mWidget = model.widget
        // If there are no images, or the list is null, the preview is not loaded.
        mWidget.images
            ?.firstOrNull()
            ?.let {
                binding.ivPreview.loadDiskOrUrl(it.originPath.orEmptyString())
            }
        // A null appWidgetId gives the transition name "null".
        ViewCompat.setTransitionName(binding.ivPreview, mWidget.appWidgetId.toString())
        // With a null id the label is the string followed by a single space.
        binding.tvName.text = binding.root.context.getString(R.string.carousel_widget) + ' ' + (mWidget.appWidgetId ?: "")
        binding.root.setOnClickListener {
            onClick(model,
                i,
                binding.ivPreview)
        }
    }

    override fun getModelClass() = CarouselData::class.java
}
