/*
 * Shows one image together with every stored copy that shares its md5 and every widget that uses
 * those copies, and lets the user edit or delete the copies. refreshInternal builds a flat list in
 * a fixed order (the image, a duplicates header, the copies, filler, a widgets header, the
 * widgets) from loadWidgets and groupImagesByWidget, and shows it in a two-column grid. Tapping a
 * copy fills a bottom sheet of controls that preview changes live. Only when the sheet is hidden
 * are the changed values written to the repository, after which the list is rebuilt. Deleting
 * copies can end with the origin file removed and the activity finished with RESULT_OK.
 */
package me.sysavan.widgetx.ui.resource

import android.app.Activity
import android.app.AlertDialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.action.BooleanUtils
import app.action.logError
import app.adapter.EmptyViewAdapter
import app.adapter.ImageCardAdapter
import app.adapter.ImageDetailsAdapter
import app.adapter.LabelAdapter
import app.flags.Toggleable
import app.image.ImageLoader
import app.model2.ImageItem
import app.util.setGone
import app.util.setVisible
import app.widget.data.CarouselWidgetRepository
import app.widget.data.ImageRepository
import app.widget.data.LegacyWidgetRepository
import app.widget.data.MultiWidgetRepository
import app.widget.data.SingleWidgetRepository
import app.widget.data.WidgetRepository
import app.widget.data.WidgetRepository2
import app.widget.grid.WidgetGridAdapterCreator
import app.util.LayoutFactory
import drawable.WidgetBitmapDrawable
import app.image.ImageScales
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.math.min
import me.sysavan.base.BaseFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentImageViewBinding
import me.sysavan.widgetx.ui.common.photoview.OriginImageViewActivity
import listener.SeekBarChangeListener
import app.model.CarouselData
import app.model.ElementWidgetItem
import app.model.GifWidgetItem
import app.model.ImageDetailItem
import app.model.ImageWidgetItem
import app.model.LargeImageWidgetItem
import app.model.MultiBlockWidgetItem
import app.model.WidgetItem
import app.model.WidgetItemModel
import app.util.AsyncLoader

class ImageViewFragment : BaseFragment<ImageViewActivity, FragmentImageViewBinding>(),
    Toggleable, Toolbar.OnMenuItemClickListener {
    /**
     * Assigned in onInit; isEnabled and the sheet handlers depend on it.
     */
    private lateinit var sheetBehavior: BottomSheetBehavior<NestedScrollView>
    /**
     * Read from the fragment arguments in onPreInit, so ARG_IMAGE must be present before
     * onPostInit calls refreshInternal.
     */
    private lateinit var image: ImageItem
    /**
     * The copy whose controls the sheet currently shows. It is null until a copy is tapped, and
     * while it is null hiding the sheet saves nothing.
     */
    private var selectedImage: ImageItem? = null

    /**
     * Built on first use, which is onInit assigning it to the recycler view. One binder is
     * registered for each kind of item that refreshInternal puts in the list.
     */
    private val adapter by lazy {
        WidgetGridAdapterCreator.createAdapter(hostActivity).apply {
            registerBinder(ImageDetailsAdapter(ItemBinder()))
            registerBinder(
                ImageCardAdapter(OpenOriginCallback())
            )
            registerBinder(LabelAdapter(NoopStringCallback))
            registerBinder(EmptyViewAdapter())
        }
    }

    private fun onBackClick(view: View) {
        hostActivity.finish()
    }

    private fun onCollapseClick(view: View) {
        sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Pairs each stored copy with the md5 with the widgets whose matches accepts it. An empty
     * widget list marks a copy that nothing uses. A null md5 gives an empty list.
     */
    private fun groupImagesByWidget(md5: String?, widgets: List<WidgetItem<*>>): List<ImageDetailItem> {
        return md5?.let {
            ImageRepository().findImagesByMd5(it)
                .map { image1 ->
                    ImageDetailItem(image1, widgets.filter { widget -> widget.matches(image1) })
                }
        } ?: emptyList()
    }

    /**
     * Gathers widgets of every kind that use the md5 from six repositories and merges them into
     * one list ordered by WidgetComparator. Single widgets with imageType 2 become
     * LargeImageWidgetItem, and all others become ImageWidgetItem. A null md5 gives an empty list.
     */
    private fun loadWidgets(md5: String?): List<WidgetItem<*>> {
        return md5?.let {
            listOf(
                SingleWidgetRepository().findWidgetsByMd5(it).map { x ->
                    if (x.imageType == 2) LargeImageWidgetItem(x) else ImageWidgetItem(x)
                },
                WidgetRepository2().listWidgetsByMd5(it).map { x -> GifWidgetItem(x) },
                CarouselWidgetRepository().getWidgetsByMd5(it).map { x -> CarouselData(x) },
                MultiWidgetRepository().findMultiWidgetsByMd5(it).map { x -> MultiBlockWidgetItem(x) },
                WidgetRepository().findWidgetsByMd5(it).map { x -> ElementWidgetItem(x) },
                LegacyWidgetRepository().listWidgetsByMd5(it).map { x -> WidgetItemModel(x) }
            ).flatten()
                .sortedWith(WidgetComparator())
        } ?: emptyList()
    }

    /**
     * Lets a back press close the sheet first. It returns true when the sheet was showing and has
     * now been hidden, and false when it was already hidden.
     */
    override fun isEnabled(): Boolean {
        return if (sheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            hostActivity.addBackCallback(this)
            true
        } else false
    }

    /**
     * onDone runs only after the new items are set. onPostInit uses it to resume the postponed
     * enter transition. On error, a toast is shown only while the fragment still has a context.
     */
    private fun refreshInternal(onDone: () -> Unit = NoopAction) {
        AsyncLoader(hostActivity) {
            val widgets = loadWidgets(image.md5)
            val images = groupImagesByWidget(image.md5, widgets)
            listOf(
                listOf(image),
                listOf(getString(R.string.duplicate) + " (${images.size})"),
                images,
                // fills the last row of the two-column grid when the count is odd
                List(images.size % 2) { Unit },
                listOf(getString(R.string.related_widgets) + " (${widgets.size})"),
                widgets
            ).flatten()
        }
            .onSuccess { items ->
                val manager = LayoutFactory.createGrid(hostActivity, 2)
                // Position 0 (the main image) and every String header take the full width. Every
                // other item takes one of the two columns.
                manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (position == 0 || items[position] is String) manager.spanCount else 1
                    }
                }
                binding.recyclerView.layoutManager = manager
                adapter.setItems(items)
                onDone()
            }
            .onError { e ->
                context?.getString(R.string.error_xx, e.message)?.let { showToast(it) }
                logError(this, e.message, e)
            }
    }

    override fun onPostInit(savedInstanceState: Bundle?) {
        refreshInternal { hostActivity.supportStartPostponedEnterTransition() }
    }

    override fun onPreInit(savedInstanceState: Bundle?) {
        image = getArgument(ARG_IMAGE) as ImageItem? ?: return
    }

    override fun getLayoutId(): Int = R.layout.fragment_image_view

    override fun onInit(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener(this::onBackClick)
        binding.toolbar.inflateMenu(R.menu.menu_image_view)
        binding.toolbar.setOnMenuItemClickListener(this)
        binding.toolbarImage.setNavigationOnClickListener(this::onCollapseClick)
        binding.recyclerView.adapter = adapter

        // The sheet starts hidden and opens only when ItemBinder runs.
        sheetBehavior = BottomSheetBehavior.from(binding.svImageView)
        sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // The toolbar fades with the slide. The background's offset is (slideOffset − 1) ×
            // height: at 1 it sits at 0, and at 0 it is moved up by its full height.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                binding.toolbarImage.alpha = slideOffset
                binding.bottomSheetBg.translationY = (slideOffset - 1) * binding.bottomSheetBg.height
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState != BottomSheetBehavior.STATE_HIDDEN) {
                    setVisible(binding.toolbarImage)
                } else {
                    setGone(binding.toolbarImage)
                    // Hiding the sheet is the only point where edits are saved. Each control is
                    // compared with the selected copy, and differing values are written into that
                    // same object.
                    selectedImage?.let { image ->
                        var change = false
                        if (binding.seekBarAlpha.progress != image.alpha) {
                            image.alpha = binding.seekBarAlpha.progress
                            change = true
                        }
                        // Radius is saved only when the loaded drawable is a WidgetBitmapDrawable.
                        if (binding.iv.drawable is WidgetBitmapDrawable) {
                            val progress = binding.seekBarRadius.progress
                            if (progress != image.radius) {
                                image.radius = progress
                                change = true
                            }
                        }
                        // The rotation and shape controls are hidden for GIFs, so those fields are
                        // left untouched for them.
                        if (binding.scRotation.visibility == View.VISIBLE
                            && binding.scRotation.progress != image.rotation
                        ) {
                            image.rotation = binding.scRotation.progress
                            change = true
                        }
                        if (binding.rgShape.visibility == View.VISIBLE
                            && binding.rbCircular.isChecked != BooleanUtils.toBoolean(image.isCircle)
                        ) {
                            image.isCircle = BooleanUtils.toInt(binding.rbCircular.isChecked)
                            change = true
                        }
                        // The update is written through AsyncLoader, and ResetSheetCallback then
                        // reloads the list. When nothing changed, nothing is written or reloaded.
                        if (change) {
                            AsyncLoader(hostActivity) { UpdateImageAction(image)() }
                                .onComplete(ResetSheetCallback())
                        }
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Handles only the clear-image item but returns true for every item.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.menu_clear_image) {
            GlobalScope.launch(Dispatchers.Main) {
                val allDeleted = withContext(Dispatchers.IO) {
                    // The data is queried again here instead of reusing the shown list, so the
                    // unused check reflects the repository's current state.
                    val details = groupImagesByWidget(
                        image.md5,
                        loadWidgets(image.md5)
                    )
                    // Copies that no widget uses have their files removed if present and their
                    // rows deleted. Copies that are in use are kept.
                    val repositoryImages = details.filter { it.widgets.isEmpty() }
                        .map { it.image }
                    repositoryImages.forEach {
                        File(it.path.toString()).let { file ->
                            if (file.exists()) {
                                file.delete()
                            }
                        }
                    }
                    ImageRepository().deleteImages(repositoryImages)
                    // True when every copy was unused. With no copies at all, 0 == 0, so this is
                    // also true.
                    repositoryImages.size == details.size
                }
                // Stops when the fragment has lost its context before the IO work finished.
                val name = context ?: return@launch
                refreshInternal()
                // Only when no copy is left does the dialog offer to delete the origin file too.
                // Confirming finishes the activity with RESULT_OK.
                if (allDeleted) {
                    AlertDialog.Builder(name)
                        .setMessage(R.string.delete_origin_image_message)
                        .setPositiveButton(R.string.delete) { _, _ ->
                            val file = File(image.originPath.toString())
                            if (file.exists()) {
                                file.delete()
                            }
                            hostActivity.setResult(Activity.RESULT_OK)
                            hostActivity.finish()
                        }
                        .setNegativeButton(R.string.cancel, null)
                        .show()
                }
            }
        }
        return true
    }

    /**
     * Runs when a copy in the list is tapped. It opens the sheet and loads that copy's current
     * values into every control.
     */
    private inner class ItemBinder : (ImageDetailItem) -> Unit {
        override fun invoke(model: ImageDetailItem) {
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            val image1 = model.image
            selectedImage = image1
            // GIFs load from originPath with no transforms, and their rotation and shape controls
            // are hidden.
            if (image1.isGif) {
                setGone(binding.scRotation)
                setGone(binding.rgShape)
                ImageLoader.loadPath(
                    binding.iv,
                    BooleanUtils.resolvePath(image1.originPath)
                )
            } else {
                // Falls back to originPath when the copy has no path of its own.
                val url = BooleanUtils.resolvePath(image1.path ?: image1.originPath)
                setVisible(binding.scRotation)
                setVisible(binding.rgShape)
                ImageLoader.loadWithTransforms(
                    binding.iv,
                    url,
                    ImageLoadCallback(image1)
                )
                val isCircle = BooleanUtils.toBoolean(image1.isCircle)
                binding.iv.isCircle = isCircle
                binding.rbCircular.isChecked = isCircle
                binding.rbRoundedCorners.isChecked = !isCircle
                // The listeners are attached after the checked states are set, so setting those
                // states does not run them.
                binding.rbCircular.setOnCheckedChangeListener(this::setCircleState)
                binding.rbRoundedCorners.setOnCheckedChangeListener(this::setRectState)
                binding.iv.degrees = image1.rotation
                binding.tvRotation.text = getString(R.string.rotate_xx, image1.rotation)
                binding.scRotation.progress = image1.rotation
                binding.scRotation.setOnSeekBarChangeListener(DegreesSeekListener())
            }
            binding.btnDelete.setOnClickListener { this.deleteImage(image1, it) }
            // Deletion is offered only for a copy that no widget uses.
            binding.btnDelete.visibility =
                if (model.widgets.isEmpty()) View.VISIBLE else View.GONE
            binding.iv.alpha = BooleanUtils.toAlpha(image1.alpha)
            binding.seekBarAlpha.progress = image1.alpha
            binding.tvAlpha.text = getString(R.string.alpha_colon_xx, image1.alpha)
            binding.seekBarAlpha.setOnSeekBarChangeListener(AlphaSeekListener())
            binding.toolbarImage.title = getString(R.string.image_xx, image1.alias)
        }

        /**
         * Both radio buttons report being unchecked as well as checked, so only the checked event
         * changes the shape.
         */
        fun setCircleState(button: CompoundButton, state: Boolean) {
            if (state) {
                binding.iv.isCircle = true
            }
        }

        fun setRectState(button: CompoundButton, state: Boolean) {
            if (state) {
                binding.iv.isCircle = false
            }
        }

        /**
         * Removes the copy's file and row, then looks up the copies left for the md5. With none
         * left, the origin file is removed too and the activity finishes with RESULT_OK. Otherwise
         * the list is reloaded and the sheet hidden. Errors are ignored.
         */
        fun deleteImage(image: ImageItem, view: View) {
            AsyncLoader(hostActivity) {
                val file = File(image.path.toString())
                if (file.exists()) {
                    file.delete()
                }
                ImageRepository().deleteImage(image)
                // With no md5, the result is an empty list, which takes the path that finishes the
                // activity.
                val md5 = image.md5 ?: return@AsyncLoader emptyList<ImageItem>()
                ImageRepository().findImagesByMd5(md5)
            }.onSuccess { repositoryImages ->
                if (repositoryImages.isEmpty()) {
                    val file: File = File(image.originPath.toString())
                    if (file.exists()) {
                        file.delete()
                    }
                    hostActivity.setResult(Activity.RESULT_OK)
                    hostActivity.finish()
                } else {
                    refreshInternal()
                    sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }.onError(IgnoreErrorCallback)
        }
    }

    /**
     * Runs once the drawable is loaded, because the radius limit depends on its size.
     */
    private inner class ImageLoadCallback(private val image1: ImageItem) : (Drawable) -> Unit {
        override fun invoke(drawable: Drawable) {
            // Example: a 200×300 drawable gives i = 200, so the radius seek bar allows up to 100.
            val i = min(drawable.intrinsicWidth, drawable.intrinsicHeight)
            val radius = image1.radius
            binding.iv.radius = radius
            binding.iv.multiple = (ImageScales.scaleOf(image1).toFloat() / i)
            binding.seekBarRadius.max = (i / 2)
            binding.seekBarRadius.progress = radius
            binding.tvRadius.text = getString(R.string.radius_colon_xx, radius)
            binding.seekBarRadius.setOnSeekBarChangeListener(RadiusSeekListener())
        }
    }

    /**
     * Previews the radius live. The value is stored only when the sheet hides.
     */
    private inner class RadiusSeekListener : SeekBarChangeListener() {
        override fun onProgressChanged(bar: SeekBar?, progress: Int, touch: Boolean) {
            binding.iv.radius = progress
            binding.tvRadius.text = getString(R.string.radius_colon_xx, binding.seekBarRadius.progress)
        }
    }

    /**
     * Previews the rotation live. The value is stored only when the sheet hides.
     */
    private inner class DegreesSeekListener : SeekBarChangeListener() {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            binding.iv.degrees = progress
            binding.tvRotation.text = getString(R.string.rotate_xx, binding.scRotation.progress)
        }
    }

    /**
     * Previews the alpha live. The value is stored only when the sheet hides.
     */
    private inner class AlphaSeekListener : SeekBarChangeListener() {
        override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
            binding.iv.alpha = BooleanUtils.toAlpha(progress)
            binding.tvAlpha.text = getString(R.string.alpha_colon_xx, binding.seekBarAlpha.progress)
        }
    }

    /**
     * Opens the origin file of the tapped card in a separate viewer.
     */
    private inner class OpenOriginCallback : (ImageItem, ImageView, Int) -> Unit {
        override fun invoke(image1: ImageItem, view: ImageView, position: Int) {
            OriginImageViewActivity.start(hostActivity, BooleanUtils.resolvePath(image1.originPath))
        }
    }

    /**
     * Orders widgets by ascending sortKey.
     */
    private class WidgetComparator : Comparator<WidgetItem<*>> {
        override fun compare(o1: WidgetItem<*>, o2: WidgetItem<*>): Int {
            return compareValues(o1.sortKey(), o2.sortKey())
        }
    }

    private object IgnoreErrorCallback : (Exception) -> Unit {
        override fun invoke(error: Exception) {}
    }

    private object NoopStringCallback : (String) -> Unit {
        override fun invoke(text: String) {}
    }

    private object NoopAction : () -> Unit {
        override fun invoke() {}
    }

    /**
     * Writes the edited copy back to the repository. It runs inside AsyncLoader from the
     * sheet-hidden handler.
     */
    private class UpdateImageAction(private val image: ImageItem) : () -> Unit {
        override fun invoke() {
            ImageRepository().updateImage(image)
        }
    }

    /**
     * Passed to onComplete after a save, so the list is rebuilt with the stored values.
     */
    private inner class ResetSheetCallback : (Unit?) -> Unit {
        override fun invoke(it: Unit?) {
            refreshInternal()
        }
    }

    companion object {
        const val ARG_IMAGE = "image"

        @JvmStatic
        fun newInstance(image: ImageItem): ImageViewFragment {
            return ImageViewFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_IMAGE, image)
                }
            }
        }
    }
}
