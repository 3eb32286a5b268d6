/*
 * Hosts a cloud resource library as three ViewPager tabs of CloudResourceListFragment pages, with
 * a button that opens the upload screen. On lazy load it makes sure the current user is registered
 * as a publisher. If UserManager already says so, it does nothing; otherwise AsyncLoader loads the
 * user, fetches the publisher record and stores its externalId. A NullPointerException sends the
 * user to EditPublisherFragment, and any other error is shown as a toast. It also tells a parent
 * MainFragment when request code 16 returns without RESULT_OK.
 */
package me.sysavan.widgetx.ui.cloud

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.api.ApiClient
import com.google.android.material.tabs.TabLayoutMediator
import app.widget.constants.resolveErrorMessage
import app.util.AsyncLoader
import me.sysavan.base.BaseFragment
import me.sysavan.base.adapter.FragmentAdapter2
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentCloundResourceBinding
import me.sysavan.widgetx.ui.MainFragment
import me.sysavan.widgetx.ui.common.CommonActivity
import app.model.DownloadModel
import app.user.UserManager

/**
 * 云端资源库，分为图片、GIF、WPG三个标签页
 */
class CloudResourceFragment :
    BaseFragment<CommonActivity, FragmentCloundResourceBinding>(),
    MainFragment.Marker,
    CloudResourceListFragment.ListCallbacks {

    companion object {
        const val TAG = "CloudResourceFragment"

        @JvmStatic
        fun newInstance(): CloudResourceFragment {
            return CloudResourceFragment()
        }

        fun launchUpload(fragment: Fragment) {
            CommonActivity.launchFromFragment(fragment, TAG)
        }
    }

    /**
     * This ApiClient instance is used only for the publisher lookup in loadResources.
     */
    private val resourceHolder = ApiClient()

    override fun getLayoutId() = R.layout.fragment_clound_resource

    override fun onInit(savedInstanceState: Bundle?) {
        binding.toolbar.setOnClickListener {
            onBackClick(it)
        }
        binding.fab.setOnClickListener {
            onUploadClick(it)
        }
        binding.viewPager.let {
            // 依次对应图片、GIF、WPG标签页
            it.adapter = FragmentAdapter2(
                childFragmentManager, lifecycle, arrayListOf(
                    CloudResourceListFragment.newInstance(4),
                    CloudResourceListFragment.newInstance(8),
                    CloudResourceListFragment.newInstance(16)
                )
            )
            // With three pages, a limit of 2 keeps every page within reach of the current one, so
            // tab switches do not recreate the lists.
            it.offscreenPageLimit = 2
        }
        val titles = arrayOf(
            getString(R.string.picture),
            getString(R.string.gif),
            getString(R.string.wpg),
        )
        // Titles are looked up by position, so their order must match the adapter list above.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    override fun onLazyLoad() {
        loadResources()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 请求码16的结果不是成功时通知父页面
        if (resultCode != Activity.RESULT_OK && requestCode == 16) {
            (parentFragment as? MainFragment)?.onChildResultNotOk()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onBackClick(view: View) {
        hostActivity.finish()
    }

    private fun onUploadClick(view: View) {
        UploadResourceFragment.launch(this)
    }

    fun loadResources() {
        // 首先检查当前用户是否为发布者
        if (UserManager.isPublisher) {
            return
        }
        val context = requireContext()
        AsyncLoader(context) {
            // A missing user is a RuntimeException, so it ends in the toast branch, not the
            // editor.
            val user = UserManager.loadCurrentUser(context) ?: throw RuntimeException("user not found")
            resourceHolder.fetchPublisher(user.uniqueId)
        }.onSuccess {
            // A null externalId is raised as a NullPointerException, the same type that onError
            // treats as having no publisher record.
            UserManager.setPublisher(it.externalId ?: throw NullPointerException("externalId is null"))
        }.onError {
            if (it is NullPointerException) {
                EditPublisherFragment.startFromFragment(this, false)
            } else {
                // 出现了其它错误，解析错误信息为可读信息并显示
                showToast(resolveErrorMessage(it.message, context))
            }
        }
    }

    /**
     * This ListCallbacks hook opens DownloadPictureFragment for the chosen model, with this
     * fragment as the launcher.
     */
    override fun openPicture(model: DownloadModel) {
        DownloadPictureFragment.start(this, model)
    }
}
