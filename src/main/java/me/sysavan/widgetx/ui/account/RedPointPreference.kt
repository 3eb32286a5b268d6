/*
 * A preference row with a numeric badge: on each bind it looks up the TextView with id tv and
 * hides it when count is 0, otherwise it shows count as text.
 */
package me.sysavan.widgetx.ui.account

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import app.util.setGone
import app.util.setVisible
import me.sysavan.leafwidget.R

class RedPointPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : Preference(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * count is read only when the row is bound, so changing it later does not redraw an already
     * bound row.
     */
    var count: Int = 0

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        // If the layout has no TextView with this id, the bind leaves the badge alone.
        val tv = holder.findViewById(R.id.tv) as? TextView
        tv?.also {
            if (count == 0) it.setGone() else {
                it.text = count.toString()
                it.setVisible()
            }
        }
    }
}
