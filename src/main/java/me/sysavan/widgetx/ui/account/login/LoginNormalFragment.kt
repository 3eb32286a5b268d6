/*
 * Password login page. It checks the username and password, runs LoginTask through AsyncLoader
 * behind a progress indicator, and on success returns RESULT_OK and finishes the host activity. It
 * can also send a WeChat authorization request through a lazily built IWXAPI. That API is
 * registered in onViewCreated and unregistered in onDestroy. authPending lets onResume close the
 * activity once the user store reports a login. The other buttons move the container to the SMS
 * page or open a forget-password dialog that leads to feedback.
 */
package me.sysavan.widgetx.ui.account.login

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.util.AsyncLoader
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.widget.constants.resolveErrorMessage
import me.sysavan.base.common.create
import me.sysavan.base.BaseFragment
import me.sysavan.base.common.CommonDialogFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentLoginNormalBinding
import me.sysavan.widgetx.ui.common.CommonActivity
import prefs.getString2
import app.telemetry.AnalyticsWrapper
import app.user.UserManager.UserInfoStore
import app.image.isValid

class LoginNormalFragment : BaseFragment<LoginActivity, FragmentLoginNormalBinding>() {

    /**
     * Set only once a WeChat request has been sent, so onResume does not finish the activity for a
     * login it did not start. Nothing here clears it.
     */
    private var authPending: Boolean = false
    override fun onInit(savedInstanceState: Bundle?) {
        binding.isRegister = false
        binding.tietUsername.requestFocus()
        // Prefills the last username and puts the cursor after its last character.
        val lastUser = getString2("last_user")
        if (lastUser != null) {
            binding.tietUsername.setText(lastUser)
            binding.tietUsername.setSelection(lastUser.length)
        }
        binding.btnTel.setOnClickListener { v -> onSmsLoginClick(v) }
        binding.btnLogin.setOnClickListener { v -> onLoginClick(v) }
        binding.btnLoginByWecat.setOnClickListener { v -> onWechatClick(v) }
        binding.btnForgetPassword.setOnClickListener { v ->
            onForgetPasswordClick(v)
        }
    }

    /**
     * Lazy so requireContext is called only after attachment. The first use is registerApp in
     * onViewCreated.
     */
    private val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(requireContext(), WX_APP_ID)
    }

    override fun onDestroy() {
        super.onDestroy()
        wxApi.unregisterApp()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_login_normal
    }

    private fun onSmsLoginClick(view: View?) {
        // Does nothing unless this page sits inside LoginContainerFragment.
        val parent = parentFragment
        if (parent is LoginContainerFragment) {
            parent.showSmsPage()
        }
    }

    private fun onLoginClick(v: View?) {
        login()
    }

    private fun onWechatClick(v: View?) {
        loginWithWechat()
    }

    private fun onForgetPasswordClick(v: View?) {
        val context = requireContext()
        // The factory builds the dialog on demand. Its positive button opens CommonActivity with
        // "FeedbackFragment".
        val dialog = create(CommonDialogFragment.Companion).apply {
            dialogFactory = {
                AlertDialog.Builder(context)
                    .setTitle(R.string.forget_password)
                    .setMessage(this@LoginNormalFragment.getString(R.string.forget_password_tip))
                    .setPositiveButton(R.string.contact_the_developer) { _, _ ->
                        CommonActivity.launchFromFragment(
                            this@LoginNormalFragment,
                            "FeedbackFragment"
                        )
                    }
                    .create()
            }
        }
        // The child fragment manager ties the dialog's lifetime to this fragment.
        dialog.show(childFragmentManager, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun login() {
        val username: String = binding.tietUsername.getText().toString()
        // Lengths 3 to 16 pass. "ab" (2 characters) or 17 characters set the error and return
        // before the password is read.
        if (username.length < 3 || username.length > 16) {
            binding.tilUsername.setError(getString(R.string.username_invalid))
            return
        }
        val password: String = binding.tietPassword.getText().toString()
        if (!isValid(password)) {
            binding.tietPassword.setError(getString(R.string.invalid_password))
            return
        }
        hideKeyboard()
        showProgress(getString(R.string.logging_in))
        // LoginTask throws when no token comes back, which ends in onError. It counts as success
        // once the token is stored, even if fetching user info returns early.
        AsyncLoader<Unit>(hostActivity, LoginTask(username, password))
            .onSuccess {
                AnalyticsWrapper.trackEventLabel(
                    hostActivity,
                    "label_login_or_register",
                    "label_login_or_register"
                )
                dismissProgress()
                hostActivity.setResult(Activity.RESULT_OK)
                hostActivity.finish()
            }
            .onError {
                dismissProgress()
                showToast(resolveErrorMessage(it.message, hostActivity))
            }
    }

    fun loginWithWechat() {
        // Without WeChat installed only a toast appears, and authPending stays unchanged.
        if (wxApi.isWXAppInstalled) {
            authPending = true
            val req = SendAuth.Req().apply {
                // snsapi_userinfo asks for profile access, and WeChat echoes state back in its
                // response.
                scope = "snsapi_userinfo"
                state = "login"
            }
            wxApi.sendReq(req)
        } else {
            showToast(getString(R.string.wechat_not_found))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        wxApi.registerApp(WX_APP_ID)
    }

    // After returning from WeChat authorization, close once the user is logged in.
    override fun onResume() {
        super.onResume()
        // Relies on the shared user store, not on a response delivered to this fragment. Any
        // resume after a request closes the page once a login is recorded.
        if (authPending && UserInfoStore.isLoggedIn()) {
            hostActivity.setResult(Activity.RESULT_OK)
            hostActivity.finish()
        }
    }

    companion object {
        private const val WX_APP_ID = "YOUR_WECHAT_APP_ID"

        @JvmStatic
        fun newInstance(): LoginNormalFragment {
            return LoginNormalFragment()
        }
    }
}
