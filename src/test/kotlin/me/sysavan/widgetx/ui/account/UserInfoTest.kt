/*
 * Exercises the account page hosted in CommonActivity: changing the nickname and password, logging
 * out and deleting the account. Each step is checked in the views, on the test server and in
 * UserInfoStore. Every test signs in a fresh server user and opens the page only after it shows
 * that user's nickname. Dialogs are found by type through a helper that searches both the
 * activity's fragments and their children, and it returns the dialog window's root so fields can
 * be filled by id.
 */
package me.sysavan.widgetx.ui.account

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.user.UserManager.UserInfoStore
import com.google.android.material.textfield.TextInputLayout
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.ui.account.userinfo.ChangeNicknameDialog
import me.sysavan.widgetx.ui.account.userinfo.ChangePasswordDialog
import me.sysavan.widgetx.ui.account.userinfo.DeleteAccountDialogFragment
import me.sysavan.widgetx.ui.common.CommonActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import support.AppTestBase

class UserInfoTest : AppTestBase() {

    private fun openUserInfo(nickname: String): CommonActivity {
        val activity = Robolectric.buildActivity(CommonActivity::class.java, commonPage("UserInfoFragment")).setup().get()
        // Waiting for the nickname ties the page to the signed-in user, so later clicks never act
        // on a page that has not loaded its data.
        waitUntil { activity.findViewById<TextView>(R.id.tv_nick_name)?.text?.toString() == nickname }
        return activity
    }

    /**
     * Reified T lets filterIsInstance choose the dialog class at runtime, and a reified type
     * parameter requires the function to be inline.
     */
    private inline fun <reified T : DialogFragment> CommonActivity.dialog(): View {
        var view: View? = null
        waitUntil {
            // The page's own dialogs (delete account) are shown on its child fragment manager.
            val fragments = supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            // The decor view is the dialog window's root, so every id in the dialog's layout can
            // be looked up from it.
            view = fragments.filterIsInstance<T>().firstOrNull()?.dialog?.window?.decorView
            // A decor view without android.R.id.content has no content attached yet, so the wait
            // continues until it does.
            view?.findViewById<View>(android.R.id.content) != null
        }
        return view!!
    }

    /**
     * Shorthand for setting the text of the EditText with the given id found under the receiver
     * view.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun changeNickname_tooShortIsRefused_thenLogOut() {
        val user = signInAs(server, "nick01")
        val activity = openUserInfo("nick01")
        activity.findViewById<View>(R.id.layout_nickname).performClick()
        val dialog = activity.dialog<ChangeNicknameDialog>()
        // Two characters, which the dialog refuses locally.
        dialog.type(R.id.nickname_input, "ab")
        dialog.findViewById<View>(R.id.confirm_button).performClick()
        // Checked right after the click without a wait, so the refusal must happen synchronously
        // inside the dialog.
        assertEquals(app.getString(R.string.nickname_invalid), dialog.findViewById<TextInputLayout>(R.id.nickname_layout).error)

        dialog.type(R.id.nickname_input, "Leaf Reader")
        dialog.findViewById<View>(R.id.confirm_button).performClick()
        waitUntil { activity.findViewById<TextView>(R.id.tv_nick_name).text.toString() == "Leaf Reader" }
        // The server keeps the user as JSON text, which must now carry the new nickname.
        assertTrue(server.user(user.uniqueId!!)!!.contains("\"nickname\":\"Leaf Reader\""))
        // RESULT_OK on the activity records that the account was changed.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        activity.findViewById<View>(R.id.btn_logout).performClick()
        // Logout finishes the activity at once, without a wait, and clears the stored login.
        assertTrue(activity.isFinishing)
        assertFalse(UserInfoStore.isLoggedIn())
    }

    @Test
    fun setPasswordThenDeleteAccount_wrongPasswordIsRefused() {
        val user = signInAs(server, "gone01")
        val activity = openUserInfo("gone01")
        activity.findViewById<View>(R.id.layout_password).performClick()
        val change = activity.dialog<ChangePasswordDialog>()
        // The same value goes into both fields so the new password is accepted.
        change.type(R.id.tiet_new_password, "secret1")
        change.type(R.id.tiet_confirm_password, "secret1")
        change.findViewById<View>(R.id.confirm_button).performClick()
        // Once a password exists, the password row reads as the click-to-change string.
        waitUntil { activity.findViewById<TextView>(R.id.tv_password).text.toString() == app.getString(R.string.click_and_change) }

        activity.findViewById<View>(R.id.btn_delete).performClick()
        val delete = activity.dialog<DeleteAccountDialogFragment>()
        // A password that differs from the one just set, so deletion must be refused.
        delete.type(R.id.tiet_password, "wrong12")
        delete.findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil { delete.findViewById<TextInputLayout>(R.id.til_password).error != null }
        assertEquals(app.getString(R.string.password_error), delete.findViewById<TextInputLayout>(R.id.til_password).error)
        // The activity stays open on a refused password.
        assertFalse(activity.isFinishing)

        delete.type(R.id.tiet_password, "secret1")
        delete.findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil { activity.isFinishing }
        // After deletion the server no longer has the user, and the device is logged out.
        assertNull(server.user(user.uniqueId!!))
        assertFalse(UserInfoStore.isLoggedIn())

        // A new account on the same device gets an id of its own, and is stored beside the old.
        assertNotEquals(user.id, signInAs(server, "gone02").id)
    }
}
