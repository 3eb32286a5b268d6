/*
 * Renders element widget previews in a selectable list. Each bind starts a background task that
 * loads pictures and background images, then composes an element bitmap and a background bitmap.
 * On success these go to the two image views. The bind also sets a shared-element transition name,
 * the label text and a click that passes the item, its position and the preview view to onClick.
 */
package app.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.ImageView
import androidx.core.view.ViewCompat
import app.action.BooleanUtils
import app.action.toBoolean
import app.model.ElementWidgetItem
import app.model2.PictureElement
import app.widget.constants.resolveErrorMessage
import app.widget.element.ElementWidgetProvider
import app.image.BackgroundImageHelper
import app.image.BitmapLoader
import app.environment.Environment
import app.util.AsyncLoader
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.RecyclerItemImageWidgetBinding

class ImageWidgetAdapter(val onClick: (ElementWidgetItem, Int, ImageView) -> Unit) :
    SelectableImageAdapter<ElementWidgetItem>() {

    @SuppressLint("SetTextI18n")
    override fun bind(
        binding: RecyclerItemImageWidgetBinding,
        position: Int,
        model: ElementWidgetItem
    ) {
        super.bind(binding, position, model)
        val context = binding.root.context
        val entity = model.entity
        // Picture and background images are loaded before the bitmaps are composed, since
        // composing reads them from the cache. The tag marks the entity the row shows now, so a
        // result for a row that was rebound meanwhile is dropped.
        binding.ivPreview.tag = entity
        AsyncLoader(context) {
            entity.elements.forEach { element ->
                if (element is PictureElement) {
                    BitmapLoader.load(element, context, true)
                }
            }
            entity.elementBackgrounds.forEach { backgroundData ->
                BackgroundImageHelper.load(
                    backgroundData,
                    context
                )
            }
            val cache = Environment(context)
            val elementWidget = ElementWidgetProvider.createElementsBitmap(
                binding.root.context,
                entity,
                cache
            )
            val backgroundWidget = ElementWidgetProvider.createBackgroundBitmap(binding.root.context, entity)
            Pair(elementWidget, backgroundWidget)
        }.onSuccess {
            if (binding.ivPreview.tag !== entity) return@onSuccess
            // Without a background bitmap, the preview gets a solid colour instead: black when
            // entity.background is 3 and white for any other value. With a background bitmap, the
            // preview's background is cleared so the image in ivBackground shows through.
            if (it.second == null) {
                if (entity.background != 3) {
                    binding.ivPreview.setBackgroundColor(Color.WHITE)
                } else {
                    binding.ivPreview.setBackgroundColor(Color.BLACK)
                }
            } else {
                binding.ivPreview.background = null
            }

            binding.ivPreview.setImageBitmap(it.first)
            binding.ivBackground.setImageBitmap(it.second)
        }.onError {
            // A failure only shows a toast, and the row keeps whatever images it already had.
            BooleanUtils.showToast(context, it.message.resolveErrorMessage(context))
        }

        // The widget id, as text, names the preview for shared-element transitions, so rows with
        // different ids get different names.
        ViewCompat.setTransitionName(binding.ivPreview, entity.appWidgetId.toString())
        val tag =
            if (entity.temp.toBoolean().not()) "" else context.getString(R.string.template)

        // For example, id 12 on a template entity gives the widget label, the template label, a
        // space and 12. Without an id, the text ends in a space.
        binding.tvName.text = context.getString(R.string.element_widget) +
            tag + " " + (entity.appWidgetId ?: "")

        binding.root.setOnClickListener {
            onClick(model, position, binding.ivPreview)
        }
    }

    override fun getModelClass() = ElementWidgetItem::class.java
}
