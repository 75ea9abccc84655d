package injection.module;

import android.content.Context;

import com.quatefen.solarapp.android.util.ImagePicker;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesImagePickerFactory implements Provider<ImagePicker> {

    /**
     * Throws if the module returns a null picker.
     */
    public static ImagePicker providesImagePicker(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideImagePicker(context));
    }

}
