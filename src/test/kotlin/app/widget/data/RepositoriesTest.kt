package app.widget.data

import app.model2.Action
import app.model2.CarouselWidget
import app.model2.ElementBackground
import app.model2.ElementWidgetEntity
import app.model2.GifWidgetEntity
import app.model2.ImageItem
import app.model2.ImageWidgetEntity
import app.model2.PictureElement
import app.model2.ProgressElement
import app.model2.SimpleShapeElement
import app.model2.TextElement
import app.model2.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import support.AppTestBase
import java.io.File

/** The repositories as the editors and providers call them, on the database the app opens. */
class RepositoriesTest : AppTestBase() {

    /**
     * Saves the widget twice and returns the id both saves must agree on.
     */
    private fun saveElementWidget(): Long {
        val elements = listOf(
            TextElement(text = "Hello", textSize = 20f),
            PictureElement(x = 5f).apply { image = ImageItem(path = "pic.png") },
            ProgressElement(progress = "{battery}"),
            SimpleShapeElement(side = 6),
            ElementBackground(color = 0x112233).apply { image = ImageItem(path = "bg.png") },
        )
        // needSave marks the action to be kept in the action library. The second save passes no
        // action.
        val action = Action(type = 2, data = "https://example.org").apply { needSave = true }
        val widget = ElementWidgetEntity()
        val id = background { WidgetRepository().saveWidgetAndElements(action, elements, widget) }
        // The editor saves the same entity again after each change: that updates, it adds no row.
        (elements[0] as TextElement).text = "Hello again"
        // The same id must come back, showing the second save updated the widget.
        assertEquals(id, background { WidgetRepository().saveWidgetAndElements(null, elements, widget) })
        return id
    }

    @Test
    fun elementWidgetIsReadBackWithEveryPart() {
        val id = saveElementWidget()
        // -1 is treated as a failed save.
        assertNotEquals(-1L, id)
        assertEquals(listOf(id), background { WidgetRepository().queryWidgets(0) }.map { it.id })
        val read = background { WidgetRepository().getWidgetWithElementsById(id) }!!
        assertEquals("Hello again", read.textElements.single().text)
        assertEquals(20f, read.textElements.single().textSize)
        assertEquals("pic.png", read.pictureElements.single().image?.path)
        assertEquals("{battery}", read.progressElements.single().progress)
        assertEquals(6, read.simpleShapeElements.single().side)
        assertEquals(0x112233, read.elementBackgrounds.single().color)
        assertEquals("bg.png", read.elementBackgrounds.single().image?.path)
        // The first save's action, flagged to be kept, is in the action library too.
        assertEquals("https://example.org", background { ActionDao().getAllActions() }.single().data)
    }

    /** A removed home-screen widget only loses its binding; binding it again restores it with its parts. */
    @Test
    fun unbindKeepsTheElementWidgetAndBindingRestoresIt() {
        val id = saveElementWidget()
        val listed = background { WidgetRepository().queryWidgets(0) }.single()
        // Binds the stored widget to home-screen widget 7, which is then recorded with type
        // "element".
        background { WidgetRepository().bindWidget(app, listed, 7) }
        assertEquals(id, background { WidgetRepository().getWidgetWithElements(7) }?.id)
        assertEquals("element", background { WidgetInfoRepository().getWidgetById(7) }?.type)

        // After unbinding, nothing answers for 7, but the widget is still listed.
        val unbound = background { WidgetRepository().unbindAppWidget(7) }!!
        assertNull(background { WidgetRepository().getWidgetWithElements(7) })
        assertEquals(listOf(id), background { WidgetRepository().queryWidgets() }.map { it.id })

        // The unbound entity is bound to a new home-screen id, 8.
        background { WidgetRepository().bindWidget(app, unbound, 8) }
        val restored = background { WidgetRepository().getWidgetWithElements(8) }!!
        assertEquals(id, restored.id)
        assertEquals("Hello again", restored.textElements.single().text)
    }

    @Test
    fun carouselKeepsItsImagesInOrderWithTheirActions() {
        val images = listOf("c.png", "a.png", "b.png").map { ImageItem(path = it) }
        // The pair's first value, 1, places the action on the second image. It is read back with
        // get(1).
        val actions = listOf(1 to Action(type = 1, data = "tap second"))
        background { CarouselWidgetRepository().saveCarouselInTransaction(actions, images, CarouselWidget(appWidgetId = 3), 3) }

        val read = background { CarouselWidgetRepository().getWidgetWithDetails(3) }!!
        // Images keep the order they were given in, not the order of their paths.
        assertEquals(listOf("c.png", "a.png", "b.png"), read.images?.map { it.path })
        assertEquals("tap second", read.actions?.get(1)?.data)
        val listed = background { CarouselWidgetRepository().getWidgets(0) }.single()
        assertEquals(listOf("c.png", "a.png", "b.png"), listed.images?.map { it.path })
    }

    @Test
    fun gifAndImageWidgetsKeepTheirImage() {
        background { WidgetRepository2().saveWidget(ImageItem(path = "anim.gif"), GifWidgetEntity(appWidgetId = 4, playType = 1), null) }
        background { SingleWidgetRepository().saveWidgetAndImage(null, ImageItem(path = "photo.png", radius = 12), ImageWidgetEntity(appWidgetId = 5)) }

        assertEquals("anim.gif", background { WidgetRepository2().findWidgetWithImage(4) }?.image?.path)
        assertEquals(listOf("anim.gif"), background { WidgetRepository2().listWidgets(0) }.map { it.image?.path })
        val image = background { SingleWidgetRepository().getWidgetWithImage(5) }!!.image!!
        // The radius is stored with the image.
        assertEquals("photo.png" to 12, image.path to image.radius)
        assertEquals(listOf("photo.png"), background { SingleWidgetRepository().listWidgets(0) }.map { it.image?.path })

        // Binding a stored gif widget to another home-screen widget saves a copy; the first keeps its row.
        val gif = File(app.cacheDir, "a.gif").apply { writeBytes(byteArrayOf(1, 2)) }
        // This image path is an existing file, unlike the bare names above.
        background { WidgetRepository2().saveWidget(ImageItem(path = gif.path), GifWidgetEntity(appWidgetId = 6, playType = 1), null) }
        val original = background { WidgetRepository2().findWidgetWithImage(6) }!!
        background { WidgetRepository2().bindWidget(app, original, 9) }
        assertEquals(original.id, background { WidgetRepository2().findWidgetWithImage(6) }?.id)
        assertNotEquals(original.id, background { WidgetRepository2().findWidgetWithImage(9) }!!.id)
    }

    @Test
    fun actionsAndPopupsAreSavedAndListed() {
        background { ActionDao().saveAction(Action(type = 3, description = "Call", data = "tel:1")) }
        // The editor changes the action the list read back.
        val listed = background { ActionDao().getActionsByType(3) }.single()
        // saveAction on a row that was read back updates it, so the list still holds one entry.
        listed.description = "Call home"
        background { ActionDao().saveAction(listed) }
        assertEquals(listOf("Call home"), background { ActionDao().getActionsGroupedByType() }[3]?.map { it.description })
        background { ActionDao().deleteAction(listed) }
        assertTrue(background { ActionDao().getAllActions() }.isEmpty())

        // The popup is created first and updated later with its actions. The read-back row is
        // expected to be 3.
        val popup = background { PopupDao().createPopup() }
        popup.actions = "[\"app\"]"
        background { PopupDao().updatePopup(popup) }
        val popups = background { PopupDao().getAllPopups() }.single()
        assertEquals(popup.id, popups.id)
        assertEquals(3 to "[\"app\"]", popups.row to popups.actions)
    }

    /** Saving a user again under the same uniqueId updates the row instead of adding one. */
    @Test
    fun userIsSavedAndReadByUniqueId() {
        background { UserDao().saveUser(UserInfo(uniqueId = "u1", nickname = "Leaf")) }
        val again = UserInfo(uniqueId = "u1", nickname = "Leaf 2", proType = true)
        background { UserDao().saveUser(again) }
        val read = background { UserDao().findUserByUniqueId("u1", app) }!!
        // The second save must match the row already stored for "u1", so both carry the same id.
        assertEquals(again.id, read.id)
        assertEquals("Leaf 2", read.nickname)
        assertTrue(read.proType)
    }
}
