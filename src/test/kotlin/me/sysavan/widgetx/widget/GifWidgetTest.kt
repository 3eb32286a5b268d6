/*
 * Tests the GIF widget with a GIF written at run time through javax.imageio. The configure screen
 * receives the GIF through the picker, a play type and a speed are chosen, and an audio file comes
 * back as an activity result. After confirm, the stored row must hold the play type, the halved
 * frame time and the audio name. The audio must also be copied and the origin file must exist, and
 * the placed widget's bitmap must show the first frame's red.
 */
package me.sysavan.widgetx.widget

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import app.action.MediaFiles
import app.widget.data.WidgetRepository2
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.widget.gif.GifWidgetConfigureActivity
import me.sysavan.widgetx.widget.gif.fragments.GifWidgetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.IIOImage
import javax.imageio.ImageIO
import javax.imageio.ImageTypeSpecifier
import javax.imageio.metadata.IIOMetadataNode

class GifWidgetTest : WidgetScreenTestBase() {

    /** A GIF file with one 100 ms frame per colour, written with the JDK's GIF writer. */
    private fun gif(name: String, vararg colors: Int): File {
        // Any earlier file is deleted so the writer starts from an empty file.
        val file = File(app.cacheDir, name).also { it.delete() }
        // Takes the first GIF writer the JDK offers; next() throws if there is none.
        val writer = ImageIO.getImageWritersByFormatName("gif").next()
        // The GIF plugin's native metadata format; the tree is read and written back under this
        // name.
        val format = "javax_imageio_gif_image_1.0"
        ImageIO.createImageOutputStream(file).use { out ->
            writer.output = out
            // Sequence mode lets each writeToSequence call add one frame to the same file.
            writer.prepareWriteSequence(null)
            for (color in colors) {
                val frame = BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB)
                // All 40 x 30 pixels get the same colour.
                for (x in 0 until 40) for (y in 0 until 30) frame.setRGB(x, y, color)
                val metadata = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(frame), null)
                val root = metadata.getAsTree(format) as IIOMetadataNode
                val control = IIOMetadataNode("GraphicControlExtension").apply {
                    setAttribute("disposalMethod", "none")
                    setAttribute("userInputFlag", "FALSE")
                    setAttribute("transparentColorFlag", "FALSE")
                    setAttribute("transparentColorIndex", "0")
                    // delayTime counts hundredths of a second, so 10 gives each frame 100 ms, the
                    // time the playSpeed check halves.
                    setAttribute("delayTime", "10")
                }
                // Any GraphicControlExtension already in the default tree is removed first, so
                // each frame carries only the one built here.
                root.getElementsByTagName(control.nodeName).item(0)?.let { root.removeChild(it) }
                root.appendChild(control)
                // setFromTree writes the edited tree back so the frame is written with this delay.
                metadata.setFromTree(format, root)
                writer.writeToSequence(IIOImage(frame, null, metadata), null)
            }
            // Ends the sequence before use closes the stream.
            writer.endWriteSequence()
        }
        return file
    }

    @Test
    fun gifWithPlayTypeSpeedAndAudioIsStoredAndShown() {
        val (activity, id) = openConfigure(GifWidgetConfigureActivity::class.java)
        val editor = waitFor {
            activity.supportFragmentManager.fragments.filterIsInstance<GifWidgetFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        // The preview opens the picker; the GIF's frames then play in the preview.
        pickPictures(activity, 1, gif("anim.gif", 0xFF0000, 0x00FF00)) { editor.binding.layoutPreview.performClick() }
        // A drawable in the preview shows the GIF was decoded.
        waitUntil { editor.binding.iv.drawable != null }

        editor.binding.playSpinner.setSelection(2) // play while charging (play type 3)
        // The add-event button turning disabled shows the charging play type has taken effect.
        waitUntil { !editor.binding.addEventButton.isEnabled }
        editor.binding.layoutPlaySpeed.panel!!.applyValue(150) // twice as fast
        // Background audio from the audio picker, copied into the app's audio folder.
        val song = File(app.cacheDir, "song.mp3").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // Storage access is granted before the audio picker is opened.
        grantStorage()
        editor.binding.audioButton.performClick()
        val picker = waitFor { shadowOf(activity).nextStartedActivityForResult }
        // Plays the picker returning the song's file uri.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(song)))
        waitUntil { editor.binding.audioButton.text == "song.mp3" }

        confirm(activity, id)
        val stored = background { WidgetRepository2().findWidgetWithImage(id) }!!
        assertEquals(3, stored.playType)
        assertEquals(50, stored.playSpeed) // half of the 100 ms frame time
        assertEquals("song.mp3", stored.audio)
        // The audio is copied into the app's audio folder under the same name with identical
        // bytes.
        assertTrue(File(MediaFiles.getAudioDir(app), "song.mp3").readBytes().contentEquals(song.readBytes()))
        assertTrue(File(stored.image!!.originPath!!).exists())

        // The widget shows the first frame until it plays.
        val shown = shownBitmap(id, R.id.iv)
        // The first frame is 0xFF0000. Red above 200 and green below 60 allow for scaling, and the
        // hex string is the failure message.
        val center = shown.getPixel(shown.width / 2, shown.height / 2)
        assertTrue(Integer.toHexString(center), Color.red(center) > 200 && Color.green(center) < 60)
    }
}
