/*
 * Builds the account menu from the preference_account XML and routes every click through
 * onPreferenceClick, which opens the screen for the tapped key and logs an analytics event. Once
 * the view exists, loadPromotions runs on AsyncLoader. It refreshes the local promotion store from
 * WidgetApi at most once a day, which the promotion_timestamp preference tracks, and then reads
 * the active promotions. On success it rebuilds the pref_promotion entry as a RedPointPreference,
 * and its badge counts the promotions with status 0.
 */
package me.sysavan.widgetx.ui.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.contains
import app.api.WidgetApi
import app.telemetry.AnalyticsWrapper
import app.widget.data.PromotionDao
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.ui.common.CommonActivity
import me.sysavan.widgetx.ui.common.fragments.GuideVideoFragment
import me.sysavan.widgetx.ui.drawer.SettingsParentFragment
import me.sysavan.widgetx.ui.drawer.SupportActivity
import me.sysavan.widgetx.ui.drawer.promotion.PromotionActivity
import me.sysavan.widgetx.widget.AppWidget
import prefs.getLong
import prefs.setBoolean
import prefs.setLong
import app.util.AsyncLoader

class AccountPreferencesFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {
    private var redPoint: RedPointPreference? = null

    /**
     * The adjust_mode flag is written before the widgets refresh, so the redraw can pick it up
     * before the adjust screen opens.
     */
    private fun openAdjustMode() {
        // 开启微调模式
        setBoolean("adjust_mode", true)
        // 刷新微件
        AppWidget.refreshWidgets(requireContext())
        CommonActivity.launchFromFragment(this, "AdjustWidgetModeFragment")
    }

    private fun openPromotion() {
        startActivity(Intent(requireContext(), PromotionActivity::class.java))
    }

    /**
     * 更新活动信息。
     */
    private fun loadPromotions() {
        // The timestamp and now are captured before the background work starts; the default of 0
        // makes the first load always sync.
        val lastTimestamp = getLong("promotion_timestamp", 0L)
        val now = System.currentTimeMillis()

        val context = context ?: return
        AsyncLoader(context, {
            val promotionDao = PromotionDao()
            // 每天刷新一次活动
            if (now - lastTimestamp > 24 * 3600 * 1000L) {
                // The sync runs only when more than 86,400,000 ms (24 h) have passed, and the new
                // timestamp is stored only after the sync call returns.
                promotionDao.syncPromotions(WidgetApi.getPromotions());
                setLong("promotion_timestamp", now)
            }
            // Active promotions are read from the local store whether or not a sync ran, so stale
            // data is still shown offline.
            promotionDao.getActivePromotions()
        })
            .onSuccess { promotions ->
                if (this@AccountPreferencesFragment.context == null) return@onSuccess
                // 无论如何先删除原有的
                val old = preferenceScreen.findPreference<Preference>("pref_promotion")
                // The old entry is removed on every load, so a reload never leaves two promotion
                // rows and an empty result removes the row.
                if (old != null) {
                    preferenceScreen.removePreference(old)
                }

                val unfinished = promotions
                    .filter { item -> item.status == 0 }

                // The row appears whenever any active promotion exists; if none has status 0,
                // count is 0 and the badge stays hidden.
                if (promotions.isNotEmpty()) {
                    RedPointPreference(context).apply {
                        key = "pref_promotion"
                        title = getString(R.string.promotion)

                        count = unfinished.size
                        // Order 70 places this row among the XML entries according to their own
                        // order values.
                        order = 70
                        icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_local_activity_white_24dp, null)
                        widgetLayoutResource = R.layout.layout_red_point
                        layoutResource = R.layout.preference
                        // Clicks on this row reach the pref_promotion branch of onPreferenceClick.
                        onPreferenceClickListener = this@AccountPreferencesFragment

                        if (!preferenceScreen.contains(this)) {
                            preferenceScreen.addPreference(this)
                        }
                    }
                }

            }.onError {
                // A failed load still stores the timestamp, so the next sync attempt waits another
                // 24 hours.
                setLong("promotion_timestamp", now)
            }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preference_account)

        // Keys missing from the XML are skipped by the safe call; pref_promotion is not here
        // because loadPromotions adds it at runtime.
        findPreference<Preference>("pref_pro")?.onPreferenceClickListener = this
        findPreference<Preference>("pref_adjust")?.onPreferenceClickListener = this
        findPreference<Preference>("pref_video")?.onPreferenceClickListener = this
        findPreference<Preference>("pref_feedback")?.onPreferenceClickListener = this
        findPreference<Preference>("pref_forum")?.onPreferenceClickListener = this
        findPreference<Preference>("pref_settings")?.onPreferenceClickListener = this
        findPreference<Preference>("pref_about")?.onPreferenceClickListener = this
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val context = requireContext()
        when (preference.key) {
            "pref_about" -> {
                CommonActivity.launchFromFragment(this, "AboutFragment")
                AnalyticsWrapper.trackEventLabel(context, "menu_about", "label_drawer")
            }
            // Open forum launches the support activity
            "pref_forum" -> {
                SupportActivity.start(context)
                AnalyticsWrapper.trackEventLabel(context, "menu_feedback", "label_drawer")
            }
            "pref_video" -> {
                GuideVideoFragment.launchFromFragment(this)
                AnalyticsWrapper.trackEventLabel(context, "menu_video", "label_drawer")
            }
            "pref_pro" -> {
                (parentFragment as? AccountFragment)?.openPremium()
                // The premium screen opens only when the parent is an AccountFragment, but the
                // event is tracked either way.
                AnalyticsWrapper.trackEventLabel(context, "menu_premium", "label_drawer")
            }
            "pref_feedback" -> {
                CommonActivity.launchFromFragment(this, "FeedbackFragment")
                AnalyticsWrapper.trackEventLabel(context, "menu_feedback", "label_drawer")
            }
            "pref_promotion" -> {
                openPromotion()
                AnalyticsWrapper.trackEventLabel(context, "menu_promotion", "label_drawer")
            }
            "pref_adjust" -> {
                openAdjustMode()
                AnalyticsWrapper.trackEventLabel(context, "menu_adjust", "label_drawer")
            }
            "pref_settings" -> {
                SettingsParentFragment.launchFromFragment(this)
                AnalyticsWrapper.trackEventLabel(context, "menu_settings", "label_drawer")
            }
        }
        // Every click, including unknown keys, is reported as handled.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on each view creation, so the promotion row is rebuilt every time the view is
        // recreated.
        loadPromotions()

        // Passing null removes the dividers between preference rows.
        setDivider(null)
    }
}
