/*
 * Passes work to an AsyncLoader that runs TextOriginLoader.loadIfDue over every stored TextOrigin.
 * It then calls onSuccess whether that work finished or failed. The bundle is never read.
 */
package app.widget2

import android.content.Context
import android.os.BaseBundle
import app.action.TextOriginLoader
import app.action.logDebug
import app.action.logError
import app.util.AsyncLoader
import app.model2.TextOrigin
import app.widget.data.TextOriginDao

/**
 * 在后台逐个加载所有 TextOrigin，完成或失败后都回调 onSuccess
 */
class TextOriginLoadHandler(val context: Context) : WidgetCallbacks {
    override fun onCreate() {
    }

    override fun onDestroy(context: Context) {

    }

    override fun handleWidgetAction(
        bundle: BaseBundle,
        onSuccess: () -> Unit
    ) {
        val loadTextOriginFunction = ({
            logDebug(this, "TextOriginLoaderHandler.handle")
            val textOriginDao = TextOriginDao()
            // One DAO instance serves both the query and every loadIfDue call below.
            val textOriginList: List<TextOrigin> = textOriginDao.getAllTextOrigins()

            for (textOrigin in textOriginList) {
                // The catch is per origin, so one failing origin is logged and the rest still
                // load.
                try {
                    TextOriginLoader.loadIfDue(textOriginDao, textOrigin)
                } catch (e: Exception) {
                    logError(this, e.message, e)
                }
            }
        })

        AsyncLoader(context, loadTextOriginFunction)
            .doOnSuccess(TextOriginSuccessCallback(onSuccess))
            .doOnError(TextOriginFailureCallback(onSuccess))
    }

    companion object {
        /**
         * Both callbacks forward to the same onSuccess, so the caller cannot tell success from
         * failure.
         */
        class TextOriginSuccessCallback(private val onSuccess: () -> Unit) : (Unit) -> Unit {
            override fun invoke(p1: Unit) {
                onSuccess()
            }
        }

        class TextOriginFailureCallback(private val onSuccess: () -> Unit) : (Exception) -> Unit {
            override fun invoke(p1: Exception) {
                onSuccess()
            }
        }
    }
}
