/*
 * Opens the file whose path arrives under KEY_FILENAME as a zip archive and pages through its
 * preview images in a ViewPager2. The ZipFile is opened once in onInit, shared with
 * ZipPreviewAdapter through ZipFileProvider, and closed in onDestroy. The buttons delete the file
 * after a confirmation, unpack it with WidgetInfoLoadTask, or open a share dialog. The toolbar and
 * a confirmed delete close the host activity. The companion's launch helpers put the path into a
 * bundle and open this screen inside CommonActivity by its TAG.
 */
package me.sysavan.widgetx.ui.resource.wpg

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.action.Logger
import app.adapter.ZipPreviewAdapter
import app.log.ListRefreshEvent
import app.log.LogHelper
import app.widget6.WidgetInfoLoadTask
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import me.sysavan.base.BaseActivity
import me.sysavan.base.BaseFragment
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.base.common.CommonDialogFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentWpgPreviewBinding
import me.sysavan.widgetx.ui.common.CommonActivity
import me.sysavan.widgetx.ui.common.adapters.ViewPager2AdapterDecorator
import me.sysavan.widgetx.ui.common.fragments.FileShareDialogFragment

/**
 * 查看 Wpg 文件信息的界面
 */
class WpgPreviewFragment : BaseFragment<BaseActivity, FragmentWpgPreviewBinding>() {
    private val adapter = RecyclerAdapter()
    /**
     * Held only so that onDestroy can close the archive the preview pages read from; it stays null
     * if opening fails.
     */
    private var openedZipFile: ZipFile? = null

    override fun getLayoutId() = R.layout.fragment_wpg_preview

    override fun onInit(savedInstanceState: Bundle?) {
        val filePath = getArgument<String>(KEY_FILENAME)
        val file = File(filePath)

        binding.toolbar.setTitle(file.name)

        val entries = arrayListOf<ZipEntry>()

        // An unreadable or non-zip file is logged and shows the wrong_wpg toast. The activity is
        // then finished, and the method returns before the pager or any button listener is set up.
        val zipFile = try {
            ZipFile(file)
        } catch (e: Exception) {
            Logger.instance.logError(WpgPreviewFragment::class.java, e.message, e)
            showToast(getString(R.string.wrong_wpg))
            hostActivity.finish()
            return
        }

        openedZipFile = zipFile

        // Keeps every entry whose name contains preview.png anywhere. Both preview.png and a
        // nested path such as dir/preview.png are kept, and each becomes one page.
        zipFile.entries().iterator().forEach {
            if (it.name.contains("preview.png")) {
                entries.add(it)
            }
        }

        // The pager receives the decorator, which wraps the same adapter that gets the binder and
        // the items on the next lines.
        binding.viewPager.adapter = ViewPager2AdapterDecorator(adapter)
        adapter.registerBinder(ZipPreviewAdapter(ZipFileProvider(zipFile)))
        adapter.setItems(entries)

        binding.btnDelete.setOnClickListener { onDeleteButtonClick(file, it) }
        binding.btnImport.setOnClickListener { onUnzipButtonClick(file, it) }
        binding.btnShare.setOnClickListener { onShareButtonClick(file, it) }
        // A click anywhere on the toolbar finishes the activity.
        binding.toolbar.setOnClickListener { onCloseButtonClick(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // ZipFileProvider holds this same instance, so closing it here also closes the archive
        // that the preview binder reads through.
        openedZipFile?.close()
        openedZipFile = null
    }

    /**
     * 返回已打开的[ZipFile]对象
     */
    class ZipFileProvider(private val zipFile: ZipFile) : () -> ZipFile {
        /**
         * Both getZipFile and invoke return the instance passed in; no new ZipFile is opened.
         */
        fun getZipFile() = zipFile

        override fun invoke() = zipFile
    }

    /**
     * 删除按钮点击事件
     */
    private fun onDeleteButtonClick(file: File, v: View) {
        showDeleteDialog(file)
    }

    /**
     * 解压到按钮点击事件
     */
    private fun onUnzipButtonClick(file: File, v: View) {
        // The completion callback only shows a success toast, and the screen stays open after
        // unpacking.
        WidgetInfoLoadTask(requireContext()) {
            showToast(getString(R.string.unzip_wpg_success))
        }.execute(file)
    }

    /**
     * 分享按钮点击事件
     */
    private fun onShareButtonClick(file: File, v: View) {
        // The share dialog receives only the file path; the file itself is not opened here.
        FileShareDialogFragment.newInstance(file.path).show(requireFragmentManager(), null)
    }

    /**
     * 关闭 activity 按钮点击事件
     */
    private fun onCloseButtonClick(v: View) {
        hostActivity.finish()
    }

    /**
     * 删除确认
     */
    private fun onDeleteConfirmed(file: File, dialog: DialogInterface, which: Int) {
        // After deleting, a ListRefreshEvent is posted on the event bus (LogHelper forwards it), so
        // the package list reloads; then the screen closes because the file it shows is gone.
        file.delete()
        LogHelper.instance.post(ListRefreshEvent())
        hostActivity.finish()
    }

    /**
     * 删除确认框
     */
    private fun showDeleteDialog(file: File) {
        CommonDialogFragment().also { fragment ->
            fragment.message = getString(R.string.delete_wpg_message, file.name)
            fragment.positiveText = getString(R.string.confirm)
            // Only this positive button leads to deletion; the dialog's message names the file
            // being deleted.
            fragment.positiveListener = DialogInterface.OnClickListener { dialog, which ->
                onDeleteConfirmed(file, dialog, which)
            }
            fragment.negativeText = getString(R.string.cancel)
            fragment.show(requireFragmentManager(), null)
        }
    }

    companion object {
        const val TAG = "WpgPreviewFragment"

        @JvmStatic
        fun newInstance(bundle: Bundle?) = WpgPreviewFragment().apply {
            arguments = bundle
        }

        const val KEY_FILENAME = "filename"

        /**
         * Both launch helpers build the same one-key bundle. They differ only in whether
         * CommonActivity is started from a Fragment or from a BaseActivity.
         */
        fun launchInFragment(fragment: Fragment, filePath: String) {
            val bundle = Bundle().apply {
                putString(KEY_FILENAME, filePath)
            }
            CommonActivity.launchFromFragment(fragment, TAG, bundle)
        }

        fun launchInActivity(activity: BaseActivity, filePath: String) {
            val bundle = Bundle().apply {
                putString(KEY_FILENAME, filePath)
            }
            CommonActivity.launch(activity, TAG, bundle)
        }
    }
}
