/*
 * Supplies an ImagePicker by passing a provider-supplied Context to AppModule.provideImagePicker
 * on each get(). A null return is rejected with NullPointerException via
 * Preconditions.checkNotNullFromProvides.
 */
package injection.module;

import android.content.Context;

import com.quatefen.solarapp.android.util.ImagePicker;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesImagePickerFactory implements Provider<ImagePicker> {

    private final AppModule module;

    private final Provider<Context> contextProvider;

    public AppModule_ProvidesImagePickerFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ImagePicker get() {
        return providesImagePicker(module, contextProvider.get());
    }

    /**
     * Can be called directly with a module and context, skipping the provider lookup.
     */
    public static ImagePicker providesImagePicker(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideImagePicker(context));
    }

}
