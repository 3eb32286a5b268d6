/*
 * Holds a text source as a Room entity that can also be passed through a Parcel. The rule string
 * stores a content name and an optional author name: as a bracket pattern when version is null, or
 * otherwise as the JSON map that setRule writes. The author and content getters call parse on
 * first read, and parse decodes rule once into those fields using the shared Gson in the
 * companion. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.action.toInt
import app.annotation.SerializedField
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.regex.Pattern

/**
 * 文本来源
 */
@Entity
data class TextOrigin(
    @SerializedField @PrimaryKey
    var id: Long? = null,

    var title: String = "",

    var url: String? = null,

    var rule: String? = null,

    var uniqueId: String? = null,

    var website: String? = null,


    var version: Int? = 0,

    var createTime: Long? = null,

    var modifyTime: Long? = null,

    var lastLoadTime: Long? = null,

    /**
     * 更新时间间隔
     */
    var interval: Int = 0,

    @SerializedField
    var deleted: Int? = false.toInt()
) : Parcelable {

    /**
     * Set only at the end of parse, so later reads of author or content skip decoding rule again.
     */
    @Ignore
    @SerializedField
    var parsed = false

    @Ignore
    @SerializedField
    var author: String? = null
        get() {
            parse()
            return field
        }

    @Ignore
    @SerializedField
    var content: String? = null
        get() {
            parse()
            return field
        }


    /**
     * Example: rule "content[p]author[q]" gives "q". A null rule becomes the text "null", which
     * does not match, so the result is null.
     */
    fun getAuthorNameLegacy(): String? {
        val m = Pattern.compile("(^content\\[.*]author\\[)(.*)(]\$)").matcher(rule.toString())
        if (m.matches()) {
            val name = m.group(2)
            if (name != null) {
                return name
            }
        }
        return null
    }

    fun getContentNameLegacy(): String? {
        // Uses the same pattern shape as the author lookup. For rule "content[p]author[q]" this
        // returns "p".
        val m = Pattern.compile("(^content\\[)(.*)(]author\\[.*]\$)").matcher(rule.toString())
        if (m.matches()) {
            val name = m.group(2)
            if (name != null) {
                return name
            }
        }
        return null
    }

    fun parse(): TextOrigin {
        if (parsed) {
            return this
        }

        // A null version selects the bracket format, and any other value selects JSON. A default
        // instance has version 0, so it takes the JSON path.
        if (version == null) {
            content = getContentNameLegacy()
            author = getAuthorNameLegacy()
        } else {
            // A null rule becomes the text "null", which Gson reads as a null map, so content and
            // author are left null.
            val name: HashMap<String, String?>? = gson.fromJson<HashMap<String, String?>>(
                rule.toString(),
                object : TypeToken<HashMap<String, String?>>() {
                }.type
            )
            content = name?.get("content")
            author = name?.get("author")
        }

        parsed = true
        return this
    }

    /**
     * Writes JSON such as {"content":"p","author":"q"}. The author key is left out when author is
     * null, so parse then reads a null author.
     */
    fun setRule(content: String, author: String?) {
        val mutableMapOf = mutableMapOf<String?, String?>(
            "content" to content
        )
        if (author != null) {
            mutableMapOf["author"] = author
        }
        rule = gson.toJson(mutableMapOf)
    }

    /**
     * The companion is also the Parcelable.Creator, so the Android framework finds it under the
     * name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<TextOrigin> {
        private val gson: Gson by lazy { GsonBuilder().create() }
        override fun createFromParcel(parcel: Parcel): TextOrigin {
            return TextOrigin(parcel)
        }

        override fun newArray(size: Int): Array<TextOrigin?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in the same order that writeToParcel writes them. Nullable fields go through
     * readValue, and interval goes through readInt.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString() ?: "null",
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(rule)
        parcel.writeString(uniqueId)
        parcel.writeString(website)
        parcel.writeValue(version)
        parcel.writeValue(createTime)
        parcel.writeValue(modifyTime)
        parcel.writeValue(lastLoadTime)
        // interval is non-null, so it is written as a plain int to match the readInt in the Parcel
        // constructor.
        parcel.writeInt(interval)
        parcel.writeValue(deleted)
    }

    override fun describeContents(): Int {
        return 0
    }
}
