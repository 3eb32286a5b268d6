/*
 * Feeds a ViewPager2 from a fragment list held by reference. createFragment hands back the stored
 * instance rather than building one, and setFragments clears and refills the caller's own list
 * before notifying the pager.
 */
package me.sysavan.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentAdapter2(fm: FragmentManager, lifecycle: Lifecycle, private val fragments: MutableList<Fragment>) :
    FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    fun setFragments(newFragments: List<Fragment>) {
        fragments.clear()
        fragments.addAll(newFragments)
        notifyDataSetChanged()
    }

}
