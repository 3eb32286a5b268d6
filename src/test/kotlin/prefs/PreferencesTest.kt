/*
 * Checks AppContext's preference keys on Robolectric's application: removal through
 * setStringOrRemove(null), list round trips, and getters that fall back to a passed default
 * against OrNull getters that give null while a key is unset.
 */
package prefs

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import support.AppTestBase

class PreferencesTest : AppTestBase() {
    private lateinit var context: Context

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        // Runs before each test, so every key below is used only after AppContext has the
        // application context.
        AppContext.initContext(context)
    }

    @Test
    fun nullRemovesTheKeyAndOrNullGettersSeeIt() {
        AppContext.weatherCityKey.setStringOrRemove("Hangzhou")
        assertEquals("Hangzhou", AppContext.weatherCityKey.getStringOrNull())
        AppContext.weatherCityKey.setStringOrRemove(null)
        assertFalse(AppContext.weatherCityKey.contains())
        assertNull(AppContext.weatherCityKey.getStringOrNull())
        // After removal getString gives back its passed default, here "none".
        assertEquals("none", AppContext.weatherCityKey.getString("none"))
    }

    @Test
    fun listsRoundTripAndMissingListIsEmpty() {
        // -2 checks that a negative value keeps its sign through the round trip.
        AppContext.colorHistoriesKey.setIntList(listOf(1, -2, 3))
        assertEquals(listOf(1, -2, 3), AppContext.colorHistoriesKey.getIntList())
        assertEquals(emptyList<String>(), AppContext.elementHorRefLinesKey.getStringList())
    }

    @Test
    fun missingKeysGiveTheDefaultsAndOrNullGettersNull() {
        assertTrue(AppContext.popupEnableKey.getBoolean(true))
        assertEquals(7, AppContext.pictureGridCountKey.getInt(7))
        assertEquals(5L, AppContext.lastTimeKey.getLong(5L))
        assertNull(AppContext.popupEnableKey.getBooleanOrNull())
        assertNull(AppContext.pictureGridCountKey.getIntOrNull())
        AppContext.pictureGridCountKey.setInt(3)
        assertEquals(3, AppContext.pictureGridCountKey.getIntOrNull())
        // Once 3 is stored, the default 7 passed to getInt is ignored.
        assertEquals(3, AppContext.pictureGridCountKey.getInt(7))
    }
}
