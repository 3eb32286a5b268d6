/*
 * Checks the text origins: collectText must skip a null field that comes before the wanted ones,
 * and an origin added from the Resources menu is listed, loads its text from the test server and
 * can be deleted. The editor refuses to save without a title, then saves an origin with the
 * server's quote address and the content and author fields, and the test relays each finished
 * screen's result to the main screen so the list reloads.
 */
package me.sysavan.widgetx.ui.resource

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.action.TextOriginLoader
import app.model2.TextOrigin
import com.google.gson.JsonParser
import me.sysavan.leafwidget.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class TextOriginTest : ResourceTestBase() {

    @Test
    fun aNullFieldBeforeTheTextDoesNotHideIt() {
        val found = TextOriginLoader.TextResult()
        // The null id field comes before content and author; both must still be collected.
        TextOriginLoader.collectText(JsonParser.parseString("""{"id":null,"content":"Hello","author":"Me"}"""), found, "content", "author")
        assertEquals(TextOriginLoader.TextResult("Hello", "Me"), found)
    }

    /**
     * Fills an EditText on this screen by id.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun addedOriginIsListedAndLoadsItsTextFromTheServer() {
        val resources = openResources()
        resources.menu(R.id.menu_item_add_text_origin)
        val editor = startNext<TextOriginActivity>(main)
        editor.shown<TextOriginFragment>()

        // A title is required.
        editor.findViewById<View>(R.id.ib_confirm).performClick()
        // An empty title sets an error on the title field and keeps the editor open.
        assertNotNull(editor.findViewById<EditText>(R.id.tiet_title).error)
        assertFalse(editor.isFinishing)

        editor.type(R.id.tiet_title, "Quotes")
        // Points the origin at the test server's quote address.
        editor.type(R.id.tiet_url, server.url() + "/text/quote")
        editor.type(R.id.tiet_content, "content")
        editor.type(R.id.tiet_author, "author")
        editor.findViewById<View>(R.id.ib_confirm).performClick()
        waitUntil { editor.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        shadowOf(main).receiveResult(editor.intent, Activity.RESULT_OK, null)

        // The text origin list is the page at tab index 1.
        val list = resources.page<TextOriginListFragment>(1)
        var origin: TextOrigin? = null
        waitUntil { origin = list.listItems().filterIsInstance<TextOrigin>().firstOrNull(); origin != null }
        assertEquals("Quotes", origin!!.title)

        // Opening it again shows the text the server serves at that address.
        list.requireView().findViewById<RecyclerView>(R.id.list).clickRow(0)
        val opened = startNext<TextOriginActivity>(main)
        opened.shown<TextOriginFragment>()
        val text = opened.findViewById<TextView>(R.id.tv_title)
        waitUntil { text.text.isNotBlank() }
        // The server may serve any one of these three quotes, so the shown text is matched against
        // all of them.
        val quotes = mapOf("学而不思则罔，思而不学则殆。" to "孔子", "千里之行，始于足下。" to "老子", "知之者不如好之者，好之者不如乐之者。" to "孔子")
        assertTrue(text.text.toString() in quotes)
        // The author is shown with a leading "— ".
        assertEquals("— " + quotes[text.text.toString()], opened.findViewById<TextView>(R.id.tv_author).text.toString())

        // Deleting it there takes it off the list.
        opened.findViewById<View>(R.id.btn_delete).performClick()
        // Deleting asks for confirmation first.
        opened.confirm()
        waitUntil { opened.isFinishing }
        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_OK, null)
        waitUntil { list.listItems().none { it is TextOrigin } }
    }
}
