package app.action

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import app.model.QuicklyItem
import app.model2.Action
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * Communicates with the Quickly app via its ContentProvider and `quickly://` scheme.
 */
class QuicklyBridge(context: Context) {

    /**
     * The application context is kept so the bridge cannot hold on to a caller's Activity.
     */
    val context: Context = context.applicationContext

    companion object {
        const val COLUMN_ID = "_id"
        const val COLUMN_NAME = "name"
        const val COLUMN_SCHEME = "scheme"
        const val COLUMN_ICON = "icon"
    }

    /** Full URI that queries all schemes from the Quickly content provider. */
    fun getQueryUri(): Uri {
        return Uri.Builder()
            .scheme("content")
            .authority("com.liuzh.quickly.pub.provider")
            .appendPath("quickly")
            .appendPath("schemes")
            .appendQueryParameter("do", "queryAll")
            .build()
    }

    /** Check if the Quickly app is installed (via `quickly://alive` intent resolution). */
    fun isInstalled(): Boolean {
        val intent = Intent().apply { data = "quickly://alive".toUri() }
        val pm: PackageManager = context.packageManager
        // Any resolving activity counts as installed; an empty result means the scheme is
        // unhandled.
        return pm.queryIntentActivities(intent, PackageManager.GET_META_DATA).isNotEmpty()
    }

    /**
     * Query all saved schemes from the Quickly ContentProvider.
     * @return List of QuicklyItem, or null if the provider could not be queried.
     */
    fun queryAllSchemes(): List<QuicklyItem>? {
        // A null cursor, for example when the provider is absent, is reported as null rather than
        // an empty list.
        val cursor = context.contentResolver.query(
            getQueryUri(),
            arrayOf(COLUMN_NAME, COLUMN_SCHEME, COLUMN_ICON, COLUMN_ID),
            null, null, null
        ) ?: return null

        // use closes the cursor even if reading a row throws.
        return cursor.use { c ->
            buildList {
                while (c.moveToNext()) {
                    add(
                        QuicklyItem(
                            id = c.getLong(c.getColumnIndex(COLUMN_ID)),
                            name = c.getString(c.getColumnIndex(COLUMN_NAME)),
                            scheme = c.getString(c.getColumnIndex(COLUMN_SCHEME)),
                            icon = c.getBlob(c.getColumnIndex(COLUMN_ICON)),
                        )
                    )
                }
            }
        }
    }

    /**
     * Build a scheme URI that triggers/launches a Quickly entry by its scheme string.
     */
    fun buildSchemeUri(action: Action): Uri? {
        return try {
            "quickly://do?scheme=${URLEncoder.encode(action.data, "utf-8")}".toUri()
        } catch (_: UnsupportedEncodingException) {
            null
        }
    }

    /**
     * Copy the Quickly download link to the clipboard.
     */
    fun copyDownloadLink() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(
            ClipData.newPlainText("widgetx", "https://www.coolapk.com/apk/com.liuzh.quickly")
        )
    }

    /**
     * Open the Quickly download page.
     */
    fun openDownloadPage() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            "https://www.coolapk.com/apk/com.liuzh.quickly".toUri()
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // NEW_TASK is needed because the stored context is the application context, not an
        // Activity.
        context.startActivity(intent)
    }

    /**
     * Launch the Quickly app for result using startActivityForResult (requestCode 19).
     */
    fun launchForResult(fragment: Fragment) {
        val intent = Intent().apply {
            data = "quickly://alive".toUri()
        }
        try {
            // Any launch failure, such as no matching activity, is swallowed silently.
            fragment.startActivityForResult(intent, 19)
        } catch (e: Exception) {
        }
    }
}
