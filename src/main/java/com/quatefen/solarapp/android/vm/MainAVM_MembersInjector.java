/*
 * Fills seven fields of a MainAVM: session, settings, plants, news and user repositories, and
 * weather and achievements work managers. The constructor only keeps the providers. injectMembers
 * then calls each one once and passes the value to its static setter, which writes the matching
 * field directly. The setters can be used alone to assign a value already in hand, skipping the
 * providers.
 */
package com.quatefen.solarapp.android.vm;

import com.quatefen.solarapp.android.NewsRepository;
import com.quatefen.solarapp.android.achievements.AchievementsWorkManager;
import com.quatefen.solarapp.android.user.AppSettings;
import com.quatefen.solarapp.android.weather.WeatherWorkManager;

import common.repository.PlantsRepository;
import common.repository.UserRepository;
import common.user.QuatefenSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainAVM_MembersInjector implements MembersInjector<MainAVM> {
  private final Provider<QuatefenSession> sessionProvider;

  private final Provider<AppSettings> settingsProvider;

  private final Provider<PlantsRepository> plantsRepositoryProvider;

  private final Provider<WeatherWorkManager> weatherWorkManagerProvider;

  private final Provider<AchievementsWorkManager> achievementsWorkManagerProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Parameter order is the same as the order of the fields and of injectMembers. Two arguments of
   * one type cannot be swapped silently, since all seven types differ.
   */
  public MainAVM_MembersInjector(Provider<QuatefenSession> sessionProvider,
      Provider<AppSettings> settingsProvider,
      Provider<PlantsRepository> plantsRepositoryProvider,
      Provider<WeatherWorkManager> weatherWorkManagerProvider,
      Provider<AchievementsWorkManager> achievementsWorkManagerProvider,
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.plantsRepositoryProvider = plantsRepositoryProvider;
    this.weatherWorkManagerProvider = weatherWorkManagerProvider;
    this.achievementsWorkManagerProvider = achievementsWorkManagerProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Static factory that does the same thing as the constructor.
   */
  public static MembersInjector<MainAVM> create(Provider<QuatefenSession> sessionProvider,
      Provider<AppSettings> settingsProvider,
      Provider<PlantsRepository> plantsRepositoryProvider,
      Provider<WeatherWorkManager> weatherWorkManagerProvider,
      Provider<AchievementsWorkManager> achievementsWorkManagerProvider,
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MainAVM_MembersInjector(sessionProvider, settingsProvider, plantsRepositoryProvider, weatherWorkManagerProvider, achievementsWorkManagerProvider, newsRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(MainAVM instance) {
    // The seven get calls run in this order. If a provider throws, every field after it stays
    // unset, so the session, set first, is the only one that is sure to be set whenever any are.
    injectSession(instance, sessionProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectPlantsRepository(instance, plantsRepositoryProvider.get());
    // The work managers are only assigned here; scheduling any work is up to MainAVM.
    injectWeatherWorkManager(instance, weatherWorkManagerProvider.get());
    injectAchievementsWorkManager(instance, achievementsWorkManagerProvider.get());
    injectNewsRepository(instance, newsRepositoryProvider.get());
    // The user repository is filled last.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectSession(MainAVM instance, QuatefenSession session) {
    // Direct field write; MainAVM must expose session within this package.
    instance.session = session;
  }

  public static void injectSettings(MainAVM instance, AppSettings settings) {
    instance.settings = settings;
  }

  public static void injectPlantsRepository(MainAVM instance,
      PlantsRepository plantsRepository) {
    instance.plantsRepository = plantsRepository;
  }

  public static void injectWeatherWorkManager(MainAVM instance,
      WeatherWorkManager weatherWorkManager) {
    instance.weatherWorkManager = weatherWorkManager;
  }

  public static void injectAchievementsWorkManager(MainAVM instance,
      AchievementsWorkManager achievementsWorkManager) {
    instance.achievementsWorkManager = achievementsWorkManager;
  }

  public static void injectNewsRepository(MainAVM instance, NewsRepository newsRepository) {
    // Overwrites any earlier value if injection runs again on the same instance.
    instance.newsRepository = newsRepository;
  }

  public static void injectUserRepository(MainAVM instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
