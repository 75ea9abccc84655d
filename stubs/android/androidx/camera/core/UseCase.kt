// Stand-in for CameraX (androidx.camera:camera-core, not served by Maven): the base of the use
// cases that a camera provider binds to a lifecycle.
package androidx.camera.core

abstract class UseCase
