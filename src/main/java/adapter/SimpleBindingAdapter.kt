package adapter

import androidx.viewbinding.ViewBinding

/**
 * Row adapter for rows whose binding doesn't depend on the row data.
 */
abstract class SimpleBindingAdapter<B : ViewBinding> : BindingAdapter<Any, B>() {
    /**
     * Reports Any so that every model type matches this adapter.
     */
    override fun getModelClass(): Class<Any> = Any::class.java

    abstract fun bindView(binding: B)

    /**
     * Position and data are ignored, so every row of this adapter looks the same.
     */
    override fun bind(binding: B, position: Int, data: Any) {
        bindView(binding)
    }
}
