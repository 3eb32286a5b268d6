/*
 * Fragment hosted by CommonActivity under TAG that previews one saved widget and writes it to a
 * package file. onInit loads the project in the background through WidgetFactory, keeps it in
 * provider and shows it as the only page of the ViewPager2. The export and share buttons both run
 * export, which checks the filename and runs WidgetExportTask. A STATUS_EXISTS failure opens a
 * confirm dialog, which runs export again with force and the same completion callback.
 */
package me.sysavan.widgetx.ui.common.fragments

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import app.adapter.WidgetPreviewDelegate
import app.util.AsyncLoader
import app.widget6.WidgetExportTask
import me.sysavan.base.BaseFragment
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.base.common.CommonDialogFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentExportPreviewBinding
import me.sysavan.widgetx.ui.common.CommonActivity
import me.sysavan.widgetx.ui.common.adapters.ViewPager2AdapterDecorator
import widget.preview.WidgetFactory
import widget.preview.WidgetProvider
import java.io.File

/**
 * 导出小部件：预览小部件，填写文件名和作者，导出为 wpg 文件，或导出后分享
 */
class ExportPreviewFragment : BaseFragment<CommonActivity, FragmentExportPreviewBinding>() {

    /**
     * 要导出的小部件：数据库中的 id 和类型（WidgetFactory 的类型名）
     */
    data class Args(val widgetId: Long, val type: String) {
        /**
         * These keys are read back by onInit when the bundle arrives as the fragment's arguments.
         */
        fun toBundle() = Bundle().apply {
            putLong(KEY_WIDGET_ID, widgetId)
            putString(KEY_TYPE, type)
        }
    }

    private val adapter = RecyclerAdapter()

    /**
     * Set once the widget has been loaded; export and share do nothing before that.
     */
    private var provider: WidgetProvider? = null

    override fun getLayoutId(): Int = R.layout.fragment_export_preview

    override fun onInit(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { hostActivity.finish() }
        val args = requireArguments()
        val widgetId = args.getLong(KEY_WIDGET_ID)
        // Without a type nothing is loaded and both buttons are left without listeners.
        val type = args.getString(KEY_TYPE) ?: return
        val pagerAdapter = ViewPager2AdapterDecorator(adapter)
        binding.viewPager.adapter = pagerAdapter
        val context = requireContext()
        AsyncLoader(hostActivity) {
            WidgetFactory.create(type).loadProject(context, widgetId).takeIf { it.isValid() }
        }.onSuccess {
            provider = it
            val item = it.asBaseWidget()
            // The binder is keyed by the preview's runtime class, which depends on the widget
            // type, so it can only be registered after loading.
            adapter.registerBinder(item.javaClass, WidgetPreviewDelegate())
            pagerAdapter.submitModels(listOf(item))
            // The suggested name comes from the project, and the user may edit it before
            // exporting.
            binding.tieFilename.setText(it.createFileName())
        }.onError {
            showToast(getString(R.string.file_error))
        }
        binding.btnExport.setOnClickListener {
            export(false) { showToast(getString(R.string.save_success)) }
        }
        binding.btnShare.setOnClickListener {
            // Share also passes force false, so it asks before replacing a file too, then offers
            // the written file's path.
            export(false) { file ->
                FileShareDialogFragment.newInstance(file.path).show(childFragmentManager, null)
            }
        }
    }

    /**
     * Writes the package under the typed name. An existing file is only replaced after the user
     * confirms, and then [onExported] gets the new file.
     */
    private fun export(force: Boolean, onExported: (File) -> Unit) {
        val provider = provider ?: return
        // A name of only whitespace counts as empty.
        val filename = binding.tieFilename.text?.toString()?.trim().orEmpty()
        if (filename.isEmpty()) {
            binding.tilFilename.error = getString(R.string.name_cannt_be_empty)
            return
        }
        binding.tilFilename.error = null
        // A blank author is passed as null.
        val author = binding.tieAuthor.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        showProgress(getString(R.string.progressing))
        WidgetExportTask(
            requireContext(), filename, author, binding.cbExportTypeface.isChecked, force,
            object : WidgetExportTask.ExportListener {
                override fun onFailure(errorCode: Int) {
                    dismissProgress()
                    // Progress is dismissed even if the fragment has left; only the UI follow-up
                    // is skipped.
                    if (!isAdded) return
                    // Only an existing file leads to the overwrite prompt; every other code shows
                    // the generic failure.
                    if (errorCode == WidgetExportTask.STATUS_EXISTS) {
                        confirmOverwrite(onExported)
                    } else {
                        showToast(getString(R.string.save_fail))
                    }
                }

                override fun onComplete(file: File) {
                    dismissProgress()
                    if (isAdded) onExported(file)
                }

                override fun onProgress(progress: Int) {
                }
            }).execute(provider)
    }

    private fun confirmOverwrite(onExported: (File) -> Unit) {
        CommonDialogFragment().also {
            it.message = getString(R.string.filename_is_exists)
            it.negativeText = getString(R.string.cancel)
            it.positiveText = getString(R.string.confirm)
            it.positiveListener = DialogInterface.OnClickListener { di, _ ->
                di.dismiss()
                // Runs again with force true and the same callback, so a share still opens the
                // share dialog after overwriting.
                export(true, onExported)
            }
        }.show(childFragmentManager, null)
    }

    companion object {
        const val TAG = "ExportPreviewFragment"
        private const val KEY_WIDGET_ID = "widget_id"
        private const val KEY_TYPE = "type"

        @JvmStatic
        fun newInstance(bundle: Bundle?) = ExportPreviewFragment().apply {
            // A null bundle makes requireArguments throw in onInit.
            arguments = bundle
        }

        fun start(activity: Activity, args: Args) {
            CommonActivity.launch(activity, TAG, args.toBundle())
        }
    }
}
