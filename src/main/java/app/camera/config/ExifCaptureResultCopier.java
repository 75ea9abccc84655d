/*
 * Passes the value of captureResult.d() straight to exifBuilder.f, with no check or conversion.
 * Either argument being null throws NullPointerException.
 */
package app.camera.config;

import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.utils.ExifData;

public final class ExifCaptureResultCopier {

    public static void copyCaptureResultToExif(CameraCaptureResult captureResult,
            ExifData.Builder exifBuilder) {
        exifBuilder.f(captureResult.d());
    }
}
