/*
 * Supplies no camera configuration. createCameraConfig returns null for every CameraInfo and
 * Context it receives, so any caller must cope with a null CameraConfig.
 */
package app.camera.config;

import android.content.Context;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.CameraConfigProvider;

public final class CameraConfigProviderHolder {

    static {
        CameraConfigProvider cameraConfigProvider = CameraConfigProvider.a;
    }

    public static CameraConfig createCameraConfig(CameraInfo cameraInfo,
            Context context) {
        // No camera configuration is provided.
        return null;
    }
}
