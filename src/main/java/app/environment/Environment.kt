package app.environment

import android.content.Context
import android.content.res.Configuration

/**
 * What an element's display state is checked against when a widget is drawn: the night mode and
 * the orientation of the given context, read each time they are asked for.
 */
class Environment(val context: Context) {
    /**
     * Named infix `and` binds tighter than ==, so the mask applies first. An undefined night mode
     * counts as not dark.
     */
    fun isDarkMode(): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    fun isLandscape(): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
