/*
 * Lists the font files in the app's font directory and lets the user either pick one or manage
 * one. When the host is a SelectorActivity, tapping a font returns its file name as the activity
 * result and finishes the host; otherwise a menu offers rename or delete. The list is rebuilt by
 * reloadTypefaceList after onInit, after a return with request code 13, after a delete or rename,
 * and on every FileRecord event from the event bus. A rename moves the file, then updates the
 * widget repository in the background and the typeface cache, passing both the old and new file
 * names.
 */
package me.sysavan.widgetx.ui.resource

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import org.greenrobot.eventbus.Subscribe
import app.adapter.DownloadMoreAdapter
import app.adapter.EmptyItemBinder
import app.adapter.TypefaceAdapter
import me.sysavan.base.common.create
import app.log.EventBusHelper
import app.log.FileRecord
import app.font.TypefaceCache
import java.io.File
import app.util.LayoutFactory
import me.sysavan.base.BaseActivity
import me.sysavan.base.BaseFragment
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.base.common.CommonDialogFragment
import me.sysavan.base.databinding.FragmentListBinding
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.DialogTypefaceRenameBinding
import me.sysavan.widgetx.service.foreground.DownloadService
import me.sysavan.widgetx.ui.common.CommonActivity
import me.sysavan.widgetx.ui.common.SelectorActivity
import app.model.EmptyModel
import app.widget.data.WidgetRepository
import app.action.MediaFiles as AppFiles
import app.util.AsyncLoader
import app.image.KeyboardHelper as KeyboardUtils

class TypefaceListFragment : BaseFragment<BaseActivity, FragmentListBinding>() {

    companion object {
        private const val TYPEFACE_EXTRA_KEY = "type_face"

        @JvmStatic
        fun newInstance(): TypefaceListFragment {
            return TypefaceListFragment().apply {
                arguments = Bundle()
            }
        }

        /**
         * Reads the font file name that the selector branch puts in the result intent, or null
         * when that extra is absent.
         */
        fun getTypefaceName(intent: Intent): String? = intent.getStringExtra(TYPEFACE_EXTRA_KEY)
    }


    /**
     * Font path items go to TypefaceAdapter, and the download binder opens the font preview list
     * with request code 13, which onActivityResult watches for.
     */
    private val adapter = RecyclerAdapter().apply {

        registerBinder(TypefaceAdapter(onClick = { path: String ->
            if (isHostedInSelector()) {
                val data = Intent()
                // Only the file name, extension included, is returned; getTypefaceName reads it
                // back under the same key.
                val typeface = File(path).name
                data.putExtra(TYPEFACE_EXTRA_KEY, typeface)
                hostActivity.setResult(Activity.RESULT_OK, data)
                hostActivity.finish()
            } else {
                showEditMenu(path)
            }
        }))

        registerBinder(DownloadMoreAdapter(onClick = {
            CommonActivity.launchForResult(this@TypefaceListFragment, "FontPreviewListFragment", 13)
        }))
    }

    override fun getLayoutId(): Int = R.layout.fragment_list

    override fun onInit(savedInstanceState: Bundle?) {
        binding.fab.hide()
        binding.list.layoutManager = LayoutFactory.createLayoutManager(requireContext())
        reloadTypefaceList()

        val emptyCSB = SpannableStringBuilder(getString(R.string.font_empty_title))

        // Shown when items is empty; its button opens the same download screen with the same
        // request code 13 as the list's download entry.
        adapter.setEmptyBinder(EmptyItemBinder(
                EmptyModel(R.drawable.ic_svg_no_typeface, emptyCSB, null, getString(R.string.goto_download_font),
                        onClick = {
                            CommonActivity.launchForResult(this@TypefaceListFragment, "FontPreviewListFragment", 13)
                        })))

        binding.list.adapter = adapter
    }

    fun reload() = reloadTypefaceList()

    fun reloadTypefaceList() {
        // Nothing happens while the fragment is detached or hidden, which also keeps
        // requireContext from throwing when the fragment is not added.
        if (isAdded && !isHidden) {
            // Example: a folder with a.ttf and b.ttf, where b.ttf is in downloadingFiles, yields
            // [path of a.ttf, Unit]; if all files are downloading, or listFiles returns null,
            // items become empty and the empty binder shows.
            val fontFolder = AppFiles.getFontDir(requireContext())
            // Files still being downloaded are skipped; a non-empty list gets a trailing Unit item
            adapter.items = fontFolder.listFiles()
                    ?.mapNotNull { if (DownloadService.downloadingFiles?.contains(it.name) == true) null else it.path }
                    ?.takeIf { it.isNotEmpty() }
                    ?.plus(Unit)
                    ?: emptyList()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked, so any return from the download screen triggers a
        // reload, even with no new font.
        if (requestCode == 13) {
            reloadTypefaceList()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration lasts from attach until onDestroy, so FileRecord events reach onEvent for
        // that whole span.
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    @Subscribe
    fun onEvent(event: FileRecord) {
        reloadTypefaceList()
    }

    private fun isHostedInSelector(): Boolean {
        return activity is SelectorActivity
    }

    private fun syncTypefaceName(oldTypeface: String, newTypeface: String) {
        // The repository rename runs through AsyncLoader, and both the success and error callbacks
        // do nothing.
        AsyncLoader(hostActivity, {
            val widgetRepository = WidgetRepository()
            widgetRepository.rename(oldTypeface, newTypeface)
        }).onSuccess({
        }).onError({
        })
    }

    private fun showDeleteDialog(path: String) {
        val fragment = create(CommonDialogFragment)
        // The positive button carries the cancel label and only closes; the negative button,
        // labelled confirm, deletes the file if it exists and reloads whether or not the delete
        // succeeded.
        fragment.dialogFactory = {
            AlertDialog.Builder(hostActivity)
                    .setMessage(R.string.delete_typeface_message)
                    .setPositiveButton(R.string.cancel, null)
                    .setNegativeButton(R.string.confirm) { _, _ ->
                        File(path).takeIf { it.exists() }?.delete()
                        reloadTypefaceList()
                    }
                    .create()
        }
        fragment.show(hostActivity.supportFragmentManager, null)
    }

    private fun showEditMenu(path: String) {
        val fragment = create(CommonDialogFragment)
        fragment.dialogFactory = {
            AlertDialog.Builder(hostActivity)
                    .setItems(R.array.typeface_edit_items) { dialog, which ->
                        if (which == 0) {
                            showRenameDialog(path)
                        } else {
                            showDeleteDialog(path)
                        }
                        dialog.dismiss()
                    }.create()
        }
        fragment.show(hostActivity.supportFragmentManager, null)
    }

    private fun showRenameDialog(path: String) {
        val binding = DataBindingUtil.inflate<DialogTypefaceRenameBinding>(LayoutInflater.from(requireContext()), R.layout.dialog_typeface_rename, null, false)
        val fragment = create(CommonDialogFragment)
        fragment.dialogFactory = {
            val oldTypeface = File(path).name.substringBefore(".")
            binding.tietName.setText(oldTypeface)
            binding.root.post {
                binding.tietName.setSelection(binding.tietName.length())
                KeyboardUtils.showKeyboard(hostActivity, binding.tietName)
            }
            binding.btnConfirm.setOnClickListener {
                val newTypeface = binding.tietName.text.toString()
                if (newTypeface != oldTypeface) {
                    val newFile = File(File(path).parent, newTypeface + File(path).name.removePrefix(oldTypeface))
                    // On a name clash, the error shows for 1000 ms and the dialog stays open for
                    // another try.
                    if (AppFiles.getFontDir(hostActivity).list()?.contains(newFile.name) == true) {
                        binding.tilName.error = getString(R.string.filename_is_exists)
                        binding.root.postDelayed({ binding.tilName.error = null }, 1000)
                        return@setOnClickListener
                    }
                    // The return value of renameTo is not checked, so the repository and cache
                    // updates run either way.
                    File(path).renameTo(newFile)
                    // The path string is unchanged, so File(path).name still gives the old file
                    // name here.
                    syncTypefaceName(File(path).name, newFile.name)
                    TypefaceCache.renameTypeface(File(path).name, newFile.name)
                }
                // An unchanged name skips the rename and only closes the dialog and reloads.
                fragment.dismissAllowingStateLoss()
                reloadTypefaceList()
            }
            binding.btnCancel.setOnClickListener { fragment.dismissAllowingStateLoss() }
            AlertDialog.Builder(hostActivity)
                    .setTitle(R.string.rename)
                    .setView(binding.root)
                    .create()
        }
        fragment.show(hostActivity.supportFragmentManager, null)
    }

}
