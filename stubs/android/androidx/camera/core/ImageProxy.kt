// Stand-in for CameraX (androidx.camera:camera-core, not served by Maven): one camera frame handed
// to an analyzer.
package androidx.camera.core

import android.media.Image

interface ImageProxy : AutoCloseable {
    val image: Image?
    val imageInfo: ImageInfo
}
