/*
 * Shows stored pictures plus files in the origin folder that no stored picture refers to, in a
 * grid, and deletes selected pictures that no widget still uses. reloadImages reads the images off
 * the main thread and sorts them by the saved preference. It hands the adapter a mixed list of
 * ImageItem objects and path strings, and each of the two registered binders opens its own viewer.
 * A long press asks the parent fragment, which must implement ImageListHost, to begin selection,
 * and clearImage ends it through onImagesCleared. Reloads follow the first init, an OK result for
 * request 11 and a successful FileRecord event.
 */
package me.sysavan.widgetx.ui.resource

import app.action.BooleanUtils
import app.action.MediaFiles
import app.action.logError
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.core.app.ActivityOptionsCompat
import org.greenrobot.eventbus.Subscribe
import app.adapter.EmptyItemBinder
import app.adapter.GridImageAdapter
import app.adapter.ImageGridAdapter
import app.log.EventBusHelper as EventDispatcher
import app.log.FileRecord
import app.model.CarouselData
import app.model.ElementWidgetItem
import app.model.EmptyModel as EmptyStateModel
import app.model.GifWidgetItem
import app.model.ImageDetailItem
import app.model.ImageWidgetItem
import app.model.LargeImageWidgetItem
import app.model.MultiBlockWidgetItem
import app.model.WidgetItemModel
import app.model.WidgetItem as WidgetModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.sysavan.base.BaseFragment
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.base.databinding.FragmentListBinding
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.MainActivity
import me.sysavan.widgetx.ui.common.photoview.OriginImageViewActivity
import app.model2.ImageItem
import prefs.PreferenceStore
import app.util.LayoutFactory
import app.widget.data.CarouselWidgetRepository
import app.widget.data.ImageRepository
import app.widget.data.LegacyWidgetRepository
import app.widget.data.MultiWidgetRepository
import app.widget.data.SingleWidgetRepository
import app.widget.data.WidgetRepository
import app.widget.data.WidgetRepository2
import app.util.AsyncLoader
import java.io.File

class ImageListFragment : BaseFragment<MainActivity, FragmentListBinding>() {
    companion object {
        fun newInstance(): ImageListFragment {
            return ImageListFragment()
        }
    }

    private val adapter: RecyclerAdapter = RecyclerAdapter()

    init {
        adapter.setHasStableIds(true)
        // A long press calls setRefreshing(true) on the parent, which a Callback parent turns into
        // startActionMode(true). A tap opens the picture viewer with a shared-element transition
        // named by the picture's md5.
        adapter.registerBinder(GridImageAdapter({
            // A long press starts the selection, and with it the parent's action mode.
            requireListener().setRefreshing(true)
        }) { image, iv, _ ->
            val bundle: Bundle? =
                ActivityOptionsCompat.makeSceneTransitionAnimation(hostActivity, androidx.core.util.Pair.create(iv, image.md5)).toBundle()
            ImageViewActivity.startWithImage(image, hostActivity, bundle)
        })
        // Rows given as a path string open the full-size viewer for that file.
        adapter.registerBinder(ImageGridAdapter { path, _, _ ->
            OriginImageViewActivity.start(hostActivity, path, true)
        })
    }

    /**
     * The parent fragment must implement this, or requireListener throws.
     */
    interface ImageListHost {
        fun onImagesCleared()
        fun setRefreshing(refreshing: Boolean)
    }

    /** The parent's selection mode: it starts with the selection and ends once the selected pictures are cleared. */
    interface Callback : ImageListHost {
        fun cancelActionMode()
        fun startActionMode(selecting: Boolean)

        override fun onImagesCleared() = cancelActionMode()

        /**
         * The flag goes straight through, so true starts selection mode.
         */
        override fun setRefreshing(refreshing: Boolean) = startActionMode(refreshing)
    }

    override fun getLayoutId(): Int = R.layout.fragment_list

    override fun onInit(savedInstanceState: Bundle?) {
        val hintText = SpannableStringBuilder(getString(R.string.image_list_empty_message))
        adapter.setEmptyBinder(EmptyItemBinder(EmptyStateModel(R.drawable.ic_svg_no_images, hintText, null)))
        adapter.selectMode = 2
        binding.list.adapter = adapter
        // Only request code 11 with an OK result reloads; other codes and cancelled results are
        // ignored.
        hostActivity.activityResultListeners.add { requestCode, resultCode, _ ->
            if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
                reloadImages()
            }
        }
    }

    fun reload() = reloadImages()

    fun reloadImages() {
        // A detached or hidden fragment skips the load, and nothing is queued, so a later call
        // must reload it.
        if (!isAdded || isHidden) {
            return
        }
        AsyncLoader(hostActivity) {
            val allImages = SingleWidgetRepository().getOriginalImages()
            // Sort types 0 to 3 pick creation or modification time, newest or oldest first; any
            // other value falls back to newest creation time first.
            val originImages = when (PreferenceStore.getInt("resource_sort_type", 0)) {
                0 -> allImages.sortedWith(CreateTimeDescComparator())
                1 -> allImages.sortedWith(CreateTimeAscComparator())
                2 -> allImages.sortedWith(ModifyTimeDescComparator())
                3 -> allImages.sortedWith(ModifyTimeAscComparator())
                else -> allImages.sortedWith(CreateTimeDescOrderComparator())
            }.distinctBy { it.md5 }
            // The distinctBy above keeps the first picture for each md5 in the chosen order, so
            // which copy is kept depends on the sort. Origin files are matched by name against
            // every stored md5, and only the unmatched ones are listed by path.
            val originFilenames = allImages.mapNotNull { it.md5 }.toSet()
            // Files in the origin folder that no stored image refers to
            val originImagePaths = MediaFiles.getOriginDir(hostActivity).listFiles { _, name ->
                !originFilenames.contains(name)
            }.orEmpty().map { it.path }
            // Stored pictures come first, then the loose file paths.
            originImages + originImagePaths
        }.onSuccess { data ->
            val maxItemCount = BooleanUtils.ifTrueElse(data.size < 3, data.size.coerceAtLeast(1), PreferenceStore.getInt("picture_grid_count", 3))
            // With fewer than three items the grid gets one column per item, at least one: 0 items
            // give 1 column and 2 items give 2. Otherwise the saved picture_grid_count, default 3,
            // is used.
            binding.list.layoutManager = LayoutFactory.createGridLayoutManager(hostActivity, maxItemCount)
            adapter.setItems(data)
        }.onError {
            logError(it.message, it)
        }
    }

    fun clearImage() {
        showProgress(getString(R.string.waiting))
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // Runs on the IO dispatcher and returns how many selected pictures were kept
                // because some widget still uses a copy.
                val dontDeleteCount = withContext(Dispatchers.IO) {
                    val items = adapter.getSelectedItems().filterIsInstance(ImageItem::class.java)
                    var dontDeleteImageCount = 0
                    for (image in items) {
                        val widgets = loadWidgetItems(image.md5)
                        // Every stored image with this md5 is paired with the widgets that match
                        // it. Only copies with no widget are deleted, the file first and then the
                        // record.
                        val matchedImages = matchWidgets(image.md5, widgets)
                        val deleteImages = matchedImages.filter { it.widgets.isEmpty() }.map { it.image }
                        deleteImages.forEach {
                            val path = File(it.path.toString())
                            if (path.exists()) {
                                path.delete()
                            }
                        }
                        ImageRepository().deleteImages(deleteImages)
                        // The origin file is removed only when every copy could be deleted, and
                        // with no stored copies both sizes are 0, so it is removed too. Example: 3
                        // copies with 1 in use deletes 2, keeps the origin and adds 1 to the kept
                        // count.
                        if (deleteImages.size == matchedImages.size) {
                            val originImage = File(image.originPath.toString())
                            if (originImage.exists()) {
                                originImage.delete()
                            }
                        } else {
                            dontDeleteImageCount++
                        }
                    }
                    dontDeleteImageCount
                }
                dismissProgress()
                // Ends the parent's selection mode once all deletions are done.
                requireListener().onImagesCleared()
                if (dontDeleteCount > 0) {
                    showToast(getString(R.string.x_were_kept, dontDeleteCount))
                }
            } catch (e: Exception) {
                dismissProgress()
                // The error message is shown only while the fragment still has a context.
                if (context == null) {
                    return@launch
                }
                showToast(e.message.toString())
            }
        }
    }

    fun resetAndReload() {
        // Clears selection mode first, then reloads.
        adapter.isSelectionMode = false
        reloadImages()
    }

    private fun requireListener(): ImageListHost {
        // The parent fragment must implement ImageListHost, otherwise this throws a
        // RuntimeException.
        return parentFragment as? ImageListHost ?: throw RuntimeException()
    }

    private fun loadWidgetItems(md5: String?): List<WidgetModel<*>> {
        // Without an md5 no widget can match, so nothing is looked up.
        if (md5 == null) {
            return emptyList()
        }
        val packWidget = listOf(
            SingleWidgetRepository().findWidgetsByMd5(md5).map {
                // imageType 2 picks the large-picture wrapper, and every other value uses the
                // normal one.
                if (it.imageType == 2) {
                    LargeImageWidgetItem(it)
                } else {
                    ImageWidgetItem(it)
                }
            },
            WidgetRepository2().listWidgetsByMd5(md5).map { GifWidgetItem(it) },
            CarouselWidgetRepository().getWidgetsByMd5(md5).map { CarouselData(it) },
            MultiWidgetRepository().findMultiWidgetsByMd5(md5).map { MultiBlockWidgetItem(it) },
            WidgetRepository().findWidgetsByMd5(md5).map { ElementWidgetItem(it) },
            LegacyWidgetRepository().listWidgetsByMd5(md5).map { WidgetItemModel(it) }
        ).flatten()
        // Widgets from all six stores are merged and then ordered by sortOrder.
        return packWidget.sortedWith(WidgetOrderComparator())
    }

    private fun matchWidgets(md5: String?, widgets: List<WidgetModel<*>>): List<ImageDetailItem> = md5?.let { md5Value ->
        ImageRepository().findImagesByMd5(md5Value).map {
            // Each copy keeps only the widgets whose matches check accepts it, and an empty list
            // marks the copy as deletable.
            ImageDetailItem(it, widgets.filter { widget -> widget.matches(it) })
        }
    } ?: emptyList()

    override fun onPostInit(savedInstanceState: Bundle?) {
        reloadImages()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering here and unregistering in onDetach keep the event subscription tied to
        // attachment.
        EventDispatcher.register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        EventDispatcher.unregister(this)
    }

    @Subscribe
    fun onEvent(event: FileRecord) {
        // Failed file records are ignored.
        if (event.success) reloadImages()
    }
}
