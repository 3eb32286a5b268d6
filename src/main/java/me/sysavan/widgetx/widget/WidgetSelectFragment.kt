/*
 * Shows the widget kinds a user can add while configuring a home-screen widget, and opens the
 * configure screen for the chosen kind. onInit builds the list off the main thread, and
 * buildModels there also fills models with the widgets already saved in WidgetInfoRepository. A
 * tap goes through onWidgetTypeSelected, which compares the saved count with requiredCounts. Under
 * the limit it calls launchConfigureActivity directly; at the limit, selectIfPro picks between
 * that call and the Pro/login screen. The widget ID comes from the host activity's intent and is
 * passed on unchanged.
 */
package me.sysavan.widgetx.widget

import app.user.UserManager.UserInfoStore
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.adapter.WidgetInfoAdapter
import app.model2.WidgetInfo
import app.model.WidgetType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.LayoutFactory
import me.sysavan.base.BaseFragment
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentWidgetSelectBinding
import me.sysavan.widgetx.ui.account.premium.PremiumOrLoginFragment
import me.sysavan.widgetx.widget.carousel.CarouselWidgetConfigureActivity
import me.sysavan.widgetx.widget.element.ElementWidgetConfigureActivity
import me.sysavan.widgetx.widget.fakeicon.FakeIconWidgetConfigureActivity
import me.sysavan.widgetx.widget.gif.GifWidgetConfigureActivity
import me.sysavan.widgetx.widget.image.ImageWidgetConfigureActivity
import me.sysavan.widgetx.widget.longpic.LongPictureWidgetConfigureActivity
import me.sysavan.widgetx.widget.multiblock.MultiBlockConfigureActivity
import prefs.getBoolean2
import app.widget.data.WidgetInfoRepository

class WidgetSelectFragment : BaseFragment<AppWidgetConfigureActivity, FragmentWidgetSelectBinding>() {

    /**
     * Saved widgets from the last buildModels call, which hasReachedLimit counts over. Until the
     * background load has run it is empty, so no type is at its limit.
     */
    private val models: ArrayList<WidgetInfo> = arrayListOf()
    // 每种类型可免费创建的最大数量，未列出的类型不受限制
    private val requiredCounts = hashMapOf(
        "element" to 2,
        "carousel" to 2,
        "long_pic" to 2,
        "multi_block" to 5,
    )

    override fun getLayoutId(): Int = R.layout.fragment_widget_select

    override fun onInit(savedInstanceState: Bundle?) {
        val adapter = RecyclerAdapter().apply {
            // Only WidgetType items get a binder, matching the list buildModels returns; a tap
            // hands the type name to onWidgetTypeSelected.
            registerBinder(WidgetType::class.java, WidgetInfoAdapter(::onWidgetTypeSelected))
        }
        binding.list.layoutManager = LayoutFactory.createLayoutManager(requireContext())
        binding.list.adapter = adapter
        lifecycleScope.launch(Dispatchers.Main) {
            val models = withContext(Dispatchers.IO) {
                buildModels()
            }
            // Items are set only if the lifecycle is still at least CREATED once the IO work has
            // returned.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                adapter.setItems(models)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * 已达到免费数量上限时，只有已登录的Pro用户可以继续添加，否则打开Pro/登录页面
     *
     * [type] 要添加的类型
     * [activity] 所在的Activity
     */
    private fun selectIfPro(type: String, activity: Activity) {
        val userInfo = UserInfoStore.getUserInfo(activity)
        // A missing user info gives null, which is not equal to true, so the user counts as not
        // Pro.
        val isPro = userInfo?.proType == true // Pro版
        // Both flags default to false, so a missing setting does not block a Pro user.
        val needLogin = getBoolean2("need_login", false) // 需要登录
        val tokenExpired = getBoolean2("token_expired", false) // Token过期了

        // Any one of the three conditions is enough to open the Pro/login screen instead of the
        // configure screen.
        if (tokenExpired || needLogin || !isPro) {
            // Token过期了或者需要登录或者是免费版本
            PremiumOrLoginFragment.launch(this, "widget_select")
        } else {
            launchConfigureActivity(type, activity)
        }
    }

    private fun buildModels(): List<Any> {
        // Runs on Dispatchers.IO from onInit, and refills the shared models list before returning
        // the fixed six entries.
        val appWidgets = WidgetInfoRepository().getAllWidgets()
        models.clear()
        models.addAll(appWidgets)
        return listOf(
            // 单一图片区域
            WidgetType(
                typeName = "image",
                iconId = R.drawable.img_image,
                text = getString(R.string.image_widget),
                desc = "图片小部件可以在桌面添加一张图片。"
            ),
            // 元素小部件
            WidgetType(
                typeName = "element",
                iconId = R.drawable.img_element,
                text = getString(R.string.element_widget),
                desc = "元素小部件可以将多个元素进行组合，实现多种效果。可以使用变量完成时间的显示、音乐播放、音量显示等。"
            ),
            // GIF动图小部件
            WidgetType(
                typeName = "gif",
                iconId = R.drawable.img_gif,
                text = getString(R.string.gif_widget),
                desc = "GIF小部件可以GIF动图添加到桌面上，但是要注意电量的消耗。不宜添加太多，也不要添加太大的GIF。"
            ),
            // 长图小部件
            WidgetType(
                typeName = "long_pic",
                iconId = R.drawable.img_long_pic,
                text = getString(R.string.long_picture_widget),
                desc = "长图小部件可以在桌面添加一张长图，建议需要背单词什么的可以生成长图然后添加到桌面上。"
            ),
            // 多图小部件
            WidgetType(
                typeName = "carousel",
                iconId = R.drawable.img_carousel,
                text = getString(R.string.carousel_widget),
                desc = "轮播图小部件可以添加多张图片进行循环播放。"
            ),
            // 高级图片小部件
            WidgetType(
                typeName = "multi_block",
                iconId = R.drawable.img_block,
                text = getString(R.string.advanced_image_widget),
                desc = "高级图片小部件可以把一张图片分为多个区域，点击不同的区域设置不同的点击效果。"
            ),
        )
    }


    /**
     * 该类型的小部件是否已经达到最大数量
     *
     * [type] 选择的类型
     */
    private fun hasReachedLimit(type: String): Boolean {
        // 已经创建的widget数量
        val createdCount = models.filter { it.type == type }.size
        // 要求的数量
        val required = requiredCounts[type] ?: return false
        // 返回是否已经是最大数量的
        return required <= createdCount
    }

    /**
     * 选择某个Widget类型后的处理
     *
     * [type] 选择的Widget类型
     */
    private fun onWidgetTypeSelected(type: String) {
        val activity = activity ?: return
        // With two saved element widgets, 2 <= 2, so the Pro check applies. With one element
        // widget, or for image and gif, which have no entry in requiredCounts, the configure
        // screen opens directly.
        if (hasReachedLimit(type)) {
            // 已经达到最大数量，判断是否Pro
            selectIfPro(type, activity)
        } else {
            launchConfigureActivity(type, activity)
        }
    }

    /**
     * 启动对应的配置页面
     *
     * [type] 添加的Widget类型
     * [activity] 所在的Activity
     */
    private fun launchConfigureActivity(type: String, activity: Activity) {
        // 获取AppWidgetId
        val appWidgetId = activity.intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        )
        // AppWidgetManager.INVALID_APPWIDGET_ID is 0, so this also returns when the intent carries
        // no widget ID.
        if (appWidgetId == 0) {
            // 0表示没有对应的
            return
        }
        // Any type name not listed here returns without starting anything.
        val cls = when (type) {
            "image" -> ImageWidgetConfigureActivity::class.java
            "multi_block" -> MultiBlockConfigureActivity::class.java
            "gif" -> GifWidgetConfigureActivity::class.java
            "element" -> ElementWidgetConfigureActivity::class.java
            "carousel" -> CarouselWidgetConfigureActivity::class.java
            "long_pic" -> LongPictureWidgetConfigureActivity::class.java
            "fake_icon" -> FakeIconWidgetConfigureActivity::class.java
            else -> return
        }
        // Started from the fragment with request code 0. The intent carries the host's source
        // bounds and the same widget ID, so the configure screen works on the widget being added.
        Intent(activity, cls).apply {
            sourceBounds = activity.intent.sourceBounds
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        }.let { startActivityForResult(it, 0) }
    }


    companion object {
        @JvmStatic
        fun newInstance(): WidgetSelectFragment = WidgetSelectFragment().apply {
            // The arguments are an empty Bundle; nothing in this class reads values from them.
            arguments = Bundle()
        }
    }
}
