/*
 * Shows an image in a portrait-locked container. The companion starters launch this activity for a
 * result with request code 11, and onCreate postpones the enter transition and hosts
 * ImageViewFragment with the ImageItem from the intent.
 */
package me.sysavan.widgetx.ui.resource

import app.action.ScreenOrientation
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.app.ActivityCompat
import me.sysavan.base.BaseActivity
import me.sysavan.leafwidget.R
import app.model2.ImageItem

class ImageViewActivity : BaseActivity() {

    companion object {
        fun startWithPath(path: String, context: Activity, bundle: Bundle?) {
            val intent = Intent(context, ImageViewActivity::class.java)
            intent.putExtra(
                "extra_image_path",
                path
            )
            // Request code 11 is the code the calling activity receives in onActivityResult. The
            // bundle carries the launch options.
            ActivityCompat.startActivityForResult(context, intent, 11, bundle)
        }

        fun startWithImage(image: ImageItem, context: Activity, bundle: Bundle?) {
            val intent = Intent(context, ImageViewActivity::class.java)
            intent.putExtra("extra_image", image)
            ActivityCompat.startActivityForResult(context, intent, 11, bundle)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenOrientation.instance.lockPortrait(this)
        supportPostponeEnterTransition()
        setContentView(R.layout.activity_contrainer)

        // If the "extra_image" extra is missing or is not an ImageItem, onCreate returns after
        // setting the layout, so no fragment is added.
        val imageItem = castOrNull<ImageItem>(intent.getParcelableExtra<Parcelable>("extra_image"))
            ?: return
        replaceFragment(ImageViewFragment::class.java, imageItem)
    }

    /**
     * The reified type makes the as? check run against T at runtime, which gives null instead of
     * throwing on a mismatch.
     */
    private inline fun <reified T> castOrNull(value: Any?): T? = value as? T
}
