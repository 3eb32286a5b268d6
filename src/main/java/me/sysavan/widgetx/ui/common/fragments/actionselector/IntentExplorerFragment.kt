/*
 * Lists installed apps as choices for a new action, optionally preceded by already saved type 1
 * actions, and opens a confirmation dialog for whichever entry is tapped. updateModels does the
 * loading through AsyncLoader and is called from onPreInit and from onKeyChanged. onInit shows the
 * progress indicator and hides the list, and a successful load hides the progress again and fills
 * the shared adapter. The installed package list is read once and reused for every search.
 */
package me.sysavan.widgetx.ui.common.fragments.actionselector

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import actionlauncher.DialogHelper
import app.action.toInt
import app.adapter.ActionAdapter
import app.adapter.AppListAdapter
import app.util.LayoutFactory
import app.model.AppItem
import app.model2.Action
import app.progress.KeyChangeListener
import app.util.AsyncLoader
import app.util.setGone
import app.util.setVisible
import app.widget.data.ActionDao
import me.sysavan.base.BaseActivity
import me.sysavan.base.BaseFragment
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.base.databinding.FragmentListBinding
import me.sysavan.leafwidget.R
import java.util.Locale

/**
 * 自定义 Intent 的选择器
 */
open class IntentExplorerFragment : BaseFragment<BaseActivity, FragmentListBinding>(),
    KeyChangeListener {
    /**
     * Replaced by the newest result on every successful load.
     */
    private var models: List<Any?>? = null

    // 缓存安装包
    private val packages: List<PackageInfo> by lazy {
        // Read lazily once per fragment instance, so apps installed after the first load do not
        // appear in later searches.
        hostActivity.packageManager.getInstalledPackages(
            0
        )
    }

    // 没有搜索词时仍然显示的系统应用
    private val excludedPackages: Set<String> =
        setOf(
            "com.android.settings",
            "com.android.browser",
            "com.android.calendar",
            "com.android.camera2",
            "com.android.camera",
            "com.android.deskclock",
            "com.android.email",
            "com.android.gallery3d",
            "com.android.gallery",
            "com.android.music",
            "com.android.soundrecorder",
            "com.android.calculator2",
            "com.android.providers.downloads.ui",
            "com.pekall.fmradio",
            "com.android.vending",
            "com.android.mms",
            "com.android.dialer",
            "com.android.contacts"
        )

    // 列表适配器
    private val adapter: me.sysavan.base.adapter.RecyclerAdapter by lazy {
        // Two binders are registered, one for actions and one for app items, matching the two
        // kinds of entries that updateModels puts into one list.
        me.sysavan.base.adapter.RecyclerAdapter().apply {
            // 动作点击事件
            registerBinder(ActionAdapter { action ->
                DialogHelper.showActionConfirm(
                    action, hostActivity
                )
            })
            registerBinder(
                AppListAdapter(hostActivity.packageManager) { item, position ->
                    launchPackage(item)
                })
        }
    }

    /**
     * 为应用创建动作并确认
     */
    open fun launchPackage(packageModel: AppItem) {
        // Uses type 1, the same type that updateModels asks ActionDao for when it shows existing
        // actions; both timestamps come from the clock.
        DialogHelper.showActionConfirm(
            Action(
                data = packageModel.packageInfo.packageName,
                description = packageModel.label,
                type = 1,
                createTime = System.currentTimeMillis(),
                modifyTime = System.currentTimeMillis(),
                doubleCheck = false.toInt()
            ),
            hostActivity
        )
    }

    fun updateModels(key: String? = null) {
        AsyncLoader(hostActivity) {
            // Saved actions are shown only when there is no search term and the show_exist
            // argument is true; newInstance sets no arguments, so it never shows them.
            val actions = if (key.isNullOrBlank() && arguments?.getBoolean(
                    showExistKey
                ) == true
            ) {
                ActionDao().getActionsByType(1)
            } else listOf()
            val list = packages.filter {
                val applicationInfo = it.applicationInfo
                // Non-system apps always pass. Any non-blank key lets every system app through as
                // well, because matches does the narrowing then. Without a key, a system app
                // passes only if it is in excludedPackages or its name contains gallery.
                return@filter (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0 || !key.isNullOrBlank() || it.packageName in excludedPackages || it.packageName.contains(
                    "gallery"
                )
            }.map {
                val appItem = AppItem(it)
                // The label is loaded for every package that passes, because matches and the sort
                // both need it.
                val name = appItem.packageInfo.applicationInfo.loadLabel(hostActivity.packageManager)
                    .toString()
                appItem.label = name
                appItem
            }.filter {
                matches(key, it)
            }.sortedBy { it.label }
            // Saved actions come first, then apps in plain string order of label, so uppercase
            // labels sort before lowercase ones.
            actions + list
        }.onSuccess {
            // Returns early when the fragment is no longer attached, so binding is not touched
            // after it has gone.
            if (context == null) return@onSuccess
            binding.progress.hide()
            binding.list.setVisible()
            models = it
            adapter.apply {
                setItems(it)
            }
            binding.list.adapter = adapter
        }.onError {
            // The message is shown with toString, so an exception without a message shows the text
            // null.
            showToast(it.message.toString())
        }
    }

    private fun matches(key: String?, item: AppItem): Boolean {
        // A null key gives null, and null != false is true, so every item matches. With key Cam,
        // the label Camera becomes camera, which contains cam.
        return key?.lowercase(Locale.getDefault())
            ?.let { item.label.lowercase(Locale.getDefault()).contains(it) } != false
    }

    override fun getLayoutId(): Int = R.layout.fragment_list

    override fun onPreInit(savedInstanceState: Bundle?) {
        updateModels()
    }

    override fun onInit(savedInstanceState: Bundle?) {
        binding.progress.show()
        binding.list.setGone()
        binding.list.layoutManager = LayoutFactory.createLayoutManager(hostActivity)
        binding.list.itemAnimator = null
    }

    override fun onKeyChanged(key: String?) {
        // Blank keys become null, so clearing the search behaves the same as the first load, saved
        // actions included.
        updateModels(key?.takeIf { it.isNotBlank() })
    }

    companion object {
        const val showExistKey = "show_exist"

        @JvmStatic
        fun newInstance() =
            IntentExplorerFragment()

        @JvmStatic
        fun newInstanceFor(showExist: Boolean): IntentExplorerFragment {
            val intentActionExplorerFragment = IntentExplorerFragment()
            val bundle = Bundle()
            bundle.putBoolean(showExistKey, showExist)
            intentActionExplorerFragment.arguments = bundle
            return intentActionExplorerFragment
        }
    }
}
