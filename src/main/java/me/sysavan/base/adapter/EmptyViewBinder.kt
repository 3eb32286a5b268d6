/*
 * Supplies the placeholder row that LegacyRecyclerAdapter shows when its model list is empty. It
 * inflates the given layout into a plain holder and binds nothing.
 */
package me.sysavan.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import adapter.LegacyItemAdapter
import adapter.ItemModel as Model

class EmptyViewBinder(@LayoutRes private val layoutRes: Int) : LegacyItemAdapter<Model, RecyclerView.ViewHolder>() {
    override fun getLayoutId(): Int {
        // Returns the empty view type instead of a layout id, so a binder keyed by this value sits
        // exactly where the empty-row lookup looks.
        return LegacyRecyclerAdapter.EMPTY_VIEW_TYPE
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(layoutRes, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, model: Model?) {
    }

    override fun getStableId(): Long? {
        return null
    }

}
