/*
 * Binds each app entry of a popup list to a row with its label and icon, and passes taps and long
 * presses on the icon area to the Callback given by the host. Text colour and size are taken from
 * the constructor colour first, then from the optional style, then from fixed defaults. The icon
 * is also set as the mask layer of a ripple background, so the press feedback follows the icon's
 * outline.
 */
package app.adapter

import adapter.BindingAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.RippleDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import app.image.dp2pxF
import app.model.AppItem
import app.model2.PopupEntity
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.RecyclerItemPopupAppBinding

class AppPopupAdapter(
    var textColor: Int?,
    val callback: Callback
) : BindingAdapter<AppItem, RecyclerItemPopupAppBinding>() {

    interface Callback {

        fun onClick(data: AppItem)

        /**
         * The returned value becomes the long-click listener's result, so returning true consumes
         * the press.
         */
        fun onLongClick(data: AppItem): Boolean
    }

    /**
     * This is read on every bind, so a change affects only rows bound after it.
     */
    var style: PopupEntity? = null

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun bind(binding: RecyclerItemPopupAppBinding, i: Int, data: AppItem) {
        binding.iconMaskView.setOnClickListener {
            callback.onClick(data)
        }
        binding.iconMaskView.setOnLongClickListener {
            callback.onLongClick(data)
        }
        binding.titleView.text = data.label
        // Precedence example: textColor null and style.textColor red gives red; both null gives
        // white.
        binding.titleView.setTextColor(textColor ?: style?.textColor ?: Color.WHITE)
        binding.titleView.setEms(6)
        binding.titleView.maxLines = 2
        // The style size is applied in sp, and 12 is used when there is no style or no size.
        binding.titleView.textSize = style?.textSize?.toFloat() ?: 12f
        val packageManager = binding.root.context.packageManager
        val icon =
            data.packageInfo.applicationInfo.loadIcon(packageManager)
        // 56 dp is converted to pixels and truncated to an int, and the same square bounds are
        // used for the image and the mask.
        val iconSize = dp2pxF(56).toInt()
        icon.setBounds(0, 0, iconSize, iconSize)
        binding.iconView.setImageDrawable(icon)
        try {
            val rippleDrawable =
                binding.root.resources.getDrawable(R.drawable.ripple_icon_click) as RippleDrawable

            // The same icon drawable that the image view shows becomes the ripple mask.
            rippleDrawable.setDrawableByLayerId(android.R.id.mask, icon)
            binding.iconMaskView.background = rippleDrawable
        } catch (e: Exception) {

        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): RecyclerItemPopupAppBinding =
        RecyclerItemPopupAppBinding.inflate(inflater, parent, false)

    override fun getModelClass() = AppItem::class.java
}
