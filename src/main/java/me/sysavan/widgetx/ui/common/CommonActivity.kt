/*
 * Opens one of a fixed set of screens inside a single host activity. The companion launch helpers
 * put a string key and an optional Bundle into an Intent. onCreate reads those extras back, looks
 * the key up in the registry and hands the class, with the bundle if there is one, to
 * replaceFragment. The extra keys TAG_NAME and PARAMS are the only contract between the two sides,
 * so a caller's tag must match a registry key exactly, for example "AboutFragment".
 */
package me.sysavan.widgetx.ui.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import me.sysavan.base.BaseActivity
import me.sysavan.base.BaseFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.ui.account.premium.PremiumFragment
import me.sysavan.widgetx.ui.account.premium.PremiumOrLoginFragment
import me.sysavan.widgetx.ui.account.userinfo.UserInfoFragment
import me.sysavan.widgetx.ui.cloud.CloudResourceFragment
import me.sysavan.widgetx.ui.cloud.DownloadPictureFragment
import me.sysavan.widgetx.ui.cloud.EditPublisherFragment
import me.sysavan.widgetx.ui.cloud.UploadResourceFragment
import me.sysavan.widgetx.ui.cloud.UploadWpgFragment
import me.sysavan.widgetx.ui.common.fragments.AdjustWidgetModeFragment
import me.sysavan.widgetx.ui.common.fragments.ExportPreviewFragment
import me.sysavan.widgetx.ui.common.fragments.GuideArticleFragment
import me.sysavan.widgetx.ui.common.fragments.GuideVideoFragment
import me.sysavan.widgetx.ui.common.fragments.PolicyWebFragment
import me.sysavan.widgetx.ui.common.fragments.QuicklyNotInstalledFragment
import me.sysavan.widgetx.ui.drawer.AboutFragment
import me.sysavan.widgetx.ui.drawer.FeedbackFragment
import me.sysavan.widgetx.ui.drawer.MusicImageFragment
import me.sysavan.widgetx.ui.drawer.SettingsParentFragment
import me.sysavan.widgetx.ui.resource.ImportKwgtResourceFragment
import me.sysavan.widgetx.ui.resource.WebResourceFragment
import me.sysavan.widgetx.ui.resource.font.FontPreviewListFragment
import me.sysavan.widgetx.ui.resource.wpg.WpgPreviewFragment
import me.sysavan.widgetx.ui.widgets.MyShareFragment
import app.action.ScreenOrientation

/**
 * 承载Fragment的通用Activity，根据传入的tag显示对应的Fragment。
 */
open class CommonActivity : BaseActivity() {
    // Fragment的tag与对应的类
    private val fragmentRegistry: Map<String, Class<out BaseFragment<out BaseActivity, out ViewDataBinding>>> = mapOf(
        "UserInfoFragment" to UserInfoFragment::class.java,
        "PremiumFragment" to PremiumFragment::class.java,
        "FeedbackFragment" to FeedbackFragment::class.java,
        "AboutFragment" to AboutFragment::class.java,
        "SettingsParentFragment" to SettingsParentFragment::class.java,
        "FontPreviewListFragment" to FontPreviewListFragment::class.java,
        "GuideVideoFragment" to GuideVideoFragment::class.java,
        "PremiumOrLoginFragment" to PremiumOrLoginFragment::class.java,
        "ExportPreviewFragment" to ExportPreviewFragment::class.java,
        "WpgPreviewFragment" to WpgPreviewFragment::class.java,
        "EditPublisherFragment" to EditPublisherFragment::class.java,
        "UploadResourceFragment" to UploadResourceFragment::class.java,
        "DownloadPictureFragment" to DownloadPictureFragment::class.java,
        "UploadWpgFragment" to UploadWpgFragment::class.java,
        "QuicklyNotInstalledFragment" to QuicklyNotInstalledFragment::class.java,
        "AdjustWidgetModeFragment" to AdjustWidgetModeFragment::class.java,
        "WebResourceFragment" to WebResourceFragment::class.java,
        "GuideArticleFragment" to GuideArticleFragment::class.java,
        "MusicImageFragment" to MusicImageFragment::class.java,
        "CloudResourceFragment" to CloudResourceFragment::class.java,
        "ImportKwgtResourceFragment" to ImportKwgtResourceFragment::class.java,
        "PolicyWebFragment" to PolicyWebFragment::class.java,
        "MyShareFragment" to MyShareFragment::class.java
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The orientation lock and the content view are set before the lookup, so they are in
        // place even when onCreate returns early below.
        ScreenOrientation.lockPortrait(this)
        setContentView(R.layout.activity_contrainer)
        val tagName = intent.getStringExtra(TAG_NAME)
        // A missing tag extra or a tag with no registry entry makes the lookup null. Whenever this
        // call chain yields null, onCreate returns before any fragment is placed. For example,
        // "AboutFragment" resolves to AboutFragment, while "About" returns early.
        val fClass = fragmentRegistry[tagName].finishIfNull() ?: return
        val params = intent.getBundleExtra(PARAMS)
        // The launch helpers write PARAMS only when a bundle is given, so a launch without one
        // leaves getBundleExtra null and the one-argument replaceFragment is used.
        if (params == null) {
            replaceFragment(fClass)
        } else {
            replaceFragment(fClass, params)
        }
    }

    companion object {
        /**
         * These keys are written by the launch helpers and read by onCreate, so the two sides must
         * use the same constants.
         */
        const val TAG_NAME = "tag_name"
        const val PARAMS = "params"

        /**
         * Starts the host from an Activity context, and the tag should be a fragmentRegistry key.
         * A null params adds no PARAMS extra, which is what decides the replaceFragment overload
         * on the other side.
         */
        fun launch(activity: Activity, tag: String, params: Bundle? = null) {
            val intent = Intent(activity, CommonActivity::class.java).apply {
                putExtra(TAG_NAME, tag)
                if (params != null) {
                    putExtra(PARAMS, params)
                }
            }
            activity.startActivity(intent)
        }

        /**
         * This overload of launch for fragment callers only forwards to launchFromFragment.
         */
        fun launch(fragment: Fragment, tag: String, params: Bundle? = null) =
            launchFromFragment(fragment, tag, params)

        /**
         * The Intent is built from the fragment's context and started through the fragment itself
         * rather than through its activity.
         */
        fun launchFromFragment(fragment: Fragment, tag: String, params: Bundle? = null) {
            val intent = Intent(fragment.context, CommonActivity::class.java).apply {
                putExtra(TAG_NAME, tag)
                if (params != null) {
                    putExtra(PARAMS, params)
                }
            }
            fragment.startActivity(intent)
        }

        /**
         * Because the host is started with startActivityForResult on the fragment, any result
         * comes back to that fragment's onActivityResult under the same code.
         */
        fun launchForResult(
            fragment: Fragment,
            tag: String,
            code: Int,
            params: Bundle? = null
        ) {
            val intent = Intent(fragment.context, CommonActivity::class.java).apply {
                putExtra(TAG_NAME, tag)
                if (params != null) {
                    putExtra(PARAMS, params)
                }
            }
            fragment.startActivityForResult(intent, code)
        }
    }

}
