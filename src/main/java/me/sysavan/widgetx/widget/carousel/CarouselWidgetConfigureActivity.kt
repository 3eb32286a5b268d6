/*
 * Opens the carousel widget configuration screen, either empty or for a widget passed in.
 * startConfigure puts the widget in the "widget" extra and starts this activity for a result with
 * request code 3 and the caller's transition options. onCreate reads that extra back and hands
 * CarouselWidgetFragment either the current widget id or the widget itself.
 */
package me.sysavan.widgetx.widget.carousel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import me.sysavan.widgetx.widget.BaseWidgetActivity
import me.sysavan.widgetx.widget.carousel.fragments.CarouselWidgetFragment
import app.model2.CarouselWidget

class CarouselWidgetConfigureActivity : BaseWidgetActivity() {

    companion object {
        fun startConfigure(
            carouselWidgetEntity: CarouselWidget,
            context: Activity,
            bundle: Bundle?
        ) {
            val intent = Intent(context, CarouselWidgetConfigureActivity::class.java)
            intent.putExtra("widget", carouselWidgetEntity)
            ActivityCompat.startActivityForResult(context, intent, 3, bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val carouselWidgetEntity = intent.getParcelableExtra<CarouselWidget?>("widget")

        if (carouselWidgetEntity == null) {
            // With no widget extra, the fragment gets the inherited widgetId instead of a widget.
            replaceFragment(CarouselWidgetFragment::class.java, widgetId)
        } else {
            supportPostponeEnterTransition()
            // If finishIfNull yields null, onCreate returns here and no fragment is added.
            val appWidgetId = carouselWidgetEntity.appWidgetId.finishIfNull() ?: return
            widgetId = appWidgetId
            replaceFragment(CarouselWidgetFragment::class.java, carouselWidgetEntity)
        }
    }
}
