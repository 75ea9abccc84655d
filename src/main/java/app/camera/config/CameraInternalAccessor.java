/*
 * Returns the CameraInfo of a CameraInternal by forwarding to cameraInternal.k(). A null argument
 * throws NullPointerException.
 */
package app.camera.config;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraInternal;

public final class CameraInternalAccessor {

    public static CameraInfo getCameraInfo(CameraInternal cameraInternal) {
        return cameraInternal.k();
    }
}
