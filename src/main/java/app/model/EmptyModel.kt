package app.model

import android.view.View

/**
 * Contents of the placeholder row shown when a list is empty; a null icon hides the image and a
 * null button text leaves the button as the layout has it.
 */
open class EmptyModel(
    val icon: Int? = null,
    val title: CharSequence? = null,
    val subtitle: CharSequence? = null,
    val buttonText: CharSequence? = null,
    val onClick: View.OnClickListener? = null
)
