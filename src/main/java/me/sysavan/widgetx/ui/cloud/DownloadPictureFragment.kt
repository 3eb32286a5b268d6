/*
 * Shows a detail page for a downloadable picture or widget package, lets the user open the
 * publisher's profile links and start a download, and keeps the download button in step with the
 * file's state. start puts the model in a bundle and opens CommonActivity; onPreInit reads it back
 * and onInit fills the views and wires the buttons. The fragment is registered with LogHelper
 * while attached, and each FileRecord event it receives re-runs refreshDownloadState, which
 * decides between downloaded, downloading and ready.
 */
package me.sysavan.widgetx.ui.cloud

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import app.action.DownloadAction
import app.action.ImageUrlBuilder
import app.action.MediaFiles
import app.api.WidgetApi
import org.greenrobot.eventbus.Subscribe
import me.sysavan.base.common.create
import app.image.loadSimple
import app.util.AsyncLoader
import app.log.FileRecord
import app.log.LogHelper
import me.sysavan.base.BaseFragment
import me.sysavan.base.common.CommonDialogFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentDownloadPictureBinding
import me.sysavan.widgetx.service.foreground.DownloadService
import me.sysavan.widgetx.ui.common.CommonActivity
import app.model.DownloadModel

class DownloadPictureFragment : BaseFragment<CommonActivity, FragmentDownloadPictureBinding>() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with unregister in onDetach, so the @Subscribe handler below is registered only
        // between attach and detach.
        LogHelper.register(this)
    }

    override fun onDetach() {
        super.onDetach()
        LogHelper.unregister(this)
    }

    override fun onPreInit(bundle: Bundle?) {
        // A missing model finishes the host activity and returns early, leaving downloadModel
        // unassigned.
        downloadModel = getArgument<DownloadModel>(ARG_MODEL) ?: run {
            hostActivity.finish()
            return
        }
    }

    override fun getLayoutId() = R.layout.fragment_download_picture

    override fun onInit(bundle: Bundle?) {
        // Without a preview url nothing else on the page is set up
        val previewUrl = downloadModel.previewUrl ?: return
        // The preview goes through ImageUrlBuilder.toThumbnailUrl with the argument 450 before
        // loading.
        binding.iv.loadSimple(ImageUrlBuilder.toThumbnailUrl(previewUrl, 450).toUri())
        downloadModel.avatar?.let {
            // The avatar value is turned into a url by WidgetApi.getPublicUrl inside AsyncLoader;
            // on error the avatar view keeps whatever it had.
            AsyncLoader(requireContext()) {
                WidgetApi.getPublicUrl(it)
            }.onSuccess { requestFileUrl ->
                binding.ivAvatar.loadSimple(requestFileUrl.toUri())
            }.onError { }
        }
        binding.descText.text = downloadModel.description
        binding.mottoText.text = downloadModel.motto
        binding.publisherText.text = downloadModel.nickname
        binding.bottomAppBar.setNavigationOnClickListener { hostActivity.finish() }
        // The focus button only offers the publisher's links, while the download button goes
        // through the focus dialog, which may start the download.
        binding.btnFocus.setOnClickListener { showShareDialog(downloadModel) }
        binding.btnDownload.setOnClickListener { showFocusDownloadDialog(downloadModel) }

        refreshDownloadState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe
    fun onEvent(event: FileRecord) {
        // A toast appears only for events with start false and success true; every event,
        // including start events and failures, still refreshes the button state.
        if (!event.start) {
            if (event.success) {
                val message = getString(R.string.download_success)
                showToast(message)
            }
        }
        refreshDownloadState()
    }

    /**
     * urls and urlsWithSign are filled in step, so the index a dialog item reports picks the
     * matching url. For example, with only a weibo url both lists hold one entry and item 0 opens
     * that url.
     */
    private fun showFocusDownloadDialog(downloadModel: DownloadModel) {
        val urlsWithSign = arrayListOf<String>()
        val urls = arrayListOf<String>()
        downloadModel.cookapkUrl.let {
            if (it.isNullOrEmpty()) {
                return@let
            }
            urls.add(it)
            urlsWithSign.add(getString(R.string.focus_in_coolapk))
        }

        downloadModel.weiboUrl.let {
            if (it.isNullOrEmpty()) {
                return@let
            }
            urls.add(it)
            urlsWithSign.add(getString(R.string.focus_in_weibo))
        }

        // With no links to show, the download starts at once and the button is disabled right
        // away, before any event refreshes it.
        if (urlsWithSign.isEmpty()) {
            DownloadAction(requireContext()).download(downloadModel)
            binding.btnDownload.isEnabled = false
            return
        }

        val context = requireContext()
        val dialogFragment = CommonDialogFragment.create()
        dialogFragment.dialogProvider = {
            AlertDialog.Builder(context)
                    .setTitle(R.string.download_after_focus_message)
                    .setItems(urlsWithSign.toTypedArray()) { dialog, which ->
                        var uri = urls[which].toUri()
                        if (uri.scheme.isNullOrBlank()) {
                            uri = "http://${urls[which]}".toUri()
                        }
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }
                    .setPositiveButton(R.string.download_after_focus_confirm) { _, _ ->
                        DownloadAction(requireContext()).download(downloadModel)
                        binding.btnDownload.isEnabled = false
                    }.create()
        }
        dialogFragment.show(childFragmentManager, null)
    }

    private fun showShareDialog(model: DownloadModel) {
        val urlsWithSign = arrayListOf<String>()
        val urls = arrayListOf<String>()
        model.cookapkUrl.let {
            if (it.isNullOrEmpty()) {
                return@let
            }
            urls.add(it)
            urlsWithSign.add(getString(R.string.focus_in_coolapk))
        }

        model.weiboUrl.let {
            if (it.isNullOrEmpty()) {
                return@let
            }
            urls.add(it)
            urlsWithSign.add(getString(R.string.focus_in_weibo))
        }
        // Unlike the download path, having no links here shows a toast and opens no dialog.
        if (urlsWithSign.isEmpty()) {
            val message = getString(R.string.sharer_dont_has_url)
            showToast(message)
            return
        }

        val context = requireContext()
        val dialogFragment = CommonDialogFragment.create()
        dialogFragment.dialogProvider = {
            AlertDialog.Builder(context).setItems(urlsWithSign.toTypedArray()) { dialog, which ->
                var uri = urls[which].toUri()
                if (uri.scheme.isNullOrBlank()) {
                    uri = "http://${urls[which]}".toUri()
                }
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }.create()
        }
        dialogFragment.show(childFragmentManager, null)
    }

    private fun refreshDownloadState() {
        val context = requireContext()
        // The cache check depends on the model's type; a model that is neither an image nor a
        // widget package is never counted as cached.
        val isCached = when {
            downloadModel.isImage() -> MediaFiles.isOriginCached(downloadModel.downloadUrl, context)
            downloadModel.isWpg() -> MediaFiles.isWidgetPackageCached(downloadModel.downloadUrl, context)
            else -> false
        }
        if (isCached) {
            binding.downloadProgress.hide()
            binding.btnDownload.text = getString(R.string.downloaded)
            binding.btnDownload.isEnabled = false
        } else if (DownloadService.downloadingFiles?.contains(MediaFiles.getFileNameFromUrl(downloadModel.downloadUrl)) == true) {
            binding.downloadProgress.show()
            binding.btnDownload.text = getString(R.string.downloading)
            binding.btnDownload.isEnabled = false
        } else {
            binding.downloadProgress.hide()
            binding.btnDownload.text = getString(R.string.download)
            binding.btnDownload.isEnabled = true
        }
    }


    /**
     * Assigned in onPreInit and read by onInit, both dialogs and refreshDownloadState.
     */
    private lateinit var downloadModel: DownloadModel

    companion object {
        const val TAG = "DownloadPictureFragment"
        const val ARG_MODEL = "model"

        @JvmStatic
        fun newInstance(params: Bundle?) = DownloadPictureFragment().apply { arguments = params }

        /**
         * The model is stored as a parcelable under ARG_MODEL, the same key onPreInit reads, and
         * TAG is handed to CommonActivity.launchFromFragment along with the bundle.
         */
        fun start(fragment: Fragment, model: DownloadModel) {
            val args = Bundle()
            args.putParcelable(ARG_MODEL, model)
            CommonActivity.launchFromFragment(fragment, TAG, args)
        }
    }
}
