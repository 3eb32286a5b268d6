/*
 * Screen for while the adjust_mode preference is set: it offers going to the home screen,
 * refreshing all widgets, or leaving by the toolbar's up arrow, which clears the preference first.
 * On every start it rereads the flag and closes its activity when the flag is not set, so coming
 * back after adjust mode was ended elsewhere shows no stale screen.
 */
package me.sysavan.widgetx.ui.common.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import me.sysavan.base.BaseActivity
import me.sysavan.base.BaseFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentAdjustWidgetModeBinding
import me.sysavan.widgetx.widget.AppWidget

class AdjustWidgetModeFragment : BaseFragment<BaseActivity, FragmentAdjustWidgetModeBinding>() {

    companion object {
        const val TAG = "AdjustWidgetModeFragment"

        @JvmStatic
        fun newInstance(): AdjustWidgetModeFragment {
            val args = Bundle()
            val fragment = AdjustWidgetModeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun finishActivity() {
        hostActivity.finish()
    }

    private fun onNavigateUpClick(view: View) {
        resetAdjustMode()
        hostActivity.finish()
    }

    /**
     * If no home activity can be started, the exception message is shown as a toast instead of
     * crashing.
     */
    private fun onLaunchHomeClick(view: View) {
        try {
            launchHome()
        } catch (ex: Exception) {
            showToast(ex.message.toString())
        }
    }

    private fun onRefreshClick(view: View) {
        AppWidget.refreshWidgets(requireContext())
        val message = getString(R.string.refresh_all_widget_message)
        showToast(message)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_adjust_widget_mode
    }

    override fun onInit(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener(this::onNavigateUpClick)
        binding.launchHomeButton.setOnClickListener(this::onLaunchHomeClick)
        binding.refreshButton.setOnClickListener(this::onRefreshClick)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val value = prefs.getBoolean("adjust_mode", false)
        // Posting defers finish to a later message on the main thread, so the activity is not
        // finished from inside its own onStart.
        if (value != true) {
            binding.root.post {
                finishActivity()
            }
        }
    }


    /**
     * Shared by the up-arrow handler; refreshing after clearing the flag makes widgets redraw
     * without it.
     */
    fun resetAdjustMode() {
        // 重置恢复
        prefs.setBooleanOrRemove("adjust_mode", false)
        AppWidget.refreshWidgets(requireContext())
    }

    private fun launchHome() {
        val homeIntent = Intent(Intent.ACTION_MAIN)
        // NEW_TASK lets the home activity start in its own task.
        homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        homeIntent.addCategory(Intent.CATEGORY_HOME)
        startActivity(homeIntent)
    }
}
