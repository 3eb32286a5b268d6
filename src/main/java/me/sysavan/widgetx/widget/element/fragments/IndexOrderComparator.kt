/*
 * Same ordering as IndexComparator: ascending by index(), and non-ElementItem arguments fail the
 * cast.
 */
package me.sysavan.widgetx.widget.element.fragments

import app.model2.ElementItem
import java.util.Comparator

class IndexOrderComparator<T> : Comparator<T>{
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as ElementItem).index(), (o2 as ElementItem).index())
    }
}
