/*
 * Supplies a DetailsHomeAVM with a plant-data controller, an inverters controller and app
 * settings. The three providers are fixed at construction; each injectMembers call reads one value
 * from each, in that order, and hands it to a static setter that assigns the field. The setters
 * can also be called alone to set one field without a provider.
 */
package com.quatefen.solarapp.android.vm.pro;

import com.quatefen.solarapp.android.controllers.InvertersController;
import com.quatefen.solarapp.android.controllers.PlantDataController;
import com.quatefen.solarapp.android.user.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsHomeAVM_MembersInjector implements MembersInjector<DetailsHomeAVM> {
    private final Provider<PlantDataController> plantDataControllerProvider;

    private final Provider<InvertersController> invertersControllerProvider;

    private final Provider<AppSettings> settingsProvider;

    public DetailsHomeAVM_MembersInjector(
            Provider<PlantDataController> plantDataControllerProvider,
            Provider<InvertersController> invertersControllerProvider,
            Provider<AppSettings> settingsProvider) {
        this.plantDataControllerProvider = plantDataControllerProvider;
        this.invertersControllerProvider = invertersControllerProvider;
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<DetailsHomeAVM> create(
            Provider<PlantDataController> plantDataControllerProvider,
            Provider<InvertersController> invertersControllerProvider,
            Provider<AppSettings> settingsProvider) {
        return new DetailsHomeAVM_MembersInjector(plantDataControllerProvider, invertersControllerProvider, settingsProvider);
    }

    @Override
    public void injectMembers(DetailsHomeAVM instance) {
        // The provider is asked anew on every call, so whether two view models get the same
        // controller depends on how that provider was bound; if one get throws, the fields after
        // it are left unset.
        injectPlantDataController(instance, plantDataControllerProvider.get());
        injectInvertersController(instance, invertersControllerProvider.get());
        injectSettings(instance, settingsProvider.get());
    }

    public static void injectPlantDataController(DetailsHomeAVM instance,
            PlantDataController plantDataController) {
        instance.plantDataController = plantDataController;
    }

    public static void injectInvertersController(DetailsHomeAVM instance,
            InvertersController invertersController) {
        instance.invertersController = invertersController;
    }

    public static void injectSettings(DetailsHomeAVM instance, AppSettings settings) {
        // Writes a field of DetailsHomeAVM directly, so that field must stay visible from this
        // class in the same package.
        instance.settings = settings;
    }
}
