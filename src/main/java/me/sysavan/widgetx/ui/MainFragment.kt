/*
 * Hosts the app's main screen, where a bottom navigation bar switches among widget, resource,
 * popups and account child fragments. Each child is created on first selection and is then shown
 * or hidden in one container, so it keeps its state across tab switches. The last shown tab is
 * saved as a string preference and restored when the view is initialized. After the first layout
 * pass, startup checks run in order: the policy dialog, which ends the chain if shown, then widget
 * adjust mode, then the music control prompt. On each resume, the popups tab's visibility is
 * refreshed from a preference, and a pending token-expired flag produces a single dialog that
 * offers login.
 */
package me.sysavan.widgetx.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.flags.Toggleable
import app.log.LogEvent
import app.log.LogHelper
import app.notify.NotificationListenerHelper
import app.telemetry.AnalyticsWrapper
import com.google.android.material.bottomnavigation.BottomNavigationView
import me.sysavan.base.BaseFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.MainActivity
import me.sysavan.widgetx.databinding.FragmentMainBinding
import me.sysavan.widgetx.ui.account.AccountFragment
import me.sysavan.widgetx.ui.account.login.LoginActivity
import me.sysavan.widgetx.ui.common.CommonActivity
import me.sysavan.widgetx.ui.common.fragments.MusicControlSettingsFragment
import me.sysavan.widgetx.ui.common.fragments.PolicyDialogFragment
import me.sysavan.widgetx.ui.popups.PopupsFragment
import me.sysavan.widgetx.ui.resource.ResourceFragment
import me.sysavan.widgetx.ui.widgets.WidgetFragment
import prefs.getBoolean2
import prefs.getString2
import prefs.remove2
import prefs.setBoolean
import prefs.setString

class MainFragment :
    BaseFragment<MainActivity, FragmentMainBinding>(),
    Toggleable,
    BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Child fragments are created on first selection and kept here, so later selections reuse the
     * same instance instead of adding a new one.
     */
    private var widgetFragment: WidgetFragment? = null
    private var resourceFragment: ResourceFragment? = null
    private var accountFragment: AccountFragment? = null
    private var mItemPopups: PopupsFragment? = null
    /**
     * The child fragment currently visible in the container; each tab switch hides it and records
     * the newly shown fragment in its place.
     */
    private var mCurrentFragment: Fragment? = null
    /**
     * Reports this screen as disabled for Toggleable, unconditionally.
     */
    override fun isEnabled(): Boolean {
        return false
    }

    /**
     * Caches views looked up by id from the fragment's current view; it must be emptied when the
     * view is destroyed, or lookups would return views from the old hierarchy.
     */
    private val viewCache4: MutableMap<Int, View> = LinkedHashMap()

    override fun clearViewCache() {
        viewCache4.clear()
    }

    /**
     * On a miss, the lambda's return null exits getCachedView without storing anything, so an id
     * that isn't found, or a lookup made while there is no view, is retried on the next call
     * instead of caching null.
     */
    override fun getCachedView(viewId: Int): View? =
        viewCache4.getOrPut(viewId) { view?.findViewById(viewId) ?: return null }

    override fun getLayoutId(): Int {
        return R.layout.fragment_main
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // Posting to the root view delays the startup checks until the view is attached and laid
        // out; the checks then bail out if the fragment has lost its context in the meantime.
        binding.root.post { runStartupChecks(this@MainFragment) }
        // The listener is set before the tab is restored, so selection changes made during the
        // restore reach onNavigationItemSelected.
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this)
        restoreSelectedTab()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Switches to the matching tab and logs a labelled analytics event; it returns true for every
     * id, including unknown ones, which lets the bar mark the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_widgets -> {
                // 微件选项卡
                showWidgetTab()
                AnalyticsWrapper.trackEventLabel(hostActivity, "menu_widget", "label_drawer")
            }

            R.id.menu_item_resource -> {
                // 资源选项卡
                showResourceTab()
                AnalyticsWrapper.trackEventLabel(hostActivity, "menu_resource", "label_drawer")
            }

            R.id.menu_item_popup -> {
                // 弹窗选项卡
                showPopupsTab()
                AnalyticsWrapper.trackEventLabel(hostActivity, "menu_popups", "label_drawer")
            }

            R.id.menu_item_account -> {
                // 我的选项卡
                showAccountTab()
                AnalyticsWrapper.trackEventLabel(hostActivity, "menu_account", "label_drawer")
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // The popups tab is visible only while the popup_enable preference is true; this is
        // rechecked on each resume, so a change made elsewhere takes effect on return.
        val item = binding.bottomNavigation.menu.findItem(R.id.menu_item_popup)
        item.isVisible = getBoolean2("popup_enable", false)
        if (getBoolean2("token_expired", false)) {
            // Posted to the main looper so the dialog is built after onResume finishes; the dialog
            // removes the flag, so it appears once for each time the flag is set.
            Handler(Looper.getMainLooper()).post { showTokenExpiredDialog(this@MainFragment) }
        }
    }

    /**
     * 恢复选项卡到上次停留的页面
     */
    fun restoreSelectedTab() {
        // Only the resource and popups tags are matched; any other stored value, and a missing
        // preference, falls back to the widgets tab.
        val tag: String = getString2("tab_selected", WIDGETS_FRAGMENT)
        if (tag == RESOURCE_FRAGMENT) {
            // Setting selectedItemId highlights the item; the show call after it displays the tab,
            // and it returns early if the listener has already made that tab current.
            binding.bottomNavigation.selectedItemId = R.id.menu_item_resource
            showResourceTab()
        } else if (tag == POPUPS_FRAGMENT) {
            binding.bottomNavigation.selectedItemId = R.id.menu_item_popup
            showPopupsTab()
        } else {
            binding.bottomNavigation.selectedItemId = R.id.menu_item_widgets
            showWidgetTab()
        }
    }

    /**
     * A child screen that ended without a result (request 16) leaves the user on the remembered
     * tab.
     */
    fun onChildResultNotOk() {
        restoreSelectedTab()
    }

    /**
     * Each show method follows one pattern: reuse the cached fragment if it exists, doing nothing
     * when it is already current, or add a new one to the container under its tag. In the same
     * transaction it hides the previous current fragment, then records the new current one.
     */
    fun showAccountTab() {
        val fragment = accountFragment
        if (fragment != null) {
            if (mCurrentFragment == fragment) {
                return
            }
            val transaction = childFragmentManager.beginTransaction().show(fragment)
            mCurrentFragment?.let {
                transaction.hide(it)
            }
            mCurrentFragment = fragment
            // commitAllowingStateLoss lets the switch commit even after the host state was saved,
            // at the cost of the change not being kept in that saved state.
            transaction.commitAllowingStateLoss()
        } else {
            val newFragment = AccountFragment()
            accountFragment = newFragment
            val transaction = childFragmentManager.beginTransaction()
                .add(R.id.fragment, newFragment, ACCOUNT_FRAGMENT)
            mCurrentFragment?.let {
                transaction.hide(it)
            }
            mCurrentFragment = newFragment
            transaction.commitAllowingStateLoss()
        }
        setString("tab_selected", WIDGETS_FRAGMENT)
    }

    fun showPopupsTab() {
        val fragment = mItemPopups
        if (fragment != null) {
            if (mCurrentFragment == fragment) {
                return
            }
            val transaction = childFragmentManager.beginTransaction().show(fragment)
            mCurrentFragment?.let {
                transaction.hide(it)
            }
            mCurrentFragment = fragment
            transaction.commitAllowingStateLoss()
        } else {
            // PopupsFragment is built through its create factory; unlike the other tabs, its
            // reference is stored after the commit, and nothing in between reads it.
            val fragment2 = PopupsFragment.create()
            val transaction = childFragmentManager.beginTransaction()
                .add(R.id.fragment, fragment2, POPUPS_FRAGMENT)
            mCurrentFragment?.let {
                transaction.hide(it)
            }
            mCurrentFragment = fragment2
            transaction.commitAllowingStateLoss()
            mItemPopups = fragment2
        }
        setString("tab_selected", POPUPS_FRAGMENT)
    }

    fun showResourceTab() {
        val fragment = resourceFragment
        if (fragment != null) {
            if (mCurrentFragment == fragment) {
                return
            }
            val transaction = childFragmentManager.beginTransaction().show(fragment)
            mCurrentFragment?.let {
                transaction.hide(it)
            }
            mCurrentFragment = fragment
            transaction.commitAllowingStateLoss()
        } else {
            val fragment2 = ResourceFragment()
            resourceFragment = fragment2
            val transaction = childFragmentManager.beginTransaction()
                .add(R.id.fragment, fragment2, RESOURCE_FRAGMENT)
            mCurrentFragment?.let {
                transaction.hide(it)
            }
            mCurrentFragment = fragment2
            transaction.commitAllowingStateLoss()
        }
        // For example, with widgets current and resources selected for the first time, one
        // transaction adds ResourceFragment under the tag ResourceFragment and hides
        // WidgetFragment. The preference then becomes ResourceFragment, which restoreSelectedTab
        // reads back later.
        setString("tab_selected", RESOURCE_FRAGMENT)
    }

    fun showWidgetTab() {
        val fragment = widgetFragment
        if (fragment != null) {
            if (mCurrentFragment == fragment) {
                // This early return also skips rewriting the tab preference.
                return
            }
            val transaction = childFragmentManager.beginTransaction().show(fragment)
            mCurrentFragment?.let {
                transaction.hide(it)
            }
            mCurrentFragment = fragment
            transaction.commitAllowingStateLoss()
        } else {
            val newFragment = WidgetFragment()
            widgetFragment = newFragment
            val transaction = childFragmentManager.beginTransaction()
                .add(R.id.fragment, newFragment, WIDGETS_FRAGMENT)
            mCurrentFragment?.let {
                transaction.hide(it)
            }
            mCurrentFragment = newFragment
            transaction.commitAllowingStateLoss()
        }
        setString("tab_selected", WIDGETS_FRAGMENT)
    }

    fun openAdjustWidgetMode() {
        // Opens the adjust-widget screen inside CommonActivity, naming the fragment to host by its
        // string.
        CommonActivity.launchFromFragment(this, "AdjustWidgetModeFragment")
    }

    interface Marker

    fun startLogin() {
        // Request code 4 identifies the login result; only a successful result calls
        // onLoginSuccess, and any other result does nothing.
        startActivityForResultSafely(
            Intent(hostActivity, LoginActivity::class.java),
            4
        ) { success, _ ->
            if (success) {
                onLoginSuccess()
            }
        }
    }

    fun showMusicControlPrompt() {
        // The opt-out flag takes priority over both prompt conditions below.
        if (getBoolean2("never_show_music_control", false)) {
            return
        }
        val ctx = context ?: return
        when {
            // When a listener is needed but already enabled, the flag is cleared so the prompt
            // isn't considered again; otherwise the settings dialog is shown.
            getBoolean2(NotificationListenerHelper.NEED_LISTENER_FLAG, false) -> {
                when {
                    NotificationListenerHelper.isListenerEnabled(ctx) -> {
                        setBoolean(NotificationListenerHelper.NEED_LISTENER_FLAG, false)
                    }

                    else -> {
                        MusicControlSettingsFragment.newInstance()
                            .show(requireFragmentManager(), null)
                    }
                }
            }

            // Checked only when no listener is pending; it shows the same settings dialog.
            getBoolean2("require_music_package", false) -> {
                MusicControlSettingsFragment.newInstance()
                    .show(requireFragmentManager(), null)
            }
        }
    }

    fun showPolicyDialogIfNeeded(): Boolean {
        // Defaults to true, so the dialog is shown until something sets the preference to false;
        // the true return tells runStartupChecks to stop.
        return if (getBoolean2("policy_dialog", true)) {
            PolicyDialogFragment.newInstance().show(hostActivity.supportFragmentManager, null)
            true
        } else {
            false
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): MainFragment = MainFragment()

        private fun showTokenExpiredDialog(fragment: MainFragment) {
            AlertDialog.Builder(fragment.hostActivity)
                .setMessage(R.string.token_expired_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(
                    R.string.login,
                ) { _, _ -> onTokenExpiredConfirmed(fragment) }
                .show()
            // The flag is removed as soon as the dialog is shown, whichever button is chosen, so
            // the next resume doesn't show it again.
            remove2("token_expired")
        }

        private fun onTokenExpiredConfirmed(fragment: MainFragment) {
            fragment.startLogin()
        }

        /**
         * Posts a new LogEvent through LogHelper after a successful login.
         */
        private fun onLoginSuccess() {
            LogHelper.post(LogEvent())
        }

        /**
         * Order matters here: with no context the fragment is detached, so nothing runs. A shown
         * policy dialog ends the checks so nothing else opens alongside it; after that, adjust
         * mode opens its screen and the music prompt runs last.
         */
        private fun runStartupChecks(fragment: MainFragment) {
            if (fragment.context == null) return
            if (fragment.showPolicyDialogIfNeeded()) return
            if (getBoolean2("adjust_mode", false)) {
                fragment.openAdjustWidgetMode()
            }
            fragment.showMusicControlPrompt()
        }

        /**
         * These strings serve both as child fragment tags in the container and as stored values of
         * the tab_selected preference.
         */
        const val POPUPS_FRAGMENT: String = "PopupsFragment"
        const val RESOURCE_FRAGMENT: String = "ResourceFragment"
        const val WIDGETS_FRAGMENT: String = "WidgetFragment"
        const val ACCOUNT_FRAGMENT: String = "AccountFragment"
    }
}
