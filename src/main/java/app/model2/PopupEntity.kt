/*
 * Room entity holding a popup's layout and style: grid column and row, orientation, gravity,
 * offsets, text colour and size, background mode and corner radius. Actions are stored as a JSON
 * string. The predicate methods interpret the raw integer and string fields, and packages decodes
 * actions with a Gson passed in by the caller.
 */
package app.model2

import android.graphics.Color
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.annotation.SerializedField
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@Entity
data class PopupEntity(
    @SerializedField @PrimaryKey var id: Long? = null,
    var actions: String? = null,
    var column: Int,
    var row: Int,
    var type: Int = 0,
    var orientation: Int = 0,
    var gravity: Int,
    var offsetX: Int,
    var offsetY: Int,
    var textColor: Int = Color.WHITE,
    var textSize: Int = 12,
    var background: String = "",  // blur / border / empty
    var radius: Int,
) {

    class ActionListType : TypeToken<ArrayList<String>>()

    /**
     * Only 0 is horizontal; every other value reads as not horizontal.
     */
    fun isHorizontal() = orientation == 0

    fun isBackgroundBlur() = background == "blur"

    fun isBackgroundEmpty() = background == "empty" || background.isEmpty()

    fun isBackgroundBorder() = background == "border"

    /**
     * Color.WHITE is -1 as a signed int, so the default text colour passes this check.
     */
    fun isWhiteTextColor() = textColor == -1

    fun packages(gson: Gson): ArrayList<String> {
        return try {
            gson.fromJson(actions, ActionListType().type)
        } catch (e: Exception) {
            // Any exception thrown while parsing, such as one from malformed JSON, yields an empty
            // list.
            arrayListOf()
        }
    }
}
