/*
 * Loads the active promotions, marks the unread ones, and chooses a screen from those that pass
 * the version check. Exactly one match opens directly as a web or detail fragment, and any other
 * count shows the list fragment. showingList records which path was taken. handleFragmentClosed
 * uses it to decide whether closing a detail or web fragment returns to the list or ends the
 * activity.
 */
package me.sysavan.widgetx.ui.drawer.promotion

import android.os.Bundle
import app.action.ScreenOrientation
import app.action.VersionChecker
import app.action.showToast
import app.model2.Promotion
import app.util.AsyncLoader
import app.widget.data.PromotionDao
import me.sysavan.base.BaseActivity
import me.sysavan.leafwidget.R
import kotlin.reflect.KClass

/**
 * 推广活动列表
 */
class PromotionActivity : BaseActivity() {

    private var showingList: Boolean = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenOrientation.instance.lockPortrait(this)
        setContentView(R.layout.activity_contrainer)
        AsyncLoader(this) {
            val dao = PromotionDao()
            val promotions = dao.getActivePromotions()
            // Promotions with status 0 are set to status 10 and passed to updatePromotions. They
            // stay in promotions, so the version filter below still sees them.
            promotions.filter { it.status == 0 }
                .takeIf { it.isNotEmpty() }
                ?.let { unReadList ->
                    unReadList.forEach { it.status = 10 }
                    dao.updatePromotions(unReadList)
                }
            // This last expression is the value passed to onSuccess, so the count below only
            // includes version-matching promotions.
            promotions.filter { VersionChecker.instance.isVersionInRange(it, this) }
        }.onSuccess {
            when (it.size) {
                1 -> {
                    showingList = false
                    if (it.last().openInApp) {
                        showPromotionWeb(it.last())
                    } else {
                        showPromotionDetail(it.last())
                    }
                }
                else -> {
                    showingList = true
                    showPromotionList()
                }
            }
        }.onError {
            showToast(this, getString(R.string.unknown_error))
        }
    }

    fun showPromotionList() {
        val fragment = PromotionListFragment.newInstance()
        // commitAllowingStateLoss lets the swap go through even if the async result arrives after
        // the activity's state was saved, though the transaction is then not restored.
        supportFragmentManager.beginTransaction().replace(R.id.main, fragment, "PromotionListFragment")
            .commitAllowingStateLoss()
    }

    fun showPromotionDetail(promotion: Promotion) {
        // A promotion with a null id commits no fragment, so the container stays as it was.
        promotion.id?.let { id ->
            val fragment = PromotionDetailFragment.newInstance(id)
            supportFragmentManager.beginTransaction().replace(R.id.main, fragment, "PromotionDetailFragment")
                .commitAllowingStateLoss()
        }
    }

    fun handleFragmentClosed(clazz: KClass<*>) {
        when (clazz) {
            // Closing the list always ends the activity. Closing any other fragment class returns
            // to the list only when the list was the starting screen.
            PromotionListFragment::class -> finish()
            else -> {
                if (showingList) {
                    showPromotionList()
                } else {
                    finish()
                }
            }
        }
    }

    fun showPromotionWeb(promotion: Promotion) {
        val fragment = PromotionWebFragment.newInstance(promotion.url)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.main, fragment, "PromotionWebFragment")
            .commitAllowingStateLoss()
    }

}
