/*
 * Two tests of the image widget's configure screen. The first picks a 160 x 100 red picture, crops
 * it in free ratio and sets radius, alpha, rotation and a tap action. It then checks the stored
 * image row, the widget's info type, the bitmap the placed widget shows and the intent its tap
 * starts. The second checks that confirm leaves the screen open and stores nothing, both with no
 * picture and with a file that fails to load. Both tests read the binding only after the editor
 * helper has waited for the fragment's view.
 */
package me.sysavan.widgetx.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import app.action.parseAction
import app.widget.data.SingleWidgetRepository
import app.widget.data.WidgetInfoRepository
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.ui.ActionDispatchActivity
import me.sysavan.widgetx.ui.common.fragments.ImageCropperFragment
import me.sysavan.widgetx.widget.image.ImageWidgetConfigureActivity
import me.sysavan.widgetx.widget.image.fragments.ImageWidgetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File

class ImageWidgetTest : WidgetScreenTestBase() {

    /**
     * The cast requires an ImageWidgetConfigureActivity; any other activity throws
     * ClassCastException.
     */
    private fun editor(activity: Activity) = waitFor {
        (activity as ImageWidgetConfigureActivity).supportFragmentManager.fragments
            .filterIsInstance<ImageWidgetFragment>().firstOrNull()?.takeIf { it.view != null }
    }


    @Test
    fun croppedStyledPictureIsStoredAndShownWithItsTapAction() {
        val (activity, id) = openConfigure(ImageWidgetConfigureActivity::class.java)
        val editor = editor(activity)
        val b = editor.binding
        pickPictures(activity, 0, picture("photo.png", Color.RED, 160, 100)) { b.previewLayout.performClick() }
        // The preview shows the picker's picture (as a thumbnail, up to 720 px on its short side).
        waitUntil { b.imageView.drawable != null }

        // Crop 400 x 300 of the thumbnail in free ratio.
        b.cropButton.performClick()
        val cropper = waitFor {
            activity.supportFragmentManager.fragments.filterIsInstance<ImageCropperFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        // Free ratio lets the crop rectangle keep the 400 x 300 shape set below.
        cropper.binding.rbFree.performClick()
        // Waiting for a measured width means cropRect is set on a laid-out view.
        waitUntil { cropper.binding.civ.width > 0 }
        // Rect(100, 50, 500, 350) is 400 wide and 300 tall, the 4:3 crop checked on the widget.
        cropper.binding.civ.cropRect = Rect(100, 50, 500, 350)
        cropper.binding.btnConfirm.performClick()
        // The radius maximum changing to 150 marks the crop as applied.
        waitUntil { b.radiusPanel.layoutPanel.controller.maxValue == 150 }

        b.radiusPanel.layoutPanel.controller.applyValue(10)
        b.alphaPanel.layoutPanel.controller.applyValue(128)
        // A 90-degree turn makes the 4:3 crop show as 3:4, which the width and height check relies
        // on.
        b.rotationPanel.layoutPanel.controller.applyValue(90)
        // Tap action: view the original picture.
        shadowOf(dialogAfter { b.addActionButton.performClick() }).clickOnItem(0)
        waitUntil { b.actionLayout.visibility == View.VISIBLE }

        confirm(activity, id)
        val stored = background { SingleWidgetRepository().getWidgetWithImage(id) }!!
        val image = stored.image!!
        assertEquals(listOf(10, 128, 90), listOf(image.radius, image.alpha, image.rotation))
        // The stored bounds equal the crop rectangle as set on the cropper.
        assertEquals(Rect(100, 50, 500, 350), Rect(image.left!!, image.top!!, image.right!!, image.bottom!!))
        // Type 0 is the view-original action chosen as dialog item 0.
        assertEquals(0, stored.action.parseAction()!!.type)
        assertEquals("image", background { WidgetInfoRepository().getWidgetById(id) }!!.type)

        // Shown (at thumbnail size): the 4:3 crop turned a quarter, rounded corners, half transparent; a tap opens the original.
        val shown = shownBitmap(id, R.id.iv)
        // After the quarter turn the bitmap is 3:4; for 300 x 400, 300 times 4 and 400 times 3 are
        // both 1200.
        assertEquals(shown.width * 4, shown.height * 3)
        // The corner pixel is fully transparent because of the rounded corners.
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)))
        // The centre stays opaque red because the 128 alpha is checked on the ImageView, not in
        // the bitmap.
        assertEquals(Color.RED, shown.getPixel(shown.width / 2, shown.height / 2))
        val iv = widgets.getViewFor(id).findViewById<ImageView>(R.id.iv)
        assertEquals(128, iv.imageAlpha)
        iv.performClick()
        val sent = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(ActionDispatchActivity::class.java.name, sent.component?.className)
        assertEquals("0", sent.data!!.pathSegments.first())
        // Everything after the "/0/" segment of the intent's path is the origin picture's path.
        assertEquals(image.originPath, sent.data!!.path!!.substringAfter("/0/"))
    }

    @Test
    fun noPictureOrAnUnreadableOneIsNotSaved() {
        val (activity, id) = openConfigure(ImageWidgetConfigureActivity::class.java)
        val b = editor(activity).binding
        // No picture: confirm does nothing, the screen stays.
        activity.findViewById<View>(R.id.confirm_button).performClick()
        // Idling the main looper runs the click's queued work before isFinishing is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertFalse(activity.isFinishing)

        // A file that is no picture: its load fails, so confirm again does nothing and nothing is stored.
        val notAPicture = File(app.cacheDir, "note.png").apply { writeText("not a picture") }
        pickPictures(activity, 0, notAPicture) { b.previewLayout.performClick() }
        // A log under the fragment's class name is the sign that the load failed.
        waitUntil { ShadowLog.getLogsForTag(ImageWidgetFragment::class.java.simpleName).isNotEmpty() }
        activity.findViewById<View>(R.id.confirm_button).performClick()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertFalse(activity.isFinishing)
        // Neither repository holds anything for id.
        assertNull(background { SingleWidgetRepository().getWidget(id) })
        assertNull(background { WidgetInfoRepository().getWidgetById(id) })
    }
}
