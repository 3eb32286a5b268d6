/*
 * Hosts the login flow in a portrait-locked activity whose only content is LoginContainerFragment.
 * The enter transition is postponed here and resumed by the container once it has picked its first
 * page.
 */
package me.sysavan.widgetx.ui.account.login

import app.action.ScreenOrientation
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import me.sysavan.base.BaseActivity
import me.sysavan.leafwidget.R

class LoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenOrientation.lockPortrait(this)
        supportPostponeEnterTransition()
        setContentView(R.layout.activity_contrainer)
        replaceFragment(LoginContainerFragment::class.java)
    }

    companion object {
        /**
         * Starts the activity for a result with request code 4, so the result the login pages set
         * reaches the calling fragment's onActivityResult.
         */
        fun launch(fragment: Fragment) {
            fragment.startActivityForResult(
                Intent(
                    fragment.context,
                    LoginActivity::class.java
                ), 4
            )
        }
    }

}
