package app.model

/**
 * The row that asks the launcher to pin a new widget.
 */
open class AddWidgetModel

/**
 * The add row at the end of the widget list; served by the AddWidgetModel binder.
 */
class AddWidgetItem : AddWidgetModel()
