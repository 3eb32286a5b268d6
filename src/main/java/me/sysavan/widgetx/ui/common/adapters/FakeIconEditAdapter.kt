/*
 * Builds the editing rows for a fake-icon widget, where each row edits one property of the widget
 * entity passed in. Width, font size, image top padding and text top padding each get a slider
 * panel, and text colour gets a colour row. Each row is a (view type, ValueBox) pair seeded from
 * the widget at construction. onCreateViewHolder picks a holder by view type, and onBindViewHolder
 * routes each row to its bind method. Every edit writes both the box and the widget, then calls
 * callback. A slider commit rebinds the whole list.
 */
package me.sysavan.widgetx.ui.common.adapters

import android.net.Uri
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import actionlauncher.DialogHelper
import app.action.formatColor
import app.util.inflate
import app.util.normalizePath
import app.image.dpToPx
import app.image.loadSimple
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.LayoutProgressPanelBinding
import me.sysavan.widgetx.databinding.RecyclerItemFakeIconBinding
import me.sysavan.widgetx.databinding.RecyclerItemFakeIconTextColorBinding
import me.sysavan.widgetx.ui.common.viewholder.FakeIconTextColorViewHolder
import me.sysavan.widgetx.ui.common.viewholder.FakeIconViewHolder
import me.sysavan.widgetx.ui.common.viewholder.TitleProgressViewHolder
import app.model2.FakeIconWidgetEntity

/**
 * The widget is changed in place by every edit, and callback takes no arguments, so the caller
 * must reread the widget to see what changed.
 */
class FakeIconEditAdapter(
    val fragmentManager: FragmentManager,
    val widget: FakeIconWidgetEntity,
    val callback: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Mutable holder so the panel callbacks can keep the bound value in sync
    class ValueBox<T>(var value: T)

    /**
     * The order of this list is the on-screen row order. Each box starts with the widget's current
     * value, which becomes the slider or colour default when the row binds. The casts in
     * onBindViewHolder assume every box holds an Int.
     */
    private val models: ArrayList<Pair<Int, ValueBox<*>>> =
        arrayListOf(
            VIEW_TYPE_WIDTH to ValueBox(widget.width),
            VIEW_TYPE_FONT_SIZE to ValueBox(widget.fontSize),
            VIEW_TYPE_IMAGE_TOP to ValueBox(widget.imagePaddingTop),
            VIEW_TYPE_TEXT_TOP to ValueBox(widget.textPaddingTop),
            VIEW_TYPE_TEXT_COLOR to ValueBox(widget.textColor),
        )


    override fun getItemCount(): Int {
        return models.size
    }

    /**
     * Returns the first element of the row pair, so onCreateViewHolder always receives one of the
     * companion constants held in models.
     */
    override fun getItemViewType(position: Int): Int {
        return models[position].first
    }

    /**
     * Dispatches on the row's view type. The holder type check in each branch means a row whose
     * holder has the wrong type is left unbound rather than failing a cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val model = models[position]) {
            is Pair<*, *> -> when (model.first) {
                VIEW_TYPE_TEXT_COLOR -> if (holder is FakeIconTextColorViewHolder)
                    bindTextColor(model as Pair<Int, ValueBox<Int>>, holder)
                VIEW_TYPE_FONT_SIZE -> if (holder is TitleProgressViewHolder)
                    bindFontSize(model as Pair<Int, ValueBox<Int>>, holder)
                VIEW_TYPE_WIDTH -> if (holder is TitleProgressViewHolder)
                    bindWidth(model as Pair<Int, ValueBox<Int>>, holder)
                VIEW_TYPE_IMAGE_TOP -> if (holder is TitleProgressViewHolder)
                    bindImageTop(model as Pair<Int, ValueBox<Int>>, holder)
                VIEW_TYPE_TEXT_TOP -> if (holder is TitleProgressViewHolder)
                    bindTextTop(model as Pair<Int, ValueBox<Int>>, holder)
                VIEW_TYPE_ICON -> if (holder is FakeIconViewHolder) {
                    holder.binding.labelView.text = widget.title
                    loadSimple(
                        holder.binding.iv,
                        Uri.parse(widget.image?.path.normalizePath())
                    )
                }
                else -> {

                }
            }
        }
    }

    /**
     * Width, font size and both padding rows share the progress panel layout, and any unknown type
     * falls back to the icon item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ICON ->
                FakeIconViewHolder(inflate<RecyclerItemFakeIconBinding>(parent, R.layout.recycler_item_fake_icon))
            VIEW_TYPE_WIDTH, VIEW_TYPE_FONT_SIZE,
            VIEW_TYPE_IMAGE_TOP, VIEW_TYPE_TEXT_TOP ->
                TitleProgressViewHolder(inflate<LayoutProgressPanelBinding>(parent, R.layout.layout_progress_panel))
            VIEW_TYPE_TEXT_COLOR ->
                FakeIconTextColorViewHolder(
                    inflate<RecyclerItemFakeIconTextColorBinding>(
                        parent,
                        R.layout.recycler_item_fake_icon_text_color
                    )
                )
            else -> FakeIconViewHolder(inflate<RecyclerItemFakeIconBinding>(parent, R.layout.recycler_item_fake_icon))
        }
    }

    /**
     * The slider runs from 10 to 128, and each change writes the same value to both width and
     * height, so dragging to 48 gives a 48 by 48 icon.
     */
    private fun bindWidth(
        model: Pair<Int, ValueBox<Int>>,
        holder: TitleProgressViewHolder
    ) {
        val width = model.second.value
        holder.binding.layoutPanel.addPanelFromResource(
            "property_fake_image_size",
            R.string.image_size_colon,
            default = width,
            maxValue = 128,
            minValue = 10
        )
            .addValueListener { valueNow, _, _ ->
                model.second.value = valueNow
                widget.width = valueNow
                widget.height = valueNow
                callback()
            }
        // On commit the whole list is rebound, so every row rereads its box value as its new
        // default.
        holder.binding.layoutPanel.controller.addCommitListener { _, _, _ ->
            notifyDataSetChanged()
        }
    }

    /**
     * The maximum is 24.dpToPx for the item's resources and no minimum is passed. Each change
     * updates the box and imagePaddingTop before callback runs.
     */
    private fun bindImageTop(
        model: Pair<Int, ValueBox<Int>>,
        holder: TitleProgressViewHolder
    ) {
        val value = model.second.value
        holder.binding.layoutPanel.addPanelFromResource(
            "property_image_top",
            R.string.image_top_colon,
            default = value,
            maxValue = 24.dpToPx(holder.itemView.resources)
        )
            .addValueListener { valueNow, _, _ ->
                model.second.value = valueNow
                widget.imagePaddingTop = valueNow
                callback()
            }
        holder.binding.layoutPanel.controller.addCommitListener { _, _, _ ->
            notifyDataSetChanged()
        }
    }

    /**
     * The slider runs from 5 to 34. The box and widget.fontSize are written before callback, so
     * the caller sees the new size when it is notified.
     */
    private fun bindFontSize(
        model: Pair<Int, ValueBox<Int>>,
        holder: TitleProgressViewHolder
    ) {
        val fontSize = model.second.value
        holder.binding.layoutPanel.addPanelFromResource(
            "property_fake_text_size",
            R.string.text_size_colon,
            default = fontSize,
            maxValue = 34,
            minValue = 5
        )
            .addValueListener { valueNow, _, _ ->
                model.second.value = valueNow
                widget.fontSize = valueNow
                callback()
            }
        holder.binding.layoutPanel.controller.addCommitListener { _, _, _ ->
            notifyDataSetChanged()
        }
    }

    /**
     * Mirrors bindImageTop but writes textPaddingTop, with the same 24.dpToPx maximum and no
     * minimum.
     */
    private fun bindTextTop(
        model: Pair<Int, ValueBox<Int>>,
        holder: TitleProgressViewHolder
    ) {

        val value = model.second.value
        holder.binding.layoutPanel.addPanelFromResource(
            "property_text_top",
            R.string.text_top_colon,
            default = value,
            maxValue = 24.dpToPx(holder.itemView.resources),
        )
            .addValueListener { valueNow, _, _ ->
                model.second.value = valueNow
                widget.textPaddingTop = valueNow
                callback()
            }
        holder.binding.layoutPanel.controller.addCommitListener { _, _, _ ->
            notifyDataSetChanged()
        }
    }

    /**
     * Labels the row with the current colour formatted with a leading "#", and opens a colour
     * picker when the row is tapped. The picker's result is written to widget.textColor and the
     * box, then callback runs. The label itself is only rewritten when the row is bound again.
     */
    private fun bindTextColor(
        model: Pair<Int, ValueBox<Int>>,
        holder: FakeIconTextColorViewHolder
    ) {
        val textColor = model.second.value
        holder.binding.viewColor.text = textColor.formatColor("#")
        holder.binding.layoutTextColor.setOnClickListener {
            DialogHelper.showColorPicker(
                fragmentManager,
                holder.binding.viewColor,
                holder.itemView.resources.getString(R.string.choose_font_color)
            ) {
                widget.textColor = it
                model.second.value = it
                callback()
            }
        }
    }

    /**
     * These are the view type ids stored as the first element of each model pair, and both
     * onCreateViewHolder and onBindViewHolder branch on them.
     */
    companion object {
        const val VIEW_TYPE_ICON = 0
        const val VIEW_TYPE_WIDTH = 1
        const val VIEW_TYPE_FONT_SIZE = 2
        const val VIEW_TYPE_TEXT_COLOR = 3
        const val VIEW_TYPE_IMAGE_TOP = 4
        const val VIEW_TYPE_TEXT_TOP = 5
    }
}
