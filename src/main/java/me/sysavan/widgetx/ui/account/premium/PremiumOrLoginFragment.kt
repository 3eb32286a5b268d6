/*
 * Asks the user to either log in or renew premium before using a restricted widget feature, and
 * names that feature in its message. onInit reads the stored user state once: pro users get a
 * renewal button and a refresh button, whose click goes through onClick to refreshFromAccount.
 * Other users get a login button, and the refresh button is hidden. The feature key arrives as the
 * ARG_FROM string set by launch or newInstance, and getFromTitle turns it into display text.
 * Refreshing fetches user info off the main thread, stores it, and reports the pro result with a
 * toast.
 */
package me.sysavan.widgetx.ui.account.premium

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.api.WidgetApi
import app.api.serverUrl
import app.pay.GooglePurchaseVerifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.sysavan.base.BaseFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentPremiumOrLoginBinding
import me.sysavan.widgetx.ui.account.login.LoginActivity
import me.sysavan.widgetx.ui.common.CommonActivity
import me.sysavan.widgetx.ui.drawer.SupportActivity
import prefs.getBoolean
import prefs.setBoolean
import app.user.UserManager.UserInfoStore
import app.util.setBackgroundTintRes
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible

class PremiumOrLoginFragment : BaseFragment<CommonActivity, FragmentPremiumOrLoginBinding>(), View.OnClickListener {
    /**
     * Finishes the host after starting login, so pressing back from login does not return to this
     * screen.
     */
    fun openLoginActivity(activity: Activity) {
        activity.startActivity(Intent(activity, LoginActivity::class.java))
        activity.finish()
    }

    fun openPremiumActivity(activity: Activity) {
        val intent = Intent(activity, CommonActivity::class.java)
        // The "tag_name" extra selects the premium screen inside CommonActivity, the same way TAG
        // selects this fragment in launch.
        intent.putExtra("tag_name", "PremiumFragment")
        activity.startActivity(intent)
        activity.finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_premium_or_login
    }

    override fun onInit(bundle: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { hostActivity.finish() }

        // The buttons are set up once, at init, from the stored pro flag. A later successful
        // refreshFromAccount only shows a toast and does not rebuild them.
        if (UserInfoStore.isPro()) {
            binding.btnAction.text = getString(R.string.premium_renewal)
            binding.btnAction.setBackgroundTintRes(R.color.pro_color)
            binding.btnAction.setOnClickListener { openPremiumActivity(hostActivity) }
            binding.btnRefresh.text = "我已开通会员？点击刷新会员信息"
            binding.btnRefresh.setOnClickListener(this)
        } else {
            // Invisible rather than gone, so the button keeps its layout space.
            binding.btnRefresh.setInvisible()

            binding.btnAction.setBackgroundTintRes(R.color.colorAccent)
            binding.btnAction.text = getString(R.string.login_or_register)
            binding.btnAction.setOnClickListener { openLoginActivity(hostActivity) }
        }

        // The expiry notice shows if either stored flag is true. Both flags count as false when
        // absent.
        if (getBoolean("token_expired", false) || getBoolean("need_login", false)) {
            binding.tvExpire.setVisible()
        } else {
            binding.tvExpire.setGone()
        }

        // Clears the "show_guide_index" preference every time this screen initialises.
        setBoolean("show_guide_index", false)

        // requireArguments throws if the fragment has no arguments, so it must be created through
        // launch or newInstance with a bundle.
        val from = getFromTitle(requireArguments().getString(ARG_FROM))
        binding.messageText.text = getString(R.string.premium_or_login_message_limit, from)

        binding.freeProButton.setOnClickListener {
            SupportActivity.start(requireContext(), serverUrl("https://app.example//api/pub/info/redirect/freePro"))
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_refresh -> refreshFromAccount()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Null and unrecognised keys fall back to the same text as WIDGET_SELECT, and DOWNLOAD_MODEL
     * and ELEMENT_WIDGET share one string. For example, "carousel" yields the carousel_widget
     * text, while "foo" yields widget_of_this_type.
     */
    fun getFromTitle(from: String?): String {
        return when (from) {
            WIDGET_SELECT -> getString(R.string.widget_of_this_type)
            DOWNLOAD_MODEL -> getString(R.string.element_widget)
            MULTI_BLOCK -> getString(R.string.advanced_image_widget)
            CAROUSEL -> getString(R.string.carousel_widget)
            ELEMENT_WIDGET -> getString(R.string.element_widget)
            LONG_PIC -> getString(R.string.long_picture_widget)
            else -> getString(R.string.widget_of_this_type)
        }
    }

    /**
     * 刷新用户信息
     */
    fun refreshFromAccount() {
        GlobalScope.launch(Dispatchers.Main) {
            showProgress(getString(R.string.waiting))
            val pro = withContext(Dispatchers.IO) {
                // A null response makes the result false, so a failed fetch shows the same failure
                // toast as a non-pro account and leaves the stored user info untouched.
                val response = WidgetApi.getUserInfo() ?: return@withContext false
                UserInfoStore.save(response)
                response.isPro
            }

            // The fragment may be detached by the time the request returns. With no context, the
            // resource lookups and toasts below would fail, so the coroutine stops here.
            if (context == null) return@launch
            dismissProgress()
            if (pro) {
                showToast(getString(R.string.refresh_pro_successful))
            } else {
                showToast(getString(R.string.refresh_pro_fail))
            }
        }
    }

    /**
     * 验证 google play 会员
     */
    fun verifyGooglePurchase(view: View) {
        // When the callback's message is blank, success is read from the
        // "google_subscription_valid" preference rather than from the callback itself. A non-blank
        // message is shown as the toast instead.
        GooglePurchaseVerifier().getPurchasesLive(view.context, true) { errorMsg ->
            if (errorMsg.isNullOrBlank()) {
                val success = getBoolean("google_subscription_valid", false)
                if (success) {
                    showToast(getString(R.string.refresh_pro_successful))
                } else {
                    showToast(getString(R.string.refresh_pro_fail))
                }
            } else {
                showToast(errorMsg.toString())
            }
        }
    }

    companion object {
        const val TAG = "PremiumOrLoginFragment"

        const val MULTI_BLOCK = "multi_block"
        const val CAROUSEL = "carousel"
        const val DOWNLOAD_MODEL = "download_model"
        const val WIDGET_SELECT = "widget_select"
        const val ARG_FROM = "from"
        const val LONG_PIC = "long_pic"
        const val ELEMENT_WIDGET = "element_widget"

        @JvmStatic
        fun newInstance(params: Bundle): PremiumOrLoginFragment {
            val fragment = PremiumOrLoginFragment()
            fragment.arguments = params
            return fragment
        }

        /**
         * Passes TAG so CommonActivity hosts this fragment, with the feature key stored under
         * ARG_FROM for getFromTitle.
         */
        fun launch(fragment: Fragment, from: String) {
            val bundle = Bundle().apply { putString(ARG_FROM, from) }
            CommonActivity.launchFromFragment(fragment, TAG, bundle)
        }
    }
}
