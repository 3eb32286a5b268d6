/*
 * Builds a BasePopup from a layout and a lambda, with no subclass needed.
 */
package popup

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes

object PopupFactory {

    inline fun create(
        context: Context,
        @LayoutRes layoutResId: Int,
        crossinline init: (contentView: View, popup: BasePopup) -> Unit
    ): BasePopup {
        return object : BasePopup(context, layoutResId) {

            /**
             * crossinline lets init be called from this object. It runs on every show.
             */
            override fun onContentReady(view: View) {
                super.onContentReady(view)
                // 内容准备好
                init.invoke(view, this)
            }
        }
    }
}
