/*
 * Reads and writes values in the private SharedPreferences file "widgetx", using the receiver
 * String as the key. Plain setters and remove each open their own editor and apply it at once,
 * while the OrRemove setters go through setCustom and edit and delete the key when the value is
 * null. Lists are stored as Gson JSON strings and parsed back. The OrNull getters check contains
 * before reading, so an absent key yields null rather than a default.
 */
package prefs

import android.content.SharedPreferences
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlin.reflect.KFunction

fun String.setBooleanOrRemove(value: Boolean?) {
    // The lambda returns the editor's putBoolean bound to that editor; for example,
    // "k".setBooleanOrRemove(null) removes "k", while setBooleanOrRemove(true) calls
    // putBoolean("k", true).
    setCustom(this, value) { it::putBoolean }
}

fun String.setFloatOrRemove(value: Float?) {
    setCustom(this, value) { it::putFloat }
}

fun String.setIntOrRemove(value: Int?) {
    setCustom(this, value) { it::putInt }
}

fun String.setLongOrRemove(value: Long?) {
    setCustom(this, value) { it::putLong }
}

fun String.setStringOrRemove(value: String?) {
    setCustom(this, value) { it::putString }
}

fun String.contains(): Boolean {
    return AppContext.context.getSharedPreferences("widgetx", 0).contains(this)
}

/**
 * Compares the boxed stored object with equals, so the types must match as well as the values: an
 * int stored with putInt(5) is not equal to 5L.
 */
fun String.isValueEqual(value: Any): Boolean {
    return AppContext.context.getSharedPreferences("widgetx", 0).all[this] == value
}

fun String.setBoolean(value: Boolean) {
    val prefs = AppContext.context.getSharedPreferences("widgetx", 0)
    prefs.edit().putBoolean(this, value).apply()
}

fun String.setString(value: String?) {
    val prefs = AppContext.context.getSharedPreferences("widgetx", 0)
    prefs.edit().putString(this, value).apply()
}

fun String.setInt(value: Int) {
    val prefs = AppContext.context.getSharedPreferences("widgetx", 0)
    prefs.edit().putInt(this, value).apply()
}

fun String.setLong(value: Long) {
    val prefs = AppContext.context.getSharedPreferences("widgetx", 0)
    prefs.edit().putLong(this, value).apply()
}

fun String.setFloat(value: Float) {
    val prefs = AppContext.context.getSharedPreferences("widgetx", 0)
    prefs.edit().putFloat(this, value).apply()
}

/**
 * The whole list is stored as one JSON string, so getString on this key returns the JSON text and
 * getStringList parses it back.
 */
fun String.setStringList(strs : List<String>) {
    val prefs = AppContext.context.getSharedPreferences("widgetx", 0)
    val prefsEditor: SharedPreferences.Editor = prefs.edit()
    prefsEditor.putString(this, GsonBuilder().create().toJson(strs)).apply()
}

fun String.setIntList(ints : List<Int>) {
    val prefs = AppContext.context.getSharedPreferences("widgetx", 0)
    val prefsEditor: SharedPreferences.Editor = prefs.edit()
    prefsEditor.putString(this, GsonBuilder().create().toJson(ints)).apply()
}

fun String.getBoolean(def: Boolean): Boolean {
    val prefs = AppContext.context.getSharedPreferences("widgetx", 0)
    return prefs.getBoolean(this, def)
}

fun String.getFloat(def: Float): Float {
    val prefs = AppContext.context.getSharedPreferences("widgetx", 0)
    return prefs.getFloat(this, def)
}

fun String.getInt(def: Int): Int {
    val prefs = AppContext.context.getSharedPreferences("widgetx", 0)
    return prefs.getInt(this, def)
}

fun String.getString(def: String? = null): String? {
    val prefs = AppContext.context.getSharedPreferences("widgetx", 0)
    val value = prefs.getString(this, def)
    return if (value == null) {
        def
    } else
        value
}

/**
 * An absent key gives an empty list; otherwise the stored JSON string is parsed into an ArrayList.
 */
fun String.getStringList(): List<String> {
    val prefs = AppContext.context.getSharedPreferences("widgetx", 0)
    val value = prefs.getString(this, null)
    return if (value != null) GsonBuilder().create()
        .fromJson<ArrayList<String>>(value, object : TypeToken<ArrayList<String>>() {}.type)
    else emptyList()
}

fun String.getIntList(): List<Int> {
    val prefs = AppContext.context.getSharedPreferences("widgetx", 0)
    val value = prefs.getString(this, null)
    return if (value != null) GsonBuilder().create()
        .fromJson(value, object : TypeToken<ArrayList<Int>>() {}.type)
    else emptyList()
}

fun String.getLong(def: Long): Long {
    val prefs = AppContext.context.getSharedPreferences("widgetx", 0)
    return prefs.getLong(this, def)
}

/**
 * Checking contains first means a stored false comes back as false while a missing key gives null,
 * so the false passed to getBoolean is never used.
 */
fun String.getBooleanOrNull(): Boolean? {
    return if (prefs.contains(this)) prefs.getBoolean(this, false)
    else null
}

fun String.getFloatOrNull(): Float? {
    return if (prefs.contains(this)) prefs.getFloat(this, 0f)
    else null
}

fun String.getIntOrNull(): Int? {
    return if (prefs.contains(this)) prefs.getInt(this, 0)
    else null
}

fun String.getLongOrNull(): Long? {
    return if (prefs.contains(this)) prefs.getLong(this, 0)
    else null
}

fun String.getStringOrNull(): String? {
    return if (prefs.contains(this)) prefs.getString(this, null)
    else null
}

fun String.remove() {
    val prefs = AppContext.context.getSharedPreferences("widgetx", 0)
    prefs.edit().remove(this).apply()
}

// Removes the key when value is null, otherwise stores it through the editor method that function picks.
inline fun <T> setCustom(key: String, value: T, crossinline function: (SharedPreferences.Editor) -> KFunction<SharedPreferences.Editor>) =
    edit {
        // The editor method reference is cast to a two-argument function so it can be called with
        // the key and a value of type T.
        if (value == null) it.remove(key)
        else (function(it) as (String, T) -> SharedPreferences.Editor).invoke(key, value)
    }

/**
 * All changes made by action are batched on one editor and written together by a single apply.
 */
fun edit(
    action: (SharedPreferences.Editor) -> Unit
) {
    val editor = prefs.edit()
    action(editor)
    editor.apply()
}

/**
 * The file is looked up on every access instead of being held in a field, and the OrNull getters,
 * setCustom and edit all read through it.
 */
val prefs: SharedPreferences
    get() = AppContext.context.getSharedPreferences("widgetx", 0)
