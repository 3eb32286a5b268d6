/*
 * Reuses ElementWidgetProvider unchanged under another provider class name.
 */
package app.widget.element

class ElementWidgetProviderVariant5 : ElementWidgetProvider()
