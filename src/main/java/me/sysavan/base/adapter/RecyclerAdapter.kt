/*
 * Drives a RecyclerView from arbitrary objects, choosing a binder by each object's exact runtime
 * class and returning holders that carry a ViewBinding. A row's view type is its class's index in
 * the binder map, which onCreateViewHolder turns back into the class. Selection stores the objects
 * themselves, matched by equals and hashCode, so it follows an item when rows move.
 */
package me.sysavan.base.adapter

import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import adapter.BindingAdapter
import adapter.SimpleBindingAdapter
import java.util.Collections

open class RecyclerAdapter(models: List<Any> = emptyList()) : RecyclerView.Adapter<DataBindingViewHolder<*>>() {
    private var emptyBinder: BindingAdapter<*, *>? = null
    var selectionModeListener: ((Boolean) -> Unit)? = null
    var selectionListener: ((Set<Any>) -> Unit)? = null
    var isSelectionMode = false
        set(value) {
            // Selection mode can't be turned on while selectMode is MODE_NONE
            if (value && selectMode == MODE_NONE) {
                field = false
            } else {
                field = value
                selectionModeListener?.invoke(value)
                if (!value) {
                    selectedItems.clear()
                }
            }
        }
    var selectMode = MODE_NONE

    companion object {
        const val EMPTY_VIEW_TYPE = Integer.MAX_VALUE
        const val MODE_NONE = 0
        const val MODE_SINGLE = 1
        const val MODE_MULTIPLE = 2
    }

    /**
     * Keys are exact classes, so a subclass instance finds no binder unless its own class is
     * registered. ArrayMap orders keys by hash, so registering a class can shift the indexes other
     * classes use as view types.
     */
    private val binders = ArrayMap<Class<*>, BindingAdapter<*, *>>()
    private val models = ArrayList(models)
    /**
     * Renamed on the JVM because its default getter name would clash with the getSelectedItems()
     * function below.
     */
    @get:JvmName("selectedItemSet")
    val selectedItems = HashSet<Any>()

    fun getSelectedItems(): List<Any> = selectedItems.toList()

    /**
     * Both accessors are renamed on the JVM so they do not clash with the getItems and setItems
     * functions they delegate to.
     */
    var items: List<Any>
        @JvmName("itemList") get() = getItems()
        @JvmName("assignItems") set(value) = setItems(value)

    fun setItems(newModels: List<Any>) {
        models.clear()
        models.addAll(newModels)
        notifyDataSetChanged()
    }

    fun moveItem(fromPosition: Int, toPosition: Int) {
        // Swaps the two entries; the row that stood at toPosition is then moved back to
        // fromPosition, so the rows between keep their places, e.g. swap 2 and 5.
        Collections.swap(models, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        // For neighbouring positions, back equals fromPosition, so the first move already
        // describes the swap and no second move is sent.
        val back = if (fromPosition < toPosition) toPosition - 1 else toPosition + 1
        if (back != fromPosition) notifyItemMoved(back, fromPosition)
    }

    fun addItem(position: Int, any: Any) {
        // A position at or past the end appends: with three items, addItem(10, x) stores x at
        // index 3 and reports 3.
        if (position < models.size) {
            models.add(position, any)
            notifyItemInserted(position)
        } else {
            models.add(any)
            notifyItemInserted(models.size - 1)
        }
    }

    fun clearSelection() {
        selectedItems.clear()
        // The listener receives the live set, not a copy, so it sees later selection changes.
        selectionListener?.invoke(selectedItems)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): Any? {
        return models.getOrNull(position)
    }

    fun getItems(): List<Any> {
        // A read-only view over the live list, so it reflects later edits.
        return Collections.unmodifiableList(models)
    }

    fun addItems(newModels: List<Any>) {
        val oldSize = models.size
        models.addAll(newModels)
        notifyItemRangeInserted(oldSize, newModels.size)
    }

    fun isModelsEmpty(): Boolean {
        return models.isEmpty()
    }

    fun isPositionSelected(position: Int): Boolean {
        // An index out of range looks up null, which this set never holds, so the result is false.
        return selectedItems.contains(models.getOrNull(position))
    }

    fun isSelected(any: Any): Boolean {
        return selectedItems.contains(any)
    }

    fun selectAll() {
        // Only models whose class has a binder returning true from shouldBind() are added.
        selectedItems.addAll(models.filter { binders[it::class.java]?.shouldBind() == true })
        selectionListener?.invoke(selectedItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (models.isEmpty()) {
            if (emptyBinder != null) {
                1
            } else {
                0
            }
        } else {
            models.size
        }
    }

    override fun getItemId(position: Int): Long {
        // Out-of-range positions, including the empty placeholder row, get id 0.
        val model = models.getOrNull(position) ?: return 0
        val itemId = binders[model::class.java]?.itemIdOf(model, position)
        return itemId ?: super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        return if (isModelsEmpty()) {
            EMPTY_VIEW_TYPE
        } else {
            val modelCls = models[position]::class.java
            if (binders.containsKey(modelCls)) {
                // The class's index here is the view type that onCreateViewHolder maps back with
                // keyAt.
                binders.indexOfKey(modelCls)
            } else {
                throw RuntimeException("No binder for $modelCls, binders: $binders")
            }
        }
    }

    fun registerBinder(binder: BindingAdapter<out Any, out ViewBinding>) {
        binder.adapter = this
        @Suppress("UNCHECKED_CAST")
        binders[binder.getModelClass()] = (binder as BindingAdapter<Any, ViewBinding>)
    }

    /**
     * Lets the key differ from the binder's own model class, so one binder can serve another exact
     * class.
     */
    fun registerBinder(clazz: Class<*>, binder: BindingAdapter<out Any, out ViewBinding>) {
        binder.adapter = this
        @Suppress("UNCHECKED_CAST")
        binders[clazz] = (binder as BindingAdapter<Any, ViewBinding>)
    }

    fun setEmptyBinder(emptyViewBinder: SimpleBindingAdapter<out ViewBinding>) {
        emptyViewBinder.adapter = this
        // Only one empty binder is kept; a later call replaces it.
        this.emptyBinder = emptyViewBinder
    }

    fun toggleSelection(any: Any) {
        if (selectMode == MODE_NONE) {
            return
        }
        if (selectedItems.contains(any)) {
            selectedItems.remove(any)
        } else {
            if (selectMode == MODE_SINGLE) {
                selectedItems.clear()
            }
            selectedItems.add(any)
        }
        selectionListener?.invoke(selectedItems)
        notifyDataSetChanged()
    }

    fun toggleSelection(position: Int) {
        // An out-of-range position returns before any selection change, listener call or redraw.
        toggleSelection(models.getOrNull(position) ?: return)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: DataBindingViewHolder<*>, position: Int) {
        // With no models, the empty binder is bound with Unit as its model.
        if (isModelsEmpty()) {
            (emptyBinder as? BindingAdapter<*, ViewBinding>)?.bindHolder(
                holder as DataBindingViewHolder<ViewBinding>,
                position,
                Unit
            )
        } else {
            // A model whose class has no binder is left unbound instead of throwing.
            val model = models[position]
            (binders[model::class.java] ?: return).bindHolder(
                holder as DataBindingViewHolder<ViewBinding>,
                position,
                model
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        // EMPTY_VIEW_TYPE is Integer.MAX_VALUE, beyond any index the map hands out, so it cannot
        // be mistaken for a class index.
        return if (viewType == EMPTY_VIEW_TYPE) {
            emptyBinder?.createHolder(inflater, parent) ?: throw RuntimeException("no view binder")
        } else {
            (binders[binders.keyAt(viewType)] ?: throw RuntimeException("no view binder")).createHolder(
                inflater,
                parent
            )
        }
    }
}
