/*
 * Shows a full-width popup of element buttons. Pressing any of them passes the button to the
 * caller's listener and then closes the popup.
 */
package popup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.PopupElementsBinding

class ElementsPopup(
    context: Context,
    private val onClickListener: View.OnClickListener
) : BasePopup(context, R.layout.popup_elements) {

    /**
     * BasePopup reads this while building its PopupWindow, so the window spans its parent's width.
     */
    override val width: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onContentReady(view: View) {
        super.onContentReady(view)

        // Runs on every show. When no binding comes back, no button gets a listener.
        val binding = DataBindingUtil.bind<PopupElementsBinding>(view)
        if (binding == null) return

        // One listener serves all fifteen buttons, so the caller tells them apart by the clicked
        // view, for example by its id.
        val listener = View.OnClickListener { clicked ->
            onElementClick(clicked)
        }

        binding.picButton.setOnClickListener(listener)
        binding.progressButton.setOnClickListener(listener)
        binding.shapeButton.setOnClickListener(listener)
        binding.textButton.setOnClickListener(listener)
        binding.varButton.setOnClickListener(listener)
        binding.quickVarButton.setOnClickListener(listener)
        binding.playMusicButton.setOnClickListener(listener)
        binding.musicNextButton.setOnClickListener(listener)
        binding.musicPrevButton.setOnClickListener(listener)
        binding.songNameButton.setOnClickListener(listener)
        binding.albumButton.setOnClickListener(listener)
        binding.artistButton.setOnClickListener(listener)
        binding.albumCoverButton.setOnClickListener(listener)
        binding.appIconButton.setOnClickListener(listener)
        binding.fillBackgroundButton.setOnClickListener(listener)

    }

    /**
     * Forwarding comes before dismissing, so the caller's handler runs while the popup is still
     * showing.
     */
    private fun onElementClick(view: View) {
        onClickListener.onClick(view)
        dismiss()
    }
}
