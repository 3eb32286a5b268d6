/*
 * Shows the account panel. On init it puts the account preference list into the layout_pref
 * container and fills the header from the stored user info. A header tap and the premium entry go
 * through openUserInfo or openPremium, which fall back to launchLogin when no user is logged in.
 * Every result callback and onAccountEvent end in updateViews, so that method is the one place the
 * header is redrawn.
 */
package me.sysavan.widgetx.ui.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.action.AvatarCache
import app.action.BooleanUtils
import app.log.LogEvent
import app.util.setGone
import app.util.setVisible
import app.user.UserManager.UserInfoStore
import me.sysavan.base.BaseActivity
import me.sysavan.base.BaseFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentAccountBinding
import me.sysavan.widgetx.ui.MainFragment
import me.sysavan.widgetx.ui.account.login.LoginActivity
import me.sysavan.widgetx.ui.common.CommonActivity

/**
 * 账号面板
 */
class AccountFragment : BaseFragment<BaseActivity, FragmentAccountBinding>(), MainFragment.Marker {
    companion object {
        const val TAG = "AccountFragment"

        @JvmStatic
        fun newInstance() = AccountFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_account
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // commitAllowingStateLoss lets this run even after state is saved, and replace leaves a
        // single preference fragment in the container if onInit runs again.
        childFragmentManager.beginTransaction().replace(R.id.layout_pref, AccountPreferencesFragment()).commitAllowingStateLoss()
        updateViews()
    }

    fun onAccountEvent(event: LogEvent) {
        updateViews()
    }

    /** 更新用户信息 */
    fun updateViews() {
        binding.layoutPremium.setGone()
        binding.layoutAccount.setVisible()

        // A header tap always goes to openUserInfo, which decides between the login screen and the
        // user info screen.
        binding.layoutAccount.setOnClickListener(::onAccountClick)
        if (UserInfoStore.isLoggedIn()) {
            // If the fragment is detached or getUserInfo returns null, the logged-in branch leaves
            // the header as it was.
            context?.let { context ->
                UserInfoStore.getUserInfo(context)?.let { info ->
                    binding.tvNickName.text = info.nickname
                    // For example, a null note with proType true shows the premium string, and a
                    // blank note with proType false hides the line.
                    if (!info.note.isNullOrBlank() || info.proType) {
                        binding.tvDesc.setVisible()
                        binding.tvDesc.text = info.note?.takeIf { it.isNotEmpty() } ?: getString(R.string.premium)
                    } else {
                        binding.tvDesc.setGone()
                    }
                    // The pro badge follows isPro, which is a different field from the proType
                    // that controls the description.
                    binding.ivPro.visibility = BooleanUtils.choose(info.isPro, View.VISIBLE, View.GONE)
                    AvatarCache.instance.loadAvatar(context, info.avatar, binding.ivAvatar)
                }
            }
        } else {
            // When logged out, every header field is reset, so a previous user's name and avatar
            // do not stay on screen.
            binding.tvNickName.text = getString(R.string.click_and_login)
            binding.tvDesc.setGone()
            binding.ivPro.setGone()
            binding.ivAvatar.setImageResource(R.drawable.ic_account_circle_white_24dp)
        }
    }

    private fun onPremiumClick(view: View) {
        openPremium()
    }

    private fun onAccountClick(view: View) {
        openUserInfo()
    }

    private fun onAccountLongClick(view: View): Boolean {
        startActivity(Intent("me.sysavan.leafwidget.manage.list"))
        return true
    }

    fun launchLogin() {
        // Login uses request code 4, user info uses 5 and premium uses 6, and each refreshes the
        // header only when its callback flag is true.
        startActivityForResultSafely(Intent(hostActivity, LoginActivity::class.java), 4) { resultCode, data ->
            if (resultCode) updateViews()
        }
    }

    /** 登录并打开 Pro 版页面 */
    fun openPremium() {
        if (UserInfoStore.isLoggedIn()) {
            val context = requireContext()
            val intent = Intent(context, CommonActivity::class.java)
            intent.putExtra("tag_name", "PremiumFragment")
            startActivityForResultSafely(intent, 6) { resultCode, data ->
                if (resultCode) {
                    updateViews()
                }
            }
        } else {
            // After a login started here, the callback only redraws the header; the premium screen
            // is not opened afterwards.
            launchLogin()
        }
    }

    /** 登录并打开用户信息页面 */
    fun openUserInfo() {
        if (UserInfoStore.isLoggedIn()) {
            val intent = Intent(hostActivity, CommonActivity::class.java)
            intent.putExtra("tag_name", "UserInfoFragment")
            startActivityForResultSafely(intent, 5) { resultCode, data ->
                if (resultCode) updateViews()
            }
        } else {
            launchLogin()
        }
    }
}
