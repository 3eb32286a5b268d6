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
import java.util.concurrent.Executors

/** The repositories as the editors and providers call them, on the database the app opens. */
class RepositoriesTest : AppTestBase() {

    /** Room refuses the main thread, so each call runs on a worker as the app's AsyncLoader does. */
    private fun <T> bg(block: () -> T): T = Executors.newSingleThreadExecutor().let { pool ->
        try { pool.submit(block).get() } finally { pool.shutdown() }
    }

    private fun saveElementWidget(): Long {
        val elements = listOf(
            TextElement(text = "Hello", textSize = 20f),
            PictureElement(x = 5f).apply { image = ImageItem(path = "pic.png") },
            ProgressElement(progress = "{battery}"),
            SimpleShapeElement(side = 6),
            ElementBackground(color = 0x112233).apply { image = ImageItem(path = "bg.png") },
        )
        val action = Action(type = 2, data = "https://example.org").apply { needSave = true }
        val widget = ElementWidgetEntity()
        val id = bg { WidgetRepository().saveWidgetAndElements(action, elements, widget) }
        // The editor saves the same entity again after each change: that updates, it adds no row.
        (elements[0] as TextElement).text = "Hello again"
        assertEquals(id, bg { WidgetRepository().saveWidgetAndElements(null, elements, widget) })
        return id
    }

    @Test
    fun elementWidgetIsReadBackWithEveryPart() {
        val id = saveElementWidget()
        assertNotEquals(-1L, id)
        assertEquals(listOf(id), bg { WidgetRepository().queryWidgets(0) }.map { it.id })
        val read = bg { WidgetRepository().getWidgetWithElementsById(id) }!!
        assertEquals("Hello again", read.textElements.single().text)
        assertEquals(20f, read.textElements.single().textSize)
        assertEquals("pic.png", read.pictureElements.single().image?.path)
        assertEquals("{battery}", read.progressElements.single().progress)
        assertEquals(6, read.simpleShapeElements.single().side)
        assertEquals(0x112233, read.elementBackgrounds.single().color)
        assertEquals("bg.png", read.elementBackgrounds.single().image?.path)
        // The first save's action, flagged to be kept, is in the action library too.
        assertEquals("https://example.org", bg { ActionDao().getAllActions() }.single().data)
    }

    /** A removed home-screen widget only loses its binding; binding it again restores it with its parts. */
    @Test
    fun unbindKeepsTheElementWidgetAndBindingRestoresIt() {
        val id = saveElementWidget()
        val listed = bg { WidgetRepository().queryWidgets(0) }.single()
        bg { WidgetRepository().bindWidget(app, listed, 7) }
        assertEquals(id, bg { WidgetRepository().getWidgetWithElements(7) }?.id)
        assertEquals("element", bg { WidgetInfoRepository().getWidgetById(7) }?.type)

        val unbound = bg { WidgetRepository().unbindAppWidget(7) }!!
        assertNull(bg { WidgetRepository().getWidgetWithElements(7) })
        assertEquals(listOf(id), bg { WidgetRepository().queryWidgets() }.map { it.id })

        bg { WidgetRepository().bindWidget(app, unbound, 8) }
        val restored = bg { WidgetRepository().getWidgetWithElements(8) }!!
        assertEquals(id, restored.id)
        assertEquals("Hello again", restored.textElements.single().text)
    }

    @Test
    fun carouselKeepsItsImagesInOrderWithTheirActions() {
        val images = listOf("c.png", "a.png", "b.png").map { ImageItem(path = it) }
        val actions = listOf(1 to Action(type = 1, data = "tap second"))
        bg { CarouselWidgetRepository().saveCarouselInTransaction(actions, images, CarouselWidget(appWidgetId = 3), 3) }

        val read = bg { CarouselWidgetRepository().getWidgetWithDetails(3) }!!
        assertEquals(listOf("c.png", "a.png", "b.png"), read.images?.map { it.path })
        assertEquals("tap second", read.actions?.get(1)?.data)
        val listed = bg { CarouselWidgetRepository().getWidgets(0) }.single()
        assertEquals(listOf("c.png", "a.png", "b.png"), listed.images?.map { it.path })
    }

    @Test
    fun gifAndImageWidgetsKeepTheirImage() {
        bg { WidgetRepository2().saveWidget(ImageItem(path = "anim.gif"), GifWidgetEntity(appWidgetId = 4, playType = 1), null) }
        bg { SingleWidgetRepository().saveWidgetAndImage(null, ImageItem(path = "photo.png", radius = 12), ImageWidgetEntity(appWidgetId = 5)) }

        assertEquals("anim.gif", bg { WidgetRepository2().findWidgetWithImage(4) }?.image?.path)
        assertEquals(listOf("anim.gif"), bg { WidgetRepository2().listWidgets(0) }.map { it.image?.path })
        val image = bg { SingleWidgetRepository().getWidgetWithImage(5) }!!.image!!
        assertEquals("photo.png" to 12, image.path to image.radius)
        assertEquals(listOf("photo.png"), bg { SingleWidgetRepository().listWidgets(0) }.map { it.image?.path })
    }

    @Test
    fun actionsAndPopupsAreSavedAndListed() {
        bg { ActionDao().saveAction(Action(type = 3, description = "Call", data = "tel:1")) }
        // The editor changes the action the list read back.
        val listed = bg { ActionDao().getActionsByType(3) }.single()
        listed.description = "Call home"
        bg { ActionDao().saveAction(listed) }
        assertEquals(listOf("Call home"), bg { ActionDao().getActionsGroupedByType() }[3]?.map { it.description })
        bg { ActionDao().deleteAction(listed) }
        assertTrue(bg { ActionDao().getAllActions() }.isEmpty())

        val popup = bg { PopupDao().createPopup() }
        popup.actions = "[\"app\"]"
        bg { PopupDao().updatePopup(popup) }
        val popups = bg { PopupDao().getAllPopups() }.single()
        assertEquals(popup.id, popups.id)
        assertEquals(3 to "[\"app\"]", popups.row to popups.actions)
    }

    /** Saving a user again under the same uniqueId updates the row instead of adding one. */
    @Test
    fun userIsSavedAndReadByUniqueId() {
        bg { UserDao().saveUser(UserInfo(uniqueId = "u1", nickname = "Leaf")) }
        val again = UserInfo(uniqueId = "u1", nickname = "Leaf 2", proType = true)
        bg { UserDao().saveUser(again) }
        val read = bg { UserDao().findUserByUniqueId("u1", app) }!!
        assertEquals(again.id, read.id)
        assertEquals("Leaf 2", read.nickname)
        assertTrue(read.proType)
    }
}
