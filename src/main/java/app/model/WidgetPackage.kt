package app.model

import androidx.annotation.DrawableRes

/**
 * A card in the widget type list; the click reports packageName.
 */
open class WidgetPackage(
    val title: String,
    val description: String,
    @DrawableRes val iconRes: Int,
    val packageName: String
)

/**
 * A widget type offered on the select screen, shown by the WidgetPackage binder.
 */
class WidgetType(typeName: String, @DrawableRes iconId: Int, text: String, desc: String) :
    WidgetPackage(text, desc, iconId, typeName)
