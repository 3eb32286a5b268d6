/*
 * Shows a bottom sheet asking the user to accept the privacy policy and agreement. The two names
 * are tappable inside the message text. Each link is a ClickableSpan that logs an analytics event
 * and opens the matching page in PolicyWebFragment. Agreeing clears the policy_dialog preference,
 * records agreement through AgreementHelper, starts analytics and closes the sheet. Disagreeing is
 * passed to the host activity through Callback, so the host must implement that interface.
 */
package me.sysavan.widgetx.ui.common.fragments

import app.api.serverUrl
import app.telemetry.AnalyticsWrapper
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.DialogPolicyBinding
import prefs.setBoolean

class PolicyDialogFragment : BottomSheetDialogFragment(), View.OnClickListener {
    companion object {
        fun newInstance(): PolicyDialogFragment {
            val args = Bundle()
            val fragment = PolicyDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<DialogPolicyBinding>(
            inflater, R.layout.dialog_policy, container, false
        )
        // The sheet cannot be closed by back or outside taps; only agreeing dismisses it, and
        // disagreeing leaves the outcome to the host.
        isCancelable = false

        val appName = getString(R.string.app_name)
        val privacyPolicy = getString(R.string.privacy_policy)
        val agreement = getString(R.string.agreement)

        // Each label must occur in the formatted message: indexOf finds its first occurrence, and
        // a missing label gives -1, which setSpan rejects.
        val message = getString(R.string.policy_message, appName, privacyPolicy, agreement)
        val messageSpan = SpannableString(message)
        var start = messageSpan.indexOf(privacyPolicy)
        messageSpan.setSpan(
            createPrivacySpan(), start, start + privacyPolicy.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The click span and the blue color share one range, e.g. a label found at index 10 with
        // length 4 covers 10 to 14.
        messageSpan.setSpan(
            ForegroundColorSpan(Color.BLUE), start, start + privacyPolicy.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        start = messageSpan.indexOf(agreement)
        messageSpan.setSpan(
            createAgreementSpan(), start, start + agreement.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        messageSpan.setSpan(
            ForegroundColorSpan(Color.BLUE), start, start + agreement.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        binding.messageText.text = messageSpan
        // Without LinkMovementMethod the TextView does not pass taps on to ClickableSpan.onClick.
        binding.messageText.movementMethod = LinkMovementMethod.getInstance()
        binding.titleText.setText(R.string.policy_dialog_title)

        binding.agreeButton.setText(R.string.agree_policy)
        binding.agreeButton.setOnClickListener(this)
        binding.disagreeButton.setText(R.string.disagree_policy)
        binding.disagreeButton.setOnClickListener(this)
        return binding.root
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.btn_agree_policy) {
            val context = v.context
            // 设置显示隐私政策标识为 false
            setBoolean("policy_dialog", false)
            // Agreement is recorded first, and analytics is initialised here, before the sheet
            // closes.
            AgreementHelper.onAgreed(context)
            AnalyticsWrapper.init(context)
            dismissAllowingStateLoss()
        } else if (v?.id == R.id.btn_disagree_policy) {
            // The sheet is not dismissed here; the host activity decides what happens after a
            // refusal.
            callback.onPolicyDisagreed()
        }
    }

    /**
     * The host activity must implement this; it is the only route by which a refusal leaves the
     * fragment.
     */
    interface Callback {
        fun onPolicyDisagreed()
    }

    /**
     * Resolved from the current activity on each access; it throws RuntimeException when the
     * activity is null or does not implement Callback.
     */
    private val callback: Callback
        get() {
            if (activity !is Callback) {
                throw RuntimeException()
            }
            return activity as Callback
        }

    /**
     * Declared inner so onClick can call the enclosing fragment's requireActivity, which throws if
     * the fragment is no longer attached.
     */
    private inner class PrivacySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            val context = widget.context
            AnalyticsWrapper.trackEventLabel(
                context, "dialog_click_privacy_policy", "label_policy_dialog"
            )
            PolicyWebFragment.launch(requireActivity(), serverUrl("https://service.example//api/pub/info/redirect/policy"))
        }
    }

    /**
     * Works like PrivacySpan but logs the agreement event and opens the agreement page.
     */
    private inner class AgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            val context = widget.context
            AnalyticsWrapper.trackEventLabel(
                context, "dialog_click_agreement", "label_policy_dialog"
            )
            PolicyWebFragment.launch(requireActivity(), serverUrl("https://service.example//api/pub/info/redirect/agreement"))
        }
    }

    private fun createPrivacySpan(): ClickableSpan = PrivacySpan()

    private fun createAgreementSpan(): ClickableSpan = AgreementSpan()

    /**
     * Caches findViewById results by id; ids not found are not stored, and onDestroyView empties
     * the map so views from a destroyed hierarchy are not returned.
     */
    private val viewCache = mutableMapOf<Int, View>()

    fun getCachedView(@IdRes viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = getView()?.findViewById<View>(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
