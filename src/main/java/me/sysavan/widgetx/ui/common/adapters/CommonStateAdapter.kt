/*
 * Serves a fixed, prebuilt list of fragments as ViewPager2 pages, one page per list entry, in list
 * order.
 */
package me.sysavan.widgetx.ui.common.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class CommonStateAdapter(
    fragment: Fragment,
    private val fragments: List<Fragment>
) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}
