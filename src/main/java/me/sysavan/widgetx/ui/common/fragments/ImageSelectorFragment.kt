/*
 * Shows a three-column grid of the files in MediaFiles.getOriginDir, newest first and optionally
 * filtered by MIME type, and returns the tapped images to the caller as Uri values. onPreInit
 * reads the select mode and MIME list from the host activity before onInit sets up the grid and
 * the confirm button and starts the background listing. Taps toggle entries in two parallel sets,
 * one of positions and one of paths. The confirm button turns the path set into the result intent
 * and finishes the host activity.
 */
package me.sysavan.widgetx.ui.common.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import app.adapter.SelectorImageBinder
import me.sysavan.base.BaseFragment
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.base.databinding.FragmentListBinding
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.ui.common.SelectorActivity
import me.sysavan.widgetx.ui.common.photoview.OriginImageViewActivity
import app.util.LayoutFactory
import app.util.AsyncLoader
import app.action.getAttrColor
import app.action.MediaFiles
import app.action.logError
import app.util.pathToUriString
import java.io.File
import java.util.HashSet

class ImageSelectorFragment : BaseFragment<SelectorActivity, FragmentListBinding>() {
    companion object {
        /**
         * Key under which confirmSelection stores the chosen images as an ArrayList of Uri;
         * getResultUris reads it back.
         */
        const val EXTRA_RESULT_URIS = "result_uris"
        /**
         * Key of the host intent's string list of MIME types; when the list is absent or empty, no
         * filtering happens.
         */
        const val EXTRA_MIME_TYPE = "mime_type"

        @JvmStatic
        fun newInstance(): ImageSelectorFragment {
            val args = Bundle()
            val fragment = ImageSelectorFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Gives an empty list rather than null when the intent has no result extra.
         */
        fun getResultUris(intent: Intent): List<Uri> {
            return intent.getParcelableArrayListExtra<Uri>(EXTRA_RESULT_URIS) ?: emptyList()
        }

    }

    private var singleSelect = false

    /**
     * Must run before onInit, because the loader reads the lateinit mimeTypes and the tap handler
     * reads singleSelect.
     */
    override fun onPreInit(savedInstanceState: Bundle?) {
        singleSelect = hostActivity.singleSelect
        mimeTypes = hostActivity.intent.getStringArrayListExtra(EXTRA_MIME_TYPE) ?: arrayListOf()
    }

    override fun getLayoutId(): Int = R.layout.fragment_list
    private lateinit var mimeTypes: ArrayList<String>
    /**
     * Selection is kept twice: by position, in the very set handed to the binder, and by path, for
     * the result; every change below updates both so they stay in step.
     */
    private val selectedPositions = HashSet<Int>()
    private val selectedPaths = HashSet<String>()
    private val adapter =
        RecyclerAdapter().apply {
            registerBinder(SelectorImageBinder(
                selectedPositions,
                { path, position ->
                    if (selectedPositions.contains(position)) {
                        selectedPositions.remove(position)
                        selectedPaths.remove(path)
                    } else {
                        // In single-select mode a new pick replaces the old one. Both sets are
                        // cleared here so they stay in step.
                        if (singleSelect) {
                            selectedPositions.clear()
                            selectedPaths.clear()
                        }
                        selectedPositions.add(position)
                        selectedPaths.add(path)
                    }
                    if (!singleSelect) {
                        hostActivity.updateSelectedCount(selectedPositions.size)
                    }
                    // Rebinds every tile, because in single-select mode the tile that was selected
                    // before must be redrawn too.
                    notifyDataSetChanged()
                },
                { path, _, _ ->
                    OriginImageViewActivity.start(hostActivity, path, false)
                }
            ))
        }

    override fun onInit(savedInstanceState: Bundle?) {
        binding.root.setBackgroundColor(getAttrColor(hostActivity, R.attr.backgroundNormalDark))
        binding.list.adapter = adapter
        binding.list.layoutManager = LayoutFactory.gridLayoutManager(hostActivity, 3)
        hostActivity.setOnConfirmListener(View.OnClickListener { confirmSelection(this, it) })
        // Starts at -1 in single-select mode and 0 otherwise; the tap handler only updates the
        // count in multi-select mode.
        hostActivity.updateSelectedCount(if (singleSelect) -1 else 0)
        // The listing runs in AsyncLoader's block and the paths reach the adapter in onSuccess; a
        // failure is only logged and the adapter's items stay unchanged.
        AsyncLoader(hostActivity) {
            // listFiles returns null for a missing or unreadable directory, and the trailing elvis
            // turns that into an empty list.
            MediaFiles.getOriginDir(hostActivity)
                .listFiles()
                ?.sortedWith(NewestFirstComparator())
                ?.mapNotNull {
                    // With a non-empty list, a file whose MediaFiles MIME type is not in it maps
                    // to null and mapNotNull drops it; with an empty list every listed entry is
                    // kept.
                    if (mimeTypes.isNotEmpty()) {
                        if (mimeTypes.contains(MediaFiles.getImageMimeType(it))) {
                            it.path
                        } else {
                            null
                        }
                    } else {
                        it.path
                    }
                } ?: emptyList<String>()
        }
            .onSuccess { adapter.setItems(it) }
            .onError { logError(it.message, it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Each selected path goes through pathToUriString and Uri.parse; the result follows HashSet
     * iteration order, not tap order, and an empty selection still returns RESULT_OK with an empty
     * list.
     */
    fun confirmSelection(fragment: ImageSelectorFragment, view: View) {
        fragment.hostActivity.setResult(Activity.RESULT_OK, Intent().also {
            it.putParcelableArrayListExtra(
                EXTRA_RESULT_URIS, ArrayList<Uri>()
                    .apply { fragment.selectedPaths.forEach { path -> add(Uri.parse(pathToUriString(path))) } }
            )
        })
        fragment.hostActivity.finish()
    }

    /**
     * 比较文件修改时间的比较器
     */
    private class NewestFirstComparator : Comparator<File> {
        /**
         * The arguments are swapped so the later timestamp sorts first: for files modified at 200
         * and 100, compare(file200, file100) is compareValues(100, 200), which is negative, so
         * file200 comes first.
         */
        override fun compare(o1: File, o2: File): Int {
            return compareValues(o2.lastModified(), o1.lastModified())
        }
    }


    /**
     * Caches findViewById results by id; onDestroyView empties it so views from a destroyed
     * hierarchy are not handed out.
     */
    private val viewCache2 = mutableMapOf<Int, View>()

    /**
     * Only found views are cached, so an id not found yet, or looked up before getView() exists,
     * is searched again on the next call.
     */
    override fun getCachedView(@IdRes viewId: Int): View? {
        var view = viewCache2[viewId]
        if (view == null) {
            view = getView()?.findViewById<View>(viewId)
            if (view != null) {
                viewCache2[viewId] = view
            }
        }
        return view
    }

    override fun clearViewCache() {
        viewCache2.clear()
    }
}
