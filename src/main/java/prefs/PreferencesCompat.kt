package prefs

// The key-first forms of the PreferencesKt helpers, as most callers write them:
// `setBoolean("key", true)` for `"key".setBoolean(true)`. Same "widgetx" store, same rules.

fun setBoolean(key: String, value: Boolean) = key.setBoolean(value)

fun setString(key: String, value: String?) = key.setString(value)

fun setInt(key: String, value: Int) = key.setInt(value)

fun setLong(key: String, value: Long) = key.setLong(value)

fun setStringList(key: String, strs: List<String>) = key.setStringList(strs)

fun setIntList(key: String, ints: List<Int>) = key.setIntList(ints)

fun setBooleanOrRemove(key: String, value: Boolean?) = key.setBooleanOrRemove(value)

fun setFloatOrRemove(key: String, value: Float?) = key.setFloatOrRemove(value)

fun setLongOrRemove(key: String, value: Long?) = key.setLongOrRemove(value)

fun getBoolean(key: String, def: Boolean): Boolean = key.getBoolean(def)

fun getInt(key: String, def: Int): Int = key.getInt(def)

fun getLong(key: String, def: Long): Long = key.getLong(def)

/**
 * Without a default, a missing key gives null.
 */
fun getString(key: String, def: String? = null): String? = key.getString(def)

fun getStringList(key: String): List<String> = key.getStringList()

fun getIntList(key: String): List<Int> = key.getIntList()

fun getBooleanOrNull(key: String): Boolean? = key.getBooleanOrNull()

fun getFloatOrNull(key: String): Float? = key.getFloatOrNull()

fun getIntOrNull(key: String): Int? = key.getIntOrNull()

fun getLongOrNull(key: String): Long? = key.getLongOrNull()

fun remove(key: String) = key.remove()

// The same store under the other names the callers use.

@JvmName("getBoolean2Of")
fun getBoolean2(key: String, def: Boolean): Boolean = key.getBoolean(def)

/**
 * This and getBoolean2(key, def) both take (String, boolean) on the JVM, so the top-level form
 * carries a JvmName. The one-argument call inside resolves to this.getBoolean.
 */
fun String.getBoolean2(def: Boolean): Boolean = getBoolean(def)

@JvmName("getString2Of")
fun getString2(key: String, def: String? = null): String? = key.getString(def)

/** With a non-null default the result is never null. */
@JvmName("getString2OrDefault")
fun getString2(key: String, def: String): String = key.getString(def) ?: def

/**
 * This and both getString2(key, def) forms take (String, String) on the JVM, so the other two
 * carry JvmNames.
 */
fun String.getString2(def: String? = null): String? = getString(def)

fun getInt2(key: String, def: Int): Int = key.getInt(def)

@JvmName("getLong2Of")
fun getLong2(key: String, def: Long): Long = key.getLong(def)

/**
 * Shares the JVM signature (String, long) with getLong2(key, def), which is renamed for that
 * reason.
 */
fun String.getLong2(def: Long): Long = getLong(def)

fun remove2(key: String) = key.remove()

/**
 * The same as setLong, under the name some callers use.
 */
fun putLong(key: String, value: Long) = key.setLong(value)

fun readString(key: String, def: String? = null): String? = key.getString(def)

fun saveString(key: String, value: String?) = key.setString(value)

/**
 * Object-qualified names for the same store and the same rules.
 */
object Config {
    fun getBoolean(key: String, def: Boolean): Boolean = key.getBoolean(def)
}

object PreferenceStore {
    fun getInt(key: String, def: Int): Int = key.getInt(def)
}

object SettingsHelper {
    fun put(key: String, value: Long) = key.setLong(value)
}
