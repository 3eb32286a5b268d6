/*
 * Shows a bottom sheet whose tabs, chosen by the argument list of type codes, offer templates,
 * existing widgets or cloud resources, and hands the picked item to a ResultListener before
 * dismissing. Child tabs call back through onSelected or onModelSelected. Image and wpg resources
 * that are not cached locally are downloaded first: the model waits in pendingResource until
 * onEvent sees a finished FileRecord, and then the same pick or import path continues. A single
 * progressDialog is shared by the download and import steps, so the "downloading" message is
 * replaced by "importing" rather than a second dialog being stacked.
 */
package me.sysavan.widgetx.ui.common.fragments.resourceselector

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.action.DownloadAction
import app.action.MediaFiles
import app.action.ToastUtils
import app.log.FileRecord
import app.log.LogHelper
import app.model.DownloadModel
import app.model2.ElementItem as Element
import app.model2.ElementWidgetEntity
import app.model.ElementWidgetItem
import app.widget.constants.resolveErrorMessage
import app.widget.data.WidgetRepository
import app.widget6.WidgetInfoLoadTask
import org.greenrobot.eventbus.Subscribe
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import me.sysavan.base.adapter.FragmentAdapter2
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.DialogFragmentResourceSelectorBinding
import me.sysavan.widgetx.ui.cloud.CloudResourceListFragment
import app.util.AsyncLoader
import java.io.File

class ResourceSelectorFragment : BottomSheetDialogFragment(),
    ElementWidgetSelectorFragment.ElementCallback,
    CloudResourceListFragment.ListCallbacks {
    private lateinit var binding: DialogFragmentResourceSelectorBinding
    private var progressDialog: ProgressDialog? = null
    private var pendingResource: DownloadModel? = null  // 待下载的资源

    /**
     * Implemented by the parent fragment or the activity that hosts this sheet, to supply the
     * receiver of picks.
     */
    interface ResultListenerHost {
        fun getResultListener(): ResultListener
    }

    /**
     * Both callbacks default to no-ops, so a host overrides only the kind of result it accepts.
     */
    abstract class ResultListener {
        open fun onFilePicked(file: File) {}
        open fun onEntityPicked(elementWidgetEntity: ElementWidgetEntity) {}
    }

    /**
     * A parent fragment that is a host wins over the activity, even if both implement it; with
     * neither, this throws RuntimeException, so every pick path requires such a host.
     */
    private fun getResultListener(): ResultListener {
        return parentFragment.let { fragment -> fragment as? ResultListenerHost }?.getResultListener()
            ?: activity.let { act -> act as? ResultListenerHost }?.getResultListener()
            ?: throw RuntimeException()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogHelper.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_fragment_resource_selector, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 关闭按钮
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }

        // tabs
        val fragments = ArrayList<Fragment>()
        // Titles and fragments are filled in lockstep, so index i of tabTitles labels page i of
        // the pager.
        val tabTitles = ArrayList<String>()
        buildTabs(tabTitles, fragments)
        binding.vp.adapter = FragmentAdapter2(childFragmentManager, lifecycle, fragments)
        // The mediator reads titles by pager position; passing true keeps the tabs in step if the
        // adapter's data changes.
        TabLayoutMediator(binding.tabLayout, binding.vp, true) { tab, i ->
            tab.text = tabTitles[i]
        }.attach()
        // Takes the pager's internal RecyclerView child, if present, and turns off its nested
        // scrolling; when no such child exists the chain does nothing.
        binding.vp.children
            .find { it is RecyclerView }
            ?.let { it as RecyclerView }
            ?.run { isNestedScrollingEnabled = false }
    }

    private fun buildTabs(
        tabTitles: ArrayList<String>,
        tabFragments: ArrayList<Fragment>
    ) {
        // Tabs appear in argument order, e.g. [TYPE_GIF, TYPE_TEMPLATE] gives a gif tab then a
        // template tab. Codes matching no branch are skipped, repeated codes produce repeated
        // tabs, and missing arguments give no tabs at all.
        for (type in arguments?.getIntegerArrayList(ARG_RESOURCE_TYPE) ?: arrayListOf()) {
            when (type) {
                TYPE_TEMPLATE -> {
                    tabTitles.add(getString(R.string.template))
                    tabFragments.add(
                        ElementWidgetSelectorFragment.newInstance(
                            true
                        )
                    )
                }
                TYPE_EXISTING_WIDGETS -> {
                    tabTitles.add(getString(R.string.existing_widgets))
                    tabFragments.add(
                        ElementWidgetSelectorFragment.newInstance(
                            false
                        )
                    )
                }
                TYPE_WPG -> {
                    tabTitles.add(getString(R.string.wpg))
                    tabFragments.add(
                        CloudResourceListFragment.newInstance(
                            16
                        )
                    )
                }
                TYPE_GIF -> {
                    tabTitles.add(getString(R.string.gif))
                    tabFragments.add(
                        CloudResourceListFragment.newInstance(
                            8
                        )
                    )
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        LogHelper.unregister(this)
    }

    /**
     * Called by a cloud list tab; models that are neither wpg nor image are ignored and the sheet
     * stays open.
     */
    override fun onModelSelected(model: DownloadModel) {
        if (model.isWpg()) {
            // 选择的是wpg素材
            handleWpgSelected(model)
        } else if (model.isImage()) {
            // 选择的是图片素材
            handleImageSelected(model)
        }
        // 其他类型不做转换
    }

    private fun handleImageSelected(model: DownloadModel) {
        val context: Context = requireContext()
        // A cache hit picks the file immediately; a miss starts a download and defers the pick to
        // onEvent.
        if (!MediaFiles.isOriginCached(model.downloadUrl, context)) {
            // 本地没有原始素材，先下载
            showProgressMessage(getString(R.string.downloading))
            // Stored before the download starts so the completion event can find which model it
            // belongs to.
            pendingResource = model
            DownloadAction(context).download(model)
        } else {
            val file: File = File(
                MediaFiles.getOriginDir(context),
                MediaFiles.getFileNameFromUrl(model.downloadUrl)
            )
            getResultListener().onFilePicked(file)
            dismissAllowingStateLoss()
        }
    }

    private fun handleWpgSelected(model: DownloadModel) {
        val context: Context = requireContext()
        // A cached package is imported at once; otherwise the import resumes from onEvent after
        // the download.
        if (MediaFiles.isWidgetPackageCached(model.downloadUrl, context)) {
            this.importResourceSafely(model, context)
        } else {
            showProgressMessage(getString(R.string.downloading))
            pendingResource = model
            DownloadAction(context).download(model)
        }
    }

    /**
     * Catches only exceptions thrown while starting the import; failures inside the asynchronous
     * load reach the onError branch of importResource instead.
     */
    private fun importResourceSafely(downloadModel: DownloadModel, context: Context) {
        try {
            importResource(downloadModel, context)
        } catch (e: Exception) {
            ToastUtils.showToast(
                context,
                this.getString(R.string.import_error)
            )
            this.dismissProgress()
        }
    }

    private fun importResource(downloadModel: DownloadModel, context: Context) {
        // Reuses the dialog if the download step already showed one, replacing its message.
        showProgressMessage(getString(R.string.importing))
        val file: File = File(
            MediaFiles.getWidgetFilesDir(context),
            MediaFiles.getFileNameFromUrl(downloadModel.downloadUrl)
        )
        // The load task reads the package file and reports widget ids; only the first id is looked
        // up, and the whole widget with its elements is loaded off the main thread.
        WidgetInfoLoadTask(context) { widgetIds: List<Long> ->
            AsyncLoader(context) {
                widgetIds.firstOrNull()?.let<Long, ElementWidgetEntity?> {
                    WidgetRepository().getWidgetWithElementsById(
                        it
                    )
                }?.apply {
                    // Each element's manager is prepared with the context before the entity is
                    // handed to the listener.
                    this.elements?.forEach { element: Element ->
                        val elementManager = element.elementManager
                        elementManager.prepare(context)
                    }
                }
            }.onSuccess { widget: ElementWidgetEntity ->
                getResultListener().onEntityPicked(widget)
                // Progress is closed before dismissing, since the dialog is owned by this fragment
                // and not by the sheet.
                this@ResourceSelectorFragment.dismissProgress()
                this@ResourceSelectorFragment.dismissAllowingStateLoss()
            }.onError { e: Exception ->
                this@ResourceSelectorFragment.dismissProgress()
                // The exception message is turned into user-facing text by resolveErrorMessage.
                ToastUtils.showToast(
                    context,
                    resolveErrorMessage(e.message, context)
                )
            }
        }.execute(file)
    }

    @Subscribe
    fun onEvent(event: FileRecord) {
        // Only completion events (start false) are handled; the event is not compared with the
        // pending model.
        if (!event.start) {
            // 文件下载完成
            pendingResource?.run {
                val context: Context = requireContext()
                if (isWpg()) {
                    importResourceSafely(this, context)
                } else {
                    // For images the progress closes first; the pick happens only if the original
                    // is now cached, otherwise the sheet stays open with no message.
                    dismissProgress()
                    if (MediaFiles.isOriginCached(downloadUrl, context)) {
                        val file: File = File(
                            MediaFiles.getOriginDir(context),
                            MediaFiles.getFileNameFromUrl(downloadUrl)
                        )
                        getResultListener().onFilePicked(file)
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Clearing the field after dismiss makes a later showProgressMessage create a fresh dialog.
     */
    private fun dismissProgress() {
        progressDialog?.run {
            dismiss()
            progressDialog = null
        }
    }

    /**
     * A visible dialog only gets its message replaced; otherwise a new dialog is shown without
     * indeterminate mode and not cancelable, so it stays until dismissProgress.
     */
    private fun showProgressMessage(msg: String) {
        if (progressDialog?.isShowing == true) {
            progressDialog?.setMessage(msg)
        } else {
            progressDialog = ProgressDialog.show(requireContext(), null, msg, false, false)
        }
    }

    /**
     * Called by an ElementWidgetSelectorFragment tab with an already built entity, so no download
     * or import is needed.
     */
    override fun onSelected(model: ElementWidgetItem) {
        getResultListener().onEntityPicked(model.entity)
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * Bundle key for the ArrayList of type codes that buildTabs reads.
         */
        const val ARG_RESOURCE_TYPE = "resource_type"

        /**
         * 显示模版
         */
        const val TYPE_TEMPLATE = 0

        /**
         * 显示wpg资源
         */
        const val TYPE_WPG = 1

        /**
         * 显示gif图片资源
         */
        const val TYPE_GIF = 2

        /**
         * 显示现有的小组件，从中选择元素
         */
        const val TYPE_EXISTING_WIDGETS = 3

        /**
         * Takes the type codes in the order the tabs should appear.
         */
        fun newInstance(types: ArrayList<Int>): ResourceSelectorFragment {
            val args = Bundle()
            args.putIntegerArrayList(ARG_RESOURCE_TYPE, types)
            val fragment = ResourceSelectorFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
