/*
 * Supplies an empty-state row keyed on Unit. It only inflates the layout and binds no data.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.BindingAdapter
import me.sysavan.widgetx.databinding.LayoutEmptyViewBinding

/**
 * 空视图
 * */
class EmptyViewAdapter : BindingAdapter<Unit, LayoutEmptyViewBinding>() {
    /**
     * The layout is inflated without a parent, so the layout attributes on its root are not
     * resolved against the RecyclerView.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): LayoutEmptyViewBinding = LayoutEmptyViewBinding.inflate(inflater)

    override fun getModelClass() = Unit::class.java

    override fun bind(
        binding: LayoutEmptyViewBinding,
        position: Int,
        data: Unit,
    ) {
        // no-op
    }
}
