/*
 * Writes a caller-supplied ColorSpace into the outColorSpace field of a BitmapFactory.Options,
 * replacing any value the field already held.
 */
package app.camera.bitmap;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

/**
 * Sets the output color space on BitmapFactory.Options.
 */
public final class BitmapOutColorSpace {

    public static void setOutColorSpace(BitmapFactory.Options bitmapFactoryOptions,
            ColorSpace outColorSpace) {
        bitmapFactoryOptions.outColorSpace = outColorSpace;
    }
}
