package app.database

import androidx.room.TypeConverter

import java.util.ArrayList

import s1.f_2
import s1.g_2
import y1.a_2

/**
 * Room 类型转换器
 * 用于将 ArrayList<String> 与字符串互相转换后存储到数据库
 */
class ListConverters  {
    private val gson: f_2 = g_2().apply {
        this.g = true
    }.d()

    @TypeConverter
    fun toJson(list: ArrayList<String>?): String? {
        // A null list is stored as a null column rather than as text.
        if (list == null) {
            return null
        }
        return gson.y(list)
    }

    class StringListTypeToken : a_2<ArrayList<String>>()

    @TypeConverter
    fun fromJson(str: String?): ArrayList<String>? {
        if (str == null) {
            return null
        }
        /**
         * Text that cannot be parsed reads back as null instead of throwing, so one bad row does
         * not fail the whole query.
         */
        return try {
            gson.l(str, StringListTypeToken().type)
        } catch (_: Exception) {
            null
        }
    }
}
