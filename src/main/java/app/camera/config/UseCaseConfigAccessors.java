/*
 * Typed readers over a UseCaseConfig. Each pairs one fixed static key with the caller's fallback
 * and returns the value under the matching type, covering the CameraSelector, CaptureConfig,
 * SessionConfig, both OptionUnpacker kinds and an int surface occupancy priority.
 */
package app.camera.config;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;

public final class UseCaseConfigAccessors {

    /**
     * useCaseConfig is not null-checked; a null argument throws NullPointerException before the
     * key is used.
     */
    public static CameraSelector getCameraSelector(UseCaseConfig<?> useCaseConfig,
            CameraSelector valueIfMissing) {
        return useCaseConfig.d(UseCaseConfig.q, valueIfMissing);
    }

    /**
     * CaptureConfig and SessionConfig have separate OptionUnpacker types, read under the distinct
     * keys o and n.
     */
    public static CaptureConfig.OptionUnpacker getCaptureOptionUnpacker(UseCaseConfig<?> useCaseConfig,
            CaptureConfig.OptionUnpacker valueIfMissing) {
        return useCaseConfig.d(UseCaseConfig.o, valueIfMissing);
    }

    public static CaptureConfig getCaptureConfig(UseCaseConfig<?> useCaseConfig,
            CaptureConfig valueIfMissing) {
        return useCaseConfig.d(UseCaseConfig.m, valueIfMissing);
    }

    public static SessionConfig getSessionConfig(UseCaseConfig<?> useCaseConfig,
            SessionConfig valueIfMissing) {
        return useCaseConfig.d(UseCaseConfig.l, valueIfMissing);
    }

    public static SessionConfig.OptionUnpacker getSessionOptionUnpacker(UseCaseConfig<?> useCaseConfig,
            SessionConfig.OptionUnpacker valueIfMissing) {
        return useCaseConfig.d(UseCaseConfig.n, valueIfMissing);
    }

    public static int getSurfaceOccupancyPriority(UseCaseConfig<?> useCaseConfig,
            int valueIfMissing) {
        return useCaseConfig.d(UseCaseConfig.p, valueIfMissing);
    }
}
