/*
 * Shows a preview of a DownloadModel in a bottom sheet and, when the user confirms, turns it into
 * a home screen widget. After the pin-support check, a widget package (wpg) is imported through
 * WidgetInfoLoadTask and bound to an element widget, while a GIF or picture is copied, saved
 * through a repository and opened in its configure activity. If the file is not cached yet, a
 * download starts and the model waits in pendingDownloadModel until a FileRecord event resumes the
 * flow. Inside MainActivity the appWidgetId comes from the PinWidgetHelper callback; in any other
 * host it is read from the host intent. Each path ends in finishAddingWidget, which refreshes the
 * widgets and closes the sheet.
 */
package me.sysavan.widgetx.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.action.BooleanUtils
import app.action.ImageFiles
import app.action.ImageUrlBuilder
import app.action.Logger
import app.action.MediaFiles
import app.action.ModelDownloader
import app.image.HashUtils
import app.image.ImageLoader
import app.log.FileRecord
import app.log.LogHelper
import app.model.DownloadModel
import app.model2.GifWidgetEntity
import app.model2.ImageItem
import app.model2.ImageWidgetEntity
import app.user.UserManager.UserInfoStore
import app.widget.data.SingleWidgetRepository
import app.widget.data.WidgetInfoRepository
import app.widget.data.WidgetRepository
import app.widget.data.WidgetRepository2
import app.widget6.WidgetInfoLoadTask
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.MainActivity
import me.sysavan.widgetx.databinding.FragmentDownloadModelDetailsBinding
import me.sysavan.widgetx.ui.common.fragments.BaseBottomSheetFragment
import me.sysavan.widgetx.ui.account.premium.PremiumOrLoginFragment
import me.sysavan.widgetx.widget.gif.GifWidgetConfigureActivity
import me.sysavan.widgetx.widget.image.ImageWidgetConfigureActivity
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifDrawableBuilder
import prefs.setBoolean
import garvibex.PinWidgetHelper
import java.io.File

class DownloadModelDetailsFragment :
    BaseBottomSheetFragment<AppWidgetConfigureActivity, FragmentDownloadModelDetailsBinding>() {
    /**
     * Set just before a download starts, so onEvent can tell which model the finished download
     * belongs to; while it is null, onEvent does nothing.
     */
    private var pendingDownloadModel: DownloadModel? = null
    override fun getLayoutId(): Int = R.layout.fragment_download_model_details

    override fun initView(savedInstanceState: Bundle?) {
        // Without the argument, initView returns at once, so neither button gets a listener.
        val model = requireArguments().getParcelable<DownloadModel>(
            ARG_DOWNLOAD_MODEL
        ) ?: return

        // A missing previewUrl or any failure while building or parsing the 450 px thumbnail URL
        // also returns early, leaving the preview empty and both buttons inert.
        val thumbUri = try {
            val previewUrl = model.previewUrl ?: return
            val thumbUrl = ImageUrlBuilder.toThumbnailUrl(previewUrl, width = 450)
            Uri.parse(thumbUrl)
        } catch (e: Exception) {
            return
        }

        ImageLoader.loadSimple(binding.ivPreview, thumbUri)
        binding.btnCancel.setOnClickListener(::onCloseClicked)
        binding.btnConfirm.setOnClickListener {
            onDownloadClicked(model, it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering here is what delivers FileRecord events to onEvent; the matching unregister
        // is in onDetach, so events arrive only while the fragment is attached.
        LogHelper.register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        LogHelper.unregister(this)
    }

    /**
     * The allowing-state-loss variant avoids an exception if the click lands after the host has
     * saved its state.
     */
    private fun onCloseClicked(view: View) = dismissAllowingStateLoss()

    /**
     * When the launcher cannot pin widgets, the add-widget page is opened instead and the model is
     * not processed at all.
     */
    private fun onDownloadClicked(downloadModel: DownloadModel, view: View) {
        val context = requireContext()
        val pinWidgetHelper = PinWidgetHelper.create(context)
        val isSupport = pinWidgetHelper.isPinSupported()
        if (isSupport) {
            onModelSelected(downloadModel)
        } else {
            pinWidgetHelper.openAddWidgetPage(context)
        }
    }

    private fun calculatePlaySpeed(gif: GifDrawable): Int {
        val originalGifDuration = gif.duration.toFloat()
        val frameCount = gif.numberOfFrames.toFloat()
        val desiredFirstFrameDuration = 100F
        val defaultSpeed = 100
        val speedFactor = desiredFirstFrameDuration / defaultSpeed
        // Speed is total duration divided by the frame count (the mean frame time), scaled by
        // 100/100. Example: a 2000 ms GIF of 20 frames gives 100. No frames divides by zero; the
        // float result is Infinity or NaN and toInt turns that into Int.MAX_VALUE or 0.
        val adjustedTotalDuration = originalGifDuration / frameCount
        val adjustedSpeed = adjustedTotalDuration * speedFactor
        return adjustedSpeed.toInt()
    }

    /**
     * Runs on the IO dispatcher. Because a drawable is passed to buildImageData, the screenshot
     * comes from frame 0 and the null branch there is not taken. The image and entity are saved
     * together, and the appWidgetId is recorded under type "gif".
     */
    private suspend fun createGifWidget(file: File, appWidgetId: Int): GifWidgetEntity? {
        return withContext(Dispatchers.IO) {
            // 解析图片
            val drawable = GifDrawableBuilder().from(file).build()

            val imageItem = buildImageData(true, file, drawable) ?: return@withContext null
            val gifWidget = buildGifWidgetConfig(appWidgetId, drawable)

            val widgetRepository = WidgetRepository2()
            widgetRepository.saveWidget(imageItem, gifWidget, null)

            WidgetInfoRepository().insertWidget(appWidgetId, "gif")

            // The image is attached after saving so the returned entity carries it into
            // GifWidgetConfigureActivity.start.
            gifWidget.image = imageItem
            setBoolean("widget_updated", true)
            return@withContext gifWidget
        }
    }

    // 创建gifWidget配置信息
    private fun buildGifWidgetConfig(appWidgetId: Int, drawable: GifDrawable): GifWidgetEntity {
        return GifWidgetEntity().apply {
            this.appWidgetId = appWidgetId
            this.preload = BooleanUtils.toFlag(false)
            this.playType = 1
            this.playSpeed = calculatePlaySpeed(drawable)
            // createTime and modifyTime come from two separate clock reads, so they can differ by
            // a millisecond.
            this.modifyTime = System.currentTimeMillis()
            this.createTime = System.currentTimeMillis()
            this.sampleSize = 1
            this.deleted = BooleanUtils.toFlag(false)
            this.temp = BooleanUtils.toFlag(false)
        }
    }

    // 收集创建小部件需要的图片信息
    private fun buildImageData(
        isGif: Boolean,
        file: File,
        drawable: GifDrawable?
    ): ImageItem? {
        // The MD5 serves both as the stored hash and as the name of the copied original, so
        // identical files map to the same copied file name.
        val md5 = HashUtils.md5File(file)
        val originalFileUri = Uri.fromFile(file)

        // 生成截图
        val screenshotBitmap: Bitmap
        // For a GIF, frame 0 becomes the screenshot. Otherwise the bitmap is decoded from the
        // path, and a decode failure returns null before anything is written.
        if (drawable != null) {
            screenshotBitmap = drawable.seekToFrameAndGet(0)
        } else {
            screenshotBitmap = ImageLoader.fetchBitmapFromPath(requireContext(), file.path) ?: return null
        }

        // The screenshot file is named after the current time in milliseconds.
        val screenshotName = System.currentTimeMillis().toString()
        val screenshotFile =
            ImageFiles.saveBitmapToFile(hostActivity, screenshotName, screenshotBitmap)
        val originalFileName = ImageFiles.copyUriToFile(hostActivity, md5, originalFileUri)

        // Type 3 marks a GIF and 0 a still picture, with alpha 255 and radius 0 as the initial
        // look.
        return ImageItem(
            originPath = originalFileName,
            path = screenshotFile,
            alpha = 255,
            radius = 0,
            type = if (isGif) 3 else 0,
            createTime = System.currentTimeMillis(),
            modifyTime = System.currentTimeMillis(),
            md5 = md5
        )
    }

    /**
     * Mirrors createGifWidget, but saves through SingleWidgetRepository under type "image". It
     * returns null when the bitmap cannot be loaded, and createWidgetForModel then stops without
     * finishing.
     */
    private suspend fun createImageWidget(file: File, appWidgetId: Int): ImageWidgetEntity? {
        return withContext(Dispatchers.IO) {
            // 解析图片
            val imageItem = buildImageData(false, file, null) ?: return@withContext null
            val imageWidget =
                buildImageWidgetConfig(appWidgetId)

            val widgetRepository = SingleWidgetRepository()
            widgetRepository.saveWidgetAndImage(null, imageItem, imageWidget)

            WidgetInfoRepository().insertWidget(appWidgetId, "image")

            imageWidget.image = imageItem
            setBoolean("widget_updated", true)
            return@withContext imageWidget
        }
    }

    // 创建imageWidget配置信息
    private fun buildImageWidgetConfig(appWidgetId: Int): ImageWidgetEntity {
        return ImageWidgetEntity().apply {
            this.appWidgetId = appWidgetId
            this.modifyTime = System.currentTimeMillis()
            this.createTime = System.currentTimeMillis()
            this.deleted = BooleanUtils.toFlag(false)
            this.temp = BooleanUtils.toFlag(false)
        }
    }

    /**
     * Start events are ignored, and only completion continues the pending model. A wpg is imported
     * right away; any other model goes on only if its original is now cached, so the event is
     * dropped when it is not.
     */
    @Subscribe
    fun onEvent(event: FileRecord) {
        if (event.start) return
        pendingDownloadModel?.let { model ->
            val context = requireContext()
            if (model.isWpg()) {
                importWpgSafely(model, context)
            } else if (MediaFiles.isOriginCached(model.downloadUrl, context)) {
                handleDownloadedModel(model)
            }
        }
    }

    /**
     * Looks up the package file by the name taken from the download URL inside the widget files
     * directory. WidgetInfoLoadTask parses it and calls back with the new widget ids, which are
     * then bound to the appWidgetId.
     */
    private fun importWpg(downloadModel: DownloadModel, context: Context) {
        showProgress(getString(R.string.importing))
        val wpgFileName = MediaFiles.getFileNameFromUrl(downloadModel.downloadUrl)
        val wpgFilePath = File(MediaFiles.getWidgetFilesDir(context), wpgFileName)

        // 解析壁纸包，获取新的widgetIds
        WidgetInfoLoadTask(context) { widgetIds ->
            // 获取addWidget所需的appWidgetId
            dismissProgress()
            // This is read when the task calls back, so the fragment must still be attached at
            // that point.
            val activity = requireActivity()
            if (activity is MainActivity) {
                PinWidgetHelper.create(activity).pinWidget(binding.root, activity) { appWidgetId ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        updateWidgets(widgetIds, appWidgetId)
                        finishAddingWidget(activity)
                    }
                }
            } else {
                // Outside MainActivity the host intent supplies the id, and 0 is used when the
                // extra is missing.
                val appWidgetId = activity.intent.getIntExtra("appWidgetId", 0)
                lifecycleScope.launch(Dispatchers.Main) {
                    updateWidgets(widgetIds, appWidgetId)
                    finishAddingWidget(activity)
                }
            }
        }.execute(wpgFilePath)
    }

    /**
     * The try covers only what importWpg throws synchronously. Anything raised later inside the
     * task callback does not reach this catch.
     */
    private fun importWpgSafely(downloadModel: DownloadModel, context: Context) {
        try {
            importWpg(downloadModel, context)
        } catch (e: Exception) {
            val errorMessage = getString(R.string.import_error)
            BooleanUtils.toast(context, errorMessage)
            dismissProgress()
        }
    }

    // 原始文件已下载时创建小部件，否则开始下载
    private fun handleDownloadedModel(downloadModel: DownloadModel) {
        // The cache is checked again because this is reached both from onModelSelected and from
        // onEvent after a download.
        val activity = requireActivity()
        if (MediaFiles.isOriginCached(downloadModel.downloadUrl, activity)) {
            dismissProgress()

            if (activity is MainActivity) {
                PinWidgetHelper.create(activity).pinWidget(binding.root, activity) { appWidgetId ->
                    createWidgetForModel(activity, downloadModel, appWidgetId)
                }
            } else {
                val appWidgetId = activity.intent.getIntExtra("appWidgetId", 0)
                createWidgetForModel(activity, downloadModel, appWidgetId)
            }
        } else {
            showProgress(getString(R.string.downloading))

            // Stored before the download starts so the completion event can find this model.
            pendingDownloadModel = downloadModel
            // 开启下载
            ModelDownloader(activity).download(downloadModel)
        }
    }

    /**
     * Widget packages use the package cache check rather than the origin check used for GIFs and
     * pictures.
     */
    private fun startDownloadOrImport(downloadModel: DownloadModel) {
        val context = requireContext()
        if (!MediaFiles.isWidgetPackageCached(downloadModel.downloadUrl, context)) {
            showProgress(getString(R.string.downloading))

            pendingDownloadModel = downloadModel
            ModelDownloader(context).download(downloadModel)
        } else {
            importWpgSafely(downloadModel, context)
        }
    }

    private fun onModelSelected(downloadModel: DownloadModel) {
        if (downloadModel.isWpg()) {
            val context = requireContext()

            lifecycleScope.launch(Dispatchers.Main) {
                // Non-pro users who already have two or more element widgets are sent to the premium page
                val profiles = withContext(Dispatchers.IO) {
                    WidgetInfoRepository().getAllWidgets().filter { it.type == "element" }
                }

                val storedUser = UserInfoStore.getStoredUser(context)
                // Example: a non-pro user with 1 element widget gets false and continues; with 3
                // the result is true; a pro user always continues.
                val shouldShowPremiumFragment = !(profiles.size < 2 || storedUser?.isPro == true)

                if (shouldShowPremiumFragment) {
                    // Hands the argument key to the premium fragment; the selected model is not
                    // passed through.
                    PremiumOrLoginFragment.launch(this@DownloadModelDetailsFragment, ARG_DOWNLOAD_MODEL)
                } else {
                    startDownloadOrImport(downloadModel)
                }
            }
        } else {
            // 已下载原始文件时直接创建小部件，否则先下载
            handleDownloadedModel(downloadModel)
        }
    }

    private fun createWidgetForModel(
        activity: FragmentActivity,
        downloadModel: DownloadModel,
        appWidgetId: Int
    ) {
        val originalFileName = MediaFiles.getFileNameFromUrl(downloadModel.downloadUrl)
        // The original is expected in the origin directory under the file name taken from the
        // download URL.
        val originalFile = File(MediaFiles.getOriginDir(activity), originalFileName)

        // A model that is neither a GIF nor a picture leaves the sheet open and creates nothing.
        if (downloadModel.isGif()) {
            lifecycleScope.launch(Dispatchers.Main) {
                val gifWidget = createGifWidget(originalFile, appWidgetId) ?: return@launch
                GifWidgetConfigureActivity.start(gifWidget, activity)
                finishAddingWidget(activity)
            }
        } else if (downloadModel.isPicture()) {
            lifecycleScope.launch(Dispatchers.Main) {
                val imageWidget = createImageWidget(originalFile, appWidgetId) ?: return@launch
                ImageWidgetConfigureActivity.start(imageWidget, activity)
                finishAddingWidget(activity)
            }
        }
    }

    // 更新小部件数据
    private suspend fun updateWidgets(widgetIds: List<Long>, appWidgetId: Int) {
        return withContext(Dispatchers.IO) {
            // Only the first of the imported widget ids is bound to appWidgetId; with none,
            // nothing is updated.
            val widgetId = widgetIds.firstOrNull() ?: return@withContext
            val widgetRepository = WidgetRepository()
            val widget = widgetRepository.getWidgetWithElementsById(widgetId)
                ?: return@withContext
            // The appWidgetId is recorded as type "element" before the stored widget itself is
            // updated.
            WidgetInfoRepository().insertWidget(appWidgetId, "element")

            // Clearing the temp flag and setting appWidgetId together tie the imported widget to
            // the pinned home screen widget.
            widget.temp = BooleanUtils.toFlag(false)
            widget.appWidgetId = appWidgetId
            widgetRepository.updateWidget(widget)
            setBoolean("widget_updated", true)
        }
    }

    private fun finishAddingWidget(activity: FragmentActivity) {
        // The background work may finish after the fragment is gone, and getString and dismiss
        // need it attached, so that case only logs and returns.
        if (!isAdded) {
            Logger.log(DownloadModelDetailsFragment::class.java, "isAdded not")
            return
        }

        // Refreshing all widgets lets the newly bound one draw its saved data.
        AppWidget.updateAllWidgets(activity)
        showToast(getString(R.string.add_successful))
        dismissAllowingStateLoss()
        // MainActivity stays open. Any other host reports RESULT_OK with the widget id and then
        // closes its task.
        if (activity !is MainActivity) {
            // The launcher keeps the new widget only with RESULT_OK and its id.
            val appWidgetId = activity.intent.getIntExtra("appWidgetId", 0)
            activity.setResult(Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
            activity.finishAndRemoveTask()
        }
    }

    companion object {
        private const val ARG_DOWNLOAD_MODEL = "download_model"

        /**
         * Putting the model into the arguments lets initView read it back, including after the
         * fragment is recreated.
         */
        fun newInstance(downloadModel: DownloadModel): DownloadModelDetailsFragment {
            val fragment = DownloadModelDetailsFragment()
            val args = Bundle().apply {
                putParcelable(ARG_DOWNLOAD_MODEL, downloadModel)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
