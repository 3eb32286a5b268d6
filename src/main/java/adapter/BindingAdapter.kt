/*
 * Base for one row type: createHolder wraps a subclass-inflated ViewBinding in a
 * DataBindingViewHolder, and bindHolder casts the holder's binding and the untyped model back to B
 * and M before calling bind.
 */
package adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import me.sysavan.base.adapter.DataBindingViewHolder
import me.sysavan.base.adapter.RecyclerAdapter

abstract class BindingAdapter<M, B : ViewBinding> {

    /**
     * Set from the parent in createHolder, so reading it before the first holder exists throws.
     */
    lateinit var context: Context

    lateinit var adapter: RecyclerAdapter

    abstract fun getModelClass(): Class<M>

    open fun shouldBind(): Boolean = true

    open fun getItemId(model: M, position: Int): Long? = null

    /**
     * The cast is unchecked, so a model of the wrong type fails only inside an override that uses
     * it.
     */
    fun itemIdOf(model: Any, position: Int): Long? = getItemId(model as M, position)

    fun createHolder(inflater: LayoutInflater, parent: ViewGroup): DataBindingViewHolder<B> {
        context = parent.context
        val viewBinding = createBinding(inflater, parent)
        return DataBindingViewHolder(viewBinding)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindHolder(holder: DataBindingViewHolder<*>, position: Int, model: Any?) {
        @Suppress("UNCHECKED_CAST")
        val binding = holder.binding as B
        // A null model skips bind and leaves the views unchanged.
        model?.let {
            bind(binding, position, model as M)
        }
    }

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): B

    abstract fun bind(binding: B, position: Int, data: M)
}
