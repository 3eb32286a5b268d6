/*
 * Orders items by ascending index(); an argument that is not an ElementItem makes the cast throw.
 */
package me.sysavan.widgetx.widget.element.fragments

import app.model2.ElementItem
import java.util.Comparator

class IndexComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as ElementItem).index(), (o2 as ElementItem).index())
    }
}
