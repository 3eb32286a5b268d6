/*
 * Base for one row type of a LegacyRecyclerAdapter: subclasses supply the layout id and holder,
 * and bindHolder casts the generic holder and model to H and M for onBind.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import me.sysavan.base.adapter.LegacyRecyclerAdapter

abstract class LegacyItemAdapter<M : ItemModel, H : RecyclerView.ViewHolder> {

    lateinit var adapter: LegacyRecyclerAdapter

    abstract fun getLayoutId(): Int

    /**
     * Override to give current item a stable id.
     */
    open fun getStableId(): Long? = null

    abstract fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBind(holder: H, position: Int, model: M?)

    @SuppressLint("ClickableViewAccessibility")
    @Suppress("UNCHECKED_CAST")
    fun bindHolder(holder: RecyclerView.ViewHolder, position: Int, model: ItemModel?) {
        // Unlike BindingAdapter, a null model still reaches onBind, which must handle it.
        onBind(holder as H, position, model as M?)
    }
}
