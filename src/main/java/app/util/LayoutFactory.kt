/*
 * Builds RecyclerView layout managers: each LayoutFactory member ends in a LinearLayoutManager,
 * GridLayoutManager or StaggeredGridLayoutManager constructor, and the top-level functions either
 * forward to LayoutFactory or set the orientation themselves. Each call returns a new manager,
 * since one layout manager can serve only one RecyclerView.
 */
package app.util

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import prefs.AppContext

/**
 * Layout managers for the app's lists: a vertical list, or a vertical grid with the given number
 * of columns. The forms without a context are built with the application context.
 */
object LayoutFactory {
    /**
     * The one-argument constructor gives a vertical list that is not reversed.
     */
    fun createLayoutManager(context: Context?): LinearLayoutManager = LinearLayoutManager(context)

    /**
     * spanCount is the column count; GridLayoutManager rejects values below 1.
     */
    fun createLayoutManager(context: Context?, spanCount: Int): GridLayoutManager =
        GridLayoutManager(context, spanCount)

    /**
     * This and the three members after it only rename the two overloads above, so changing those
     * overloads changes them too.
     */
    fun createLinearLayoutManager(context: Context?): LinearLayoutManager = createLayoutManager(context)

    fun createGridLayoutManager(context: Context?, spanCount: Int): GridLayoutManager =
        createLayoutManager(context, spanCount)

    fun createGrid(context: Context?, spanCount: Int): GridLayoutManager = createLayoutManager(context, spanCount)

    fun gridLayoutManager(context: Context?, spanCount: Int): GridLayoutManager =
        createLayoutManager(context, spanCount)

    fun grid(spanCount: Int): GridLayoutManager = createLayoutManager(AppContext.context, spanCount)

    /** A vertical staggered grid, for items of different heights. */
    fun createStaggeredGrid(spanCount: Int) =
        StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
}

/**
 * Without this JVM name, this function and Context.createLayoutManager below would compile to the
 * same static signature and clash.
 */
@JvmName("createLayoutManagerOf")
fun createLayoutManager(context: Context?): LinearLayoutManager = LayoutFactory.createLayoutManager(context)

fun Context.createLayoutManager(): LinearLayoutManager = LayoutFactory.createLayoutManager(this)

val Context.linearLayoutManager: LinearLayoutManager
    get() = LayoutFactory.createLayoutManager(this)

/**
 * The receiver is the column count: 3.gridLayoutManager() gives a three-column grid through grid.
 */
fun Int.gridLayoutManager(): GridLayoutManager = LayoutFactory.grid(this)

/**
 * reverseLayout false keeps the first item at the top, or at the start in the horizontal forms
 * below.
 */
fun verticalLinearLayout(context: Context): LinearLayoutManager =
    LinearLayoutManager(context, RecyclerView.VERTICAL, false)

fun horizontalLinearLayout(context: Context): LinearLayoutManager =
    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

fun verticalGridLayout(context: Context, spanCount: Int): GridLayoutManager =
    GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)

fun horizontalGridLayout(context: Context, spanCount: Int): GridLayoutManager =
    GridLayoutManager(context, spanCount, RecyclerView.HORIZONTAL, false)
