/*
 * Walks two cloud flows through Robolectric against the test server. In the first, an exported
 * package is uploaded and then found under My shares. In the second, a publisher profile is set
 * before a picture shared by another user is downloaded. Each screen change uses startNext with
 * the activity that launched the next screen, and shown finds the expected fragment on it. The
 * shared picture is placed on the server by raw HTTP calls made with a second user's token, and
 * the download runs in a DownloadService built by hand from the started-service intent.
 */
package me.sysavan.widgetx.ui.cloud

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.action.MediaFiles
import app.api.ApiClient
import app.api.WidgetApi
import app.model.ManageResourceModel
import app.model2.UserInfo
import app.user.UserManager.UserInfoStore
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.service.foreground.DownloadService
import me.sysavan.widgetx.ui.common.CommonActivity
import me.sysavan.widgetx.ui.common.fragments.FileShareDialogFragment
import me.sysavan.widgetx.ui.resource.ResourceTestBase
import me.sysavan.widgetx.ui.resource.WpgListFragment
import me.sysavan.widgetx.ui.resource.wpg.WpgPreviewFragment
import me.sysavan.widgetx.ui.widgets.MyShareFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import prefs.setString
import java.net.HttpURLConnection
import java.net.URL

class CloudShareTest : ResourceTestBase() {
    /** Android keeps a started service; its download task holds it only weakly, so the test keeps it too. */
    private var downloads: ServiceController<DownloadService>? = null

    /** A server user signed in and stored the way the app's login stores it. */
    private fun signIn(username: String): UserInfo {
        // Cleared first so no earlier user's id or info remains once the new token is stored.
        UserInfoStore.clear()
        // The token goes into the preference key the app reads for its requests.
        setString("user_token", server.signIn(username))
        // Fetched off the main thread and stored with its uniqueId; the !! fails the test if the
        // server returns no user or no id.
        return background { WidgetApi.getUserInfo()!!.also { UserInfoStore.setUniqueId(it.uniqueId!!); UserInfoStore.setUserInfo(it) } }
    }

    @Test
    fun uploadedPackageIsListedUnderMyShares() {
        val user = signIn("sharer01")
        // Turns on the server's cloud flag, and the share sheet's cloud row is then waited for
        // below.
        server.setConst("cloud", true)
        val wpg = exportedPackage()

        // Resources, packages tab, the package, share, to the cloud.
        val resources = openResources()
        // The pager page at index 4, typed as WpgListFragment, lists the exported package as its
        // first row.
        val packages = resources.page<WpgListFragment>(4)
        packages.requireView().findViewById<RecyclerView>(R.id.list).clickRow(0)
        val preview = startNext<CommonActivity>(main)
        preview.shown<WpgPreviewFragment>().requireView().findViewById<View>(R.id.btn_share).performClick()
        val share = preview.shown<FileShareDialogFragment>()
        waitUntil { share.requireView().findViewById<View>(R.id.layout_cloud).visibility == View.VISIBLE }
        share.requireView().findViewById<View>(R.id.layout_cloud).performClick()

        // The upload page is launched from the preview activity, so it is built from that
        // activity's next started intent.
        val upload = startNext<CommonActivity>(preview)
        upload.shown<UploadWpgFragment>()
        // The confirm button becomes visible only once the upload page is ready to accept input.
        waitUntil { upload.findViewById<View>(R.id.ib_confirm).visibility == View.VISIBLE }
        upload.findViewById<EditText>(R.id.et_content).setText("My clock")
        upload.findViewById<View>(R.id.ib_confirm).performClick()
        waitUntil { upload.findViewById<View>(R.id.layout_success).visibility == View.VISIBLE }

        upload.findViewById<View>(R.id.btn_to_my_share).performClick()
        val shares = startNext<CommonActivity>(upload).shown<MyShareFragment>()
        var mine: List<ManageResourceModel> = emptyList()
        // The list may hold other item types, so only ManageResourceModel rows are kept. Assigning
        // inside the wait lets the last fetch be used after it.
        waitUntil { mine = shares.listItems().filterIsInstance<ManageResourceModel>(); mine.isNotEmpty() }
        assertEquals("My clock", mine.single().description)
        assertEquals(user.uniqueId, mine.single().externalId)
        // The file stored on the server must match the exported package byte for byte.
        assertArrayEquals(wpg.readBytes(), server.file(mine.single().filename))
    }

    /** Another user's client shares a picture, as the app's picture upload does. */
    private fun sharePictureAsAnotherUser(bytes: ByteArray): String {
        val token = server.signIn("painter01")
        // Sends the token in the Authentication header, writes a JSON body only when one is given,
        // and parses the reply as a JSON object.
        fun call(method: String, path: String, body: String? = null): JsonObject {
            val http = URL(server.url() + "/" + path).openConnection() as HttpURLConnection
            http.requestMethod = method
            http.setRequestProperty("Authentication", token)
            if (body != null) {
                http.doOutput = true
                http.setRequestProperty("Content-Type", "application/json")
                http.outputStream.use { it.write(body.toByteArray()) }
            }
            // HttpURLConnection throws when reading the body of an error status, so a failed call
            // fails the test here.
            return JsonParser.parseString(http.inputStream.reader().readText()).asJsonObject
        }
        // The upload path needs the other user's uniqueId, read from the data object of their
        // profile.
        val uniqueId = call("GET", "api/user/userInfo").getAsJsonObject("data").get("uniqueId").asString
        // The file is put on the server first, so the preview and download URLs both point at real
        // bytes.
        server.putFile("picture/sea.png", bytes)
        val url = server.url() + "/picture/sea.png"
        call("POST", "api/cloud/picture/upload/$uniqueId",
            """{"filename":"picture/sea.png","description":"Sea","previewUrl":"$url","downloadUrl":"$url"}""")
        return url
    }

    @Test
    fun publisherProfileIsSetThenASharedPictureIsDownloaded() {
        // 300 bytes following 0, 3, 6 and so on, wrapping into negative values past 127 when cast
        // to Byte, so the download can be compared exactly.
        val picture = ByteArray(300) { (it * 3).toByte() }
        val url = sharePictureAsAnotherUser(picture)
        // Signing in after the raw calls leaves publisher01 as the stored user, distinct from the
        // one who shared the picture.
        val user = signIn("publisher01")

        // The Resources tab's menu opens the cloud library.
        openResources().menu(R.id.menu_item_cloud_resource)
        val cloud = startNext<CommonActivity>(main)
        val library = cloud.shown<CloudResourceFragment>()

        // A user without a publisher profile is asked for one first.
        val editor = startNext<CommonActivity>(cloud)
        editor.shown<EditPublisherFragment>()
        editor.findViewById<EditText>(R.id.tiet_nickname).setText("Painter")
        editor.findViewById<EditText>(R.id.tiet_motto).setText("Colours")
        editor.findViewById<View>(R.id.ib_confirm).performClick()
        waitUntil { editor.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        // Read back straight from the server, which shows the profile was saved and not only
        // displayed.
        val profile = background { ApiClient().fetchPublisher(user.uniqueId) }!!
        assertEquals("Painter" to "Colours", profile.nickname to profile.motto)

        var pictures: CloudResourceListFragment? = null
        waitUntil {
            pictures = library.childFragmentManager.fragments.filterIsInstance<CloudResourceListFragment>()
                .firstOrNull { it.requireArguments().getInt(CloudResourceListFragment.ARG_TYPE) == 4 }
            pictures?.view != null
        }
        // The picture list fills asynchronously, so the row is clicked only after an item arrives.
        waitUntil { pictures!!.listItems().isNotEmpty() }
        pictures!!.requireView().findViewById<RecyclerView>(R.id.list).clickRow(0)
        val details = startNext<CommonActivity>(cloud)
        details.shown<DownloadPictureFragment>()
        details.findViewById<View>(R.id.btn_download).performClick()
        // The click only records a started service, and Robolectric does not run it. The service
        // is therefore created from that intent and given a start command, and the controller is
        // kept in the field described above.
        downloads = Robolectric.buildService(DownloadService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // The button text turns to the downloaded string once the file is saved.
        waitUntil { details.findViewById<Button>(R.id.btn_download).text == app.getString(R.string.downloaded) }
        // The saved file is in the origin directory under the name derived from the URL, and it
        // must equal the shared bytes.
        assertArrayEquals(picture, MediaFiles.getOriginDir(app).resolve(MediaFiles.getFileNameFromUrl(url)).readBytes())
    }
}
