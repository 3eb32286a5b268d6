/*
 * Hosts a PopupListFragment inside this fragment's list_container. create() attaches an empty
 * argument bundle.
 */
package me.sysavan.widgetx.ui.popups

import android.os.Bundle
import me.sysavan.base.BaseActivity
import me.sysavan.base.BaseFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentPopupsBinding

class PopupsFragment : BaseFragment<BaseActivity, FragmentPopupsBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_popups

    override fun onInit(savedInstanceState: Bundle?) {
        // Replace rather than add, so running onInit again swaps out any list already in
        // list_container. commitAllowingStateLoss lets the commit go through even after state has
        // been saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.list_container, PopupListFragment())
            .commitAllowingStateLoss()
    }

    companion object {
        const val TAG = "PopupsFragment"

        fun create(): PopupsFragment {
            val args = Bundle()
            val fragment = PopupsFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
