/*
 * Assigns a ColorSpace to inPreferredColorSpace on a BitmapFactory.Options. This is the input-side
 * field, unlike the out fields written by the two sibling helpers.
 */
package app.camera.bitmap;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

/**
 * Sets the preferred color space on BitmapFactory.Options.
 */
public final class BitmapPreferredColorSpace {

    public static void setPreferredColorSpace(BitmapFactory.Options bitmapFactoryOptions,
            ColorSpace preferredColorSpace) {
        bitmapFactoryOptions.inPreferredColorSpace = preferredColorSpace;
    }
}
