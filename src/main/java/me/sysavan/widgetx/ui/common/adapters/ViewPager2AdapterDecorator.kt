/*
 * Wraps a RecyclerAdapter so it can back a ViewPager2. Creation, binding, item count, ids and view
 * types are all delegated to the wrapped adapter, while each created item view is stretched to
 * fill the page.
 */
package me.sysavan.widgetx.ui.common.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import me.sysavan.base.adapter.DataBindingViewHolder
import me.sysavan.base.adapter.RecyclerAdapter

/**
 * 让 ViewPager2 支持一个支持RecyclerView.Adapter的适配器
 */
class ViewPager2AdapterDecorator(private val wrapper: RecyclerAdapter) :
    RecyclerView.Adapter<DataBindingViewHolder<*>>() {

    override fun onBindViewHolder(holder: DataBindingViewHolder<*>, position: Int) =
        wrapper.onBindViewHolder(holder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<*> {
        val holder = wrapper.onCreateViewHolder(parent, viewType)
        // ViewPager2 requires every page to match its parent in both dimensions and throws
        // otherwise. This step relies on the inflated view already having layout params.
        val lp = holder.itemView.layoutParams
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        return holder
    }

    /**
     * Replaces the wrapped adapter's items and then notifies this adapter, since the pager
     * observes this adapter and not the wrapped one.
     */
    fun submitModels(models: List<Any>) {
        wrapper.setItems(models)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = wrapper.itemCount
    override fun getItemId(position: Int) = wrapper.getItemId(position)
    override fun getItemViewType(position: Int) = wrapper.getItemViewType(position)
}
