package app.model

/**
 * Heading row of the widget list; type 0 is widgets, 1 templates, 2 not yet added.
 */
class WidgetSection(val type: Int)
