package me.sysavan.widgetx.ui.common

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.progress.KeyChangeListener
import me.sysavan.base.BaseActivity
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.ui.common.fragments.ImageSelectorFragment
import me.sysavan.widgetx.ui.common.fragments.actionselector.SelectActionFragment
import me.sysavan.widgetx.ui.popups.PopupListFragment
import me.sysavan.widgetx.ui.resource.TextOriginListFragment
import me.sysavan.widgetx.ui.resource.TypefaceListFragment

/**
 * Picker host: shows the list that the request code names (actions, text origins, pictures,
 * typefaces, popups) under a toolbar with the given title. The list hands its choice back as this
 * activity's result and finishes it. The caller's extras are put on the intent, where the lists
 * read them (mime_type, WidgetActionType).
 */
class SelectorActivity : BaseActivity() {

    /** Set by the image callers when at most one picture may be chosen. */
    val singleSelect: Boolean
        get() = intent.getBooleanExtra(EXTRA_SINGLE_SELECT, false)

    private lateinit var toolbar: Toolbar

    private var confirmItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selector)
        toolbar = findViewById(R.id.toolbar)
        toolbar.title = intent.getStringExtra(EXTRA_TITLE)
        toolbar.setNavigationOnClickListener { finish() }
        // -1 is the default for a missing type and matches no picker; then no fragment is shown.
        val fragmentClass = pickers[intent.getIntExtra(EXTRA_TYPE, -1)].finishIfNull() ?: return
        val fragment = replaceFragment(fragmentClass)
        // Only a list that takes search keys gets a search field.
        if (fragment is KeyChangeListener) {
            addSearch(fragment)
        }
    }

    /**
     * The list's search key goes to the list as it is typed.
     */
    private fun addSearch(listener: KeyChangeListener) {
        val searchView = SearchView(this)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Both submit and typing hand the key over; returning true keeps SearchView from
                // its own submit handling.
                listener.onKeyChanged(query)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                listener.onKeyChanged(newText)
                return true
            }
        })
        // The search field opens from this item and collapses back into it.
        toolbar.menu.add(android.R.string.search_go)
            .setActionView(searchView)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
    }

    /**
     * Shows the confirm button; a list that returns several items at once finishes on it.
     */
    fun setOnConfirmListener(listener: View.OnClickListener) {
        // The item is added once; later calls only replace its click listener.
        val item = confirmItem ?: toolbar.menu.add(R.string.confirm).also {
            it.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            confirmItem = it
        }
        item.setOnMenuItemClickListener {
            // The toolbar is passed as the clicked view.
            listener.onClick(toolbar)
            true
        }
    }

    /**
     * Shows how many items are chosen under the title; -1 (single choice) shows no count.
     */
    fun updateSelectedCount(count: Int) {
        // For example, count 3 shows select_n_item formatted with 3; any negative count clears the
        // subtitle.
        toolbar.subtitle = if (count < 0) null else getString(R.string.select_n_item, count)
    }

    companion object {
        const val EXTRA_TYPE = "selector_type"
        const val EXTRA_TITLE = "selector_title"
        const val EXTRA_SINGLE_SELECT = "single_select"

        // The request code each caller uses names the list it wants.
        const val TYPE_ACTION = 2
        const val TYPE_TEXT_ORIGIN = 7
        const val TYPE_IMAGE = 10
        const val TYPE_TYPEFACE = 13
        const val TYPE_POPUP = 22

        /**
         * A type missing from this map leaves the activity without a list.
         */
        private val pickers: Map<Int, Class<out Fragment>> = mapOf(
            TYPE_ACTION to SelectActionFragment::class.java,
            TYPE_TEXT_ORIGIN to TextOriginListFragment::class.java,
            TYPE_IMAGE to ImageSelectorFragment::class.java,
            TYPE_TYPEFACE to TypefaceListFragment::class.java,
            TYPE_POPUP to PopupListFragment::class.java
        )

        /**
         * Opens the list named by requestCode for a result to the fragment under the same code.
         */
        fun launch(
            fragment: Fragment,
            requestCode: Int,
            title: String,
            args: Bundle? = null,
            singleSelect: Boolean = false
        ) {
            // The request code also names the list, so the caller's onActivityResult sees the same
            // code it passed as the type.
            fragment.startActivityForResult(
                createIntent(fragment, requestCode, title, args, singleSelect),
                requestCode
            )
        }

        /**
         * Same as launch.
         */
        fun start(fragment: Fragment, requestCode: Int, title: String, args: Bundle? = null, singleSelect: Boolean = false) =
            launch(fragment, requestCode, title, args, singleSelect)

        /**
         * Same as launch, with no extra arguments and multiple choice.
         */
        fun startForResult(fragment: Fragment, requestCode: Int, title: String) =
            launch(fragment, requestCode, title)

        /**
         * Opens the action list; its result comes back under the caller's own request code.
         */
        fun open(fragment: Fragment, requestCode: Int) {
            // The type is fixed to the action list, so requestCode can be any code the caller
            // likes.
            val intent = createIntent(fragment, TYPE_ACTION, fragment.getString(R.string.action), null, false)
            fragment.startActivityForResult(intent, requestCode)
        }

        private fun createIntent(
            fragment: Fragment,
            type: Int,
            title: String,
            args: Bundle?,
            singleSelect: Boolean
        ): Intent {
            return Intent(fragment.requireContext(), SelectorActivity::class.java).apply {
                // The caller's extras are put first, so the selector's own keys overwrite any of
                // the same name.
                args?.let { putExtras(it) }
                putExtra(EXTRA_TYPE, type)
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_SINGLE_SELECT, singleSelect)
            }
        }
    }
}
