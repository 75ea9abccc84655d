/*
 * Gives a HomeAVM its plant data, achievements, weather and history controllers and its app
 * settings. Each provider is stored at construction and first called when injectMembers runs. Each
 * value then goes through a static setter that assigns the matching field directly. The setters
 * can also be called directly, which skips the providers.
 */
package com.quatefen.solarapp.android.vm;

import com.quatefen.solarapp.android.controllers.AchievementsController;
import com.quatefen.solarapp.android.controllers.HistoryController;
import com.quatefen.solarapp.android.controllers.PlantDataController;
import com.quatefen.solarapp.android.controllers.WeatherController;
import com.quatefen.solarapp.android.user.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeAVM_MembersInjector implements MembersInjector<HomeAVM> {
  private final Provider<PlantDataController> plantDataControllerProvider;

  private final Provider<AchievementsController> achievementsControllerProvider;

  private final Provider<WeatherController> weatherControllerProvider;

  private final Provider<HistoryController> historyControllerProvider;

  private final Provider<AppSettings> settingsProvider;

  /**
   * Only stores the five providers. Because they differ in type, swapping two of them at a call
   * site fails to compile.
   */
  public HomeAVM_MembersInjector(Provider<PlantDataController> plantDataControllerProvider,
      Provider<AchievementsController> achievementsControllerProvider,
      Provider<WeatherController> weatherControllerProvider,
      Provider<HistoryController> historyControllerProvider,
      Provider<AppSettings> settingsProvider) {
    this.plantDataControllerProvider = plantDataControllerProvider;
    this.achievementsControllerProvider = achievementsControllerProvider;
    this.weatherControllerProvider = weatherControllerProvider;
    this.historyControllerProvider = historyControllerProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Static factory that does the same thing as the constructor.
   */
  public static MembersInjector<HomeAVM> create(
      Provider<PlantDataController> plantDataControllerProvider,
      Provider<AchievementsController> achievementsControllerProvider,
      Provider<WeatherController> weatherControllerProvider,
      Provider<HistoryController> historyControllerProvider,
      Provider<AppSettings> settingsProvider) {
    return new HomeAVM_MembersInjector(plantDataControllerProvider, achievementsControllerProvider, weatherControllerProvider, historyControllerProvider, settingsProvider);
  }

  @Override
  public void injectMembers(HomeAVM instance) {
    // Controllers are fetched and assigned in this fixed order. If a provider throws, the fields
    // after it keep their previous values.
    injectPlantDataController(instance, plantDataControllerProvider.get());
    injectAchievementsController(instance, achievementsControllerProvider.get());
    injectWeatherController(instance, weatherControllerProvider.get());
    injectHistoryController(instance, historyControllerProvider.get());
    // Settings are filled last, so they are still unset if any controller provider fails.
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectPlantDataController(HomeAVM instance,
      PlantDataController plantDataController) {
    // Each setter is a single field write, with no null check and no other side effects.
    instance.plantDataController = plantDataController;
  }

  public static void injectAchievementsController(HomeAVM instance,
      AchievementsController achievementsController) {
    instance.achievementsController = achievementsController;
  }

  public static void injectWeatherController(HomeAVM instance,
      WeatherController weatherController) {
    instance.weatherController = weatherController;
  }

  public static void injectHistoryController(HomeAVM instance,
      HistoryController historyController) {
    // Overwrites any earlier value if injection runs twice on the same instance.
    instance.historyController = historyController;
  }

  public static void injectSettings(HomeAVM instance, AppSettings settings) {
    instance.settings = settings;
  }
}
