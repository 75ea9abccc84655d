/*
 * Injects an inverters repository, an SnResolver and app settings into a ShopProAVM. The providers
 * are fixed at construction; injectMembers reads them in that order on every call and hands each
 * value to a static setter that assigns the field directly. The setters also work alone, setting
 * one field without any provider.
 */
package com.quatefen.solarapp.android.vm.pro;

import com.quatefen.solarapp.android.user.AppSettings;
import com.quatefen.solarapp.android.util.SnResolver;

import common.repository.InvertersRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopProAVM_MembersInjector implements MembersInjector<ShopProAVM> {
    private final Provider<InvertersRepository> invertersRepositoryProvider;

    private final Provider<SnResolver> snResolverProvider;

    private final Provider<AppSettings> settingsProvider;

    public ShopProAVM_MembersInjector(Provider<InvertersRepository> invertersRepositoryProvider,
            Provider<SnResolver> snResolverProvider, Provider<AppSettings> settingsProvider) {
        this.invertersRepositoryProvider = invertersRepositoryProvider;
        this.snResolverProvider = snResolverProvider;
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<ShopProAVM> create(
            Provider<InvertersRepository> invertersRepositoryProvider,
            Provider<SnResolver> snResolverProvider, Provider<AppSettings> settingsProvider) {
        return new ShopProAVM_MembersInjector(invertersRepositoryProvider, snResolverProvider, settingsProvider);
    }

    @Override
    public void injectMembers(ShopProAVM instance) {
        // A new get on each call means two view models share an object only if the provider
        // returns the same one; an exception from any get leaves the later fields unset.
        injectInvertersRepository(instance, invertersRepositoryProvider.get());
        injectSnResolver(instance, snResolverProvider.get());
        injectSettings(instance, settingsProvider.get());
    }

    public static void injectInvertersRepository(ShopProAVM instance,
            InvertersRepository invertersRepository) {
        instance.invertersRepository = invertersRepository;
    }

    public static void injectSnResolver(ShopProAVM instance, SnResolver snResolver) {
        instance.snResolver = snResolver;
    }

    public static void injectSettings(ShopProAVM instance, AppSettings settings) {
        // Stores null unchanged; the field must be non-private in ShopProAVM for this write to
        // compile.
        instance.settings = settings;
    }
}
