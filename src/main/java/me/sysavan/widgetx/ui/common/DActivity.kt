package me.sysavan.widgetx.ui.common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import me.sysavan.leafwidget.R
import app.util.WindowStyleHelper
import app.ads.AdsManager

class DActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_d)

        WindowStyleHelper.apply(this)

        // Drawing behind the system bars lets the content extend under the status and navigation
        // bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The alpha byte is 0x01, so the bars are nearly fully transparent but not fully zero.
        window.statusBarColor = 0x01FFFFFF
        window.navigationBarColor = 0x01FFFFFF

        // The splash ad fills layout_ad; the activity finishes when the ad closes or none comes.
        AdsManager.showSplashAd(this)
    }

}
