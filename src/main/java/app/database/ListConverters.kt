/*
 * Room converters that store an ArrayList<String> column as a Gson JSON string and read it back,
 * passing null through unchanged both ways.
 */
package app.database

import androidx.room.TypeConverter

import java.util.ArrayList

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

/**
 * Room 类型转换器
 * 用于将 ArrayList<String> 与字符串互相转换后存储到数据库
 */
class ListConverters  {
    private val gson: Gson = GsonBuilder().apply {
        serializeNulls()
    }.create()

    @TypeConverter
    fun toJson(list: ArrayList<String>?): String? {
        if (list == null) {
            return null
        }
        return gson.toJson(list)
    }

    /**
     * Subclassing TypeToken keeps the generic ArrayList<String> type at runtime so Gson builds the
     * right list.
     */
    class StringListTypeToken : TypeToken<ArrayList<String>>()

    @TypeConverter
    fun fromJson(str: String?): ArrayList<String>? {
        if (str == null) {
            return null
        }
        /**
         * Malformed or mismatched JSON yields null instead of throwing, so a bad stored value
         * reads as null.
         */
        return try {
            gson.fromJson(str, StringListTypeToken().type)
        } catch (_: Exception) {
            null
        }
    }
}
