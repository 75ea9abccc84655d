/*
 * Fills six fields of an existing SettingsAVM from six providers kept since construction: session,
 * app settings, database repository, image picker, logo handler and data-sources cache. A caller
 * builds the injector once through create or the constructor, then calls injectMembers on each
 * SettingsAVM; that method asks every provider for a value and passes it to the matching static
 * setter. The static setters also work alone, so one field can be set by hand, for example with a
 * test double, without any provider.
 */
package com.quatefen.solarapp.android.vm;

import com.quatefen.solarapp.android.db.DbRepository;
import com.quatefen.solarapp.android.user.AppSettings;
import com.quatefen.solarapp.android.util.ImagePicker;
import com.quatefen.solarapp.android.util.LogoHandler;

import common.repository.DataSources;
import common.user.QuatefenSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsAVM_MembersInjector implements MembersInjector<SettingsAVM> {
    /**
     * Stored as given with no null check; a null provider fails with a NullPointerException only
     * when injectMembers calls get on it.
     */
    private final Provider<QuatefenSession> sessionProvider;

    private final Provider<AppSettings> appSettingsProvider;

    private final Provider<DbRepository> dbRepositoryProvider;

    private final Provider<ImagePicker> imagePickerProvider;

    private final Provider<LogoHandler> logoHandlerProvider;

    private final Provider<DataSources> dataSourcesCacheProvider;

    public SettingsAVM_MembersInjector(Provider<QuatefenSession> sessionProvider, Provider<AppSettings> appSettingsProvider, Provider<DbRepository> dbRepositoryProvider, Provider<ImagePicker> imagePickerProvider, Provider<LogoHandler> logoHandlerProvider, Provider<DataSources> dataSourcesCacheProvider) {
        this.sessionProvider = sessionProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.dbRepositoryProvider = dbRepositoryProvider;
        this.imagePickerProvider = imagePickerProvider;
        this.logoHandlerProvider = logoHandlerProvider;
        this.dataSourcesCacheProvider = dataSourcesCacheProvider;
    }

    /**
     * Same as calling the constructor, but typed as MembersInjector so callers depend only on
     * injectMembers.
     */
    public static MembersInjector<SettingsAVM> create(Provider<QuatefenSession> sessionProvider, Provider<AppSettings> appSettingsProvider, Provider<DbRepository> dbRepositoryProvider, Provider<ImagePicker> imagePickerProvider, Provider<LogoHandler> logoHandlerProvider, Provider<DataSources> dataSourcesCacheProvider) {
        return new SettingsAVM_MembersInjector(sessionProvider, appSettingsProvider, dbRepositoryProvider, imagePickerProvider, logoHandlerProvider, dataSourcesCacheProvider);
    }

    @Override
    public void injectMembers(SettingsAVM instance) {
        // Each call asks each provider again, so two instances share a value only if the provider
        // returns the same object; if one get throws, the fields after it stay unset.
        injectSession(instance, sessionProvider.get());
        injectAppSettings(instance, appSettingsProvider.get());
        injectDbRepository(instance, dbRepositoryProvider.get());
        injectImagePicker(instance, imagePickerProvider.get());
        injectLogoHandler(instance, logoHandlerProvider.get());
        injectDataSourcesCache(instance, dataSourcesCacheProvider.get());
    }

    /**
     * Like every setter here it writes the field from another class, so SettingsAVM must keep the
     * field non-private; a null argument is stored as is.
     */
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

    public static void injectDataSourcesCache(SettingsAVM instance, DataSources dataSourcesCache) {
        instance.dataSourcesCache = dataSourcesCache;
    }
}
