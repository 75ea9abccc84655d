/*
 * Returns the int that the a call on the config yields for the fixed key ImageInputConfig.e. The
 * caller supplies no fallback value.
 */
package app.camera.config;

import androidx.camera.core.impl.ImageInputConfig;

public final class ImageInputConfigAccessors {

    public static int getInputFormat(ImageInputConfig imageInputConfig) {
        return imageInputConfig.a(ImageInputConfig.e);
    }
}
