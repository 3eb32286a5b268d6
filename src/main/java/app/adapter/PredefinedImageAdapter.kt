/*
 * Lists predefined images, each row showing the bitmap PredefinedImageStore loads for the model's
 * file name, plus its title. A tap on the icon, title or select button reports the row position
 * and file name through onSelectClick. A reset button appears only when the store has an image for
 * that file name.
 */
package app.adapter

import adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.action.PredefinedImageStore
import app.model.PredefinedImageModel
import app.util.setGone
import app.util.setVisible
import me.sysavan.widgetx.databinding.RecyclerItemPredefinedImageBinding

class PredefinedImageAdapter(
    val onResetClick: (position: Int, fileName: String) -> Unit,
    val onSelectClick: (position: Int, fileName: String) -> Unit
) : BindingAdapter<PredefinedImageModel, RecyclerItemPredefinedImageBinding>() {
    override fun bind(
        binding: RecyclerItemPredefinedImageBinding,
        i: Int,
        model: PredefinedImageModel
    ) {
        val bitmap = PredefinedImageStore.loadBitmap(binding.root.context, model.fileName)
        binding.icon.setImageBitmap(bitmap)
        binding.title.text = model.title

        // One listener is shared by the three views so that each of them makes the same selection
        // call.
        val clickListener = View.OnClickListener {
            onSelectClick(i, model.fileName)
        }
        binding.icon.setOnClickListener(clickListener)
        binding.selectImageButton.setOnClickListener(clickListener)
        binding.title.setOnClickListener(clickListener)
        // The reset listener is set only when the button is shown. A hidden button is GONE, so it
        // cannot receive taps.
        if (PredefinedImageStore.hasImage(binding.root.context, model.fileName)) {
            binding.mbReset.setVisible()
            binding.mbReset.setOnClickListener {
                onResetClick(i, model.fileName)
            }
        } else {
            binding.mbReset.setGone()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerItemPredefinedImageBinding {
        return RecyclerItemPredefinedImageBinding.inflate(inflater, parent, false)
    }

    override fun getModelClass(): Class<PredefinedImageModel> {
        return PredefinedImageModel::class.java
    }
}
