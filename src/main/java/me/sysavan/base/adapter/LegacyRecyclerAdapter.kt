/*
 * Drives a RecyclerView from a list of models, picking a binder per row by the view type each
 * model reports. An optional binder under EMPTY_VIEW_TYPE fills a single row when the list is
 * empty. Selection is a set of row positions; selectMode decides whether a toggle adds, replaces
 * or does nothing.
 */
package me.sysavan.base.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.LegacyItemAdapter
import adapter.ItemModel as Model

open class LegacyRecyclerAdapter(models: List<Model> = emptyList()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Keyed by getLayoutId() for ordinary binders and by EMPTY_VIEW_TYPE for the empty binder; a
     * later registration under the same key replaces the earlier one.
     */
    private val binders: SparseArray<LegacyItemAdapter<out Model, out RecyclerView.ViewHolder>> = SparseArray()
    var selectionModeListener: ((Boolean) -> Unit)? = null
    var selectionListener: ((List<Model>) -> Unit)? = null
    /**
     * Turning it on under MODE_NONE calls no listener; turning it off clears the selected
     * positions but does not redraw any row.
     */
    var isSelectionMode = false
        set(value) {
            // Selection mode can't be turned on while selectMode is MODE_NONE
            if (value && selectMode == MODE_NONE) {
                field = false
            } else {
                field = value
                selectionModeListener?.invoke(value)
                if (!value) {
                    selectedPositions.clear()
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
     * The constructor argument is copied, so later changes to that list do not reach the adapter.
     */
    private val models = ArrayList(models)

    /**
     * Holds row indexes, not models; setModels and addModels leave it unchanged, so an index keeps
     * pointing at whatever model now sits there.
     */
    val selectedPositions = HashSet<Int>()

    fun setModels(newModels: List<Model>) {
        models.clear()
        models.addAll(newModels)
        notifyDataSetChanged()
    }

    /**
     * Walks the models in list order, so the result follows row order rather than selection order,
     * and indexes past the end are dropped.
     */
    fun getSelectedModels(): List<Model> {
        val selectedModels = ArrayList<Model>()
        for ((i, model) in models.withIndex()) {
            if (selectedPositions.contains(i)) {
                selectedModels.add(model)
            }
        }
        return selectedModels
    }

    fun addModels(newModels: List<Model>) {
        val oldSize = models.size
        models.addAll(newModels)
        notifyItemRangeInserted(oldSize, newModels.size)
    }

    fun isModelsEmpty(): Boolean {
        return models.isEmpty()
    }

    fun isSelected(position: Int): Boolean {
        return selectedPositions.contains(position)
    }

    override fun getItemCount(): Int {
        // An empty list shows one placeholder row only when an empty binder is registered,
        // otherwise no rows.
        return if (models.isEmpty()) {
            if (binders.indexOfKey(EMPTY_VIEW_TYPE) >= 0) {
                1
            } else {
                0
            }
        } else {
            models.size
        }
    }

    override fun getItemId(position: Int): Long {
        val itemViewType = getItemViewType(position)
        val binder = binders.get(itemViewType)
        // A null stable id, as EmptyViewBinder returns, falls back to the base adapter's default.
        val itemId = binder?.getStableId()
        return itemId ?: super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        return if (isModelsEmpty()) {
            EMPTY_VIEW_TYPE
        } else {
            // The model's view type must equal some registered binder's getLayoutId, or
            // onCreateViewHolder finds no binder for it.
            models[position].itemViewType()
        }
    }

    fun registerEmptyViewBinder(emptyViewBinder: LegacyItemAdapter<out Model, out RecyclerView.ViewHolder>) {
        emptyViewBinder.adapter = this
        binders.put(EMPTY_VIEW_TYPE, emptyViewBinder)
    }

    fun registerBinder(binder: LegacyItemAdapter<out Model, out RecyclerView.ViewHolder>) {
        binder.adapter = this
        binders.put(binder.getLayoutId(), binder)
    }

    fun registerBinders(viewBinders: List<LegacyItemAdapter<out Model, out RecyclerView.ViewHolder>>) {
        for (binder in viewBinders) {
            binder.adapter = this
            binders.put(binder.getLayoutId(), binder)
        }
    }

    fun toggleSelection(position: Int) {
        if (selectMode == MODE_NONE) {
            return
        }
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position)
        } else {
            // Single mode drops the old choice first: with {2} selected, toggling 5 leaves {5},
            // and toggling 5 again leaves nothing.
            if (selectMode == MODE_SINGLE) {
                selectedPositions.clear()
            }
            selectedPositions.add(position)
        }
        selectionListener?.invoke(getSelectedModels())
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isModelsEmpty()) {
            val emptyViewBinder = binders.get(EMPTY_VIEW_TYPE)
            emptyViewBinder?.bindHolder(holder, position, null)
        } else {
            val model = models[position]
            val itemViewType = getItemViewType(position)
            val binder = binders.get(itemViewType)
            binder?.bindHolder(holder, position, model)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binder = binders.get(viewType)
        val inflater = LayoutInflater.from(parent.context)
        return binder.createViewHolder(inflater, parent)
    }
}
