/*
 * Fills eight fields of a MainAVM from eight providers: injectMembers asks each provider once and
 * hands the value to the matching static setter, which assigns the field directly. The setters run
 * in a fixed order, session first and service-code repository last, and a provider that throws
 * stops the sequence, leaving later fields unset. The constructor and create() only store the
 * providers, so nothing is resolved until injection.
 */
package com.quatefen.solarapp.android.main;

import app.core.AppSettings;
import app.core.network.NetworkConnectivityResolver;
import app.core.plant.PlantsCache;

import com.quatefen.solarapp.android.features.authentication.AuthenticationCache;
import com.quatefen.solarapp.android.features.news.NewsRepository;

import common.repository.ServiceCodeRepository;
import common.repository.UserRepository;
import common.user.QuatefenSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainAVM_MembersInjector implements MembersInjector<MainAVM> {
  private final Provider<QuatefenSession> sessionProvider;

  /**
   * Supplies the AppSettings stored in the view model's settings field.
   */
  private final Provider<AppSettings> settingsProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PlantsCache> plantsCacheProvider;

  private final Provider<AuthenticationCache> authenticationCacheProvider;

  private final Provider<NetworkConnectivityResolver> networkConnectivityResolverProvider;

  private final Provider<ServiceCodeRepository> serviceCodeRepositoryProvider;

  /**
   * Stores the providers without calling them; a null provider here would only fail later, inside
   * injectMembers.
   */
  public MainAVM_MembersInjector(Provider<QuatefenSession> sessionProvider,
      Provider<AppSettings> settingsProvider, Provider<NewsRepository> newsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<PlantsCache> plantsCacheProvider,
      Provider<AuthenticationCache> authenticationCacheProvider,
      Provider<NetworkConnectivityResolver> networkConnectivityResolverProvider,
      Provider<ServiceCodeRepository> serviceCodeRepositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.plantsCacheProvider = plantsCacheProvider;
    this.authenticationCacheProvider = authenticationCacheProvider;
    this.networkConnectivityResolverProvider = networkConnectivityResolverProvider;
    this.serviceCodeRepositoryProvider = serviceCodeRepositoryProvider;
  }

  /**
   * Static counterpart of the constructor; the order is session, settings, news, users, plants,
   * authentication cache, connectivity, service codes, and since every provider type differs,
   * swapping two is a compile error.
   */
  public static MembersInjector<MainAVM> create(Provider<QuatefenSession> sessionProvider,
      Provider<AppSettings> settingsProvider, Provider<NewsRepository> newsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<PlantsCache> plantsCacheProvider,
      Provider<AuthenticationCache> authenticationCacheProvider,
      Provider<NetworkConnectivityResolver> networkConnectivityResolverProvider,
      Provider<ServiceCodeRepository> serviceCodeRepositoryProvider) {
    return new MainAVM_MembersInjector(sessionProvider, settingsProvider, newsRepositoryProvider, userRepositoryProvider, plantsCacheProvider, authenticationCacheProvider, networkConnectivityResolverProvider, serviceCodeRepositoryProvider);
  }

  @Override
  public void injectMembers(MainAVM instance) {
    // Calling injectMembers again replaces every field with whatever the providers return at that
    // time.
    injectSession(instance, sessionProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectNewsRepository(instance, newsRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectPlantsCache(instance, plantsCacheProvider.get());
    injectAuthenticationCache(instance, authenticationCacheProvider.get());
    injectNetworkConnectivityResolver(instance, networkConnectivityResolverProvider.get());
    injectServiceCodeRepository(instance, serviceCodeRepositoryProvider.get());
  }

  /**
   * Each static setter assigns one field with no check, so passing null leaves the field null; the
   * fields must be visible from this package.
   */
  public static void injectSession(MainAVM instance, QuatefenSession session) {
    instance.session = session;
  }

  public static void injectSettings(MainAVM instance, AppSettings settings) {
    instance.settings = settings;
  }

  public static void injectNewsRepository(MainAVM instance, NewsRepository newsRepository) {
    instance.newsRepository = newsRepository;
  }

  public static void injectUserRepository(MainAVM instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectPlantsCache(MainAVM instance, PlantsCache plantsCache) {
    instance.plantsCache = plantsCache;
  }

  /**
   * Like the other setters, takes the value as given and does not consult
   * authenticationCacheProvider.
   */
  public static void injectAuthenticationCache(MainAVM instance,
      AuthenticationCache authenticationCache) {
    instance.authenticationCache = authenticationCache;
  }

  public static void injectNetworkConnectivityResolver(MainAVM instance,
      NetworkConnectivityResolver networkConnectivityResolver) {
    instance.networkConnectivityResolver = networkConnectivityResolver;
  }

  /**
   * Can be called alone to set only this field without the other seven providers.
   */
  public static void injectServiceCodeRepository(MainAVM instance,
      ServiceCodeRepository serviceCodeRepository) {
    instance.serviceCodeRepository = serviceCodeRepository;
  }
}
