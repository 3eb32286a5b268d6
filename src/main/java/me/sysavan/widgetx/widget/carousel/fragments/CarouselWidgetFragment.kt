/*
 * Runs the editor for a carousel home-screen widget. The user picks images, drags thumbnails to
 * reorder them, sets one alpha and corner radius for all images, and sets per-image titles with a
 * shared colour and size. Each image can also get a tap action, and the widget gets a rotation
 * interval. The list `images` is the one model that both the pager preview and the thumbnail strip
 * read, so every edit changes that list and then notifies both adapters. The thumbnail adapter's
 * selectedIndex picks the page the flipper shows and the image that the title and action controls
 * change. onPostInit copies a stored widget into that list and the controls, processInBackground
 * writes everything back in one repository call, and loadItems then refreshes the widget on the
 * home screen.
 */
package me.sysavan.widgetx.widget.carousel.fragments

import android.appwidget.AppWidgetManager
import android.content.DialogInterface
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.CompoundButton
import android.widget.SeekBar

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import app.action.ImageFiles
import app.action.getActionTitle
import app.action.isShowNextAction
import app.action.isViewImageAction
import app.action.isViewOriginAction
import app.action.toArrayList
import app.action.toColorHex
import app.action.toNonNull

import app.image.HashUtils
import app.image.ImageLoader
import app.image.DeviceInfo

import app.model.ImageProperty
import app.model2.CarouselWidget
import app.model2.ImageItem

import app.progress.ProgressPanel

import app.telemetry.AnalyticsWrapper

import app.widget.carousel.CarouselWidgetProvider
import app.widget.data.CarouselWidgetRepository
import app.widget.data.WidgetInfoRepository

import app.widget.grid.CarouselPreviewAdapter as CarouselAdapter

import app.widget4.PreviewBackgroundBinder
import app.widget4.SelectionCallback

import actionlauncher.DialogHelper

import prefs.setInt

import com.zhihu.matisse.MimeType

import app.util.LayoutFactory

import listener.SeekBarChangeListener

import me.sysavan.base.common.CommonDialogFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentCarouselWidgetBinding
import me.sysavan.widgetx.ui.common.adapters.ThumbnailAdapter
import me.sysavan.widgetx.ui.common.fragments.TextEditDialog
import me.sysavan.widgetx.widget.BaseWidgetFragment

import app.util.AsyncLoader

import java.io.File
import java.util.Collections

import kotlin.math.min

class CarouselWidgetFragment : BaseWidgetFragment<FragmentCarouselWidgetBinding>(), SelectionCallback {

    /**
     * Set only by the newInstance(entity) factory; null means a new widget is being created, which
     * createEntity and the analytics labels rely on.
     */
    private var widgetEntity: CarouselWidget? = null

    /**
     * Per-image titles kept while the title switch is off, so switching it on again restores them;
     * entries line up by index with images.
     */
    private var titles: ArrayList<String>? = null

    /**
     * The same list object goes to the pager adapter, the thumbnail adapter and ItemTouchCallback,
     * so an in-place change here is seen by all three.
     */
    private val images = ArrayList<ImageProperty>()
    private val pagerAdapter = CarouselAdapter(images)
    /**
     * add is true for the thumbnail strip's add entry and appends new images (position -1);
     * otherwise the tapped image's title and page are shown and the action views are refreshed.
     */
    val thumbnailAdapter = ThumbnailAdapter(emptyList()) { position, add ->
        if (add) {
            pickImages(-1)
        } else {
            binding.titleEditText.setText(images[position].title)
            binding.flipper.displayedChild = position
            updateEventViews(false)
        }
    }

    override fun isRunInBackground(): Boolean {
        // True only when there is no entity or the entity has no id yet.
        return widgetEntity?.id == null
    }

    override fun needsProgress(): Boolean {
        // Progress is only asked for when at least one image exists.
        return images.isNotEmpty()
    }

    override fun loadItems(callback: (Int, Boolean) -> Unit) {
        // Pushes the saved data to the home-screen widget for appWidgetId, then reports that id as
        // a success to the caller.
        dismissProgress()
        val manager = AppWidgetManager.getInstance(context)
        CarouselWidgetProvider.refreshWidget(requireContext(), manager, appWidgetId)
        callback(appWidgetId, true)
    }

    /**
     * Only an existing widget fills the editor here; a new one keeps the empty defaults and only
     * the analytics event runs.
     */
    override fun onPostInit(savedInstanceState: Bundle?) {
        widgetEntity?.let {
            // Each stored image is rebuilt from its originPath, not its scaled copy, and takes the
            // action and title at the same index; getOrNull leaves a title null when the titles
            // list is shorter or absent.
            val images = it.images?.mapIndexed { i, widgetImage ->
                ImageProperty(
                    Uri.parse(widgetImage.originPath.toNonNull()), widgetImage.alpha, widgetImage.rotation, widgetImage.radius,
                    widgetImage.isCircle,
                    action = it.actions?.get(i),
                    title = it.titles?.getOrNull(i)
                )
            } ?: emptyList()
            this.images.addAll(images)
            // Missing titles become "" so the cache keeps one entry per image.
            titles = this.images.map { image ->
                image.title ?: ""
            }.toArrayList()
            // A stored titles list of null means titles were off, matching what
            // processInBackground writes.
            binding.titleSwitch.isChecked = it.titles != null
            binding.titleEditText.setText(it.titles?.firstOrNull())
            pagerAdapter.textSize = it.titleSize ?: 14
            // The swatch background contrasts with the text colour: a dark title colour gets the
            // light background. An unset colour counts as DKGRAY.
            binding.colorView.setBackgroundResource(
                if (DeviceInfo.isDarkColor(it.titleColor ?: Color.DKGRAY)) R.color.backgroundNormalLight else R.color.backgroundNormalDark
            )
            binding.colorView.setTextColor(it.titleColor ?: Color.DKGRAY)
            binding.colorView.text = it.titleColor?.toColorHex("#") ?: "#FFFFFF"
            pagerAdapter.textColor = it.titleColor ?: Color.DKGRAY
            binding.textSizeSeekBar.progress = it.titleSize ?: 14
            // The six millisecond values must stay in the same order as the intervals string
            // array, and processInBackground and createEntity use the same list. A stored 300000
            // finds index 3; a value not in the list finds -1, which selects position 0.
            arrayOf(
                10000L,
                30000L,
                60000L,
                300000L,
                600000L,
                1800000L
            ).indexOf(it.interval).let { index ->
                binding.intervalSpinner.setSelection(if (index < 0) 0 else index)
            }
            // Controls are set from the first image only, because alpha and radius are shared by
            // all images.
            this.images.firstOrNull()?.let { image ->
                AsyncLoader(requireActivity()) {
                    ImageLoader.fetchThumbnail(requireActivity(), image.uri)
                }.execute { thumbnail ->
                    binding.radiusPanel.panel?.apply {
                        // The radius limit is half the shorter side of the first thumbnail, so a
                        // 400x300 thumbnail allows up to 150. The stored radius is applied only
                        // after that limit is set.
                        max = min(thumbnail.width, thumbnail.height) / 2
                        applyValue(image.radius)
                    }
                }
                binding.alphaPanel.panel?.applyValue(image.alpha)
                thumbnailAdapter.selectItem(0)
                thumbnailAdapter.images = this.images
                pagerAdapter.images = this.images
                thumbnailAdapter.notifyDataSetChanged()
                pagerAdapter.notifyDataSetChanged()
                // binding.uris gets the image URIs, and the same binding field is set to null when
                // the last image is removed.
                binding.uris = this.images.map { item ->
                    item.uri
                }
                // Posting delays the page switch until the view has handled the adapter
                // notifications above.
                binding.root.post {
                    showCurrentThumbnail()
                }
            }
            // Passing false only refreshes the action views, without the snackbar or the title
            // suggestion.
            updateEventViews(false)
        }
        if (widgetEntity == null) {
            AnalyticsWrapper.trackEventLabel(hostActivity, "carousel_widget_new", "label_carousel_widget")
        } else {
            AnalyticsWrapper.trackEventLabel(hostActivity, "carousel_widget_edit", "label_carousel_widget")
        }
    }

    override fun processInBackground(isNew: Boolean) {
        // Only images with an action give a pair, and each pair keeps its position in images so
        // the repository can match actions to images.
        val actions = images.mapIndexedNotNull { i, image ->
            image.action?.let { Pair(i, it) }
        }

        // An existing entity is changed in place with the spinner's interval and a new modify
        // time; otherwise createEntity builds a fresh one.
        val entity = widgetEntity?.apply {
            interval = arrayOf(
                10000L,
                30000L,
                60000L,
                300000L,
                600000L,
                1800000L
            )[binding.intervalSpinner.selectedItemPosition]
            AnalyticsWrapper.trackEventMap(
                hostActivity, "carousel_widget_interval",
                mapOf(Pair("interval", interval.toString()))
            )
            modifyTime = System.currentTimeMillis()
        } ?: createEntity()
        // The pager adapter holds the live title colour and size set by the colour picker and the
        // seek bar, so they are read back from it.
        entity.titleColor = pagerAdapter.textColor
        entity.titleSize = pagerAdapter.textSize
        // Titles are saved only while the switch is on; null records that they are off.
        entity.titles = if (binding.titleSwitch.isChecked) {
            images.map {
                it.title ?: ""
            }.toArrayList()
        } else null
        // Hashes, decodes and writes every image to files before the database write below.
        val imageEntities = buildImageEntities()

        // Actions, image records and the entity go to one call that runs in a transaction.
        CarouselWidgetRepository().saveCarouselInTransaction(actions, imageEntities, entity, appWidgetId)
        if (isNew) {
            // Only a new widget gets a widget-info record, tagged "carousel".
            WidgetInfoRepository().insertWidget(appWidgetId, "carousel")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_carousel_widget
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // The flipper's transition name is the widget id, so the postponed shared-element enter
        // transition can start right after it is set.
        ViewCompat.setTransitionName(binding.flipper, appWidgetId.toString())
        hostActivity.supportStartPostponedEnterTransition()
        binding.previewLayout.setOnClickListener {
            onAddImageClick(it)
        }
        // Alpha and radius are not stored per image in the UI: every change writes the value into
        // every ImageProperty and redraws the preview.
        binding.alphaPanel.layoutPanel.setupPanel("property_alpha", R.string.alpha_colon, 255, 255)
            .addValueListener(object : ProgressPanel.ValueListener {
                override fun onValueChanged(progress: Int, progressText: String?, changed: Boolean) {
                    images.forEach {
                        it.alpha = progress
                    }
                    pagerAdapter.notifyDataSetChanged()
                }
            })
        binding.radiusPanel.layoutPanel.setupPanel("property_radius", R.string.radius_colon, 0, 200)
            .addValueListener(object : ProgressPanel.ValueListener {
                override fun onValueChanged(progress: Int, progressText: String?, changed: Boolean) {
                    images.forEach {
                        it.radius = progress
                    }
                    pagerAdapter.notifyDataSetChanged()
                }
            })
        // The background toggle group changes the preview layout's background.
        PreviewBackgroundBinder.bindToggleListener(requireContext(), binding.backgroundPanel.toggleGroup, binding.previewLayout)

        binding.removeButton.setOnClickListener {
            onRemoveImageClick(it)
        }
        binding.addActionButton.setOnClickListener {
            onAddEventClick(it)
        }
        binding.removeActionButton.setOnClickListener {
            onClearEventClick(it)
        }
        // Spinner positions index the six interval values used in onPostInit, processInBackground
        // and createEntity.
        binding.intervalSpinner.adapter = ArrayAdapter(
            hostActivity, R.layout.spninner_item_tv, resources.getStringArray(R.array.intervals)
        )
        binding.thumbnailList.layoutManager = LayoutFactory.createLayoutManager(hostActivity)
        binding.thumbnailList.adapter = thumbnailAdapter
        binding.flipper.adapter = pagerAdapter
        // The drag helper swaps entries in the shared images list and notifies both adapters.
        val touchHelper = ItemTouchHelper(ItemTouchCallback(images, pagerAdapter, thumbnailAdapter))
        binding.titleSwitch.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            onTitleToggled(buttonView, isChecked)
        }
        // The starting label shows 14, the same default text size used in onPostInit.
        binding.textSizeText.text = getString(R.string.text_size_colon_xx, 14)
        binding.textSizeSeekBar.setOnSeekBarChangeListener(object : SeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.textSizeText.text = getString(R.string.text_size_colon_xx, progress)
                // Besides updating the preview, each progress change also writes the size to the
                // preference "fake_icon_text_size".
                setInt("fake_icon_text_size", progress)
                pagerAdapter.textSize = progress
                pagerAdapter.notifyDataSetChanged()
            }
        })
        binding.textColorLayout.setOnClickListener {
            onFontColorClick(it)
        }
        binding.titleEditText.setOnClickListener {
            showTitleDialog(it)
        }
        touchHelper.attachToRecyclerView(binding.thumbnailList)
    }

    private fun pickEventAction() {
        AnalyticsWrapper.trackEventLabel(requireContext(), "carousel_widget_add_event", "label_carousel_widget")
        // Opens the action dialog with the current image's action preselected, offering only the
        // listed action codes. The result, which may be null, replaces the selected image's
        // action.
        showActionDialog(
            selectedImage?.action, arrayOf(7, 1, 11, -2, 10007, 8, 2, 3, 5, 6)
        ) {
            selectedImage?.action = it
            // true asks updateEventViews to show the added-event snackbar and perhaps use the
            // action's description as the title.
            updateEventViews(true)
            if (it != null) {
                AnalyticsWrapper.trackEventLabel(requireContext(), "carousel_widget_add_event_result", "label_carousel_widget")
            }
        }
    }

    private fun logStyleChange(image: ImageItem) {
        // Logged for each saved image; only values off the defaults (alpha below 255, radius above
        // 0) are tracked.
        if (image.alpha < 255) {
            AnalyticsWrapper.trackEventLabel(requireContext(), "carousel_widget_alpha", "label_carousel_widget")
        }
        if (image.radius > 0) {
            AnalyticsWrapper.trackEventLabel(requireContext(), "carousel_widget_radius", "label_carousel_widget")
        }
    }

    private fun buildImageEntities(): List<ImageItem> {
        // Stored images are keyed by content hash, so a picked image whose bytes match a stored
        // one reuses that record even if its URI differs. associateBy keeps the last record when
        // hashes repeat.
        val entityMap = widgetEntity?.images?.associateBy {
            it.md5
        } ?: emptyMap()
        val images = images.mapNotNull { image ->
            val md5 = HashUtils.md5Stream(hostActivity.contentResolver.openInputStream(image.uri))
            val bitmap = ImageLoader.decodeScaledBitmap(hostActivity, image.uri)
            // The current time in milliseconds names the scaled bitmap file and becomes the image
            // alias.
            val imageAlias = System.currentTimeMillis().toString()
            // A known image gets its old scaled file deleted and a new one saved under the new
            // alias, along with the current style. Its originPath and md5 stay as they were.
            if (entityMap.containsKey(md5)) {
                entityMap[md5]?.also {
                    File(it.path.toNonNull()).takeIf { file -> file.exists() }?.delete()
                    it.path = ImageFiles.saveBitmap(hostActivity, imageAlias, bitmap!!)
                    it.alias = imageAlias
                    it.rotation = image.rotation
                    it.alpha = image.alpha
                    it.radius = image.radius
                    it.modifyTime = System.currentTimeMillis()
                }
            } else {
                // A new image saves both a scaled bitmap and a copy of the original under its
                // hash, which onPostInit later reads back through originPath.
                ImageItem(
                    path = ImageFiles.saveBitmap(hostActivity, imageAlias, bitmap!!),
                    originPath = ImageFiles.saveOriginImage(hostActivity, md5, image.uri),
                    rotation = image.rotation,
                    alpha = image.alpha,
                    radius = image.radius,
                    md5 = md5,
                    alias = imageAlias,
                    createTime = System.currentTimeMillis(),
                    modifyTime = System.currentTimeMillis()
                )
            }?.also {
                logStyleChange(it)
            }
        }
        return images.toList()
    }

    private fun createEntity(): CarouselWidget {
        return CarouselWidget().also {
            it.appWidgetId = appWidgetId
            // Uses the spinner position to choose the interval, exactly as an existing entity does
            // in processInBackground.
            it.interval = arrayOf(
                10000L,
                30000L,
                60000L,
                300000L,
                600000L,
                1800000L
            )[binding.intervalSpinner.selectedItemPosition]
            it.createTime = System.currentTimeMillis()
            it.modifyTime = System.currentTimeMillis()
        }
    }

    override fun onCancel(): Int {
        // Hands back the widget id after logging the cancel.
        val resultValue = appWidgetId
        AnalyticsWrapper.trackEventLabel(hostActivity, "carousel_widget_cancel", "label_carousel_widget")
        return resultValue
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Null for an empty list; otherwise the image under the thumbnail selection.
     */
    private val selectedImage: ImageProperty?
        get() = if (images.isEmpty()) null else images[thumbnailAdapter.selectedIndex]

    /**
     * Also drops the cached title at the same index when it exists.
     */
    private fun removeImageAt(position: Int) {
        images.removeAt(position)
        titles?.let {
            if (it.size > position && position >= 0) {
                it.removeAt(position)
            }
        }
        // Removing the last image clears the preview URIs. Removing the image at the end moves the
        // selection back one, so with three images, removing index 2 selects 1. Otherwise the same
        // index now points at the next image.
        if (images.isEmpty()) {
            binding.uris = null
        } else if (position == images.size) {
            thumbnailAdapter.selectItem(position - 1)
        }
        thumbnailAdapter.notifyDataSetChanged()
        pagerAdapter.notifyDataSetChanged()
        binding.flipper.displayedChild = thumbnailAdapter.selectedIndex
        updateEventViews(false)
    }

    private fun pickImages(position: Int) {
        // Allows up to 10 images at once. A negative position or an empty list appends them.
        // Otherwise the image at position is replaced by the picked ones in order, and only the
        // first new image keeps the replaced title. With [A,B,C], position 1 and picks X,Y, the
        // list becomes [A,X,Y,C] and X takes B's title.
        selectImageInternal(MimeType.ofImage(), 10) {
            binding.uris = it
            if (position < 0 || images.isEmpty()) {
                it.forEach { uri ->
                    images.add(
                        ImageProperty(
                            uri, order = images.size
                        )
                    )
                }
            } else {
                val current = images.removeAt(position)
                it.forEachIndexed { index, uri ->
                    images.add(
                        index + position,
                        ImageProperty(
                            uri, order = images.size,
                            title = if (index == 0) current.title else null
                        )
                    )
                }
            }
            // Every image, old and new, gets the panels' current radius and alpha, and order is
            // renumbered to match list position.
            images.forEachIndexed { index, image ->
                image.radius = binding.radiusPanel.panel?.value ?: 0
                image.alpha = binding.alphaPanel.panel?.value ?: 255
                image.order = index
            }
            // Appending selects the first image; replacing selects the first of the inserted
            // images.
            thumbnailAdapter.selectItem(if (position < 0) 0 else position)
            pagerAdapter.images = images
            pagerAdapter.notifyDataSetChanged()
            thumbnailAdapter.images = images
            thumbnailAdapter.notifyDataSetChanged()
            // Recomputes the radius limit from the first image; a failed thumbnail load leaves the
            // limit unchanged.
            images.firstOrNull()?.let { image ->
                AsyncLoader(requireActivity()) {
                    ImageLoader.fetchThumbnail(requireActivity(), image.uri)
                }.onSuccess {
                    binding.radiusPanel.panel?.max = min(it.width, it.height) / 2
                }.onError { }
            }
            updateEventViews(false)
        }
    }

    private fun showCurrentThumbnail() {
        binding.flipper.displayedChild = thumbnailAdapter.selectedIndex
    }

    private fun onAddImageClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Tapping the preview replaces the selected image, or appends when the list is empty.
        pickImages(thumbnailAdapter.selectedIndex)
    }

    private fun onRemoveImageClick(@Suppress("UNUSED_PARAMETER") view: View) {
        removeImageAt(thumbnailAdapter.selectedIndex)
    }

    private fun onAddEventClick(@Suppress("UNUSED_PARAMETER") view: View) {
        pickEventAction()
    }

    private fun onClearEventClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Clearing with scroll set shows nothing extra, because the action is now null.
        selectedImage?.action = null
        updateEventViews(true)
    }

    private fun onTitleToggled(@Suppress("UNUSED_PARAMETER") buttonView: CompoundButton, isChecked: Boolean) {
        // Switching off first saves the current titles into the cache, then clears them on every
        // image. Switching on restores them by index, using "" where the cache has no entry.
        if (!isChecked) {
            titles = images.map { image ->
                image.title ?: ""
            }.toArrayList()
        }
        images.forEachIndexed { index, image ->
            image.title = if (isChecked) titles?.getOrNull(index) ?: "" else null
        }
        binding.titleControllerLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        pagerAdapter.notifyDataSetChanged()
    }

    private fun onFontColorClick(@Suppress("UNUSED_PARAMETER") view: View) {
        pickTitleColor()
    }

    private fun pickTitleColor() {
        // The chosen colour goes only to the pager adapter, where processInBackground reads it on
        // save.
        DialogHelper.showColorPicker(
            requireFragmentManager(), binding.colorView, getString(R.string.choose_font_color)
        ) {
            pagerAdapter.textColor = it
            pagerAdapter.notifyDataSetChanged()
        }
    }

    private fun showTitleDialog(@Suppress("UNUSED_PARAMETER") view: View) {
        TextEditDialog.newInstance(binding.titleEditText.text.toString()) {
            binding.titleEditText.setText(it)
            // pagerAdapter.images is the same list as images after pickImages or onPostInit assign
            // it, so this edits the selected image's title.
            pagerAdapter.images[thumbnailAdapter.selectedIndex].title = it
            pagerAdapter.notifyDataSetChanged()
        }.show(requireFragmentManager(), null)
    }

    override fun setSelectionCallback(callback: (Int, Boolean) -> Unit) {
        super.setSelectionCallback(callback)
        // Logs the confirm event after the base class has stored the callback.
        AnalyticsWrapper.trackEventLabel(hostActivity, "carousel_widget_confirm", "label_carousel_widget")
    }

    /**
     * Lets thumbnails be dragged left or right to reorder them. Swiping is turned off.
     */
    inner class ItemTouchCallback(
        private val images: MutableList<ImageProperty>,
        private val listAdapter: BaseAdapter,
        private val thumbnailAdapter: ThumbnailAdapter
    ) : ItemTouchHelper.Callback() {

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
        ): Boolean {
            val fromPosition = source.adapterPosition
            val toPosition = target.adapterPosition
            // Any row past the last image, such as an extra add entry, can't be moved or used as a
            // drop target.
            if (fromPosition >= images.size || toPosition >= images.size) {
                return false
            }
            // Each step of a drag swaps two neighbouring entries. The selection follows the
            // dragged image: if image 2 is selected and dragged to 1, selectedIndex becomes 1. If
            // the image at 1 is selected and another moves onto it, the selection moves to the
            // freed slot.
            Collections.swap(images, fromPosition, toPosition)
            listAdapter.notifyDataSetChanged()
            thumbnailAdapter.notifyItemMoved(fromPosition, toPosition)
            if (thumbnailAdapter.selectedIndex == fromPosition) {
                thumbnailAdapter.selectedIndex = toPosition
            } else if (thumbnailAdapter.selectedIndex == toPosition) {
                thumbnailAdapter.selectedIndex = fromPosition
            }
            binding.flipper.displayedChild = this@CarouselWidgetFragment.thumbnailAdapter.selectedIndex
            updateEventViews(false)
            AnalyticsWrapper.trackEventLabel(requireContext(), "carousel_widget_drag", "label_carousel_widget")
            return true
        }

        override fun isItemViewSwipeEnabled(): Boolean {
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {}
    }

    private fun updateEventViews(scroll: Boolean) {
        // Shows the action row and switches the button label between add and replace based on
        // whether the selected image has an action.
        binding.actionLayout.visibility = if (selectedImage?.action == null) View.GONE else View.VISIBLE
        binding.addActionButton.text = if (selectedImage?.action == null) {
            getString(R.string.add_event)
        } else {
            getString(R.string.replace_event)
        }
        binding.actionText.text = selectedImage?.action?.let { action ->
            getActionTitle(action, hostActivity)
        }
        // scroll is true only after the user picks or clears an action, so loading or selecting an
        // image never shows the snackbar or changes a title.
        if (selectedImage?.action != null && scroll) {
            showSnackbar(getString(R.string.event_is_added))
            applyEventDescriptionAsTitle()
        }
    }

    /**
     * 使用动作的描述作为小组件标题
     */
    private fun applyEventDescriptionAsTitle() {
        // Skipped for view-image, show-next and view-origin actions, when titles are off, or when
        // the action has no description. A blank current title is replaced at once; an existing
        // one is replaced only if the user confirms in the dialog.
        val action = selectedImage?.action ?: return
        if (action.isViewImageAction || action.isShowNextAction || action.isViewOriginAction) {
            return
        }
        if (!binding.titleSwitch.isChecked) {
            return
        }
        val title = action.description
        if (title.isNullOrBlank()) {
            return
        }
        if (images[thumbnailAdapter.selectedIndex].title.isNullOrBlank()) {
            images[thumbnailAdapter.selectedIndex].title = title
            binding.titleEditText.setText(title)
            pagerAdapter.notifyDataSetChanged()
        } else {
            CommonDialogFragment().also {
                it.message = getString(R.string.change_carousel_title_message, title)
                it.negativeText = getString(R.string.cancel)
                it.positiveText = getString(R.string.confirm)
                it.positiveListener = DialogInterface.OnClickListener { di, _ ->
                    images[thumbnailAdapter.selectedIndex].title = title
                    binding.titleEditText.setText(title)
                    pagerAdapter.notifyDataSetChanged()
                    di.dismiss()
                }
            }.show(requireFragmentManager(), null)
        }
    }

    /**
     * Both factories put the widget id in the arguments. The entity factory also sets widgetEntity
     * directly and uses 0 when the entity has no appWidgetId.
     */
    companion object Factory {

        @JvmStatic
        fun newInstance(appWidgetId: Int): CarouselWidgetFragment {
            return CarouselWidgetFragment().apply {
                arguments = Bundle().apply {
                    putInt("appWidgetId", appWidgetId)
                }
            }
        }

        @JvmStatic
        fun newInstance(entity: CarouselWidget): CarouselWidgetFragment {
            return CarouselWidgetFragment().apply {
                this.widgetEntity = entity
                arguments = Bundle().apply {
                    putInt("appWidgetId", entity.appWidgetId ?: 0)
                }
            }
        }
    }
}
