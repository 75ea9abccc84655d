/*
 * Builds a HomeViewModel from six dependencies supplied as providers. get resolves each provider
 * in turn and hands the results to newInstance, which calls the constructor. create only wraps the
 * providers in a factory and resolves none of them. Every get call yields a new HomeViewModel;
 * whether the dependencies themselves are shared depends on how their own providers are bound.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.home;

import app.core.AppSettings;
import app.core.plant.PlantsCache;

import com.quatefen.solarapp.android.features.bottom_navigation.history.HistoryController;
import com.quatefen.solarapp.android.features.bottom_navigation.home.controllers.InvertersController;
import com.quatefen.solarapp.android.features.bottom_navigation.home.controllers.PlantDataController;
import com.quatefen.solarapp.android.features.bottom_navigation.home.ksem.HomeKsemUseCase;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Provider<HomeViewModel> {
  private final Provider<PlantDataController> plantDataControllerProvider;

  private final Provider<InvertersController> invertersControllerProvider;

  private final Provider<HistoryController> historyControllerProvider;

  private final Provider<AppSettings> settingsProvider;

  private final Provider<HomeKsemUseCase> homeKsemUseCaseProvider;

  private final Provider<PlantsCache> plantsCacheProvider;

  public HomeViewModel_Factory(Provider<PlantDataController> plantDataControllerProvider,
      Provider<InvertersController> invertersControllerProvider,
      Provider<HistoryController> historyControllerProvider, Provider<AppSettings> settingsProvider,
      Provider<HomeKsemUseCase> homeKsemUseCaseProvider,
      Provider<PlantsCache> plantsCacheProvider) {
    this.plantDataControllerProvider = plantDataControllerProvider;
    this.invertersControllerProvider = invertersControllerProvider;
    this.historyControllerProvider = historyControllerProvider;
    this.settingsProvider = settingsProvider;
    this.homeKsemUseCaseProvider = homeKsemUseCaseProvider;
    this.plantsCacheProvider = plantsCacheProvider;
  }

  @Override
  public HomeViewModel get() {
    // Arguments are resolved left to right, from the plant data controller to the plants cache. An
    // exception from one provider stops the later ones from being asked.
    return newInstance(plantDataControllerProvider.get(), invertersControllerProvider.get(), historyControllerProvider.get(), settingsProvider.get(), homeKsemUseCaseProvider.get(), plantsCacheProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<PlantDataController> plantDataControllerProvider,
      Provider<InvertersController> invertersControllerProvider,
      Provider<HistoryController> historyControllerProvider, Provider<AppSettings> settingsProvider,
      Provider<HomeKsemUseCase> homeKsemUseCaseProvider,
      Provider<PlantsCache> plantsCacheProvider) {
    // Nothing is resolved yet; the providers are only stored until get is called.
    return new HomeViewModel_Factory(plantDataControllerProvider, invertersControllerProvider, historyControllerProvider, settingsProvider, homeKsemUseCaseProvider, plantsCacheProvider);
  }

  /**
   * Lets callers that already hold the six objects build the view model without providers. The
   * parameter order mirrors the HomeViewModel constructor, so a change there must be matched here
   * and in get.
   */
  public static HomeViewModel newInstance(PlantDataController plantDataController,
      InvertersController invertersController, HistoryController historyController,
      AppSettings settings, HomeKsemUseCase homeKsemUseCase, PlantsCache plantsCache) {
    return new HomeViewModel(plantDataController, invertersController, historyController, settings, homeKsemUseCase, plantsCache);
  }
}
