/*
 * Reads three entries from a CameraX CameraConfig, each through one fixed static key of
 * CameraConfig, so callers never name the keys.
 */
package app.camera.config;

import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.SessionProcessor;
import androidx.camera.core.impl.UseCaseConfigFactory;

public final class CameraConfigAccessors {

    public static SessionProcessor retrieveSessionProcessor(CameraConfig cameraConfig,
            SessionProcessor valueIfMissing) {
        return cameraConfig.d(CameraConfig.d, valueIfMissing);
    }

    public static int retrieveCameraMode(CameraConfig cameraConfig) {
        // The fallback here is the literal 0, not a value from the caller.
        return cameraConfig.d(CameraConfig.c, 0);
    }

    public static UseCaseConfigFactory retrieveUseCaseConfigFactory(
            CameraConfig cameraConfig) {
        // The fallback is fixed to UseCaseConfigFactory.a rather than supplied by the caller.
        return cameraConfig.d(CameraConfig.a, UseCaseConfigFactory.a);
    }

}
