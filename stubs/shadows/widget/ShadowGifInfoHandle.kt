// Stand-in for the native half of android-gif-drawable (its .so does not load on the JVM): a Robolectric shadow of GifInfoHandle that decodes with Glide's pure-Java GIF decoder.
package widget

import android.graphics.Bitmap
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.gifdecoder.GifHeaderParser
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Stands for the native half of android-gif-drawable (libpl_droidsonroids_gif.so, built for
 * Android, does not load on the JVM): GifInfoHandle's native calls are answered by Glide's
 * pure-Java GIF decoder, which draws the real frames into the library's Android bitmaps. The rest
 * of the library runs as it is. robolectric.properties registers it (shadows=, and
 * instrumentedPackages=pl.droidsonroids.gif so that the library's native methods reach it).
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
class ShadowGifInfoHandle {

    private class Gif(val bytes: ByteArray) {
        var sampleSize = 1
        var decoder = decoderFor(1)
        /** Index of the frame last drawn, -1 before the first. */
        var index = -1

        fun decoderFor(sampleSize: Int): StandardGifDecoder {
            val header = GifHeaderParser().setData(bytes).parseHeader()
            if (header.numFrames <= 0 || header.status != GifDecoder.STATUS_OK) {
                throw IOException("not a GIF (status ${header.status})")
            }
            return StandardGifDecoder(Frames).apply { setData(header, ByteBuffer.wrap(bytes), sampleSize) }
        }

        val count get() = decoder.frameCount

        /** Draws frame [target] into [bitmap]; frames build on each other, so earlier ones are replayed. */
        fun draw(target: Int, bitmap: Bitmap) {
            if (target <= index) {
                decoder.resetFrameIndex()
                index = -1
            }
            var frame: Bitmap? = null
            while (index < target) {
                decoder.advance()
                frame = decoder.nextFrame
                index = decoder.currentFrameIndex
            }
            frame ?: return
            val width = minOf(frame.width, bitmap.width)
            val height = minOf(frame.height, bitmap.height)
            val pixels = IntArray(width * height)
            frame.getPixels(pixels, 0, width, 0, 0, width, height)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        }
    }

    private object Frames : GifDecoder.BitmapProvider {
        override fun obtain(width: Int, height: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(width, height, config)
        override fun release(bitmap: Bitmap) {}
        override fun obtainByteArray(size: Int) = ByteArray(size)
        override fun release(bytes: ByteArray) {}
        override fun obtainIntArray(size: Int) = IntArray(size)
        override fun release(array: IntArray) {}
    }

    companion object {
        private val gifs = ConcurrentHashMap<Long, Gif>()
        private val nextPointer = AtomicLong(1)

        private fun open(bytes: ByteArray): Long {
            val pointer = nextPointer.getAndIncrement()
            gifs[pointer] = Gif(bytes)
            return pointer
        }

        private fun gif(pointer: Long): Gif? = gifs[pointer]

        /** The class initializer only loads the native library, which is what this stands for. */
        @JvmStatic @Implementation
        fun __staticInitializer__() {
        }

        @JvmStatic @Implementation
        fun openFile(path: String): Long = open(File(path).readBytes())

        @JvmStatic @Implementation
        fun openByteArray(bytes: ByteArray): Long = open(bytes)

        @JvmStatic @Implementation
        fun openStream(stream: InputStream): Long = open(stream.readBytes())

        @JvmStatic @Implementation
        fun openFileDescriptor(fd: FileDescriptor, offset: Long, closeOriginalDescriptor: Boolean): Long {
            val input = FileInputStream(fd)
            input.channel.position(offset)
            return open(input.readBytes()).also { if (closeOriginalDescriptor) input.close() }
        }

        @JvmStatic @Implementation
        fun setOptions(pointer: Long, sampleSize: Char, isOpaque: Boolean) {
            val gif = gif(pointer) ?: return
            gif.sampleSize = sampleSize.code.coerceAtLeast(1)
            gif.decoder = gif.decoderFor(gif.sampleSize)
            gif.index = -1
        }

        /** The decoder reports the full size and draws the sampled one. */
        @JvmStatic @Implementation
        fun getWidth(pointer: Long): Int = gif(pointer)?.let { it.decoder.width / it.sampleSize } ?: 0

        @JvmStatic @Implementation
        fun getHeight(pointer: Long): Int = gif(pointer)?.let { it.decoder.height / it.sampleSize } ?: 0

        @JvmStatic @Implementation
        fun getNumberOfFrames(pointer: Long): Int = gif(pointer)?.count ?: 0

        @JvmStatic @Implementation
        fun seekToFrame(pointer: Long, index: Int, bitmap: Bitmap) {
            val gif = gif(pointer) ?: return
            gif.draw(index.coerceIn(0, gif.count - 1), bitmap)
        }

        /** Draws the next frame and returns how long it stays, or -1 for a still picture. */
        @JvmStatic @Implementation
        fun renderFrame(pointer: Long, bitmap: Bitmap): Long {
            val gif = gif(pointer) ?: return -1
            val next = (gif.index + 1) % gif.count
            gif.draw(next, bitmap)
            return if (gif.count > 1) gif.decoder.getDelay(next).toLong() else -1
        }

        @JvmStatic @Implementation
        fun reset(pointer: Long): Boolean {
            val gif = gif(pointer) ?: return false
            gif.decoder.resetFrameIndex()
            gif.index = -1
            return true
        }

        @JvmStatic @Implementation
        fun getCurrentFrameIndex(pointer: Long): Int = gif(pointer)?.index?.coerceAtLeast(0) ?: 0

        @JvmStatic @Implementation
        fun getFrameDuration(pointer: Long, index: Int): Int = gif(pointer)?.decoder?.getDelay(index) ?: 0

        @JvmStatic @Implementation
        fun getDuration(pointer: Long): Int = gif(pointer)?.let { gif -> (0 until gif.count).sumOf { gif.decoder.getDelay(it) } } ?: 0

        @JvmStatic @Implementation
        fun free(pointer: Long) {
            gifs.remove(pointer)?.decoder?.clear()
        }
    }
}
