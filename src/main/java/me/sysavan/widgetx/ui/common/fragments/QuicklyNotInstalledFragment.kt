/*
 * Shows an error screen for Quickly, built from its own layout binding. onInit sets the toolbar
 * title and makes navigation close the host activity. It also reveals the layoutQuickly panel,
 * whose download button opens a download page through QuicklyBridge. The fragment takes no
 * arguments and holds no state of its own.
 */
package me.sysavan.widgetx.ui.common.fragments

import android.os.Bundle
import app.action.QuicklyBridge
import app.util.setVisible
import me.sysavan.base.BaseActivity
import me.sysavan.base.BaseFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentQuicklyNotInstalledBinding

class QuicklyNotInstalledFragment : BaseFragment<BaseActivity, FragmentQuicklyNotInstalledBinding>() {

    companion object {
        const val TAG = "QuicklyNotInstalledFragment"

        /**
         * Both factories return a fragment with no arguments, so onInit depends on nothing passed
         * in.
         */
        @JvmStatic
        fun newInstance(): QuicklyNotInstalledFragment {
            return QuicklyNotInstalledFragment.create()
        }

        @JvmStatic
        fun create(): QuicklyNotInstalledFragment {
            return QuicklyNotInstalledFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_quickly_not_installed
    }

    override fun onInit(savedInstanceState: Bundle?) {
        binding.toolbar.setTitle(R.string.quickly_error)
        binding.toolbar.setNavigationOnClickListener {
            // Navigation closes the whole host activity rather than popping this fragment.
            hostActivity.finish()
        }

        binding.layout.apply {
            // Only layoutQuickly is made visible here; the other children keep the visibility set
            // in the layout.
            layoutQuickly.setVisible()

            btnDownload.setText(R.string.download)
            btnDownload.setOnClickListener {
                // A new bridge is made on each click from the current context. requireContext
                // throws if the fragment is detached.
                QuicklyBridge(requireContext()).openDownloadPage()
            }
        }
    }

}
