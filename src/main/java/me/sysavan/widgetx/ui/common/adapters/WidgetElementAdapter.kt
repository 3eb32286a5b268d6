/*
 * Feeds a ViewPager2 with the pages of a widget editor: two fixed pages (widget options, then the
 * element list) followed by one page per element, picked by the element's type. Elements sit in
 * one list kept sorted by index, highest first, and page position p from 2 on shows elements[p -
 * 2]. Page ids are 0 and 1 for the fixed pages and the element's uniqueId otherwise, and
 * containsItem checks the same scheme. The add and remove methods do not notify the pager;
 * sortAndRefresh re-sorts and calls notifyDataSetChanged.
 */
package me.sysavan.widgetx.ui.common.adapters

import android.graphics.Point
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model2.ElementBackground
import app.model2.ElementItem
import app.model2.PictureElement
import app.model2.ProgressElement
import app.model2.SimpleShapeElement
import app.model2.TextElement
import me.sysavan.widgetx.widget.element.fragments.ElementBackgroundFragment
import me.sysavan.widgetx.widget.element.fragments.ElementListFragment
import me.sysavan.widgetx.widget.element.fragments.ElementWidgetOptionFragment
import me.sysavan.widgetx.widget.element.fragments.PictureElementOptionFragment
import me.sysavan.widgetx.widget.element.fragments.ProgressElementOptionFragment
import me.sysavan.widgetx.widget.element.fragments.SimpleShapeElementOptionFragment
import me.sysavan.widgetx.widget.element.fragments.TextElementOptionFragment
import java.util.Collections

class WidgetElementAdapter(
    fragment: Fragment, callback: () -> Point
) : FragmentStateAdapter(fragment) {
    /**
     * The callback runs only on first access, normally when the first element page is built, and
     * that Point is reused for every later page.
     */
    val size: Point by lazy { callback() }
    private val elements: ArrayList<ElementItem> = arrayListOf()

    fun addElements(elements: List<ElementItem>) {
        this.elements.addAll(elements)
        // The whole list is re-sorted after appending, so elements with indexes 1 and 3 plus a new
        // one with index 2 end up ordered 3, 2, 1.
        if (this.elements.size > 1) this.elements.sortWith(ReverseIndexComparator())

    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ElementWidgetOptionFragment()
            1 -> ElementListFragment.newInstance()
            else -> {
                // Position 4 maps to elements[2], the element with the third-highest index.
                val element = elements[position - FIRST_SITE_NUM]
                // Any element type not matched below falls back to another widget options page.
                when (element) {
                    is TextElement -> TextElementOptionFragment.newInstance(
                        element.uniqueId,
                        size,
                    )

                    is PictureElement -> PictureElementOptionFragment.newInstance(
                        element.uniqueId,
                        size,
                    )

                    is ProgressElement -> ProgressElementOptionFragment.newInstance(
                        element.uniqueId,
                        size,
                    )

                    is SimpleShapeElement -> SimpleShapeElementOptionFragment.newInstance(
                        element.uniqueId,
                        size,
                    )

                    is ElementBackground -> ElementBackgroundFragment.newInstance(element.uniqueId)
                    else -> ElementWidgetOptionFragment()
                }
            }
        }
    }

    fun addElement(element: ElementItem) {
        elements.add(element)
        if (elements.size > 1) elements.sortWith(ReverseIndexComparator())
    }

    fun findElementById(uniqueId: Long): ElementItem? {
        return elements.firstOrNull { it.uniqueId == uniqueId }
    }

    fun getElement(position: Int): ElementItem {
        return elements[position]
    }

    override fun getItemCount(): Int {
        return when {
            // With no elements, only the widget options page is counted.
            elements.isEmpty() -> 1
            else -> elements.size + FIRST_SITE_NUM
        }
    }

    override fun getItemId(position: Int): Long {
        return if (position < 2) {
            position.toLong()
        } else {
            // Element pages are keyed by uniqueId, so after a re-sort a page stays tied to its
            // element rather than to its position.
            elements[position - 2].uniqueId
        }
    }

    /**
     * Needed with the ids above: an id the pager no longer finds has its page removed.
     */
    override fun containsItem(itemId: Long): Boolean {
        return itemId < FIRST_SITE_NUM || elements.any { it.uniqueId == itemId }
    }

    fun indexOf(element: ElementItem): Int {
        return elements.indexOf(element)
    }

    fun getElements(): MutableList<ElementItem> {
        // Returns a read-only snapshot: later changes to the adapter don't show in it, and
        // mutating it throws UnsupportedOperationException despite the MutableList type.
        return Collections.unmodifiableList(ArrayList(elements))
    }

    fun removeElements(removedElement: List<ElementItem>): List<ElementItem> {
        elements.removeAll(removedElement)
        // Returns the live internal list, not a copy.
        return elements
    }

    fun removeElement(element: ElementItem): List<ElementItem> {
        elements.remove(element)
        return elements
    }

    fun sortAndRefresh() {
        if (elements.size > 1) elements.sortWith(ReverseIndexComparator())
        // The pager then re-reads the count and ids, and drops the pages whose ids containsItem no
        // longer finds.
        notifyDataSetChanged()
    }

    companion object {
        // Fixed pages before the element pages: widget options and element list
        private const val FIRST_SITE_NUM = 2

        // Orders elements by index, highest first
        private class ReverseIndexComparator : Comparator<ElementItem> {
            override fun compare(left: ElementItem?, right: ElementItem?): Int {
                val li = left!!.index()
                val ri = right!!.index()
                // Arguments are swapped to reverse the order: an element with index 5 sorts before
                // one with index 2. A null element throws at the !! above.
                return ri.compareTo(li)
            }

        }
    }
}
