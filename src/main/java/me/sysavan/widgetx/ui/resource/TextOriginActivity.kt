/*
 * Shows TextOriginFragment in a portrait-locked container. The companion start launches this
 * activity for a result with request code 12 and attaches the TextOrigin only when one is given.
 * onCreate then passes that origin to the fragment, or opens the fragment with no argument.
 */
package me.sysavan.widgetx.ui.resource

import app.action.ScreenOrientation
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import me.sysavan.base.BaseActivity
import me.sysavan.leafwidget.R
import app.model2.TextOrigin

class TextOriginActivity : BaseActivity() {
    companion object {
        fun start(origin: TextOrigin?, context: Activity, bundle: Bundle?) {
            ActivityCompat.startActivityForResult(
                context,
                Intent(context, TextOriginActivity::class.java).apply {
                    // A null origin leaves the "text_origin" key out entirely, and onCreate treats
                    // that as the no-argument case.
                    if (origin != null) {
                        this.putExtra("text_origin", origin)
                    }
                },
                12,
                bundle
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenOrientation.instance.lockPortrait(this)
        setContentView(R.layout.activity_contrainer)
        val intent = intent
        val param = intent?.extras
        // A missing intent, extras bundle or key each falls through to a fragment without an
        // argument.
        if (intent == null || param == null || !param.containsKey("text_origin")) {
            replaceFragment(TextOriginFragment::class.java)
        } else {
            // If the key is present but its value is null, onCreate returns without adding any
            // fragment.
            val textOrigin =
                intent.getParcelableExtra<TextOrigin>("text_origin")
                    ?: return
            replaceFragment(TextOriginFragment::class.java, textOrigin)
        }
    }

}
