/*
 * Shows a popup of app shortcuts placed next to the rectangle the launching intent came from,
 * built from a stored PopupEntity whose id arrives as the POPUP_ID extra. onCreate calls init,
 * which reads the entity on the IO dispatcher; back on the main thread, populatePopup builds the
 * items, attaches the adapter and layout manager, and posts positionPopup so margins are computed
 * from measured sizes. Dragging reorders packageNames and sets orderChanged, and onPause then
 * writes packageNames followed by hiddenPackages back as JSON. Tapping an item launches its app,
 * tapping the background closes the popup, and long presses open PopupEditActivity.
 */
package me.sysavan.widgetx.ui.popups

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.action.PopupBackground
import app.adapter.AppPopupAdapter
import app.image.DimenUtils
import app.log.LogHelper
import app.log.PopupChangedEvent
import app.model2.PopupEntity
import app.util.setVisible
import app.widget.data.PopupDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.sysavan.base.BaseActivity
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.ActivitySimplePopupBinding
import com.google.gson.Gson
import app.model.AppItem
import app.util.horizontalGridLayout
import app.util.horizontalLinearLayout
import app.util.verticalGridLayout
import app.util.verticalLinearLayout

class SimplePopupActivity : BaseActivity() {

    private lateinit var binding: ActivitySimplePopupBinding

    private var ready = false

    /**
     * Resolved package names in display order. This is filled only when the entity has stored
     * packages, so it stays empty while the default installed-app list is shown.
     */
    private val packageNames = ArrayList<String>()
    // Stored packages that can no longer be resolved; they are kept when the order is saved.
    private val hiddenPackages = ArrayList<String>()

    /**
     * Stays -1 when the extra is absent, and getPopupById then decides whether the popup closes.
     */
    private var popupId = -1L

    private var orderChanged = false

    private val itemHandler = AppPopupAdapter(null,
        object : AppPopupAdapter.Callback {
            // Opens the editor only when packageNames is empty, which means the default
            // installed-app list is showing. The press is consumed in both cases.
            override fun onLongClick(data: AppItem): Boolean {
                if (packageNames.isEmpty()) {
                    PopupEditActivity.start(this@SimplePopupActivity, popupId)
                    finishAndRemoveTask()
                }
                return true
            }

            override fun onClick(data: AppItem) {
                val packageName = data.packageInfo.packageName
                try {
                    // getLaunchIntentForPackage gives null for packages without a launch activity,
                    // so nothing starts. Any exception is swallowed, and the popup closes either
                    // way.
                    val intent = packageManager.getLaunchIntentForPackage(packageName)
                    intent?.let {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(it)
                    }
                } catch (e: Exception) {
                }
                finishAndRemoveTask()
            }
        })

    private val adapter = RecyclerAdapter()

    /**
     * This is computed on first use, which only happens when no packages are stored. It keeps
     * packages whose ApplicationInfo lacks FLAG_SYSTEM.
     */
    private val installedPackages by lazy {
        packageManager.getInstalledPackages(0)
            .filter { (it.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0 }
    }

    init {
        // The binder is registered at construction, before populatePopup ever calls setItems.
        adapter.registerBinder(itemHandler)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_simple_popup)

        // init only starts a coroutine, so the entity may still be loading when the code below
        // runs.
        init()

        ready = true

        val callback: ItemTouchHelper.Callback = PopupTouchCallback()
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.list)

        // An alpha of 1 out of 255 makes the navigation bar black but almost fully transparent.
        window.navigationBarColor = ColorUtils.setAlphaComponent(Color.BLACK, 1)
    }

    inner class PopupTouchCallback : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Items can be dragged in all four directions so grids can reorder. Swipe flags are 0,
            // so onSwiped is never called.
            return makeMovementFlags(
                ItemTouchHelper.DOWN or ItemTouchHelper.UP or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                0
            )
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition
            // Only stored packages can be reordered
            if (fromPosition < packageNames.size && toPosition < packageNames.size) {
                // The item is removed and then inserted at the target index. For example, [a,b,c]
                // moved from 0 to 2 becomes [b,c] and then [b,c,a]. With the default list
                // packageNames is empty, so nothing can move.
                packageNames.add(toPosition, packageNames.removeAt(fromPosition))
                adapter.notifyItemMoved(fromPosition, toPosition)
                orderChanged = true
                return true
            }
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    }

    override fun onPause() {
        super.onPause()
        if (orderChanged) {
            // Persist the new order of the packages
            GlobalScope.launch(Dispatchers.IO) {
                itemHandler.style?.apply {
                    val serializer = Gson()
                    // Unresolved packages are appended after the visible order, so they survive in
                    // the stored list.
                    actions = serializer.toJson(packageNames + hiddenPackages)
                    PopupDao().updatePopup(this)
                    LogHelper.instance.post(PopupChangedEvent())
                }
            }
        }
    }

    private fun init() {
        // The rectangle falls back to a 100×100 box at the top-left when the intent carries no
        // source bounds.
        val bounds = intent.sourceBounds
            ?: Rect(0, 0, 100, 100)

        // Moves the rectangle up by the status bar height. For example, a top of 500 with a 60 px
        // bar becomes 440.
        bounds.offset(0, -DimenUtils.getStatusBarHeight(this))

        popupId = intent.getLongExtra(POPUP_ID, -1)
        GlobalScope.launch(Dispatchers.Main) {
            val style = withContext(Dispatchers.IO) {
                PopupDao().getPopupById(popupId)
            }
            // A missing entity, including the case where no id was passed, closes the activity
            // without showing anything.
            if (style == null) {
                finish()
                return@launch
            }

            populatePopup(style, bounds)
        }

    }

    private fun createLayoutManager(style: PopupEntity): RecyclerView.LayoutManager {
        return if (style.isHorizontal()) {
            // Horizontal popups use row as the span count and vertical ones use column. A count of
            // 1 gives a plain linear layout instead of a grid.
            if (style.row == 1) horizontalLinearLayout(this) else horizontalGridLayout(this, style.row)
        } else {
            if (style.column == 1) verticalLinearLayout(this) else verticalGridLayout(this, style.column)
        }
    }

    private fun populatePopup(style: PopupEntity, bounds: Rect): Boolean {
        binding.list.adapter = adapter
        binding.list.layoutManager = createLayoutManager(style)
        val storedPackages = style.packages(Gson())
        val items: List<AppItem>
        if (storedPackages.isNullOrEmpty()) {
            // Nothing stored yet: show the first installed user apps
            items = installedPackages
                .take(5)
                .map {
                    AppItem(it).also { item ->
                        item.label = item.packageInfo.applicationInfo.loadLabel(packageManager).toString()
                    }
                }
        } else {
            // getPackageInfo throws for packages that are no longer installed, and mapNotNull
            // drops those entries.
            items = storedPackages.mapNotNull { packageName ->
                try {
                    packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                        .let { AppItem(it) }
                        .also { item ->
                            item.label = item.packageInfo.applicationInfo.loadLabel(packageManager).toString()
                        }
                } catch (e: Exception) {
                    null
                }

            }
            packageNames.addAll(items.map { it.packageInfo.packageName })
            // For example, stored [a,b,c] with b uninstalled gives packageNames [a,c] and
            // hiddenPackages [b], which saves as [a,c,b].
            hiddenPackages.addAll(storedPackages.filter { it !in packageNames })
        }
        itemHandler.style = style
        adapter.setItems(items)
        positionAfterLayout(bounds, style)

        binding.root.setOnClickListener(this::closeOnClick)
        binding.root.setOnLongClickListener { editOnLongClick(style, it) }

        return false
    }

    private fun editOnLongClick(style: PopupEntity, it: View?): Boolean {
        PopupEditActivity.start(this, style.id ?: -1)
        finishAndRemoveTask()
        return true
    }

    private fun closeOnClick(view: View) {
        finishAndRemoveTask()
        // Passing 0,0 suppresses the exit animation when the background is tapped.
        overridePendingTransition(0, 0)
    }

    private fun positionAfterLayout(bounds: Rect, style: PopupEntity) {
        // Posting defers positioning until after a layout pass, so width and height are measured
        // instead of 0.
        binding.layoutPopup.post {
            positionPopup(style, bounds)
        }
    }

    private fun positionPopup(style: PopupEntity, bounds: Rect) {
        val lp = binding.layoutPopup.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            if ((style.gravity and Gravity.BOTTOM) == Gravity.BOTTOM) {
                // Place above the source when it fits, otherwise below its top edge
                if (binding.layoutPopup.height > bounds.top) {
                    lp.topMargin = 0
                    lp.bottomMargin = DimenUtils.getScreenHeight(this) - bounds.top + style.offsetY
                    if (!style.isHorizontal())
                        // Vertical lists opened this way are scrolled to their last item.
                        binding.list.scrollToPosition(adapter.itemCount - 1)
                } else {
                    lp.bottomMargin = 0
                    lp.topMargin = bounds.top - binding.layoutPopup.height + style.offsetY
                }
            } else {
                // Without bottom gravity the popup starts at the source's bottom edge, and offsetY
                // is not applied.
                lp.topMargin = bounds.bottom
                lp.bottomMargin = 0
            }

            if (binding.layoutPopup.width < DimenUtils.getScreenWidth(this)) {
                // This centres the popup on the source. For example, left 100, width 200, offsetX
                // 0 and a popup width of 300 give 100+100−150=50. Negative results are clamped to
                // 0, but overflow on the right side is not clamped.
                val leftMargin =
                    bounds.left + style.offsetX + bounds.width() / 2 - binding.layoutPopup.width / 2
                lp.leftMargin = leftMargin.takeIf { it >= 0 } ?: 0
                lp.marginStart = lp.leftMargin
            }
            binding.layoutPopup.layoutParams = lp

            setVisible(binding.layoutPopup)

            // The background is applied once, just before the first draw with the new layout
            // params. The listener then removes itself so this does not repeat on every frame.
            binding.layoutPopup.viewTreeObserver.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    PopupBackground.instance.applyPopupBackground(style, binding.layoutPopup)
                    binding.layoutPopup.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            })
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, 0)
    }

    companion object {
        /**
         * This is the key of the long extra read in init.
         */
        const val POPUP_ID = "popup_id"
    }

}
