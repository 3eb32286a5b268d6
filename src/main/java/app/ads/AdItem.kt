/*
 * Contract for one loaded ad: its view, plus an action to display it.
 */
package app.ads

import android.view.View

interface AdItem {

    fun getView(): View

    fun show()
}
