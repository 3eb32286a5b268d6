/*
 * Drives the element widget editor through three scenarios. In the first, each element type is
 * added from the add button's dialog, and the test checks what is stored and that the red picture
 * appears in the rendered widget. The second checks that the advanced text editor closes rather
 * than crashes after recreation. The third shows that a third element widget first leads to the
 * premium screen and is only created after a server activation code makes the user premium.
 * editorOf and add are shared by all three: editorOf waits for the editor page to exist, and add
 * picks an item from its add dialog and idles the looper.
 */
package me.sysavan.widgetx.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.api.WidgetApi
import app.model2.ElementWidgetEntity
import app.model2.TextElement
import app.user.UserManager
import app.widget.data.WidgetInfoRepository
import app.widget.data.WidgetRepository
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.MainActivity
import me.sysavan.widgetx.ui.common.CommonActivity
import me.sysavan.widgetx.ui.common.fragments.TextElementEditDialog
import me.sysavan.widgetx.widget.element.ElementWidgetConfigureActivity
import me.sysavan.widgetx.widget.element.fragments.AdvancedTextElementFragment
import me.sysavan.widgetx.widget.element.fragments.ElementWidgetFragment
import me.sysavan.widgetx.widget.element.fragments.ElementWidgetPreviewFragment
import me.sysavan.widgetx.widget.element.fragments.SimpleShapeElementOptionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

class ElementWidgetTest : WidgetScreenTestBase() {

    /**
     * Polls until the editor fragment exists and has a view; its binding is unusable before that.
     */
    private fun editorOf(activity: ElementWidgetConfigureActivity) = waitFor {
        activity.supportFragmentManager.fragments.filterIsInstance<ElementWidgetFragment>().firstOrNull()?.takeIf { it.view != null }
    }

    /** The add button's list: 0 text, 1 picture, 2 progress, 3 shape, 4 background. */
    private fun add(editor: ElementWidgetFragment, which: Int) {
        // dialogAfter returns only a newly shown dialog, so an older dialog's item is never
        // clicked.
        shadowOf(dialogAfter { editor.binding.ibAdd.performClick() }).clickOnItem(which)
        // Lets the posted work from the item click run, e.g. opening the element's page.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun elementsWithAVariableAndATapActionAreStoredAndRendered() {
        // A fresh widget id and its editor, opened with the extras the launcher passes.
        val (activity, id) = openConfigure(ElementWidgetConfigureActivity::class.java)
        val editor = editorOf(activity)

        // A text element; "add variable" opens the advanced editor, where a variable goes in.
        add(editor, 0)
        // The text dialog lives in the editor's child fragment manager, so it is looked up there.
        val edit = waitFor {
            editor.childFragmentManager.fragments.filterIsInstance<TextElementEditDialog>().firstOrNull()?.dialog as? AlertDialog
        }
        edit.findViewById<EditText>(R.id.tiet_text)!!.setText("Now")
        edit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val advanced = waitFor {
            activity.supportFragmentManager.fragments.filterIsInstance<AdvancedTextElementFragment>().firstOrNull()?.view
        }
        val variables = advanced.findViewById<RecyclerView>(R.id.rv_variables)
        // Variables load asynchronously; the list is laid out once it has items.
        waitUntil { (variables.adapter?.itemCount ?: 0) > 0 }
        // findViewHolderForAdapterPosition returns null for rows that were never laid out.
        layOut(variables)
        // Inserts the first variable into the text.
        variables.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn).performClick()
        advanced.findViewById<View>(R.id.btn_save).performClick()

        // A picture from the content picker, a progress bar, the background and a shape.
        pickPictures(activity, 1, picture("element.png", Color.RED)) { add(editor, 1) }
        // Two elements, the text and the picture, must exist before the next adds.
        waitUntil { editor.widgetElementAdapter.getElements().size == 2 }
        add(editor, 2)
        add(editor, 4)
        // The shape is added last, so its option page is the one open afterwards.
        add(editor, 3)

        // The shape's page is open: its tap action views another picture (type 8).
        val shapePage = waitFor {
            // Only a resumed page has its action button ready.
            editor.childFragmentManager.fragments.filterIsInstance<SimpleShapeElementOptionFragment>().firstOrNull()?.takeIf { it.isResumed }
        }
        pickPictures(activity, 1, picture("tap.png", Color.BLUE)) {
            // Item 4 in the action list leads to the picker for the picture to view.
            shadowOf(dialogAfter { shapePage.binding.actionButton.performClick() }).clickOnItem(4)
        }
        // Some element must carry an action before the widget is confirmed.
        waitUntil { editor.widgetElementAdapter.getElements().any { it.action() != null } }

        confirm(activity, id)
        val stored = background { WidgetRepository().getWidgetWithElements(id) }!!
        assertEquals(1, stored.textElements.size)
        val text = stored.textElements.single().text!!
        // The variable is appended after "Now" as a brace placeholder; the text is the failure
        // message.
        assertTrue(text, text.startsWith("Now") && text.contains("{"))
        assertTrue(stored.variables!!.isNotEmpty())
        assertEquals(1, stored.pictureElements.size)
        assertNotNull(stored.pictureElements.single().image?.path)
        assertEquals(1, stored.progressElements.size)
        assertEquals(1, stored.elementBackgrounds.size)
        assertEquals(8, stored.simpleShapeElements.single().action()!!.type)
        // The info record for this id must have the type "element".
        assertEquals("element", background { WidgetInfoRepository().getAllWidgets() }.single { it.appWidgetId == id }.type)

        // The widget on that id shows the rendered elements: the red picture is in the bitmap.
        val shown = shownBitmap(id, R.id.iv)
        // Reads every pixel; a 160x100 bitmap gives 16000 values.
        val pixels = IntArray(shown.width * shown.height).also { shown.getPixels(it, 0, shown.width, 0, 0, shown.width, shown.height) }
        // Needs at least one exactly red pixel, so the picture must reach the bitmap unblended
        // somewhere.
        assertTrue(pixels.any { it == Color.RED })
    }

    @Test
    fun theAdvancedTextEditorClosesWhenTheScreenIsRecreated() {
        // The controller is kept because the test recreates the screen.
        val (screen, _) = configureScreen(ElementWidgetConfigureActivity::class.java)
        val editor = editorOf(screen.get())
        add(editor, 0)
        val edit = waitFor {
            editor.childFragmentManager.fragments.filterIsInstance<TextElementEditDialog>().firstOrNull()?.dialog as? AlertDialog
        }
        // The negative button opens the advanced editor, as above.
        edit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { screen.get().supportFragmentManager.fragments.filterIsInstance<AdvancedTextElementFragment>().firstOrNull()?.view }

        // Rotation: the editor, restored without its element, closes instead of crashing.
        screen.recreate()
        waitUntil { screen.get().supportFragmentManager.fragments.none { it is AdvancedTextElementFragment } }
        // The editor page must come back with a view after recreation.
        editorOf(screen.get())
    }

    @Test
    fun aThirdElementWidgetNeedsPremiumUntilTheUserIsPremium() {
        // Two element widgets made in the editor (stored as it stores them).
        val first = background {
            // Two ready element widgets with info records make the limit already reached.
            listOf(201, 202).forEach { appWidgetId ->
                val widget = ElementWidgetEntity(appWidgetId = appWidgetId, ready = 1)
                WidgetRepository().saveWidgetAndElements(null, listOf(TextElement(text = "Hi $appWidgetId")), widget)
                WidgetInfoRepository().insertWidget(appWidgetId, "element")
            }
            WidgetRepository().getWidgetWithElements(201)!!
        }
        // The launcher must allow pinning for "create new" to place a widget.
        widgets.setRequestPinAppWidgetSupported(true)
        // The widget list opens a stored widget's preview over the main screen; "create new" copies it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Shown as a dialog fragment over the main screen, the way the list opens it.
        val preview = ElementWidgetPreviewFragment.newInstance(first).also { it.show(main.supportFragmentManager, null) }
        val createNew = waitFor { preview.view?.findViewById<View>(R.id.btn_create_new) }
        createNew.performClick()
        val premium = waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(CommonActivity::class.java.name, premium.component?.className)
        // The started screen is CommonActivity, and its tag_name extra names the premium fragment.
        assertEquals("PremiumOrLoginFragment", premium.getStringExtra("tag_name"))

        // Past the limit the way the app allows: a signed-in user redeems a code the server issued.
        server.addActivationCode("J5-CODE", 30)
        val token = server.signIn("j5user")
        background {
            // The token must be stored before the API calls that need the signed-in user.
            prefs.setString("user_token", token)
            WidgetApi.getInfoByCode("J5-CODE")
            val info = WidgetApi.getUserInfo()!!
            UserManager.UserInfoStore.setUniqueId(info.uniqueId!!)
            // The user info from the server is stored so the app sees the premium state.
            UserManager.UserInfoStore.setUserInfo(info)
        }
        createNew.performClick()
        // The launcher places the pinned widget; the preview then binds a copy to the new id.
        val provider = ComponentName(app, AppWidget::class.java)
        // The stored widgets 201 and 202 were never bound through the manager, so the pinned id is
        // the provider's only one.
        val pinned = waitFor { AppWidgetManager.getInstance(app).getAppWidgetIds(provider).singleOrNull() }
        // Advances the main looper by 600 ms to run the work posted after pinning.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        val copy = waitFor { background { WidgetRepository().getWidgetWithElements(pinned) } }
        // The copy made from widget 201 keeps its text.
        assertEquals("Hi 201", copy.textElements.single().text)
        // Three element records: the two stored ones and the copy.
        assertEquals(3, background { WidgetInfoRepository().getAllWidgets() }.count { it.type == "element" })
    }
}
