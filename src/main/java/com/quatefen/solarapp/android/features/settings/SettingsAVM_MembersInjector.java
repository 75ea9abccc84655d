/*
 * Fills the ten injected fields of the settings screen object. These cover the database, the user
 * session, app settings, image picking, logo handling, the data-source and plant caches, the query
 * cache and unlock codes. The constructor and create both store one provider per field.
 * injectMembers then resolves the providers in a fixed order and hands each value to a static
 * setter that assigns the matching field directly. Nothing is kept between calls except the stored
 * providers.
 */
package com.quatefen.solarapp.android.features.settings;

import app.core.AppSettings;
import app.core.plant.PlantsCache;

import com.quatefen.solarapp.android.db.DbRepository;
import com.quatefen.solarapp.android.util.ImagePicker;
import com.quatefen.solarapp.android.util.LogoHandler;
import com.quatefen.solarapp.common.Database;

import common.repository.DataSources;
import common.repository.QueryCacheRepository;
import common.repository.UnlockCodeRepository;
import common.user.QuatefenSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsAVM_MembersInjector implements MembersInjector<SettingsAVM> {
  /**
   * Providers are held rather than values, so every injectMembers call asks each provider again.
   */
  private final Provider<Database> databaseProvider;

  private final Provider<QuatefenSession> sessionProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<DbRepository> dbRepositoryProvider;

  private final Provider<ImagePicker> imagePickerProvider;

  private final Provider<LogoHandler> logoHandlerProvider;

  private final Provider<DataSources> dataSourcesCacheProvider;

  private final Provider<PlantsCache> plantsCacheProvider;

  private final Provider<QueryCacheRepository> queryCacheRepositoryProvider;

  private final Provider<UnlockCodeRepository> unlockCodeRepositoryProvider;

  public SettingsAVM_MembersInjector(Provider<Database> databaseProvider,
      Provider<QuatefenSession> sessionProvider, Provider<AppSettings> appSettingsProvider,
      Provider<DbRepository> dbRepositoryProvider, Provider<ImagePicker> imagePickerProvider,
      Provider<LogoHandler> logoHandlerProvider,
      Provider<DataSources> dataSourcesCacheProvider, Provider<PlantsCache> plantsCacheProvider,
      Provider<QueryCacheRepository> queryCacheRepositoryProvider,
      Provider<UnlockCodeRepository> unlockCodeRepositoryProvider) {
    // Only keeps the providers. Nothing is resolved until injectMembers runs, so building this
    // object asks no provider for a value.
    this.databaseProvider = databaseProvider;
    this.sessionProvider = sessionProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.imagePickerProvider = imagePickerProvider;
    this.logoHandlerProvider = logoHandlerProvider;
    this.dataSourcesCacheProvider = dataSourcesCacheProvider;
    this.plantsCacheProvider = plantsCacheProvider;
    this.queryCacheRepositoryProvider = queryCacheRepositoryProvider;
    this.unlockCodeRepositoryProvider = unlockCodeRepositoryProvider;
  }

  /**
   * Takes the same ten providers in the same order as the constructor. Their distinct type
   * parameters make a swapped argument fail to compile.
   */
  public static MembersInjector<SettingsAVM> create(Provider<Database> databaseProvider,
      Provider<QuatefenSession> sessionProvider, Provider<AppSettings> appSettingsProvider,
      Provider<DbRepository> dbRepositoryProvider, Provider<ImagePicker> imagePickerProvider,
      Provider<LogoHandler> logoHandlerProvider,
      Provider<DataSources> dataSourcesCacheProvider, Provider<PlantsCache> plantsCacheProvider,
      Provider<QueryCacheRepository> queryCacheRepositoryProvider,
      Provider<UnlockCodeRepository> unlockCodeRepositoryProvider) {
    return new SettingsAVM_MembersInjector(databaseProvider, sessionProvider, appSettingsProvider, dbRepositoryProvider, imagePickerProvider, logoHandlerProvider, dataSourcesCacheProvider, plantsCacheProvider, queryCacheRepositoryProvider, unlockCodeRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingsAVM instance) {
    // Resolves and assigns one field at a time, from database through unlock codes. If any
    // provider throws, the fields set before it stay set and the later fields are left as they
    // were.
    injectDatabase(instance, databaseProvider.get());
    injectSession(instance, sessionProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
    injectDbRepository(instance, dbRepositoryProvider.get());
    injectImagePicker(instance, imagePickerProvider.get());
    injectLogoHandler(instance, logoHandlerProvider.get());
    injectDataSourcesCache(instance, dataSourcesCacheProvider.get());
    injectPlantsCache(instance, plantsCacheProvider.get());
    injectQueryCacheRepository(instance, queryCacheRepositoryProvider.get());
    injectUnlockCodeRepository(instance, unlockCodeRepositoryProvider.get());
  }

  /**
   * Each static setter below assigns one field with no null check, so passing null clears that
   * field. The setters let a caller fill a single field without a full injectMembers run, and they
   * need the target fields to be non-private.
   */
  public static void injectDatabase(SettingsAVM instance, Database database) {
    instance.database = database;
  }

  public static void injectSession(SettingsAVM instance, QuatefenSession session) {
    instance.session = session;
  }

  public static void injectAppSettings(SettingsAVM instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectDbRepository(SettingsAVM instance, DbRepository dbRepository) {
    instance.dbRepository = dbRepository;
  }

  public static void injectImagePicker(SettingsAVM instance, ImagePicker imagePicker) {
    instance.imagePicker = imagePicker;
  }

  public static void injectLogoHandler(SettingsAVM instance, LogoHandler logoHandler) {
    instance.logoHandler = logoHandler;
  }

  /**
   * Writes the DataSources value into the field named dataSourcesCache, matching the provider of
   * the same name.
   */
  public static void injectDataSourcesCache(SettingsAVM instance, DataSources dataSourcesCache) {
    instance.dataSourcesCache = dataSourcesCache;
  }

  public static void injectPlantsCache(SettingsAVM instance, PlantsCache plantsCache) {
    instance.plantsCache = plantsCache;
  }

  public static void injectQueryCacheRepository(SettingsAVM instance,
      QueryCacheRepository queryCacheRepository) {
    instance.queryCacheRepository = queryCacheRepository;
  }

  public static void injectUnlockCodeRepository(SettingsAVM instance,
      UnlockCodeRepository unlockCodeRepository) {
    instance.unlockCodeRepository = unlockCodeRepository;
  }
}
