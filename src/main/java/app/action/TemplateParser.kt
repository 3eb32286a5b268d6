/*
 * Finds and substitutes {name} placeholders in text, resolving each name against the variable map
 * from WidgetInfo.from(context). All four methods scan the same way: they search for "{", then for
 * the next "}", and treat what lies between as a name. A name missing from the map is skipped by
 * resuming just after its "{". The parse methods stop at the first known name, findPlaceholderKeys
 * collects every known name, and render rebuilds the text with values in place.
 */
package app.action

import android.content.Context
import app.widget.constants.WidgetInfo

/**
 * 用于处理 `{name}ABCDEFG` 类型的文字
 *
 * 文字中使用大括号引用变量
 */
object TemplateParser {
    /**
     * 取文字中第一个有效变量的浮点值，没有则返回 0
     */
    fun parseFirstFloat(context: Context, text: String): Float {
        val variableMap = WidgetInfo.from(context).itemMap
        var index = 0
        while (true) {
            index = text.indexOf("{", index)
            if (index < 0) {
                return 0.0F
            }
            index++
            val end = text.indexOf("}", index)
            // The search starts after a "{", so end is never 0 and this check only catches a
            // missing "}".
            if (end <= 0) {
                return 0.0F
            }
            val variableName = text.subSequence(index, end).toString()
            // An unknown name leaves index just after its "{", so for "{a{b}" the name "a{b" is
            // tried first and then "b". The first known name decides the result, even when its
            // type cannot be read as a number.
            if (variableMap.containsKey(variableName)) {
                val v = variableMap[variableName]
                val result = if (v == null) 0.0F else {
                    when (v.type) {
                        // Only types 1, 0 and 4 are read here, through the string form of the
                        // value: "3.5" gives 3.5 and "abc" gives 0.
                        1, 0, 4 -> {
                            v.valueGetter(context).toString().toFloatOrNull() ?: 0.0F
                        }
                        else -> 0.0F
                    }
                }
                return result
            }
        }
    }

    /**
     * 取文字中第一个有效变量的整数值，没有则返回 0
     */
    fun parseFirstInt(context: Context, text: String): Int {
        val variableMap = WidgetInfo.from(context).itemMap
        var index = 0
        while (true) {
            index = text.indexOf("{", index)
            if (index < 0) {
                return 0
            }
            index++
            val end = text.indexOf("}", index)
            if (end <= 0) {
                return 0
            }
            val variableName = text.subSequence(index, end).toString()
            if (variableMap.containsKey(variableName)) {
                val v = variableMap[variableName]
                val result = if (v == null) 0 else {
                    when (v.type) {
                        // Type 5 is accepted here but not in parseFirstFloat, and "3.5" does not
                        // parse as an Int, so it gives 0.
                        1, 0, 4, 5 -> {
                            v.valueGetter(context).toString().toIntOrNull() ?: 0
                        }
                        else -> 0
                    }
                }
                return result
            }
        }
    }
    /**
     * 找到文字中的所有有效变量
     *
     * @param context
     * @param text 待渲染的文字，变量是 {name} 的形式
     */
    fun findPlaceholderKeys(context: Context, text: String?): HashSet<String> {
        val result = hashSetOf<String>()
        // Null text yields an empty set, and the set drops repeated names.
        text ?: return result
        val variableMap = WidgetInfo.from(context).itemMap
        var index = 0
        while (true) {
            index = text.indexOf("{", index)
            if (index < 0) {
                break
            }
            index++
            val end = text.indexOf("}", index)
            if (end <= 0) {
                break
            }
            val variableName = text.subSequence(index, end).toString()
            if (variableMap.containsKey(variableName)) {
                result.add(variableName)
                // Only a known name skips past its "}"; an unknown one resumes just after its "{",
                // so a nested "{" is still found.
                index = end + 1
            }
        }
        return result
    }

    /**
     * 渲染文字
     *
     * @param context
     * @param text 待渲染的文字，变量是 {name} 的形式
     */
    fun render(context: Context, text: String): String {
        val sb = StringBuilder()

        val variableMap = WidgetInfo.from(context).itemMap

        var index = 0
        while (true) {
            val start = text.indexOf("{", index)
            if (start < 0) {
                break
            }
            // Literal text between the previous stop and this "{" is copied unchanged.
            if (index < start) {
                sb.append(text.subSequence(index, start))
            }
            val nameStart = start + 1
            val end = text.indexOf("}", nameStart)
            if (end <= 0) {
                // 未找到结束的 }
                index = start
                break
            }
            val variableName = text.subSequence(nameStart, end).toString()
            if (variableMap.containsKey(variableName)) {
                index = end + 1
                // For example, with n mapped to 5, "Hi {n}!" becomes "Hi 5!".
                sb.append(variableMap[variableName]?.value(context))
            } else {
                // For an unknown name only the "{" is emitted here, and the rest of "{x}" is
                // copied later as plain text, so it stays in the output as written.
                sb.append(text.subSequence(start, nameStart))
                index = nameStart
            }
        }
        if (index < text.length) {
            sb.append(text.subSequence(index, text.length))
        }
        return sb.toString()
    }
}
