// Stand-in for CameraX (androidx.camera:camera-core, not served by Maven): a frame's metadata.
package androidx.camera.core

interface ImageInfo {
    val rotationDegrees: Int
}
