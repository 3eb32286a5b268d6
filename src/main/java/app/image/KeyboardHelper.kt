package app.image

import android.content.Context
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard.
 */
object KeyboardHelper {
    /** Focuses the view and opens the keyboard for it once the view's window can take it. */
    fun showKeyboard(context: Context?, view: View) {
        // With no context or no input method service, the view is not even focused.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        view.requestFocus()
        // Posted so that the show runs after the focus request is handled, once the view can
        // receive input.
        view.post { imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT) }
    }

    fun show(context: Context?, view: View) = showKeyboard(context, view)

    fun showSoftInput(context: Context?, view: View) = showKeyboard(context, view)

    /** Closes the keyboard shown for the window. */
    fun hideKeyboard(context: Context?, window: Window) {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        // When nothing in the window has focus, the decor view still supplies the same window
        // token.
        val view = window.currentFocus ?: window.decorView
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hide(context: Context?, window: Window) = hideKeyboard(context, window)

    /** The first of the views that has focus, or null. */
    fun findFocused(context: Context?, vararg views: View): View? = views.firstOrNull { it.hasFocus() }
}
