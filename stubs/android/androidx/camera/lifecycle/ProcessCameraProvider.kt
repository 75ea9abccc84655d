// Stand-in for CameraX (androidx.camera:camera-lifecycle, not served by Maven): the process's
// camera provider. This host has no camera: the camera "sees" the image file that the setting
// solarapp.cameraImage names (PNG or JPEG), and each bound analysis use case gets one frame of it
// in the YUV_420_888 layout that a camera delivers. Unset, bound use cases are only kept.
package androidx.camera.lifecycle

import android.content.Context
import android.graphics.ImageFormat
import android.media.Image
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.UseCase
import androidx.concurrent.futures.ResolvableFuture
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.nio.ByteBuffer
import javax.imageio.ImageIO

class ProcessCameraProvider private constructor() {
    private val bound = mutableListOf<UseCase>()

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase) {
        synchronized(bound) { bound += useCases }
        val file = System.getProperty("solarapp.cameraImage")?.let(::File) ?: return
        useCases.filterIsInstance<ImageAnalysis>().forEach { it.deliver(frame(file)) }
    }

    fun unbindAll() {
        synchronized(bound) { bound.clear() }
    }

    /** The file's picture as a camera frame: its luminance plane, then flat half-size chroma planes. */
    private fun frame(file: File): ImageProxy {
        val picture = ImageIO.read(file)
        val luminance = ByteArray(picture.width * picture.height)
        for (y in 0 until picture.height) for (x in 0 until picture.width) {
            val rgb = picture.getRGB(x, y)
            luminance[y * picture.width + x] =
                ((rgb shr 16 and 0xff) * 299 + (rgb shr 8 and 0xff) * 587 + (rgb and 0xff) * 114).div(1000).toByte()
        }
        val chroma = ByteArray((picture.width + 1) / 2 * ((picture.height + 1) / 2)) { 128.toByte() }
        val image = object : Image() {
            private val planes = arrayOf(plane(luminance, picture.width, 1), plane(chroma, (picture.width + 1) / 2, 1), plane(chroma, (picture.width + 1) / 2, 1))
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = picture.width
            override fun getHeight() = picture.height
            override fun getTimestamp() = System.nanoTime()
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes() = planes
            override fun close() {}
        }
        return object : ImageProxy {
            override val image: Image = image
            override val imageInfo = object : ImageInfo { override val rotationDegrees = 0 }
            override fun close() {}
        }
    }

    private fun plane(bytes: ByteArray, rowStride: Int, pixelStride: Int) = object : Image.Plane() {
        override fun getRowStride() = rowStride
        override fun getPixelStride() = pixelStride
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
    }

    companion object {
        private val instance = ProcessCameraProvider()

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            ResolvableFuture.create<ProcessCameraProvider>().apply { set(instance) }
    }
}
