/*
 * Shows the host's elements in a list where items can be selected and dragged into a new order.
 * Items come from the parent ElementListHost on init and on every resume, and each selection
 * change is sent back sorted by element index. A press routed through onItemPressed starts an
 * ItemTouchHelper drag; each move swaps the indices of the two elements and tells the host. The
 * parent fragment must implement ElementListHost, or any use of callback throws.
 */
package me.sysavan.widgetx.widget.element.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ElementAdapter
import app.element.BackgroundElement
import app.element.BaseElement
import app.element.ImageElement
import app.element.ProgressElement
import app.element.ShapeElement
import app.element.TextElement
import me.sysavan.base.BaseFragment
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.base.databinding.FragmentListBinding
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.view.ElementView
import me.sysavan.widgetx.widget.element.ElementWidgetConfigureActivity
import app.util.LayoutFactory

class ElementListFragment : BaseFragment<ElementWidgetConfigureActivity, FragmentListBinding>(),
    ElementAdapter.ElementCallback {
    companion object {
        fun newInstance(): ElementListFragment {
            val args = Bundle()
            val fragment = ElementListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created on first use. A single ElementAdapter binds all five element types, and selection
     * mode is switched on before the list is given the adapter.
     */
    private val adapter by lazy {
        RecyclerAdapter().apply {
            // 注册绑定
            ElementAdapter(this@ElementListFragment).apply {
                registerBinder(ShapeElement::class.java, this)
                registerBinder(ImageElement::class.java, this)
                registerBinder(TextElement::class.java, this)
                registerBinder(ProgressElement::class.java, this)
                registerBinder(BackgroundElement::class.java, this)
            }
            // 设置选择模式
            selectMode = 2
            isSelectionMode = true
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_list

    override fun onInit(savedInstanceState: Bundle?) {
        // 初始化列表
        binding.list.layoutManager = LayoutFactory.createLayoutManager(requireContext())
        binding.list.adapter = adapter
        // Items that are not BaseElement are dropped and the rest are sorted by ascending index.
        // Selecting elements with indices 3 and then 1 therefore reports them as [1, 3].
        adapter.selectionListener = { selection ->
            // 本次选择后选中的元素
            callback.updateElementOrder(this@ElementListFragment, selection.map {
                it as? BaseElement
            }.filterNotNull().sortedWith { a, b ->
                a.element().index().compareTo(b.element().index())
            })
        }
        // 初始化拖动
        itemTouchHelper.attachToRecyclerView(binding.list)
        // 加载数据
        reloadItems()
    }

    /**
     * Replaces all adapter items with the host's current list. It also runs from onResume, so
     * edits made elsewhere show up here.
     */
    fun reloadItems() {
        adapter.items = callback.elements
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        reloadItems()
    }

    /**
     * Checked on each access; a parent that is not an ElementListHost throws RuntimeException.
     */
    private val callback: ElementListHost
        get() = if (parentFragment !is ElementListHost) {
            throw RuntimeException()
        } else {
            parentFragment as ElementListHost
        }


    fun selectAll() {
        adapter.selectAll()
    }

    fun clearSelection() {
        adapter.clearSelection()
    }

    /**
     * The drag starts from the pressed row's holder; a null holder ends the call.
     */
    override fun onItemPressed(view: View) {
        val firstHolder = binding.list.getChildViewHolder(view) ?: return
        itemTouchHelper.startDrag(firstHolder)
    }

    /**
     * Only up and down drags are allowed. The swipe directions are 0, so rows cannot be swiped
     * away.
     */
    private val touchCallback = object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            return makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
            )
        }

        override fun onMove(
            recyclerView: RecyclerView,
            fromHolder: RecyclerView.ViewHolder,
            targetHolder: RecyclerView.ViewHolder
        ): Boolean {
            val fromPosition = fromHolder.adapterPosition
            val targetPosition = targetHolder.adapterPosition
            val fromItem = adapter.getItem(fromPosition) ?: return false
            val targetItem = adapter.getItem(targetPosition) ?: return false
            // A move onto the background row is refused.
            if (targetItem is BackgroundElement) {
                return false
            }
            if (fromItem is BaseElement && targetItem is BaseElement) {
                // The two elements trade indices. Dragging index 2 over index 5 calls
                // resetOrder(5) on the first element and resetOrder(2) on the second, then the
                // adapter mirrors the swap.
                val fromIndex = fromItem.element().index()
                val toIndex = targetItem.element().index()
                fromItem.element().resetOrder(toIndex)
                targetItem.element().resetOrder(fromIndex)
                adapter.moveItem(fromPosition, targetPosition)
                callback.onItemsChanged()
            }
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }
    }

    /**
     * Declared after touchCallback because initializers run in declaration order. Placed above it,
     * ItemTouchHelper would get a callback that is not yet initialized.
     */
    private val itemTouchHelper: ItemTouchHelper = ItemTouchHelper(touchCallback)

    interface ElementListHost {
        fun updateElementOrder(fragment: ElementListFragment, elements: List<BaseElement>)

        val elements: List<ElementView.ElementManager>

        fun onItemsChanged()
    }
}
