/*
 * Creates a camera2 OutputConfiguration from only a Size and a surface class, which lets session
 * setup proceed before the Surface itself exists.
 */
package app.camera.output;

import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

/**
 * Factory for creating Android camera2 OutputConfiguration instances.
 */
public final class OutputConfigurationFactory {

    public static OutputConfiguration createOutputConfiguration(
            Size size, Class surfaceClass) {
        return new OutputConfiguration(size, surfaceClass);
    }
}
