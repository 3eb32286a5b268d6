/*
 * Edits the settings of a GIF home-screen widget and saves them. A GIF chosen through pickGif or
 * the resource selector is decoded at the chosen sample size in loadGifWithQuality. Its frames are
 * cached in frameCache and played in the preview by a GifPlayer that ticks on a Handler. Alpha,
 * radius and speed panels, a play-type spinner, and optional audio and action settings change the
 * preview and the fields that are stored. onInit must attach these panels and listeners before
 * onPostInit calls bindEntity to load saved values into them. On save, processInBackground stores
 * the first frame, an ImageItem matched by MD5 and the GifWidgetEntity, and then loadItems
 * refreshes the widget.
 */
package me.sysavan.widgetx.widget.gif.fragments

import android.Manifest
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.LruCache
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import app.widget7.GifWidget
import me.sysavan.base.common.DialogFactory
import app.image.ImageLoader
import app.image.copyStream
import app.image.md5Stream
import java.io.File
import java.io.FileOutputStream
import java.util.EnumSet
import app.util.AsyncLoader
import me.sysavan.base.common.CommonDialogFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentGifWidgetBinding
import me.sysavan.widgetx.ui.common.fragments.resourceselector.ResourceSelectorFragment
import me.sysavan.widgetx.widget.BaseWidgetFragment
import app.model2.Action
import app.model2.GifWidgetEntity
import app.model2.ImageItem
import com.zhihu.matisse.MimeType
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifDrawableBuilder
import prefs.getBoolean2
import prefs.setBoolean
import app.widget4.PreviewBackgroundBinder
import app.progress.ProgressPanel
import app.widget.data.WidgetInfoRepository
import app.widget.data.WidgetRepository2
import app.telemetry.AnalyticsWrapper
import app.action.ImageFiles
import app.action.MediaFiles
import app.action.alphaToInt
import app.action.cacheGifFrames
import app.action.getActionTitle
import app.action.isTrue
import app.action.logDebug
import app.action.orFalse
import app.action.parseAction
import app.util.toFileUriString

/**
 * Because it is a ResultListenerHost, a resource selector can deliver a picked file through
 * getResultListener, which follows the same load path as pickGif.
 */
class GifWidgetFragment : BaseWidgetFragment<FragmentGifWidgetBinding>(), ResourceSelectorFragment.ResultListenerHost {
    /**
     * Only the entity overload of newInstance sets this. When it is null, a new widget is being
     * created, and processInBackground builds the entity through createDefaultEntity.
     */
    private var entity: GifWidgetEntity? = null

    /**
     * 通过图片uri和质量合成的GIF图
     */
    private var gifDrawable: GifDrawable? = null
    /**
     * Holds the quality last passed to loadGifWithQuality: 1 is high, 2 is mid and 3 is low. It
     * must stay in 1..3 because loadGifWithQuality uses quality - 1 as an index into its three
     * analytics labels.
     */
    private var sampleSize = 1
    /**
     * This is the preview player, not a thread. It is replaced each time a GIF finishes loading
     * and is stopped in onDestroyView.
     */
    private var playThread: GifPlayer? = null
    /**
     * Events are only kept with play type 2. needsProgress stops a save when an event is combined
     * with any other play type.
     */
    private var event: Action? = null
    /**
     * After pickAudio this is a bare file name inside MediaFiles.getAudioDir, not a full path.
     * When editing, it starts as the entity's stored audio value.
     */
    private var audioPath: String? = null
    /**
     * Maps frame index to frame bitmap. sizeOf counts in kilobytes, so the limit from
     * cacheSizeQuarter() is also read in kilobytes. A miss returns null rather than decoding,
     * because create returns null. preloadGif fills the cache, and loadGifWithQuality empties it
     * before each new decode.
     */
    private val frameCache = object : LruCache<Int, Bitmap>(ImageFiles.cacheSizeQuarter()) {
        override fun sizeOf(key: Int, value: Bitmap): Int {
            // For example, a 400x400 ARGB_8888 frame takes 640,000 bytes and counts as 625 units.
            return value.allocationByteCount / 1024
        }

        override fun create(key: Int): Bitmap? {
            return null
        }

        // Evicted bitmaps are not recycled here. The player still checks isRecycled before using a
        // cached frame.
        override fun entryRemoved(evicted: Boolean, key: Int, oldValue: Bitmap, newValue: Bitmap?) = Unit
    }

    // 播放方式，顺序与下拉框选项一致
    private val playTypes = arrayOf(2, 1, 3, 4, 5)
    /**
     * Maps the spinner position through playTypes. Position 0 (click to play) gives 2 and position
     * 1 (background service) gives 1.
     */
    private val playType: Int
        get() = playTypes[binding.playSpinner.selectedItemPosition]

    /**
     * Shows the GIF one frame at a time in iv, taking each frame from the cache when possible and
     * from the decoder otherwise. Handler() with no argument uses the looper of the thread that
     * builds the player, so the ticks run there.
     */
    class GifPlayer(
        val gifDrawable: GifDrawable,
        val cache: LruCache<Int, Bitmap>,
        val iv: ImageView,
        speed: Int
    ) {
        // A delay of 0 would make the ticker repost itself with no pause, so 5 ms is used as the
        // floor, whether the delay is given at start or changed later.
        var speed: Int = 0
            set(value) {
                // Only an exact 0 is replaced; any other value is kept as given.
                field = if (value == 0) 5 else value
            }
        var running: Boolean = false
        /**
         * Wrapped modulo the frame count at the start of each tick. With 10 frames, after frame 9
         * is shown it becomes 10 and the next tick uses 0.
         */
        private var frameIndex = 0
        private val handler = Handler()

        private val frameTicker = object : Runnable {
            override fun run() {
                // The next tick is posted before this frame is fetched, so the delay is counted
                // from the start of this tick and not from the end of decoding.
                handler.postDelayed(this, speed.toLong())
                frameIndex %= gifDrawable.numberOfFrames
                var bitmap: Bitmap?
                bitmap = cache[frameIndex]
                // A missing or recycled cached bitmap falls back to seekToFrameAndGet, which moves
                // the drawable to that frame and returns a bitmap of it.
                if (bitmap == null || bitmap.isRecycled) {
                    bitmap = gifDrawable.seekToFrameAndGet(frameIndex)
                } else {
                    bitmap = cache[frameIndex]
                    if (bitmap == null) {
                        bitmap = gifDrawable.seekToFrameAndGet(frameIndex)
                    }
                }

                frameIndex++
                iv.setImageBitmap(bitmap)
            }
        }

        init {
            this.speed = speed
        }

        /**
         * Posts the first tick at once, with no delay. loadGifWithQuality reads the running flag
         * to decide whether the old player must be stopped.
         */
        fun start() {
            handler.post(frameTicker)
            running = true
        }

        /**
         * Removing the pending callback ends the loop, since each tick only continues by posting
         * itself again.
         */
        fun stop() {
            handler.removeCallbacks(frameTicker)
            running = false
        }
    }

    /**
     * The MD5 of the source content tells whether the GIF itself has changed. The static frame is
     * always written to a new file named from the current millis. If the MD5 matches, the old
     * frame file is deleted and the existing item is updated in place. Otherwise createImageEntity
     * builds a new item.
     */
    private fun updateImageEntity(bitmap: Bitmap, uri: Uri): ImageItem {
        val md5: String = md5Stream(hostActivity.contentResolver.openInputStream(uri))
        val radius: Int = binding.layoutRadius.panel?.value ?: 0
        val path = ImageFiles.saveBitmapToFile(
            hostActivity,
            System.currentTimeMillis().toString(), bitmap
        )
        val image: ImageItem? = entity?.image
        if (image != null && image.md5 == md5) {
            // 对象的MD5值相同，图片内容没有换
            // 只更新部分数据即可
            val old = image.path?.let(::File)?.takeIf(File::exists)
            // The new frame was saved under a different name, so the old file would be left unused
            // on disk if it were not deleted.
            old?.delete()
            image.path = path
            image.radius = radius
            image.alpha = binding.iv.alpha.alphaToInt()
            image.modifyTime = System.currentTimeMillis()
            return image
        }
        // 原图与新图的MD5值不同，创建新的对象
        return createImageEntity(path, md5, uri)
    }

    /**
     * 通过资源Uri创建[ImageItem]
     *
     * @param output 合成之后的图（静态）的存储路径
     * @param md5 资源的MD5值
     */
    private fun createImageEntity(output: String?, md5: String, uri: Uri): ImageItem {
        // The returned value becomes originPath. bindEntity later turns it back into a file Uri to
        // reload the preview.
        val savedUri = ImageFiles.copyUriToFile(hostActivity, md5, uri)
        val alpha = binding.iv.alpha.alphaToInt()
        val radius: Int = binding.layoutRadius.panel?.let {
            it.value
        } ?: 0
        val image = ImageItem(
            path = output,
            originPath = savedUri,
            alpha = alpha,
            radius = radius,
            md5 = md5,
            createTime = System.currentTimeMillis(),
            modifyTime = System.currentTimeMillis(),
            type = 3
        )

        // The alpha panel's maximum is 255, so a value below 255 means the user set some
        // transparency.
        if (image.alpha < 255) {
            AnalyticsWrapper.trackEventLabel(hostActivity, "gif_widget_alpha", "label_gif_widget")
        }

        return image
    }

    /**
     * Average delay per frame in ms. For example, a duration of 1000 ms over 20 frames gives 50.
     */
    private fun getAverageFrameDuration(gifDrawable: GifDrawable): Float {
        return gifDrawable.duration.toFloat() / gifDrawable.numberOfFrames.toFloat()
    }

    /**
     * Loads a saved entity into the controls. This must run after onInit, because the panels it
     * writes to are created there.
     */
    private fun bindEntity(entity: GifWidgetEntity) {
        val image = entity.image
        var originUrl: Uri? = image?.originPath.toFileUriString().toUri()
        binding.setGifUri(originUrl)
        // Looks up the spinner position of the stored play type. For example, a stored 3 selects
        // position 2. An unknown value falls back to position 0.
        val index: Int? = playTypes.mapIndexed { index, i ->
            index to i
        }.firstOrNull {
            it.second == entity.playType
        }?.first
        binding.playSpinner.setSelection(
            index ?: 0
        )
        // 透明度
        binding.layoutAlpha.panel?.applyValue(image?.alpha ?: 255)
        binding.setPreloadState(entity.preload.isTrue())
        binding.preloadSwitch.setChecked(entity.preload.isTrue())
        // Maps the stored sampleSize 1, 2 and 3 to the high, mid and low buttons; any other value
        // maps to high. If this changes the checked button, the quality listener attached in
        // onInit runs.
        binding.qualityGroup.check(
            when (entity.sampleSize) {
                1 -> R.id.mb_quality_high
                2 -> R.id.mb_quality_mid
                3 -> R.id.mb_quality_low
                else -> R.id.mb_quality_high
            }
        )
        // this.entity is the same object onPostInit passes in as the parameter.
        audioPath = this.entity?.audio

        if (audioPath != null) {
            binding.audioButton.setText(audioPath)
        }

        this.event = this.entity?.action.parseAction()
        if (event != null) {
            refreshEventLabel(false)
        }

        // Starts decoding with the current sampleSize field and the saved frame delay, so the
        // preview plays at the stored speed instead of one computed from the slider.
        if (gifDrawable == null) {
            loadGifWithQuality(sampleSize, playSpeed = entity.playSpeed)
        }
        gifDrawable?.let {
            val duration = getAverageFrameDuration(it)
            // Converts the saved delay back to a slider value with slider = 200 - (delay / avg *
            // 100 + 1). For example, delay 50 with avg 50 gives 99, and computeFrameDelay turns 99
            // back into 50.
            binding.layoutPlaySpeed.panel?.applyValue(
                200 - ((entity.playSpeed ?: 100) / duration * 100 + 1).toInt()
            )
        }

        binding.layoutRadius.panel?.let {
            it.applyValue(
                this.entity?.image?.radius ?: 0
            )
        }
    }

    /**
     * Computes delay = (200 - slider) / 100 * average frame duration. Slider 100 plays at the
     * GIF's own pace, and slider 150 halves the delay. Slider 200 gives 0, which GifPlayer raises
     * to 5 ms. If the panel is missing, 100 is used.
     */
    private fun computeFrameDelay(gifDrawable: GifDrawable): Int {
        val duration = getAverageFrameDuration(gifDrawable)
        val base = binding.layoutPlaySpeed.panel?.value ?: 100
        val speed = (200 - base) / 100f

        return (speed * duration).toInt()
    }

    /**
     * True for a new widget: there is no entity, or the entity has no id yet.
     */
    override fun isRunInBackground(): Boolean {
        return entity?.id == null
    }

    /**
     * Returns false when there is no GIF to save. It also blocks the save when an event is set
     * with a play type other than 2. In that case it offers to remove the event, and the user must
     * confirm saving again.
     */
    override fun needsProgress(): Boolean {
        if (binding.getGifUri() == null) {
            return false
        }

        // 事件只在点击播放时可用
        if (event != null && playType != 2) {
            val dialog = CommonDialogFragment()
            dialog.message = getString(R.string.gif_add_event_message)
            dialog.positiveText = getString(R.string.remove_event)
            dialog.positiveListener = DialogInterface.OnClickListener { _, _ ->
                event = null
                refreshEventLabel()
            }
            dialog.negativeText = getString(R.string.cancel)
            dialog.show(requireFragmentManager(), null)
            return false
        }

        return true
    }

    /**
     * The quality value is both the decoder sample size and, through quality - 1, the index of the
     * analytics label. The progress shown here is dismissed by preloadGif's completion callback,
     * not by this method.
     */
    private fun loadGifWithQuality(quality: Int, playSpeed: Int? = null) {
        sampleSize = quality
        showProgress(getString(R.string.progressing))
        AnalyticsWrapper.trackEventLabel(
            requireContext(), arrayOf(
                "gif_widget_quality_high",
                "gif_widget_quality_mid",
                "gif_widget_quality_low"
            )[quality - 1], "label_gif_widget"
        )
        AsyncLoader<GifDrawable>(requireActivity()) {
            frameCache.evictAll()
            // With a sample size above 1, GifDrawableBuilder decodes at reduced resolution, which
            // shrinks every frame kept in frameCache.
            GifDrawableBuilder()
                .from(requireContext().contentResolver, binding.getGifUri())
                .sampleSize(quality).build()
        }.load {
            // Frame caching starts before the old player is stopped. The new drawable then
            // replaces the old one, and a new player starts with either the explicit delay or one
            // computed from the slider.
            preloadGif(it)
            playThread?.takeIf {
                it.running
            }?.stop()
            gifDrawable = it
            val speed = playSpeed ?: computeFrameDelay(gifDrawable!!)
            playThread = GifPlayer(
                gifDrawable ?: return@load, frameCache,
                binding.iv, speed
            )
            playThread?.start()
            val duration = getAverageFrameDuration(it)
            // Moves the slider to match the delay in use, without the +1 that bindEntity adds. For
            // example, delay 25 with avg 50 gives 150.
            binding.layoutPlaySpeed.panel?.applyValue(
                200 - (speed / duration * 100).toInt()
            )
        }
    }

    /**
     * Sets the preview's transition name to the widget id as text, then releases the host's
     * postponed enter transition. All panels and listeners are attached here, before onPostInit
     * binds saved values.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        ViewCompat.setTransitionName(binding.layoutPreview, "$appWidgetId")
        hostActivity.supportStartPostponedEnterTransition()
        binding.preloadInfoButton.setOnClickListener {
            val dialog = DialogFactory.create(CommonDialogFragment.Companion)
            dialog.title = getString(R.string.preload)
            dialog.message = getString(R.string.what_is_preload_message)
            dialog.positiveText = getString(R.string.i_know)
            dialog.show(requireFragmentManager(), null)
        }
        binding.layoutPreview.setOnClickListener {
            pickGif()
        }

        // 透明度
        binding.layoutAlpha.layoutPanel
            .addPanelFromResource("property_alpha", R.string.alpha_colon, 255, 255)
            .addValueListener(object : ProgressPanel.ValueListener {
                override fun onValueChanged(newVal: Int, newValStr: String?, fromUser: Boolean) {
                    // Maps the 0..255 panel value to view alpha. For example, 128 gives about
                    // 0.502.
                    binding.iv.alpha = (newVal / 255f)
                }
            })

        // 播放方式
        binding.playSpinner.setAdapter(
            ArrayAdapter<String?>(
                hostActivity,
                R.layout.spninner_item_tv,
                arrayOf<String>(
                    getString(R.string.click_to_play),
                    getString(R.string.background_service),
                    getString(R.string.power_connected),
                    getString(R.string.power_disconnected),
                    getString(R.string.user_present_play_gif)
                )
            )
        )
        binding.playSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The add-event button is enabled only for click to play (2), and the audio button
                // is disabled only for background service (1). A player is created here only if a
                // GIF is already decoded and no player exists yet.
                val playType = playTypes[position]
                binding.addEventButton.isEnabled = playType == 2
                binding.audioButton.isEnabled = playType != 1
                binding.layoutPlaySpeed.layoutPanel.enable = true
                gifDrawable?.let { gifDrawable ->
                    if (playThread == null) {
                        playThread = GifPlayer(
                            gifDrawable, frameCache, binding.iv,
                            computeFrameDelay(gifDrawable)
                        )
                        playThread?.start()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })

        // 播放速度
        binding.layoutPlaySpeed.layoutPanel
            .addPanelFromResource("property_play_speed", R.string.play_speed_colon, 100, 200, 1)
            .addValueListener(object : ProgressPanel.ValueListener {
                override fun onValueChanged(newVal: Int, newValStr: String?, fromUser: Boolean) {
                    // The delay is recomputed from the panel through computeFrameDelay rather than
                    // from newVal, and it applies to the running player at once.
                    playThread?.let {
                        it.speed = computeFrameDelay(it.gifDrawable)
                    }
                }
            })

        // 圆角
        binding.layoutRadius.layoutPanel
            .addPanelFromResource("property_radius", R.string.radius_colon, 0, 200)
            .addValueListener(object : ProgressPanel.ValueListener {
                override fun onValueChanged(newVal: Int, newValStr: String?, fromUser: Boolean) {
                    binding.iv.radius = (newVal)
                }
            })
        binding.layoutRadius.panel?.addCommitListener(object : ProgressPanel.CommitListener {
            override fun onValueCommitted(newVal: Int, newValStr: String?, fromUser: Boolean) {
                // The tip appears after each user-committed radius change until the user dismisses
                // it with the negative button in showRadiusTipDialog.
                if (fromUser && getBoolean2("GIF_RAD_TIP", true)) {
                    showRadiusTipDialog()
                }
            }
        })

        PreviewBackgroundBinder.bindToggleListener(
            requireContext(),
            binding.background.toggleGroup,
            binding.layoutPreview
        )

        // GIF质量
        binding.qualityGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (!isChecked) {
                return@addOnButtonCheckedListener
            }
            when (checkedId) {
                R.id.mb_quality_high -> {
                    loadGifWithQuality(1)
                }
                R.id.mb_quality_mid -> {
                    loadGifWithQuality(2)
                }
                R.id.mb_quality_low -> {
                    loadGifWithQuality(3)
                }
            }
        }

        // 添加背景音乐按钮
        binding.audioButton.setOnClickListener(View.OnClickListener {
            // The button toggles: when audio is set, a tap clears it; otherwise a tap opens the
            // picker.
            if (audioPath != null) {
                audioPath = null
                binding.audioButton.setText(getString(R.string.add_audio))
            } else {
                pickAudio()
            }
        })

        // 添加事件按钮
        binding.addEventButton.setOnClickListener {
            if (playType == 2) {
                addEvent()
            } else {
                val dialog = CommonDialogFragment()
                dialog.message = getString(R.string.gif_add_event_message)
                dialog.positiveText = getString(R.string.i_know)
                dialog.show(requireFragmentManager(), null)
            }
        }
    }

    private fun addEvent() {
        AnalyticsWrapper.trackEventLabel(requireContext(), "gif_widget_add_event", "label_gif_widget")
        // 可选的事件类型
        val integers = arrayOf<Int>(1, 11, -2, 10007, 8, 2, 3, 5, 6)
        showActionDialog(event, integers) {
            event = it
            // A null result clears the event. refreshEventLabel then restores the add-event label
            // without showing a snackbar.
            refreshEventLabel(true)
            if (event != null) {
                AnalyticsWrapper.trackEventLabel(
                    requireContext(),
                    "image_widget_add_event_result",
                    "label_image_widget"
                )
            }
        }
    }

    /**
     * Runs after onInit, so bindEntity finds every panel already in place.
     */
    override fun onPostInit(savedInstanceState: Bundle?) {
        entity?.let {
            bindEntity(it)
        }

        if (entity == null) {
            AnalyticsWrapper.trackEventLabel(hostActivity, "gif_widget_new", "label_image_widget")
        } else {
            AnalyticsWrapper.trackEventLabel(hostActivity, "gif_widget_edit", "label_image_widget")
        }
    }

    /**
     * Runs after a successful save. It dismisses the progress indicator, has GifWidget reload and
     * redraw this widget id, and reports the id to the callback with success set to true.
     */
    override fun loadItems(callback: (Int, Boolean) -> Unit) {
        dismissProgress()
        val appWidgetManager = AppWidgetManager.getInstance(context)
        GifWidget.loadAndUpdateWidget(
            requireContext(),
            appWidgetManager, appWidgetId
        )
        callback(appWidgetId, true)
    }

    /**
     * Expects a decoded gifDrawable and a GIF Uri. needsProgress has already checked the Uri.
     * Frame 0 becomes the static image, an existing entity is updated in place, and the event is
     * saved together with the image and entity.
     */
    override fun processInBackground(insert: Boolean) {
        val bitmap = gifDrawable!!.seekToFrameAndGet(0)
        // 创建/更新ImageEntity数据对象
        var imageItem = updateImageEntity(bitmap, binding.getGifUri()!!)

        // GifWidgetEntity
        var gifWidgetEntity: GifWidgetEntity
        if (null == entity) {
            // 从无到有，需要新建
            gifWidgetEntity = createDefaultEntity()
        } else {
            // 更新数据
            gifWidgetEntity = entity!!
            gifWidgetEntity.preload = binding.getPreloadState().orFalse()
            gifWidgetEntity.playType = playType
            gifWidgetEntity!!.playSpeed = computeFrameDelay(gifDrawable!!)
            gifWidgetEntity.sampleSize = sampleSize
            gifWidgetEntity.audio = audioPath
            gifWidgetEntity.modifyTime = System.currentTimeMillis()
        }
        WidgetRepository2().saveWidget(imageItem, gifWidgetEntity, event)
        // 插入数据时
        if (insert) {
            val widgetInfoRepository = WidgetInfoRepository()
            widgetInfoRepository.insertWidget(appWidgetId, "gif")
        }
    }

    /**
     * Asks for storage permissions, then opens the audio picker with request code 20. The picked
     * content is copied into the audio folder, and only the file name is kept in audioPath.
     */
    private fun pickAudio() {
        // 选择音频
        val context: Context = requireContext()
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
        requestPermissionsWithRationale(
            getString(R.string.request_external_storage_for_audio),
            0,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            startActivityForResultSafely(intent, 20) { b: Boolean, result: Intent? ->
                val uri: Uri? = result?.data
                if (b && uri != null) {
                    val folder: File = MediaFiles.getAudioDir(context)
                    // File(it).name removes any directory part of the last segment, and empty, "."
                    // and ".." are rejected. Without a usable segment, the current millis becomes
                    // the name.
                    val filename: String =
                        uri.pathSegments.lastOrNull()?.let { File(it).name }
                            ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
                            ?: System.currentTimeMillis().toString()
                    val destination = File(folder, filename)
                    val inputStream = context.contentResolver.openInputStream(uri)
                    if (inputStream != null) {
                        inputStream.use { input ->
                            FileOutputStream(destination).use { output ->
                                copyStream(
                                    input,
                                    output
                                )
                                // Set inside both use blocks, so it changes only after copyStream
                                // returns without an exception.
                                audioPath = filename
                                binding.audioButton.setText(audioPath)
                            }
                        }
                    } else {
                        showToast(context.getString(R.string.unknown_error))
                    }
                }
            }
        }
    }

    /**
     * The picker is limited to GIF, and the content is then checked by decoding bounds only, which
     * reads the MIME type without allocating pixels. A null stream counts as a GIF. A failed
     * decode leaves outMimeType null and shows a format error.
     */
    private fun pickGif() {
        val imageTypes = EnumSet.of(MimeType.GIF)
        selectImage(imageTypes) { uri ->
            val isGif = hostActivity.contentResolver.openInputStream(uri)?.use {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(it, null, options)
                options.outMimeType?.contains("gif") == true
            } ?: true

            if (!isGif) {
                showToast(getString(R.string.format_error))
                return@selectImage
            }

            binding.setGifUri(uri)
            // Reloads at the current sampleSize, so the quality chosen before switching GIFs is
            // kept.
            loadGifWithQuality(sampleSize)
        }
    }

    override fun getResultListener(): ResourceSelectorFragment.ResultListener =
        object : ResourceSelectorFragment.ResultListener() {
            // The file content is checked with ImageLoader.isGif, and only then is its path turned
            // into a file Uri and loaded like a picked GIF.
            override fun onFilePicked(file: File) {
                file.inputStream().use {
                    if (ImageLoader.isGif(it)) {
                        val uri = file.path.toFileUriString().toUri()
                        binding.setGifUri(uri)
                        loadGifWithQuality(sampleSize)
                    } else {
                        showToast(getString(R.string.format_error))
                    }
                }
            }
        }

    private fun showRadiusTipDialog() {
        val dialog = DialogFactory.create(CommonDialogFragment.Companion)
        dialog.message = getString(R.string.gif_radius_tip)
        dialog.negativeText = getString(R.string.i_know)
        // Choosing this button sets GIF_RAD_TIP to false, so the commit listener in onInit stops
        // showing the tip.
        dialog.negativeListener = DialogInterface.OnClickListener { dialog, which ->
            setBoolean("GIF_RAD_TIP", false)
            dialog.dismiss()
        }
        dialog.show(requireFragmentManager(), null)
    }

    override fun getLayoutId(): Int = R.layout.fragment_gif_widget

    /**
     * Each tick reposts itself, so without this the Handler would keep running and keep setting
     * bitmaps on the image view after the view is destroyed.
     */
    override fun onDestroyView() {
        playThread?.stop()
        playThread = null
        super.onDestroyView()
    }

    /**
     * Fills frameCache in the background. The boolean result sets the preload state and enables or
     * disables the preload switch. Cache size is counted in kilobytes, so the log multiplies it by
     * 1024 to show roughly bytes.
     */
    private fun preloadGif(gifDrawable: GifDrawable) {
        showProgress(getString(R.string.try_preload))
        AsyncLoader(hostActivity) {
            cacheGifFrames(gifDrawable, frameCache)
        }.loadForResult { b: Boolean ->
            binding.setPreloadState(b)
            binding.preloadSwitch.setEnabled(b)
            logDebug(this, "cache size: ${frameCache.size() * 1024}")
            dismissProgress()
        }
    }

    /**
     * inform is true only after the user picks an event in addEvent, so loading a saved event
     * shows no snackbar.
     */
    private fun refreshEventLabel(inform: Boolean = false) {
        val title = event?.getActionTitle(hostActivity) ?: getString(R.string.add_event)
        binding.addEventButton.text = title

        if (event != null && inform) {
            val message = getString(R.string.event_is_added)
            showSnackbar(message)
        }
    }

    override fun onCancel(): Int {
        AnalyticsWrapper.trackEventLabel(requireContext(), "gif_widget_cancel", "label_gif_widget")
        return appWidgetId
    }

    override fun setSelectionCallback(callback: (Int, Boolean) -> Unit) {
        super.setSelectionCallback(callback)
        AnalyticsWrapper.trackEventLabel(
            requireContext(),
            "gif_widget_confirm",
            "label_gif_widget"
        )
    }

    /**
     * 上报实体设置的统计事件
     */
    private fun logEntityStats(gifWidgetEntity: GifWidgetEntity) {
        // logEntityStats is called only from createDefaultEntity, so these events are sent only
        // for new widgets.
        if (gifWidgetEntity.preload.isTrue()) {
            AnalyticsWrapper.trackEventLabel(
                requireContext(),
                "gif_widget_preload",
                "label_gif_widget"
            )
        }
        when (gifWidgetEntity.playType) {
            0 -> {
                AnalyticsWrapper.trackEventLabel(
                    requireContext(), "gif_widget_flipper",
                    "label_gif_widget"
                )
            }
            else -> {
                AnalyticsWrapper.trackEventLabel(
                    requireContext(), "gif_widget_service",
                    "label_gif_widget"
                )
            }
        }

        // The elvis operator binds tighter than >, so a null playSpeed counts as 0 and is not
        // reported.
        if (gifWidgetEntity.playSpeed ?: 0 > 0) {
            AnalyticsWrapper.trackEventLabel(requireContext(), "gif_widget_speed", "label_gif_widget")
        }
    }

    /**
     * Copies the current control state into a new entity. playSpeed is left at the entity's
     * default unless a GIF has been decoded.
     */
    fun createDefaultEntity(): GifWidgetEntity {
        val gifWidgetEntity = GifWidgetEntity()
        gifWidgetEntity.appWidgetId = appWidgetId
        gifWidgetEntity.preload = binding.getPreloadState().orFalse()
        gifWidgetEntity.playType = playType
        gifDrawable?.let(::computeFrameDelay)?.let {
            gifWidgetEntity.playSpeed = it
        }
        gifWidgetEntity.modifyTime = System.currentTimeMillis()
        gifWidgetEntity.createTime = System.currentTimeMillis()
        gifWidgetEntity.sampleSize = sampleSize
        gifWidgetEntity.audio = audioPath
        gifWidgetEntity.deleted = false.orFalse()
        gifWidgetEntity.temp = false.orFalse()

        logEntityStats(gifWidgetEntity)

        return gifWidgetEntity
    }

    companion object {
        const val TAG = "GifWidgetFragment"

        /**
         * 构造函数
         *
         * @param appWidgetId 1. 若有实体, 则值等于实体中的[GifWidgetEntity.appWidgetId]
         * 2. 若无实体，则是系统自动分配的小部件ID
         */
        @JvmStatic
        fun newInstance(appWidgetId: Int): GifWidgetFragment {
            // Passes only the widget id in the arguments, so entity stays null and the fragment
            // creates a new widget.
            val fragment = GifWidgetFragment()
            val arguments = Bundle()
            arguments.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            fragment.arguments = arguments
            return fragment
        }

        @JvmStatic
        fun newInstance(gifWidgetEntity: GifWidgetEntity): GifWidgetFragment {
            val fragment = GifWidgetFragment()
            // The entity is set on the field directly, not put in the arguments bundle. If the
            // entity has no appWidgetId, -1 is stored.
            fragment.entity = gifWidgetEntity
            val arguments = Bundle()
            arguments.putInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID, gifWidgetEntity.appWidgetId
                    ?: -1
            )
            fragment.arguments = arguments
            return fragment
        }
    }
}
