package constants

/**
 * Constants shared by the widget editors.
 */
object WidgetConstants {
    /**
     * Preset action types (music controls and system actions) that carry no user data, so a
     * chosen action of these types is not stored in the action library.
     */
    val NON_SAVE_TYPES = setOf(21, 22, 23, 1001, 1002, 1003)
}
