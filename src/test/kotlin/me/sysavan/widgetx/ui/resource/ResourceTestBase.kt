package me.sysavan.widgetx.ui.resource

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.model2.ElementWidgetEntity
import app.model2.TextElement
import app.widget.data.WidgetRepository
import app.widget6.WidgetExportTask
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.base.common.CommonDialogFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.MainActivity
import me.sysavan.widgetx.ui.MainFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.setBoolean
import support.AppTestBase
import widget.preview.ElementWidget
import java.io.File

/** Opens the Resources tab as a user does and answers the screens the app starts for a result. */
abstract class ResourceTestBase : AppTestBase() {
    /**
     * Set by openResources(); using it earlier throws.
     */
    protected lateinit var main: MainActivity

    /** The main screen (consent given on an earlier run), then the Resources tab. */
    protected fun openResources(): ResourceFragment {
        // Consent counts as given, so no dialog covers the main screen.
        setBoolean("policy_dialog", false)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // Exactly one MainFragment is expected.
        val mainFragment = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        mainFragment.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId =
            R.id.menu_item_resource
        var tab: ResourceFragment? = null
        // The tab fragment is added asynchronously; it is assigned inside the wait and accepted
        // once visible.
        waitUntil { tab = mainFragment.childFragmentManager.findFragmentByTag(MainFragment.RESOURCE_FRAGMENT) as? ResourceFragment; tab?.isVisible == true }
        return tab!!
    }

    /**
     * Runs the item as if chosen, even while it sits in the overflow menu.
     */
    protected fun ResourceFragment.menu(itemId: Int) =
        requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(itemId, 0)

    /** Selects the tab at [index] and returns its page. */
    internal inline fun <reified T : Fragment> ResourceFragment.page(index: Int): T {
        // The !! fails if there is no tab at index.
        requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(index)!!.select()
        return child()
    }

    internal inline fun <reified T : Fragment> Fragment.child(): T {
        var page: T? = null
        // A created view means the page is ready to query.
        waitUntil { page = childFragmentManager.fragments.filterIsInstance<T>().firstOrNull(); page?.view != null }
        return page!!
    }

    internal inline fun <reified T : Fragment> FragmentActivity.shown(): T {
        var page: T? = null
        waitUntil { page = supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull(); page?.view != null }
        return page!!
    }

    /** Taps the row at [position] (or the view [viewId] in it) once it is laid out. */
    protected fun RecyclerView.clickRow(position: Int, viewId: Int? = null) {
        // Waits until the row is bound; a viewId not found in the row makes performClick fail on
        // null.
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        (if (viewId == null) row else row.findViewById<View>(viewId)).performClick()
    }

    /**
     * Throws unless the list's adapter is a RecyclerAdapter.
     */
    protected fun Fragment.listItems(id: Int = R.id.list): List<Any> =
        (requireView().findViewById<RecyclerView>(id).adapter as RecyclerAdapter).items

    /** Answers the screen [from] started last for a result (a file picker, an editor) with [data]. */
    protected fun answer(from: Activity, data: Intent?, resultCode: Int = Activity.RESULT_OK): Intent {
        // A started-for-result activity is recorded as a result request and as a plain started
        // intent.
        val started = shadowOf(from).nextStartedActivityForResult
        // Drops the matching plain entry so later startNext or peek calls do not see this screen
        // again.
        if (shadowOf(from).peekNextStartedActivity()?.filterEquals(started.intent) == true) shadowOf(from).nextStartedActivity
        // Delivers the result to the starting activity's onActivityResult.
        shadowOf(from).receiveResult(started.intent, resultCode, data)
        return started.intent
    }

    /** A file the picker hands back, as a file:// uri. */
    protected fun picked(file: File): Intent = Intent().setData(Uri.fromFile(file))

    /** Starts the activity [from] started last (waiting for it to be started), as Android does. */
    internal inline fun <reified T : Activity> startNext(from: Activity): T {
        // The start may follow asynchronous work, so wait until it is recorded.
        waitUntil { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(T::class.java, intent).setup().visible().get()
    }

    /** Presses the positive button of the app's confirmation dialog shown over this screen. */
    protected fun FragmentActivity.confirm() {
        var dialog: CommonDialogFragment? = null
        // The dialog fragment is shown asynchronously; it counts once its dialog is showing.
        waitUntil { dialog = supportFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().firstOrNull(); dialog?.dialog?.isShowing == true }
        (dialog!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Only the latest toast counts; if another toast replaces it first, this never matches.
     */
    protected fun waitForToast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

    /** A package (in the app's package folder) made by the app's own export from an element widget stored through its repository. */
    protected fun exportedPackage(): File {
        // The returned id is what the project is loaded by for export.
        val id = background {
            WidgetRepository().saveWidgetAndElements(null, listOf(TextElement(text = "Hello wpg", textSize = 20f)), ElementWidgetEntity())
        }
        val widget = background { ElementWidget().loadProject(app, id) }
        var exported: File? = null
        // A failure throws an AssertionError instead of returning, so the test cannot pass on a
        // failed export.
        WidgetExportTask(app, "hello", "tester", false, true, object : WidgetExportTask.ExportListener {
            override fun onFailure(errorCode: Int) = throw AssertionError("export failed: $errorCode")
            override fun onComplete(file: File) { exported = file }
            override fun onProgress(progress: Int) {}
        }).execute(widget)
        // Export finishes asynchronously through onComplete.
        waitUntil { exported != null }
        return exported!!
    }
}
