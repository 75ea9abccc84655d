/*
 * Stores the given Bitmap.Config in the outConfig field of a BitmapFactory.Options, overwriting
 * its previous value.
 */
package app.camera.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapOutConfig {

    public static void setOutConfig(BitmapFactory.Options bitmapFactoryOptions,
            Bitmap.Config outConfig) {
        bitmapFactoryOptions.outConfig = outConfig;
    }
}
