/*
 * Base class for image rows that take part in multi-selection, with the state read and changed
 * through adapter. bindSelection shows the checkbox area only in selection mode and reflects
 * whether the position is selected. A tap on the checkbox area toggles the selection, and a long
 * press enters selection mode. Subclasses call super.bind before binding their own content.
 */
package app.adapter

import adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.action.BooleanUtils
import app.model.SelectableModel
import me.sysavan.widgetx.databinding.RecyclerItemImageWidgetBinding

abstract class SelectableImageAdapter<T : SelectableModel<*>> :
    BindingAdapter<T, RecyclerItemImageWidgetBinding>() {

    /**
     * IDs are simply positions, so an item's ID changes when items before it are inserted or
     * removed.
     */
    override fun getItemId(model: T, position: Int): Long? {
        return position.toLong()
    }

    override fun bind(
        binding: RecyclerItemImageWidgetBinding,
        position: Int,
        model: T
    ) {
        bindSelection(binding, position)
    }

    fun bindSelection(binding: RecyclerItemImageWidgetBinding, position: Int) {
        binding.layoutSelect.visibility =
            BooleanUtils.choose(adapter.isSelectionMode, View.VISIBLE, View.GONE)
        binding.cbSelected.isChecked = adapter.isPositionSelected(position)
        // Toggling is by position, which matches the isPositionSelected lookup above.
        binding.layoutCheckable.setOnClickListener {
            adapter.toggleSelection(position)
        }
        binding.root.setOnLongClickListener {
            // The first long press turns selection mode on and refreshes every row, so all
            // checkbox areas appear. Returning true consumes the press.
            return@setOnLongClickListener if (!adapter.isSelectionMode) {
                adapter.isSelectionMode = true
                adapter.notifyDataSetChanged()
                true
            } else {
                // 已处于多选模式，不消费长按事件
                false
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerItemImageWidgetBinding {
        return RecyclerItemImageWidgetBinding.inflate(inflater, parent, false)
    }
}
