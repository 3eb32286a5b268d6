package me.sysavan.widgetx.widget

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.appwidget.AppWidgetManager
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import me.sysavan.leafwidget.R
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import support.AppTestBase
import java.io.File

/** What the widget configure screens' tests share: the launcher's way in, pickers answered, the confirm. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class WidgetScreenTestBase : AppTestBase() {
    protected val widgets get() = shadowOf(AppWidgetManager.getInstance(app))

    /** A new id bound to the app's provider, its configure screen opened with the extras WidgetSelectFragment passes. */
    protected fun <A : BaseWidgetActivity> openConfigure(cls: Class<A>): Pair<A, Int> =
        configureScreen(cls).let { (screen, id) -> screen.get() to id }

    /** As [openConfigure], with the controller, for a test that recreates the screen. */
    protected fun <A : BaseWidgetActivity> configureScreen(cls: Class<A>): Pair<ActivityController<A>, Int> {
        val id = widgets.createWidget(AppWidget::class.java, R.layout.app_widget_init)
        val intent = Intent(app, cls).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        return Robolectric.buildActivity(cls, intent).setup() to id
    }

    /** The launcher's configure request for a new id bound to the app's provider. */
    protected fun openPicker(): Pair<AppWidgetConfigureActivity, Int> {
        val id = widgets.createWidget(AppWidget::class.java, R.layout.app_widget_init)
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .setClass(app, AppWidgetConfigureActivity::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        return Robolectric.buildActivity(AppWidgetConfigureActivity::class.java, intent).setup().get() to id
    }

    /** Taps the type card at [position] (0 image, 1 element …) and returns the screen it starts. */
    protected fun pick(activity: AppWidgetConfigureActivity, position: Int): Intent {
        val list = activity.findViewById<RecyclerView>(R.id.list)
        waitUntil { (list.adapter?.itemCount ?: 0) >= 6 }
        layOut(list, 6000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.card).performClick()
        return waitFor { shadowOf(activity).nextStartedActivity }
    }

    protected fun <T : Any> waitFor(timeoutMs: Long = 10_000, find: () -> T?): T {
        var found: T? = null
        waitUntil(timeoutMs) { find()?.also { found = it } != null }
        return found!!
    }

    /** The next android.app.AlertDialog shown after [action] (the app's item lists). */
    protected fun dialogAfter(action: () -> Unit): AlertDialog {
        val before = ShadowAlertDialog.getLatestAlertDialog()
        action()
        return waitFor { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it !== before && it.isShowing } }
    }

    /** A picture file of one colour, as a picker hands it over. */
    protected fun picture(name: String, color: Int, width: Int = 160, height: Int = 100): File {
        val file = File(app.cacheDir, name)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * Answers the app's picture source dialog shown by [open]: item 0 "from file" (the picker
     * library, several pictures, storage permission granted) or 1 "from content" (one picture),
     * and hands [files] back as the picker's result.
     */
    protected fun pickPictures(activity: Activity, source: Int, vararg files: File, open: () -> Unit) {
        grantStorage()
        shadowOf(dialogAfter(open)).clickOnItem(source)
        val started = waitFor { shadowOf(activity).nextStartedActivityForResult }
        val uris = files.map { Uri.fromFile(it) }
        val data = Intent().setData(uris.first())
        if (uris.size > 1) {
            data.clipData = ClipData.newRawUri(null, uris.first()).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data)
        ShadowLooper.idleMainLooper()
    }

    /** The user has allowed the storage permissions the manifest asks for. */
    protected fun grantStorage() {
        val storage = setOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        val requested = info.requestedPermissions.orEmpty()
        val flags = info.requestedPermissionsFlags ?: IntArray(requested.size)
        requested.forEachIndexed { i, p -> if (p in storage) flags[i] = flags[i] or PackageInfo.REQUESTED_PERMISSION_GRANTED }
        info.requestedPermissionsFlags = flags
        shadowOf(app).grantPermissions(*storage.toTypedArray())
    }

    /** The bottom bar's confirm: the screen closes with RESULT_OK for [id]. */
    protected fun confirm(activity: BaseWidgetActivity, id: Int) {
        activity.findViewById<View>(R.id.confirm_button).performClick()
        waitUntil(30_000) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(id, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
    }


    /** The bitmap the widget's RemoteViews show in [viewId], once the app has updated the widget. */
    protected fun shownBitmap(id: Int, viewId: Int): Bitmap = waitFor(20_000) {
        val image = widgets.getViewFor(id)?.findViewById<ImageView>(viewId)
        (image?.drawable as? BitmapDrawable)?.bitmap
    }
}
