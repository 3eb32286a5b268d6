/*
 * Binds a single add-button row that carries no data (its model type is Unit). It shows an add
 * icon tinted with the accent color and sends taps on the card to the constructor's callback.
 */
package app.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.BindingAdapter
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.RecyclerItemAddPopupBinding

class AddPopupBinder(val callback: () -> Unit) :
    BindingAdapter<Unit, RecyclerItemAddPopupBinding>() {
    override fun bind(binding: RecyclerItemAddPopupBinding, position: Int, data: Unit) {
        binding.imageView.setImageResource(R.drawable.ic_add_white_24dp)
        // The accent tint is applied after the image is set, so it colors the add icon, which
        // otherwise is white.
        binding.imageView.imageTintList =
            ColorStateList.valueOf(binding.root.resources.getColor(R.color.colorAccent))
        // The callback takes no arguments, so every row bound here triggers the same action.
        binding.cardView.setOnClickListener {
            callback()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerItemAddPopupBinding {
        return RecyclerItemAddPopupBinding.inflate(inflater, parent, false)
    }

    override fun getModelClass(): Class<Unit> {
        return Unit::class.java
    }

}
