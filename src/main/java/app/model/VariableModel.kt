/*
 * Contract for a variable's highlighted display name, wrapped symbol and formatted value.
 */
package app.model

import android.content.Context

interface VariableModel {
    fun displayName(context: Context): CharSequence

    fun symbol(prefix: String = "", suffix: String = ""): String

    fun value(context: Context): String
}
