/*
 * Describes a variable whose value comes from a context-reading function, is formatted into a
 * string and is shown inside a template with that value highlighted. displayName calls value,
 * which runs valueGetter through formatter, then puts the result into displayNameTemp.
 */
package app.model

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import me.sysavan.leafwidget.R

data class SimpleVariableModel(
    val displayNameTemp: String,
    val symbol: String,
    val updateAction: Array<String>,
    val type: Int,
    val formatter: String,
    val valueGetter: (Context) -> Any
) : VariableModel {
    /**
     * Example: formatter "%d%%" and a getter returning 80 give "80%"; template "Level: %s" gives
     * "Level: 80%", and the first match, indices 7 to 10, is colored with R.color.highlight.
     */
    override fun displayName(context: Context): CharSequence {
        val value = value(context)
        val displayName = String.format(displayNameTemp, value)
        return SpannableStringBuilder(displayName).apply {
            val start = displayName.indexOf(value)
            val endIndex = start + value.length
            val color = context.resources.getColor(R.color.highlight)
            val span = ForegroundColorSpan(color)
            setSpan(span, start, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Wraps the symbol, so prefix "{" and suffix "}" around "bat" give "{bat}".
     */
    override fun symbol(prefix: String, suffix: String) = "$prefix$symbol$suffix"

    override fun value(context: Context) = String.format(formatter, valueGetter(context))

    /**
     * Written by hand because a data class compares arrays by reference; here and in hashCode
     * updateAction is compared element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SimpleVariableModel

        if (displayNameTemp != other.displayNameTemp) return false
        if (symbol != other.symbol) return false
        if (!updateAction.contentEquals(other.updateAction)) return false
        if (type != other.type) return false
        if (formatter != other.formatter) return false
        if (valueGetter != other.valueGetter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = displayNameTemp.hashCode()
        result = 31 * result + symbol.hashCode()
        result = 31 * result + updateAction.contentHashCode()
        result = 31 * result + type
        result = 31 * result + formatter.hashCode()
        result = 31 * result + valueGetter.hashCode()
        return result
    }
}
