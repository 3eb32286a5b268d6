/*
 * Lists ElementManager entries with an icon, a title and a checkbox tied to the adapter's
 * selection. Tapping the row or the checkbox toggles the selection, and touching the drag handle
 * reports the row to the ElementCallback.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import adapter.BindingAdapter
import me.sysavan.widgetx.databinding.RecyclerItemElementListItemBinding
import me.sysavan.widgetx.view.ElementView

class ElementAdapter(val callback: ElementCallback) :
    BindingAdapter<ElementView.ElementManager, RecyclerItemElementListItemBinding>() {

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(
        binding: RecyclerItemElementListItemBinding,
        position: Int,
        data: ElementView.ElementManager
    ) {
        // The old listener is removed before the checked state is set. Otherwise, restoring a
        // recycled row's state would fire toggleSelection and flip the selection.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.isChecked = adapter.isSelected(data)
        binding.imageView.setImageDrawable(data.getIcon(context))
        binding.titleView.text = data.element().title
        binding.checkBox.setOnCheckedChangeListener { _, _ ->
            adapter.toggleSelection(data)
        }
        binding.root.setOnClickListener {
            adapter.toggleSelection(data)
        }
        // The handle consumes every touch event, so it never triggers the row click. Only
        // ACTION_DOWN reaches the callback, which receives the whole row view.
        binding.dragButton.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    callback.onItemPressed(binding.root)
                }
            }
            return@setOnTouchListener true
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) = RecyclerItemElementListItemBinding.inflate(inflater, parent, false)

    override fun getModelClass() = ElementView.ElementManager::class.java

    interface ElementCallback {
        fun onItemPressed(view: View)
    }
}
