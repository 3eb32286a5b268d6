/*
 * Shows a toolbar screen whose pref container holds SettingsFragment. The companion helpers start
 * CommonActivity with this class's TAG. They also build empty-argument instances.
 */
package me.sysavan.widgetx.ui.drawer

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import me.sysavan.base.BaseFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentSettingsBinding
import me.sysavan.widgetx.ui.common.CommonActivity

class SettingsParentFragment : BaseFragment<CommonActivity, FragmentSettingsBinding>() {

    companion object {
        const val TAG = "SettingsParentFragment"

        @JvmStatic
        fun newInstance(): SettingsParentFragment {
            val args = Bundle()
            val fragment = SettingsParentFragment()
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun launchFromActivity(activity: Activity) {
            CommonActivity.launch(activity, TAG)
        }

        @JvmStatic
        fun launchFromFragment(fragment: Fragment) {
            CommonActivity.launchFromFragment(fragment, TAG)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_settings

    override fun onInit(savedInstanceState: Bundle?) {
        // The toolbar's navigation button closes the whole host activity instead of going back
        // through fragments.
        binding.toolbar.setNavigationOnClickListener {
            hostActivity.finish()
        }
        // commitAllowingStateLoss lets the transaction commit even after the state is saved, at
        // the cost of possibly losing it on restore.
        childFragmentManager.beginTransaction()
            .replace(R.id.layout_pref, SettingsFragment())
            .commitAllowingStateLoss()
    }

}
