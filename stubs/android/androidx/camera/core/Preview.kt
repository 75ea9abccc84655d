// Stand-in for CameraX (androidx.camera:camera-core, not served by Maven): the preview use case;
// it keeps the surface provider that frames would be drawn to.
package androidx.camera.core

class Preview private constructor() : UseCase() {
    /** Receives the preview frames (a PreviewView gives one). */
    interface SurfaceProvider

    var surfaceProvider: SurfaceProvider? = null
        private set

    fun setSurfaceProvider(surfaceProvider: SurfaceProvider?) {
        this.surfaceProvider = surfaceProvider
    }

    class Builder {
        fun build() = Preview()
    }
}
