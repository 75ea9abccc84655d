/*
 * Static readers over an ImageOutputConfig, each bound to one fixed static key of that interface.
 * The Size and List readers pass the caller's valueIfMissing on unchanged, while getTargetRotation
 * goes through a different call with no fallback at all.
 */
package app.camera.config;

import android.util.Size;

import androidx.camera.core.impl.ImageOutputConfig;

import java.util.List;

public final class ImageOutputConfigAccessors {

    public static Size getTargetResolution(ImageOutputConfig imageOutputConfig,
            Size valueIfMissing) {
        return imageOutputConfig.d(ImageOutputConfig.i, valueIfMissing);
    }

    public static Size getMaxResolution(ImageOutputConfig imageOutputConfig,
            Size valueIfMissing) {
        return imageOutputConfig.d(ImageOutputConfig.j_3, valueIfMissing);
    }

    /**
     * The List is raw-typed, so element types go unchecked at compile time, and a wrong cast on an
     * element fails only when that element is read.
     */
    public static List getSupportedResolutions(ImageOutputConfig imageOutputConfig,
            List valueIfMissing) {
        return imageOutputConfig.d(ImageOutputConfig.k, valueIfMissing);
    }

    /**
     * This takes no fallback; getTargetRotationOrDefault is the variant to use when the caller has
     * one.
     */
    public static int getTargetRotation(ImageOutputConfig imageOutputConfig) {
        return imageOutputConfig.a(ImageOutputConfig.f);
    }

    public static Size getDefaultResolution(ImageOutputConfig imageOutputConfig,
            Size valueIfMissing) {
        return imageOutputConfig.d(ImageOutputConfig.h_3, valueIfMissing);
    }

    /**
     * This reads the same key as getTargetRotation and hasTargetRotation.
     */
    public static int getTargetRotationOrDefault(ImageOutputConfig imageOutputConfig,
            int valueIfMissing) {
        return imageOutputConfig.d(ImageOutputConfig.f, valueIfMissing);
    }

    public static boolean hasTargetRotation(ImageOutputConfig imageOutputConfig) {
        return imageOutputConfig.b(ImageOutputConfig.f);
    }
}
