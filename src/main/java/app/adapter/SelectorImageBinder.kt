/*
 * Binds one image path in a picker grid. The preview loads the path, and a corner button shows a
 * check or an empty circle depending on whether this position is in the selected set. Taps on the
 * button go to onSelected, and taps anywhere else on the cell go to onClick with the preview view.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import adapter.BindingAdapter
import androidx.core.graphics.drawable.DrawableCompat
import app.action.select
import app.image.loadSimple
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.RecyclerItemSelectorImageBinding

class SelectorImageBinder(
    val selected: Set<Int>,
    val onSelected: (image: String, position: Int) -> Unit,
    val onClick: (image: String, imageView: ImageView, position: Int) -> Unit,
) : BindingAdapter<String, RecyclerItemSelectorImageBinding>() {

    override fun bind(binding: RecyclerItemSelectorImageBinding, position: Int, data: String) {
        binding.ivPreview.loadSimple(data)
        val resources = binding.root.context.resources
        // Both drawables are fetched on every bind, and only the unchecked circle gets a white
        // tint.
        binding.imageButton.setImageDrawable(
            selected.contains(position).select(
                resources.getDrawable(R.drawable.ic_baseline_check_circle_24),
                resources.getDrawable(R.drawable.ic_baseline_radio_button_unchecked_24).apply {
                    DrawableCompat.setTint(this, Color.WHITE)
                }
            )
        )
        binding.root.setOnClickListener {
            onClick(data, binding.ivPreview, position)
        }
        // The button has its own listener, so its taps reach onSelected instead of the root's
        // onClick.
        binding.imageButton.setOnClickListener {
            onSelected(data, position)
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): RecyclerItemSelectorImageBinding {
        return RecyclerItemSelectorImageBinding.inflate(inflater, parent, false)
    }

    override fun getModelClass(): Class<String> {
        return String::class.java
    }
}
