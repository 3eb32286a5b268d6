/*
 * Describes a variable built by joining several child variables with a separator, for both their
 * values and their symbols. displayName formats the joined value into the template and highlights
 * its last occurrence.
 */
package app.model

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import me.sysavan.leafwidget.R

data class SpliceVariableModel(
    val displayNameTemp: String,
    val separator: String,
    val children: Array<VariableModel>
) : VariableModel {
    companion object {
        /**
         * The cast hands the vararg array to the constructor as Array<VariableModel>.
         */
        @Suppress("UNCHECKED_CAST")
        fun create(
            displayNameTemp: String,
            separator: String,
            vararg children: VariableModel
        ) = SpliceVariableModel(displayNameTemp, separator, children as Array<VariableModel>)
    }

    /**
     * Example: child values "3" and "5" with separator "/" join to "3/5"; template "Battery %s"
     * gives "Battery 3/5", and the span covers indices 8 to 11.
     */
    override fun displayName(context: Context): CharSequence {
        val value = value(context)
        val displayName = String.format(displayNameTemp, value)
        return SpannableStringBuilder(displayName).apply {
            val start = displayName.lastIndexOf(value)
            val endIndex = start + value.length
            val color = context.resources.getColor(R.color.highlight)
            val span = ForegroundColorSpan(color)
            setSpan(span, start, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Children must be non-empty, since reduce throws on an empty list; a single child yields its
     * own symbol unchanged.
     */
    override fun symbol(prefix: String, suffix: String) = children.map {
        it.symbol(prefix, suffix)
    }.reduce { acc, it ->
        acc + separator + it
    }

    override fun value(context: Context) = children.map {
        it.value(context)
    }.reduce { acc, it ->
        acc + separator + it
    }

    // displayNameTemp is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SpliceVariableModel

        if (separator != other.separator) return false
        if (!children.contentEquals(other.children)) return false

        return true
    }

    /**
     * Uses only the fields that equals compares, so equal models share a hash.
     */
    override fun hashCode(): Int {
        var result = separator.hashCode()
        result = 31 * result + children.contentHashCode()
        return result
    }

}
